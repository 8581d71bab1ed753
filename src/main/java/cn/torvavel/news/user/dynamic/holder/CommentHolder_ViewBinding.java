/*
 * Connects a CommentHolder to the views in its row layout by assigning each annotated field from
 * the source view. Missing views or views of the wrong type fail at once through the required-view
 * lookups. The reply text, the article title and the parent comment block get debouncing click
 * listeners that all forward to onViewClicked. unbind clears the fields and listeners, and it may
 * run only once.
 */
package cn.torvavel.news.user.dynamic.holder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.torvavel.news.user.R;

public class CommentHolder_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value marks the binding as already
   * released.
   */
  private CommentHolder target;

  /**
   * The three clickable views are kept so unbind can remove their listeners after the holder's
   * fields are cleared.
   */
  private View replyCommentView;

  private View articleTitleView;

  private View commentContainView;

  @UiThread
  public CommentHolder_ViewBinding(final CommentHolder target, View source) {
    this.target = target;

    // Reused for each clickable view: it is looked up, cast into the field, stored, and then given
    // a listener.
    View view;
    target.mTvReplyName = Utils.findRequiredViewAsType(source, R.id.tv_reply_name, "field 'mTvReplyName'", TextView.class);
    target.mTvPrise = Utils.findRequiredViewAsType(source, R.id.tv_prise, "field 'mTvPrise'", TextView.class);
    // A plain lookup comes first so the same view object can be both cast into the field and given
    // the click listener.
    view = Utils.findRequiredView(source, R.id.tv_reply_comment, "field 'mTvReplyComment' and method 'onViewClicked'");
    target.mTvReplyComment = Utils.castView(view, R.id.tv_reply_comment, "field 'mTvReplyComment'", TextView.class);
    replyCommentView = view;
    // Each listener calls onViewClicked with the clicked view, which then branches on the view's
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvReplyCommentTip = Utils.findRequiredViewAsType(source, R.id.tv_reply_comment_tip, "field 'mTvReplyCommentTip'", TextView.class);
    target.mTvCommentName = Utils.findRequiredViewAsType(source, R.id.tv_comment_name, "field 'mTvCommentName'", TextView.class);
    target.mTvCommentContent = Utils.findRequiredViewAsType(source, R.id.tv_comment_content, "field 'mTvCommentContent'", TextView.class);
    target.mTvCommentContentTip = Utils.findRequiredViewAsType(source, R.id.tv_comment_content_tip, "field 'mTvCommentContentTip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_article_title, "field 'mTvArticleTitle' and method 'onViewClicked'");
    target.mTvArticleTitle = Utils.castView(view, R.id.tv_article_title, "field 'mTvArticleTitle'", TextView.class);
    articleTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The parent comment block is a LinearLayout, so it is cast to that type rather than TextView.
    view = Utils.findRequiredView(source, R.id.ly_comment_contain, "field 'mLyCommentContain' and method 'onViewClicked'");
    target.mLyCommentContain = Utils.castView(view, R.id.ly_comment_contain, "field 'mLyCommentContain'", LinearLayout.class);
    commentContainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The delete notice and the plain title are display-only views with no listeners.
    target.mTvDelete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'mTvDelete'", TextView.class);
    target.tvArticleTitleNull = Utils.findRequiredViewAsType(source, R.id.tv_article_title_null, "field 'tvArticleTitleNull'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentHolder target = this.target;
    // A second unbind throws instead of clearing an already-cleared holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvReplyName = null;
    target.mTvPrise = null;
    target.mTvReplyComment = null;
    target.mTvReplyCommentTip = null;
    target.mTvCommentName = null;
    target.mTvCommentContent = null;
    target.mTvCommentContentTip = null;
    target.mTvArticleTitle = null;
    target.mLyCommentContain = null;
    target.mTvDelete = null;
    target.tvArticleTitleNull = null;

    // Listeners are removed so the views no longer call back into the released holder.
    replyCommentView.setOnClickListener(null);
    replyCommentView = null;
    articleTitleView.setOnClickListener(null);
    articleTitleView = null;
    commentContainView.setOnClickListener(null);
    commentContainView = null;
  }
}
