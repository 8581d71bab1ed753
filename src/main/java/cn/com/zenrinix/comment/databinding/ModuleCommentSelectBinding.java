/*
 * Binds the selection layout, whose RelativeLayout root holds a RecyclerView. Inflate builds the
 * tree, and bind checks for the single child id. Bind returns a binding that exposes the root
 * twice and the list once, or throws with the missing id's name.
 */
package cn.com.zenrinix.comment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.com.zenrinix.comment.R;

public final class ModuleCommentSelectBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootLayout;

  /**
   * This is the same instance as the private root returned by getRoot, not a separate child view.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RecyclerView content;

  private ModuleCommentSelectBinding(@NonNull RelativeLayout rootLayout,
      @NonNull RelativeLayout rootView, @NonNull RecyclerView content) {
    this.rootLayout = rootLayout;
    this.rootView = rootView;
    this.content = content;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ModuleCommentSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleCommentSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. When attachToParent is true, parent must be
    // non-null because addView is called on it.
    View root = inflater.inflate(R.layout.module_comment_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleCommentSelectBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast before any lookup, so a root that is not a RelativeLayout throws
      // ClassCastException here. That happens before id is ever assigned.
      RelativeLayout rootView_ = (RelativeLayout) rootView;

      // A missing view, or one that is not a RecyclerView, stops binding. A null result breaks to
      // the exception, while a wrong type fails the assignment.
      id = R.id.rv_content;
      RecyclerView content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      return new ModuleCommentSelectBinding((RelativeLayout) rootView, rootView_, content);
    }
    // Only the rv_content lookup can lead here, so the message always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
