/*
 * Binds the views of the module_news_item_news_general layout to typed fields, so callers reach
 * each child without doing their own lookups. Both inflate overloads create the layout and hand
 * its root to bind. bind finds each required child by id in a fixed order, stops at the first one
 * absent and reports it by resource name. The root is a RatioRelativeLayout and is held twice: as
 * the private root returned by getRoot and as the public rootRatioLayout.
 */
package com.selrovel.daily.list.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obribex.view.ratio.RatioRelativeLayout;
import com.selrovel.daily.list.R;

public final class ModuleNewsItemNewsGeneralBinding implements ViewBinding {
  /**
   * Same object as rootRatioLayout; both are the rootView that bind received, cast to
   * RatioRelativeLayout.
   */
  @NonNull
  private final RatioRelativeLayout root;

  @NonNull
  public final ImageView iconSpecial;

  @NonNull
  public final ImageView ivAudio;

  @NonNull
  public final ImageView ivPicture;

  @NonNull
  public final ImageView ivTag;

  @NonNull
  public final RatioRelativeLayout rootRatioLayout;

  @NonNull
  public final RelativeLayout rlOther;

  @NonNull
  public final RatioRelativeLayout rlPic;

  @NonNull
  public final TextView tvAdTag;

  @NonNull
  public final TextView tvOther;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so every instance comes from bind, which has already checked each view for null.
   */
  private ModuleNewsItemNewsGeneralBinding(@NonNull RatioRelativeLayout rootView,
      @NonNull ImageView iconSpecial, @NonNull ImageView ivAudio, @NonNull ImageView ivPicture,
      @NonNull ImageView ivTag, @NonNull RatioRelativeLayout rootRatioLayout,
      @NonNull RelativeLayout rlOther, @NonNull RatioRelativeLayout rlPic,
      @NonNull TextView tvAdTag, @NonNull TextView tvOther, @NonNull TextView tvTitle) {
    this.root = rootView;
    this.iconSpecial = iconSpecial;
    this.ivAudio = ivAudio;
    this.ivPicture = ivPicture;
    this.ivTag = ivTag;
    this.rootRatioLayout = rootRatioLayout;
    this.rlOther = rlOther;
    this.rlPic = rlPic;
    this.tvAdTag = tvAdTag;
    this.tvOther = tvOther;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RatioRelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ModuleNewsItemNewsGeneralBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleNewsItemNewsGeneralBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false even when the caller asks to attach, so the parent still supplies
    // layout params. Passing true would make inflate return the parent rather than the item root
    // that bind needs.
    View root = inflater.inflate(R.layout.module_news_item_news_general, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleNewsItemNewsGeneralBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.icon_special;
      ImageView iconSpecial = rootView.findViewById(id);
      if (iconSpecial == null) {
        break missingId;
      }

      id = R.id.iv_audio;
      ImageView ivAudio = rootView.findViewById(id);
      if (ivAudio == null) {
        break missingId;
      }

      id = R.id.iv_picture;
      ImageView ivPicture = rootView.findViewById(id);
      if (ivPicture == null) {
        break missingId;
      }

      id = R.id.iv_tag;
      ImageView ivTag = rootView.findViewById(id);
      if (ivTag == null) {
        break missingId;
      }

      // The root itself is this view, so it needs no lookup and has no id to report. A root of
      // another type fails here with ClassCastException rather than with the missing-view error.
      RatioRelativeLayout rootRatioLayout = (RatioRelativeLayout) rootView;

      id = R.id.rl_other;
      RelativeLayout rlOther = rootView.findViewById(id);
      if (rlOther == null) {
        break missingId;
      }

      id = R.id.rl_pic;
      RatioRelativeLayout rlPic = rootView.findViewById(id);
      if (rlPic == null) {
        break missingId;
      }

      id = R.id.tv_ad_tag;
      TextView tvAdTag = rootView.findViewById(id);
      if (tvAdTag == null) {
        break missingId;
      }

      id = R.id.tv_other;
      TextView tvOther = rootView.findViewById(id);
      if (tvOther == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ModuleNewsItemNewsGeneralBinding((RatioRelativeLayout) rootView, iconSpecial,
          ivAudio, ivPicture, ivTag, rootRatioLayout, rlOther, rlPic, tvAdTag, tvOther, tvTitle);
    }
    // Reached only through a break, with id still holding the failed lookup. For example, if
    // icon_special is found but iv_audio is not, id is R.id.iv_audio, and getResourceName gives
    // its full package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
