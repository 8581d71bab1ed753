/*
 * Binds module_detail_sticky_header2, whose whole layout is a single TextView. That one view
 * serves as both the root and the text field, so no child lookup happens and bind only checks for
 * null and casts.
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

public final class ModuleDetailStickyHeader2Binding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * Always the same TextView as rootView, since bind passes the root for both arguments.
   */
  @NonNull
  public final TextView text;

  private ModuleDetailStickyHeader2Binding(@NonNull TextView rootView, @NonNull TextView text) {
    this.rootView = rootView;
    this.text = text;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleDetailStickyHeader2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleDetailStickyHeader2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.module_detail_sticky_header2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleDetailStickyHeader2Binding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a TextView throws ClassCastException here.
    return new ModuleDetailStickyHeader2Binding((TextView) rootView, (TextView) rootView);
  }
}
