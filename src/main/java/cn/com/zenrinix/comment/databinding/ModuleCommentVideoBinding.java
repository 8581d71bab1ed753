/*
 * Binds the R.layout.module_comment_video tree, whose root must be a LinearLayout, to typed
 * fields. inflate builds the tree and calls bind, which uses the root itself as container and
 * looks up the tv_comment_num and tv_hot views by ID. A missing child makes bind throw a
 * NullPointerException naming that ID.
 */
package cn.com.zenrinix.comment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.zenrinix.comment.R;

public final class ModuleCommentVideoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView tvCommentNum;

  @NonNull
  public final TextView tvHot;

  private ModuleCommentVideoBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container,
      @NonNull TextView tvCommentNum, @NonNull TextView tvHot) {
    this.rootView = rootView;
    this.container = container;
    this.tvCommentNum = tvCommentNum;
    this.tvHot = tvHot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleCommentVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleCommentVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for LayoutParams; attaching is done by addView below, which throws
    // when attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.module_comment_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleCommentVideoBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a LinearLayout fails with
      // ClassCastException first; container and getRoot() end up as the same object.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.tv_comment_num;
      TextView tvCommentNum = rootView.findViewById(id);
      if (tvCommentNum == null) {
        break missingId;
      }

      id = R.id.tv_hot;
      TextView tvHot = rootView.findViewById(id);
      if (tvHot == null) {
        break missingId;
      }

      return new ModuleCommentVideoBinding((LinearLayout) rootView, container, tvCommentNum,
          tvHot);
    }
    // Reached only through a break, so id is tv_comment_num or tv_hot, whichever lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
