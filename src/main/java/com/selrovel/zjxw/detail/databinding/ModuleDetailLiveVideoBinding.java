/*
 * Holds typed references to the views of the module_detail_live_video layout: a LinearLayout root
 * with two ImageViews, two TextViews, a RatioFrameLayout and two ViewStubs. The inflate overloads
 * create the tree and pass its root to bind. bind looks up seven ids in order and either returns a
 * binding over that tree or throws naming the first one absent. The root is reached only through
 * getRoot.
 */
package com.selrovel.zjxw.detail.databinding;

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

import com.obribex.view.ratio.RatioFrameLayout;
import com.selrovel.zjxw.detail.R;

public final class ModuleDetailLiveVideoBinding implements ViewBinding {
  /**
   * The only reference to the layout root; it is cast from the bound view when the binding is
   * built.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivPicture;

  @NonNull
  public final ImageView ivTop;

  @NonNull
  public final TextView tvTimeline;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final RatioFrameLayout videoContainer;

  /**
   * Holds the stub itself. After the stub's inflate() runs, it leaves the hierarchy and a second
   * inflate() throws, so use the view that inflate() returns rather than this field.
   */
  @NonNull
  public final ViewStub viewStubLive;

  /**
   * Holds the stub itself, with the same rule as viewStubLive: its inflated content comes from
   * inflate(), not from this field.
   */
  @NonNull
  public final ViewStub viewStubVideo;

  /**
   * Private; bind passes only views it has already found and checked against null.
   */
  private ModuleDetailLiveVideoBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivPicture,
      @NonNull ImageView ivTop, @NonNull TextView tvTimeline, @NonNull TextView tvTitle,
      @NonNull RatioFrameLayout videoContainer, @NonNull ViewStub viewStubLive,
      @NonNull ViewStub viewStubVideo) {
    this.rootView = rootView;
    this.ivPicture = ivPicture;
    this.ivTop = ivTop;
    this.tvTimeline = tvTimeline;
    this.tvTitle = tvTitle;
    this.videoContainer = videoContainer;
    this.viewStubLive = viewStubLive;
    this.viewStubVideo = viewStubVideo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleDetailLiveVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleDetailLiveVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the LinearLayout root comes back for bind; a given parent only
    // supplies layout params.
    View root = inflater.inflate(R.layout.module_detail_live_video, parent, false);
    // Needs a non-null parent when true, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleDetailLiveVideoBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below.
    int id;
    // id tracks the current lookup so the error names the first missing view. For example, if
    // video_container is absent, four lookups pass and the fifth id is reported.
    missingId: {
      id = R.id.iv_picture;
      ImageView ivPicture = rootView.findViewById(id);
      if (ivPicture == null) {
        break missingId;
      }

      id = R.id.iv_top;
      ImageView ivTop = rootView.findViewById(id);
      if (ivTop == null) {
        break missingId;
      }

      id = R.id.tv_timeline;
      TextView tvTimeline = rootView.findViewById(id);
      if (tvTimeline == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.video_container;
      RatioFrameLayout videoContainer = rootView.findViewById(id);
      if (videoContainer == null) {
        break missingId;
      }

      // The stubs are found only while they are still in the hierarchy, so binding expects a tree
      // in which neither stub has yet been inflated.
      id = R.id.view_stub_live;
      ViewStub viewStubLive = rootView.findViewById(id);
      if (viewStubLive == null) {
        break missingId;
      }

      id = R.id.view_stub_video;
      ViewStub viewStubVideo = rootView.findViewById(id);
      if (viewStubVideo == null) {
        break missingId;
      }

      // The cast happens only here, so a root that is not a LinearLayout throws ClassCastException
      // after all seven lookups succeed.
      return new ModuleDetailLiveVideoBinding((LinearLayout) rootView, ivPicture, ivTop, tvTimeline,
          tvTitle, videoContainer, viewStubLive, viewStubVideo);
    }
    // Reached only through a break, which always follows an assignment to id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
