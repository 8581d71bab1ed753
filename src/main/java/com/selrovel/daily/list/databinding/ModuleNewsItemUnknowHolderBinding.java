/*
 * Binds the module_news_item_unknow_holder layout, whose only exposed view is its FrameLayout
 * root, published both through getRoot and as the container field. bind does no child lookups, so
 * it can fail only on a null root or one that is not a FrameLayout.
 */
package com.selrovel.daily.list.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selrovel.daily.list.R;

public final class ModuleNewsItemUnknowHolderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  /**
   * The same object as root.
   */
  @NonNull
  public final FrameLayout container;

  private ModuleNewsItemUnknowHolderBinding(@NonNull FrameLayout root,
      @NonNull FrameLayout container) {
    this.root = root;
    this.container = container;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static ModuleNewsItemUnknowHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleNewsItemUnknowHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies LayoutParams only; attaching is done below and needs a non-null parent.
    View root = inflater.inflate(R.layout.module_news_item_unknow_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleNewsItemUnknowHolderBinding bind(@NonNull View rootView) {
    // Without this check a null root would pass through, since casting null succeeds in Java, and
    // the binding would hold null. With it, a null argument fails at once with a message naming
    // rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    FrameLayout container = (FrameLayout) rootView;

    return new ModuleNewsItemUnknowHolderBinding((FrameLayout) rootView, container);
  }
}
