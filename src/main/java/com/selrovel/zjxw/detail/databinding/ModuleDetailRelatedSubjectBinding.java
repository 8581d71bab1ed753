/*
 * Wraps layout module_detail_related_subject, whose only view is a MaskImageView root; bind casts
 * that root and stores it in both root and image, so the two fields name one object and no child
 * lookup can fail.
 */
package com.selrovel.zjxw.detail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obribex.uimode.widget.MaskImageView;
import com.selrovel.zjxw.detail.R;

public final class ModuleDetailRelatedSubjectBinding implements ViewBinding {
  @NonNull
  private final MaskImageView root;

  @NonNull
  public final MaskImageView image;

  private ModuleDetailRelatedSubjectBinding(@NonNull MaskImageView root,
      @NonNull MaskImageView image) {
    this.root = root;
    this.image = image;
  }

  @Override
  @NonNull
  public MaskImageView getRoot() {
    return root;
  }

  @NonNull
  public static ModuleDetailRelatedSubjectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleDetailRelatedSubjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the MaskImageView itself is returned; addView attaches it when asked.
    View root = inflater.inflate(R.layout.module_detail_related_subject, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleDetailRelatedSubjectBinding bind(@NonNull View rootView) {
    // A null root stops here with the message rootView; a root of another type fails at the cast
    // below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    MaskImageView maskImageView = (MaskImageView) rootView;

    return new ModuleDetailRelatedSubjectBinding((MaskImageView) rootView, maskImageView);
  }
}
