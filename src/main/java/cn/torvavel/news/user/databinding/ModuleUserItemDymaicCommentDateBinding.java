/*
 * Binds the module_user_item_dymaic_comment_date layout, which has a FrameLayout root holding one
 * TextView found under tv_time. The inflate overloads inflate the layout detached, attach it on
 * request and delegate to bind, which fails with a NullPointerException naming tv_time if that
 * view is absent.
 */
package cn.torvavel.news.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.torvavel.news.user.R;

public final class ModuleUserItemDymaicCommentDateBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final TextView time;

  private ModuleUserItemDymaicCommentDateBinding(@NonNull FrameLayout root,
      @NonNull TextView time) {
    this.root = root;
    this.time = time;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static ModuleUserItemDymaicCommentDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleUserItemDymaicCommentDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root layout params derived from
    // that parent; the manual addView below attaches it only when asked.
    View root = inflater.inflate(R.layout.module_user_item_dymaic_comment_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleUserItemDymaicCommentDateBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.tv_time;
      TextView time = rootView.findViewById(id);
      if (time == null) {
        break missingId;
      }

      return new ModuleUserItemDymaicCommentDateBinding((FrameLayout) rootView, time);
    }
    // With only one lookup, id here is always R.id.tv_time; getResourceName expands it to the
    // package-qualified name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
