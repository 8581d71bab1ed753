/*
 * Wraps the text-size layout, where the only referenced view is the FitWindowsFrameLayout root; no
 * child views are bound.
 */
package cn.torvavel.news.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.torvavel.news.user.R;

import com.obribex.view.fitsys.FitWindowsFrameLayout;

/**
 * 设置文字大小
 */
public final class ModuleUserContentSetTextSizeBinding implements ViewBinding {
  @NonNull
  private final FitWindowsFrameLayout rootView;

  private ModuleUserContentSetTextSizeBinding(@NonNull FitWindowsFrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FitWindowsFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleUserContentSetTextSizeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleUserContentSetTextSizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent to get layout params, but not attached by the inflater. Attachment,
    // when requested, happens in the next step.
    View root = inflater.inflate(R.layout.module_user_content_set_text_size, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleUserContentSetTextSizeBinding bind(@NonNull View rootView) {
    // bind makes no child lookups that would dereference rootView, so this explicit check is what
    // rejects a null root. A non-null root of another type fails at the cast below with
    // ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ModuleUserContentSetTextSizeBinding((FitWindowsFrameLayout) rootView);
  }
}
