/*
 * Binds the video image preview layout, whose root is itself the only ImageView, so bind checks
 * for null and casts. inflate first builds the tree from module_detail_video_img_preview.
 */
package com.selrovel.zjxw.detail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selrovel.zjxw.detail.R;

public final class ModuleDetailVideoImgPreviewBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  /**
   * Same object as rootView; the layout has no child views to look up.
   */
  @NonNull
  public final ImageView ivPreview;

  private ModuleDetailVideoImgPreviewBinding(@NonNull ImageView rootView,
      @NonNull ImageView ivPreview) {
    this.rootView = rootView;
    this.ivPreview = ivPreview;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleDetailVideoImgPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleDetailVideoImgPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and adds by hand; attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.module_detail_video_img_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleDetailVideoImgPreviewBinding bind(@NonNull View rootView) {
    // @NonNull is only an annotation, so the null check happens here at runtime.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not an ImageView fails here with ClassCastException.
    ImageView ivPreview = (ImageView) rootView;
    return new ModuleDetailVideoImgPreviewBinding(ivPreview, ivPreview);
  }
}
