/*
 * Holds direct references to the views of the comment item layout so callers can fill in the
 * article title, comment text, names and the delete, prise and reply views without repeated
 * lookups. Either inflate method creates the layout and passes its root to bind. bind looks up the
 * eleven child views by ID in a fixed order and builds the immutable holder through the private
 * constructor. If any ID is absent, the first missing one is named in a NullPointerException, so a
 * changed layout fails at bind time.
 */
package cn.torvavel.news.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.torvavel.news.user.R;

/**
 * Description:      module_user_state_comment_item.xml的视图绑定
 */
public final class ModuleUserStateCommentItemBinding implements ViewBinding {
  /**
   * Layout root, exposed only through getRoot. Its static type matches the cast in bind, so the
   * layout's top element must be a LinearLayout.
   */
  @NonNull
  private final LinearLayout root;

  /**
   * Child container found by ID. It is a separate view from root even though both are
   * LinearLayouts.
   */
  @NonNull
  public final LinearLayout commentContainer;

  @NonNull
  public final TextView articleTitle;

  @NonNull
  public final TextView articleTitleNull;

  @NonNull
  public final TextView commentContent;

  @NonNull
  public final TextView commentContentTip;

  @NonNull
  public final TextView commentName;

  @NonNull
  public final TextView delete;

  @NonNull
  public final TextView prise;

  @NonNull
  public final TextView replyComment;

  @NonNull
  public final TextView replyCommentTip;

  @NonNull
  public final TextView replyName;

  /**
   * Private, so every instance comes from bind, which passes only views it has already checked for
   * null.
   */
  private ModuleUserStateCommentItemBinding(@NonNull LinearLayout root,
      @NonNull LinearLayout commentContainer, @NonNull TextView articleTitle,
      @NonNull TextView articleTitleNull, @NonNull TextView commentContent,
      @NonNull TextView commentContentTip, @NonNull TextView commentName,
      @NonNull TextView delete, @NonNull TextView prise, @NonNull TextView replyComment,
      @NonNull TextView replyCommentTip, @NonNull TextView replyName) {
    this.root = root;
    this.commentContainer = commentContainer;
    this.articleTitle = articleTitle;
    this.articleTitleNull = articleTitleNull;
    this.commentContent = commentContent;
    this.commentContentTip = commentContentTip;
    this.commentName = commentName;
    this.delete = delete;
    this.prise = prise;
    this.replyComment = replyComment;
    this.replyCommentTip = replyCommentTip;
    this.replyName = replyName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ModuleUserStateCommentItemBinding bind(@NonNull View rootView) {
    // id always holds the ID of the lookup in progress, so after a break it names the view that
    // was not found.
    int id;
    // Any failed lookup breaks out of this labeled block, skips the return and lands on the error
    // path below. For example, if tv_comment_name is absent, the five earlier lookups succeed, id
    // is R.id.tv_comment_name at the break, and the message names that resource.
    missingId: {
      id = R.id.ly_comment_contain;
      LinearLayout commentContainer = rootView.findViewById(id);
      if (commentContainer == null) {
        break missingId;
      }

      id = R.id.tv_article_title;
      TextView articleTitle = rootView.findViewById(id);
      if (articleTitle == null) {
        break missingId;
      }

      id = R.id.tv_article_title_null;
      TextView articleTitleNull = rootView.findViewById(id);
      if (articleTitleNull == null) {
        break missingId;
      }

      id = R.id.tv_comment_content;
      TextView commentContent = rootView.findViewById(id);
      if (commentContent == null) {
        break missingId;
      }

      id = R.id.tv_comment_content_tip;
      TextView commentContentTip = rootView.findViewById(id);
      if (commentContentTip == null) {
        break missingId;
      }

      id = R.id.tv_comment_name;
      TextView commentName = rootView.findViewById(id);
      if (commentName == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView delete = rootView.findViewById(id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.tv_prise;
      TextView prise = rootView.findViewById(id);
      if (prise == null) {
        break missingId;
      }

      id = R.id.tv_reply_comment;
      TextView replyComment = rootView.findViewById(id);
      if (replyComment == null) {
        break missingId;
      }

      id = R.id.tv_reply_comment_tip;
      TextView replyCommentTip = rootView.findViewById(id);
      if (replyCommentTip == null) {
        break missingId;
      }

      id = R.id.tv_reply_name;
      TextView replyName = rootView.findViewById(id);
      if (replyName == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeed. The cast throws ClassCastException if the
      // inflated root is not a LinearLayout.
      return new ModuleUserStateCommentItemBinding((LinearLayout) rootView, commentContainer,
          articleTitle, articleTitleNull, commentContent, commentContentTip, commentName, delete,
          prise, replyComment, replyCommentTip, replyName);
    }
    // getResourceName turns the numeric ID into its package:type/entry name for the message. It
    // throws Resources.NotFoundException if the ID has no resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ModuleUserStateCommentItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root element's layout_ attributes have no parent to build
    // LayoutParams from, so they are ignored; use the three-argument form when the parent is
    // known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleUserStateCommentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so inflate returns the layout's own root rather than the
    // parent, which bind needs. The parent is still passed so the root gets LayoutParams of the
    // parent's type.
    View root = inflater.inflate(R.layout.module_user_state_comment_item, parent, false);
    if (attachToParent) {
      // Attaches by hand after inflation, so a true attachToParent requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }
}
