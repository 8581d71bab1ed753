/*
 * Wraps the module_comment_empty_item layout, a LinearLayout root with no bound children, so bind
 * only checks for null and casts the root.
 */
package cn.com.zenrinix.comment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.zenrinix.comment.R;

public final class ModuleCommentEmptyItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ModuleCommentEmptyItemBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleCommentEmptyItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleCommentEmptyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the parent shapes layout params; a null parent with
    // attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.module_comment_empty_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleCommentEmptyItemBinding bind(@NonNull View rootView) {
    // A cast of null would succeed, so this check is what stops a binding with a null root; a root
    // that is not a LinearLayout fails at the cast instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ModuleCommentEmptyItemBinding((LinearLayout) rootView);
  }
}
