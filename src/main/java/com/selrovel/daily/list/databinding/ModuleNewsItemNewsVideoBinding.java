/*
 * Holds typed references to the views of the module_news_item_news_video layout, whose root is a
 * LinearLayout. Either inflate overload builds the view tree and hands its root to bind. bind
 * looks up eighteen child views by ID and passes them, with the root, to the private constructor.
 * Callers then reach the views through the public final fields and the root through getRoot. Every
 * reference is set once at construction, so a binding stays tied to the one view tree it was bound
 * to.
 */
package com.selrovel.daily.list.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.torvavel.news.biz.core.ui.widget.zanview.ZanView;

import com.obribex.view.ratio.RatioFrameLayout;
import com.selrovel.core.ui.widget.CircleImageView;
import com.selrovel.daily.list.R;

public final class ModuleNewsItemNewsVideoBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which narrows the ViewBinding return type from
   * View to LinearLayout.
   */
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final LinearLayout columnContainer;

  @NonNull
  public final CircleImageView columnImage;

  @NonNull
  public final ImageView pictureImage;

  @NonNull
  public final ImageView shareImage;

  @NonNull
  public final LinearLayout rightContainer;

  @NonNull
  public final TextView columnText;

  @NonNull
  public final TextView durationText;

  @NonNull
  public final TextView otherText;

  @NonNull
  public final TextView shareText;

  @NonNull
  public final TextView sourceChannelText;

  @NonNull
  public final TextView tagText;

  @NonNull
  public final TextView timelineText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView zanText;

  @NonNull
  public final RatioFrameLayout videoContainer;

  /**
   * liveStub and videoStub are ViewStub placeholders; once a stub is inflated it is replaced in
   * the hierarchy, so these references then point at the detached stub rather than at its inflated
   * content.
   */
  @NonNull
  public final ViewStub liveStub;

  @NonNull
  public final ViewStub videoStub;

  @NonNull
  public final ZanView zanView;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null.
   */
  private ModuleNewsItemNewsVideoBinding(@NonNull LinearLayout root,
      @NonNull LinearLayout columnContainer, @NonNull CircleImageView columnImage,
      @NonNull ImageView pictureImage, @NonNull ImageView shareImage,
      @NonNull LinearLayout rightContainer, @NonNull TextView columnText,
      @NonNull TextView durationText, @NonNull TextView otherText, @NonNull TextView shareText,
      @NonNull TextView sourceChannelText, @NonNull TextView tagText,
      @NonNull TextView timelineText, @NonNull TextView titleText, @NonNull TextView zanText,
      @NonNull RatioFrameLayout videoContainer, @NonNull ViewStub liveStub,
      @NonNull ViewStub videoStub, @NonNull ZanView zanView) {
    this.root = root;
    this.columnContainer = columnContainer;
    this.columnImage = columnImage;
    this.pictureImage = pictureImage;
    this.shareImage = shareImage;
    this.rightContainer = rightContainer;
    this.columnText = columnText;
    this.durationText = durationText;
    this.otherText = otherText;
    this.shareText = shareText;
    this.sourceChannelText = sourceChannelText;
    this.tagText = tagText;
    this.timelineText = timelineText;
    this.titleText = titleText;
    this.zanText = zanText;
    this.videoContainer = videoContainer;
    this.liveStub = liveStub;
    this.videoStub = videoStub;
    this.zanView = zanView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ModuleNewsItemNewsVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build LayoutParams from, so the layout_
    // attributes on the layout's root element are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleNewsItemNewsVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attachToParent is true. The parent is passed
    // only so the inflater builds LayoutParams for the root. Attaching is done separately below,
    // so bind receives the layout's own root rather than the parent the inflater would otherwise
    // return.
    View root = inflater.inflate(R.layout.module_news_item_news_video, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is then called on
    // it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleNewsItemNewsVideoBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its ID.
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the ID just tried,
    // so execution falls through to the throw. The block returns only when every lookup succeeds.
    missingId: {
      // findViewById searches rootView and its descendants, so each ID must exist somewhere in
      // this tree. The order of the checks decides which ID is named when several are missing: if
      // both tv_title and zan_view are absent, tv_title is reported.
      id = R.id.column_container;
      LinearLayout columnContainer = rootView.findViewById(id);
      if (columnContainer == null) {
        break missingId;
      }

      id = R.id.iv_column;
      CircleImageView columnImage = rootView.findViewById(id);
      if (columnImage == null) {
        break missingId;
      }

      id = R.id.iv_picture;
      ImageView pictureImage = rootView.findViewById(id);
      if (pictureImage == null) {
        break missingId;
      }

      id = R.id.iv_share;
      ImageView shareImage = rootView.findViewById(id);
      if (shareImage == null) {
        break missingId;
      }

      id = R.id.ll_right;
      LinearLayout rightContainer = rootView.findViewById(id);
      if (rightContainer == null) {
        break missingId;
      }

      id = R.id.tv_column;
      TextView columnText = rootView.findViewById(id);
      if (columnText == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      TextView durationText = rootView.findViewById(id);
      if (durationText == null) {
        break missingId;
      }

      id = R.id.tv_other;
      TextView otherText = rootView.findViewById(id);
      if (otherText == null) {
        break missingId;
      }

      id = R.id.tv_share;
      TextView shareText = rootView.findViewById(id);
      if (shareText == null) {
        break missingId;
      }

      id = R.id.tv_sourceChannel;
      TextView sourceChannelText = rootView.findViewById(id);
      if (sourceChannelText == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      TextView tagText = rootView.findViewById(id);
      if (tagText == null) {
        break missingId;
      }

      id = R.id.tv_timeline;
      TextView timelineText = rootView.findViewById(id);
      if (timelineText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.tv_zan;
      TextView zanText = rootView.findViewById(id);
      if (zanText == null) {
        break missingId;
      }

      id = R.id.video_container;
      RatioFrameLayout videoContainer = rootView.findViewById(id);
      if (videoContainer == null) {
        break missingId;
      }

      id = R.id.view_stub_live;
      ViewStub liveStub = rootView.findViewById(id);
      if (liveStub == null) {
        break missingId;
      }

      id = R.id.view_stub_video;
      ViewStub videoStub = rootView.findViewById(id);
      if (videoStub == null) {
        break missingId;
      }

      id = R.id.zan_view;
      ZanView zanView = rootView.findViewById(id);
      if (zanView == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type fails here with
      // ClassCastException, after every lookup has already passed.
      return new ModuleNewsItemNewsVideoBinding((LinearLayout) rootView, columnContainer,
          columnImage, pictureImage, shareImage, rightContainer, columnText, durationText,
          otherText, shareText, sourceChannelText, tagText, timelineText, titleText, zanText,
          videoContainer, liveStub, videoStub, zanView);
    }
    // getResourceName turns the numeric ID into its package:type/name form for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
