/*
 * Wires a comment row's views into a DetailCommentHolder and later releases them. The constructor
 * looks up each required view in the row's root by id, casts it to the requested type and stores
 * it in a holder field. Eight clickable views also get a debouncing listener that forwards to
 * holder.onClick, and those views are kept in private fields here. unbind reverses all of this: it
 * clears the holder's fields, removes the eight listeners and drops its own references, and it may
 * run only once per binding.
 */
package cn.com.zenrinix.comment.ui.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.zenrinix.comment.R;

public class DetailCommentHolder_ViewBinding implements Unbinder {
  /**
   * Bound holder. The first unbind sets it to null, which is how a second call is detected.
   */
  private DetailCommentHolder holder;

  /**
   * Each clickable view is kept here only so unbind can remove its listener later.
   */
  private View thumbView;

  private View deleteView;

  private View commentReplyLayout;

  private View showAllView;
  private View parentShowAllView;
  private View replyTextView;

  /**
   * ly_prise and ly_replay have no holder field, so these references are the only handles on those
   * two views.
   */
  private View priseLayout;

  private View replayLayout;

  /**
   * Must run on the main thread. Every lookup is required: if the layout lacks a listed id, or the
   * view is not the requested type, the lookup throws and names the field or method from the
   * string argument in its message. The layout ids and the holder fields must therefore stay in
   * step.
   */
  @UiThread
  public DetailCommentHolder_ViewBinding(final DetailCommentHolder holder, View source) {
    this.holder = holder;

    holder.mImg = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'mImg'", ImageView.class);
    // Found as a plain View first because it plays two roles: the cast result goes to mThumb, and
    // the uncast view is kept for listener removal.
    View view = Utils.findRequiredView(source, R.id.iv_prised, "field 'mThumb' and method 'onClick'");
    holder.mThumb = Utils.castView(view, R.id.iv_prised, "field 'mThumb'", ImageView.class);
    thumbView = view;
    // Every listener in this constructor forwards to the single holder.onClick, which must tell
    // the sources apart by the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        holder.onClick(p0);
      }
    });
    holder.mPriseNum = Utils.findRequiredViewAsType(source, R.id.tv_prise_num, "field 'mPriseNum'", TextView.class);
    holder.mName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mName'", TextView.class);
    holder.mContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mContent'", TextView.class);
    holder.mTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTime'", TextView.class);
    holder.mLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'mLocation'", TextView.class);
    holder.mTvCommentLocation = Utils.findRequiredViewAsType(source, R.id.tv_comment_location, "field 'mTvCommentLocation'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_delete, "field 'mDelete' and method 'onClick'");
    holder.mDelete = Utils.castView(view, R.id.tv_delete, "field 'mDelete'", TextView.class);
    deleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        holder.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ly_comment_reply, "field 'mReply' and method 'onClick'");
    holder.mReply = Utils.castView(view, R.id.ly_comment_reply, "field 'mReply'", RelativeLayout.class);
    commentReplyLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        holder.onClick(p0);
      }
    });
    holder.mTvCommentContent = Utils.findRequiredViewAsType(source, R.id.tv_comment_content, "field 'mTvCommentContent'", TextView.class);
    holder.mTvCommentSrc = Utils.findRequiredViewAsType(source, R.id.tv_comment_src, "field 'mTvCommentSrc'", TextView.class);
    holder.mTvDeleteTip = Utils.findRequiredViewAsType(source, R.id.tv_delete_tip, "field 'mTvDeleteTip'", TextView.class);
    holder.mIvHost = Utils.findRequiredViewAsType(source, R.id.iv_host, "field 'mIvHost'", ImageView.class);
    holder.mIvGuest = Utils.findRequiredViewAsType(source, R.id.iv_guest, "field 'mIvGuest'", ImageView.class);
    holder.mLyComment = Utils.findRequiredViewAsType(source, R.id.ly_comment, "field 'mLyComment'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_show_all, "field 'tvShowAll' and method 'onClick'");
    holder.tvShowAll = Utils.castView(view, R.id.tv_show_all, "field 'tvShowAll'", TextView.class);
    showAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        holder.onClick(p0);
      }
    });

    view = Utils.findRequiredView(source, R.id.tv_parent_show_all, "field 'tvParentShowAll' and method 'onClick'");
    holder.tvParentShowAll = Utils.castView(view, R.id.tv_parent_show_all, "field 'tvParentShowAll'", TextView.class);
    parentShowAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        holder.onClick(p0);
      }
    });

    view = Utils.findRequiredView(source, R.id.tv_reply, "field 'tvReply' and method 'onClick'");
    holder.tvReply = Utils.castView(view, R.id.tv_reply, "field 'tvReply'", TextView.class);
    replyTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        holder.onClick(p0);
      }
    });

    // Listener-only binding: the view is stored here but never exposed on the holder.
    view = Utils.findRequiredView(source, R.id.ly_prise, "method 'onClick'");
    priseLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        holder.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ly_replay, "method 'onClick'");
    replayLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        holder.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DetailCommentHolder holder = this.holder;
    // The field is copied and cleared before anything else, so a repeated call finds null and
    // reaches the exception below.
    if (holder != null) {
      this.holder = null;
      holder.mImg = null;
      holder.mThumb = null;
      holder.mPriseNum = null;
      holder.mName = null;
      holder.mContent = null;
      holder.mTime = null;
      holder.mLocation = null;
      holder.mTvCommentLocation = null;
      holder.mDelete = null;
      holder.mReply = null;
      holder.mTvCommentContent = null;
      holder.mTvCommentSrc = null;
      holder.mTvDeleteTip = null;
      holder.mIvHost = null;
      holder.mIvGuest = null;
      holder.mLyComment = null;
      holder.tvShowAll = null;
      holder.tvParentShowAll=null;
      holder.tvReply = null;

      // Removing the listeners stops the row views from calling into the holder after unbinding.
      // This step relies on the constructor having set every one of these fields.
      thumbView.setOnClickListener(null);
      thumbView = null;
      deleteView.setOnClickListener(null);
      deleteView = null;
      commentReplyLayout.setOnClickListener(null);
      commentReplyLayout = null;
      showAllView.setOnClickListener(null);
      showAllView = null;
      parentShowAllView.setOnClickListener(null);
      parentShowAllView=null;
      replyTextView.setOnClickListener(null);
      replyTextView = null;
      priseLayout.setOnClickListener(null);
      priseLayout = null;
      replayLayout.setOnClickListener(null);
      replayLayout = null;
    } else {
      throw new IllegalStateException("Bindings already cleared.");
    }
  }
}
