/*
 * Wraps the tab layout, whose root is itself a single TextView. bind therefore does no ID lookups,
 * and text and getRoot refer to the same view.
 */
package cn.torvavel.news.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.torvavel.news.user.R;

/**
 * Description:      module_user_tab_layout.xml的视图绑定
 */
public final class ModuleUserTabLayoutBinding implements ViewBinding {
  @NonNull
  private final TextView root;

  /**
   * Same object as root, taken by bind from the one rootView.
   */
  @NonNull
  public final TextView text;

  private ModuleUserTabLayoutBinding(@NonNull TextView root, @NonNull TextView text) {
    this.root = root;
    this.text = text;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return root;
  }

  @NonNull
  public static ModuleUserTabLayoutBinding bind(@NonNull View rootView) {
    // With no lookups that could fail, a null rootView would otherwise pass the cast and yield a
    // binding holding null views.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout root is anything but a TextView.
    TextView text = (TextView) rootView;

    return new ModuleUserTabLayoutBinding((TextView) rootView, text);
  }

  @NonNull
  public static ModuleUserTabLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleUserTabLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the TextView itself, not the parent. Attaching
    // happens separately below.
    View root = inflater.inflate(R.layout.module_user_tab_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
