/*
 * Holds typed references to the root and nineteen child views of the module_news_fragment_see_word
 * layout, so callers can reach them without repeated lookups. Both inflate overloads build the
 * view tree and hand it to bind. bind looks up every child by id in a fixed order. It either
 * returns a binding with all references set or throws if any child is absent. The references are
 * final, and the private constructor is called only from bind.
 */
package com.selrovel.daily.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.obribex.view.ratio.RatioFrameLayout;
import com.selrovel.daily.news.R;
import com.selrovel.daily.news.ui.widget.MultilineTextView;

public final class ModuleNewsFragmentSeeWordBinding implements ViewBinding {
  /**
   * The layout root is kept private and exposed through getRoot. bind casts it to FrameLayout, so
   * a layout whose root is any other type fails with ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Each public field below is final and non-null once bind succeeds, because bind throws before
   * construction if any lookup returns null.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final RatioFrameLayout container;

  @NonNull
  public final MultilineTextView content;

  @NonNull
  public final FrameLayout flType;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView ivLive;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final ImageView ivType;

  @NonNull
  public final LinearLayout llLive;

  @NonNull
  public final TextView readCount;

  @NonNull
  public final RelativeLayout rlPlay;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvAuthor;

  @NonNull
  public final TextView tvColumn;

  @NonNull
  public final TextView tvLiveStatus;

  @NonNull
  public final TextView tvPeople;

  @NonNull
  public final TextView tvPublishTime;

  @NonNull
  public final TextView tvSource;

  @NonNull
  public final TextView tvTime;

  /**
   * Only bind calls this, after every lookup has succeeded. Argument order must match the order
   * bind passes them: several parameters share the TextView type, so a swap would still compile
   * and silently misassign views.
   */
  private ModuleNewsFragmentSeeWordBinding(@NonNull FrameLayout rootView,
      @NonNull CardView cardView, @NonNull RatioFrameLayout container,
      @NonNull MultilineTextView content, @NonNull FrameLayout flType, @NonNull ImageView image,
      @NonNull ImageView ivLive, @NonNull ImageView ivPlay, @NonNull ImageView ivType,
      @NonNull LinearLayout llLive, @NonNull TextView readCount, @NonNull RelativeLayout rlPlay,
      @NonNull TextView title, @NonNull TextView tvAuthor, @NonNull TextView tvColumn,
      @NonNull TextView tvLiveStatus, @NonNull TextView tvPeople, @NonNull TextView tvPublishTime,
      @NonNull TextView tvSource, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.container = container;
    this.content = content;
    this.flType = flType;
    this.image = image;
    this.ivLive = ivLive;
    this.ivPlay = ivPlay;
    this.ivType = ivType;
    this.llLive = llLive;
    this.readCount = readCount;
    this.rlPlay = rlPlay;
    this.title = title;
    this.tvAuthor = tvAuthor;
    this.tvColumn = tvColumn;
    this.tvLiveStatus = tvLiveStatus;
    this.tvPeople = tvPeople;
    this.tvPublishTime = tvPublishTime;
    this.tvSource = tvSource;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static ModuleNewsFragmentSeeWordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; when it is true, addView is called on
   * parent.
   */
  @NonNull
  public static ModuleNewsFragmentSeeWordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params from parent
    // without attaching. The returned view is then the layout's own root rather than parent, which
    // is what bind needs; attaching, if requested, happens separately below.
    View root = inflater.inflate(R.layout.module_news_fragment_see_word, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose subtree holds all nineteen ids, and findViewById also matches the view
   * itself. A view with the expected id but a different class fails with ClassCastException at the
   * assignment.
   */
  @NonNull
  public static ModuleNewsFragmentSeeWordBinding bind(@NonNull View rootView) {
    // id always holds the last id tried, so after a break it names the first one that was missing.
    int id;
    // Each failed lookup breaks out of this labeled block to the error path below, so the return
    // is reached only when every lookup found a view. Example: if card_view exists but container
    // does not, id ends as R.id.container and the message names that id.
    missingId: {
      id = R.id.card_view;
      CardView cardView = rootView.findViewById(id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.container;
      RatioFrameLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.content;
      MultilineTextView content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.fl_type;
      FrameLayout flType = rootView.findViewById(id);
      if (flType == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.iv_live;
      ImageView ivLive = rootView.findViewById(id);
      if (ivLive == null) {
        break missingId;
      }

      id = R.id.iv_play;
      ImageView ivPlay = rootView.findViewById(id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.iv_type;
      ImageView ivType = rootView.findViewById(id);
      if (ivType == null) {
        break missingId;
      }

      id = R.id.ll_live;
      LinearLayout llLive = rootView.findViewById(id);
      if (llLive == null) {
        break missingId;
      }

      id = R.id.read_count;
      TextView readCount = rootView.findViewById(id);
      if (readCount == null) {
        break missingId;
      }

      id = R.id.rl_play;
      RelativeLayout rlPlay = rootView.findViewById(id);
      if (rlPlay == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_author;
      TextView tvAuthor = rootView.findViewById(id);
      if (tvAuthor == null) {
        break missingId;
      }

      id = R.id.tv_column;
      TextView tvColumn = rootView.findViewById(id);
      if (tvColumn == null) {
        break missingId;
      }

      id = R.id.tv_live_status;
      TextView tvLiveStatus = rootView.findViewById(id);
      if (tvLiveStatus == null) {
        break missingId;
      }

      id = R.id.tv_people;
      TextView tvPeople = rootView.findViewById(id);
      if (tvPeople == null) {
        break missingId;
      }

      id = R.id.tv_publish_time;
      TextView tvPublishTime = rootView.findViewById(id);
      if (tvPublishTime == null) {
        break missingId;
      }

      id = R.id.tv_source;
      TextView tvSource = rootView.findViewById(id);
      if (tvSource == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups, so a missing child is reported before a
      // wrong root type would raise ClassCastException.
      return new ModuleNewsFragmentSeeWordBinding((FrameLayout) rootView, cardView, container,
          content, flType, image, ivLive, ivPlay, ivType, llLive, readCount, rlPlay, title,
          tvAuthor, tvColumn, tvLiveStatus, tvPeople, tvPublishTime, tvSource, tvTime);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message ends
    // in something like id/tv_time rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
