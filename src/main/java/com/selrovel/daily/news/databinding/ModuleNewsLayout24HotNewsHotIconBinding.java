/*
 * Binds module_news_layout_24_hot_news_hot_icon, whose whole layout is a single TextView root with
 * no children. inflate delegates to bind, which checks the root for null and casts it.
 */
package com.selrovel.daily.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selrovel.daily.news.R;

public final class ModuleNewsLayout24HotNewsHotIconBinding implements ViewBinding {
  /**
   * The only view of this layout, so the binding exposes nothing besides getRoot().
   */
  @NonNull
  private final TextView root;

  private ModuleNewsLayout24HotNewsHotIconBinding(@NonNull TextView root) {
    this.root = root;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return root;
  }

  @NonNull
  public static ModuleNewsLayout24HotNewsHotIconBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent requires a non-null parent, since parent.addView is called.
   */
  @NonNull
  public static ModuleNewsLayout24HotNewsHotIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.module_news_layout_24_hot_news_hot_icon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleNewsLayout24HotNewsHotIconBinding bind(@NonNull View rootView) {
    // With no child lookups to dereference rootView, this check is what keeps a null root from
    // producing a binding whose root is null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the inflated root is not a TextView.
    return new ModuleNewsLayout24HotNewsHotIconBinding((TextView) rootView);
  }
}
