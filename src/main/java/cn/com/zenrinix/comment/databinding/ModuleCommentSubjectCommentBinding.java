/*
 * Binds the subject comment layout, whose RelativeLayout root holds an arrow image, a title
 * container, a title text and a divider view. Inflate builds the tree and passes it to bind. Bind
 * checks the four child ids in order and stops at the first one that is missing. It throws an
 * exception naming that id, or otherwise returns a binding whose root is exposed both through
 * getRoot and through the rootView field.
 */
package cn.com.zenrinix.comment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.zenrinix.comment.R;

public final class ModuleCommentSubjectCommentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootLayout;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout titleLayout;

  @NonNull
  public final TextView title;

  /**
   * This is typed as a plain View, so the view under v_line may be of any type without failing a
   * cast.
   */
  @NonNull
  public final View line;

  private ModuleCommentSubjectCommentBinding(@NonNull RelativeLayout rootLayout,
      @NonNull ImageView arrow, @NonNull RelativeLayout rootView,
      @NonNull RelativeLayout titleLayout, @NonNull TextView title, @NonNull View line) {
    this.rootLayout = rootLayout;
    this.arrow = arrow;
    this.rootView = rootView;
    this.titleLayout = titleLayout;
    this.title = title;
    this.line = line;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ModuleCommentSubjectCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleCommentSubjectCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params here. It is needed as non-null when attachToParent is
    // true, because addView is called on it.
    View root = inflater.inflate(R.layout.module_comment_subject_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleCommentSubjectCommentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_arrow;
      ImageView arrow = rootView.findViewById(id);
      if (arrow == null) {
        break missingId;
      }

      // This cast runs after the arrow lookup has succeeded. A missing arrow is therefore reported
      // before a root of the wrong type is.
      RelativeLayout rootView_ = (RelativeLayout) rootView;

      id = R.id.ry_title;
      RelativeLayout titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // This is the last lookup. Reaching the constructor means all four children were found.
      id = R.id.v_line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      // The cast root and rootView_ are the same view, so the private root and the public rootView
      // field match.
      return new ModuleCommentSubjectCommentBinding((RelativeLayout) rootView, arrow, rootView_,
          titleLayout, title, line);
    }
    // id holds whichever of the four lookups failed first. For example, if the title container is
    // absent, id is R.id.ry_title and the title and divider lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
