/*
 * Holds typed references to the image preview layout's three children: a PhotoView, a progress
 * container and a tip TextView, all under a FrameLayout root. The two inflate methods both end in
 * bind, and bind can also be called on a view that already exists. bind finds each child by id and
 * throws at the first one that is missing, naming it, so every field of a binding it returns is
 * non-null.
 */
package cn.torvavel.news.biz.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.torvavel.news.biz.core.R;
import cn.torvavel.news.biz.core.ui.widget.photoview.PhotoView;

public final class ModuleDetailFragmentImagePreviewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final PhotoView ivPreImage;

  @NonNull
  public final LinearLayout ivPreProgressBarContainer;

  @NonNull
  public final TextView ivPreTip;

  private ModuleDetailFragmentImagePreviewBinding(@NonNull FrameLayout rootView,
      @NonNull PhotoView ivPreImage, @NonNull LinearLayout ivPreProgressBarContainer,
      @NonNull TextView ivPreTip) {
    this.rootView = rootView;
    this.ivPreImage = ivPreImage;
    this.ivPreProgressBarContainer = ivPreProgressBarContainer;
    this.ivPreTip = ivPreTip;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleDetailFragmentImagePreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleDetailFragmentImagePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed even though attachToRoot is false, so the root still gets layout params
    // from it. Attaching by hand afterwards means bind always receives the layout root and not the
    // parent, which inflating with attachToRoot true would return.
    View root = inflater.inflate(R.layout.module_detail_fragment_image_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleDetailFragmentImagePreviewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step sets id before searching, so a break leaves id naming the view that was not found.
    // Only the first missing view is reported, because the break skips all later lookups.
    missingId: {
      id = R.id.iv_pre_image;
      PhotoView ivPreImage = rootView.findViewById(id);
      if (ivPreImage == null) {
        break missingId;
      }

      id = R.id.iv_pre_progressBar_container;
      LinearLayout ivPreProgressBarContainer = rootView.findViewById(id);
      if (ivPreProgressBarContainer == null) {
        break missingId;
      }

      id = R.id.iv_pre_tip;
      TextView ivPreTip = rootView.findViewById(id);
      if (ivPreTip == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed. The cast means the layout root must be a
      // FrameLayout, or this throws ClassCastException.
      return new ModuleDetailFragmentImagePreviewBinding((FrameLayout) rootView, ivPreImage,
          ivPreProgressBarContainer, ivPreTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
