/*
 * Binds the module_comment_comment layout, a RelativeLayout root with a RelativeLayout container,
 * a RecyclerView and two TextViews. inflate builds the views and bind looks up each child by id,
 * stopping at the first missing one and reporting it by name.
 */
package cn.com.zenrinix.comment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.com.zenrinix.comment.R;

public final class ModuleCommentCommentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout fyContainer;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvTitle;

  /**
   * The same RelativeLayout object as the private root, set from the cast in bind.
   */
  @NonNull
  public final RelativeLayout
      rootView1;

  private ModuleCommentCommentBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout fyContainer, @NonNull RecyclerView rvContent,
      @NonNull TextView tvComment, @NonNull TextView tvTitle, @NonNull RelativeLayout rootView1) {
    this.rootView = rootView;
    this.fyContainer = fyContainer;
    this.rvContent = rvContent;
    this.tvComment = tvComment;
    this.tvTitle = tvTitle;
    this.rootView1 = rootView1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleCommentCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleCommentCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the parent only shapes layout params; a null parent with
    // attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.module_comment_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleCommentCommentBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a RelativeLayout throws
      // ClassCastException rather than the missing-view error.
      RelativeLayout rootView1 = (RelativeLayout) rootView;

      // Lookups run in a fixed order and id tracks the current one; for example, if rv_content is
      // absent, id holds R.id.rv_content at the break and tv_comment and tv_title are never
      // checked.
      id = R.id.fy_container;
      RelativeLayout fyContainer = rootView.findViewById(id);
      if (fyContainer == null) {
        break missingId;
      }

      id = R.id.rv_content;
      RecyclerView rvContent = rootView.findViewById(id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.tv_comment;
      TextView tvComment = rootView.findViewById(id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ModuleCommentCommentBinding((RelativeLayout) rootView, fyContainer, rvContent,
          tvComment, tvTitle, rootView1);
    }
    // Reached only through a break, so id is the first missing view's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
