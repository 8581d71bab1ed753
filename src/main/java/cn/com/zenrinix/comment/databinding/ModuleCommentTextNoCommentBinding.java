/*
 * Binds a layout whose root is a single TextView: inflate creates it from
 * R.layout.module_comment_text_no_comment and bind wraps it, so getRoot() and tvPlaceholder return
 * the same view.
 */
package cn.com.zenrinix.comment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.zenrinix.comment.R;

public final class ModuleCommentTextNoCommentBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvPlaceholder;

  private ModuleCommentTextNoCommentBinding(@NonNull TextView rootView,
      @NonNull TextView tvPlaceholder) {
    this.rootView = rootView;
    this.tvPlaceholder = tvPlaceholder;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleCommentTextNoCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleCommentTextNoCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams; if attachToParent is true, parent must be non-null or
    // addView throws.
    View root = inflater.inflate(R.layout.module_comment_text_no_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleCommentTextNoCommentBinding bind(@NonNull View rootView) {
    // An explicit null check stands in for child lookups, since there is nothing below the root to
    // find.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Both constructor arguments are the root; the cast throws ClassCastException if the view
    // passed in is not a TextView.
    return new ModuleCommentTextNoCommentBinding((TextView) rootView, (TextView) rootView);
  }
}
