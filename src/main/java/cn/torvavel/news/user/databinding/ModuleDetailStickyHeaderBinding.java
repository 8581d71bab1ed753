/*
 * Binds module_detail_sticky_header, a layout made of one TextView that acts as both root and
 * text. bind skips any child search: it rejects null, casts the view once for each field and
 * returns.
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

public final class ModuleDetailStickyHeaderBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * Aliases rootView, so both fields point to the single TextView passed to bind.
   */
  @NonNull
  public final TextView text;

  private ModuleDetailStickyHeaderBinding(@NonNull TextView rootView, @NonNull TextView text) {
    this.rootView = rootView;
    this.text = text;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleDetailStickyHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleDetailStickyHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the returned view the TextView itself, which the cast in
    // bind depends on. With attach true, inflate would return the parent instead.
    View root = inflater.inflate(R.layout.module_detail_sticky_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleDetailStickyHeaderBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ModuleDetailStickyHeaderBinding((TextView) rootView, (TextView) rootView);
  }
}
