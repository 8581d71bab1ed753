/*
 * Binds the module_comment_head layout, a LinearLayout root with the TextViews tv_comment_num and
 * tv_hot. bind casts the root, then looks up both in that order and throws, naming the first one
 * missing.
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

public final class ModuleCommentHeadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same LinearLayout as getRoot, taken from the cast in bind.
   */
  @NonNull
  public final LinearLayout
      rootView1;

  @NonNull
  public final TextView tvCommentNum;

  @NonNull
  public final TextView tvHot;

  private ModuleCommentHeadBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout rootView1, @NonNull TextView tvCommentNum, @NonNull TextView tvHot) {
    this.rootView = rootView;
    this.rootView1 = rootView1;
    this.tvCommentNum = tvCommentNum;
    this.tvHot = tvHot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleCommentHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleCommentHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; it receives the root only when attachToParent is
    // true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.module_comment_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleCommentHeadBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      // The cast comes before the lookups, so a root of the wrong type throws ClassCastException
      // instead of the missing-view error.
      LinearLayout rootView1 = (LinearLayout) rootView;

      // id tracks the current lookup; for example, if tv_comment_num is found but tv_hot is not,
      // id holds R.id.tv_hot at the break.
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

      return new ModuleCommentHeadBinding((LinearLayout) rootView, rootView1, tvCommentNum, tvHot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
