/*
 * Binds one CommentBean into a list row and handles taps on that row. bindView fills in author,
 * text, time, place and likes, shows delete only when the bean marks the comment as own, and shows
 * the quoted parent only when it has content. Long texts are capped with a show-all link. Like and
 * delete go through CommentActionRequest: a like updates the bean in place, and a delete is
 * broadcast so the list showing the row removes it. Reply opens CommentWindowDialog for this
 * comment, and a successful send returns through refreshComments as a local refresh broadcast.
 */
package cn.com.zenrinix.comment.ui.holder;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.ButterKnife;

import cn.com.zenrinix.comment.ApiPaths;
import cn.com.zenrinix.comment.CommentInputCallback;
import cn.com.zenrinix.comment.R;
import cn.com.zenrinix.comment.ui.CommentWindowDialog;
import cn.com.zenrinix.comment.widget.ConfirmDialog;
import cn.torvavel.news.biz.core.data.comment.CommentDialogBean;
import cn.torvavel.news.biz.core.model.ArticleBean;
import cn.torvavel.news.biz.core.model.CommentBean;
import cn.torvavel.news.biz.core.network.compatible.PostFormRequest;
import cn.torvavel.news.biz.core.toast.ToastUtil;
import cn.torvavel.news.biz.core.utils.CommonUtils;

import com.selrovel.core.common.glide.ImageLoader;
import com.selrovel.core.load.LoadCallback;
import com.selrovel.core.recycleView.BaseRecyclerViewHolder;

import lib.core.api.callback.ResultCallback;

/**
 * One comment of an article: author, text, time and place, the comment it answers, its likes.
 * The heart likes it, the reply opens the input for an answer, the author can delete it. A
 * delete is broadcast as "delete_comment" and a reply as "refresh_comment", so the list that
 * shows the comment updates.
 */
public class DetailCommentHolder extends BaseRecyclerViewHolder<CommentBean>
        implements CommentWindowDialog.CommentWindowCallback {

    /**
     * The number of lines shown before a text is cut; the show-all links lift this cap to
     * Integer.MAX_VALUE.
     */
    private static final int COLLAPSED_LINES = 6;

    ImageView mImg;
    ImageView mThumb;
    TextView mPriseNum;
    TextView mName;
    TextView mContent;
    TextView mTime;
    TextView mLocation;
    TextView mTvCommentLocation;
    TextView mDelete;
    RelativeLayout mReply;
    TextView mTvCommentContent;
    TextView mTvCommentSrc;
    TextView mTvDeleteTip;
    ImageView mIvHost;
    ImageView mIvGuest;
    RelativeLayout mLyComment;
    TextView tvShowAll;
    TextView tvParentShowAll;
    TextView tvReply;

    /**
     * Used as the article id for replies only when no ArticleBean was given.
     */
    private final String articleId;
    private final String pageName;
    private final ArticleBean article;

    public DetailCommentHolder(View itemView, String articleId, String pageName, ArticleBean article) {
        super(itemView);
        this.articleId = articleId;
        this.pageName = pageName;
        this.article = article;
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void bindView() {
        ImageLoader.with(mImg).load(mData.getImage_url()).into(mImg);
        mName.setText(mData.getNick_name());
        mContent.setText(mData.getContent());
        mContent.setMaxLines(COLLAPSED_LINES);
        tvShowAll.setVisibility(View.GONE);
        // The layout exists only after the TextView has been measured, so the check is posted. An
        // ellipsis count above zero on the last shown line means the text ran past six lines.
        mContent.post(() -> {
            if (mContent.getLayout() != null && mContent.getLayout().getEllipsisCount(mContent.getLineCount() - 1) > 0) {
                tvShowAll.setVisibility(View.VISIBLE);
            }
        });
        // A created_at of zero or less leaves the time blank; otherwise the formatted date and
        // time are joined by a space.
        mTime.setText(mData.getCreated_at() > 0
                ? CommonUtils.formatDate(mData.getCreated_at()) + " " + CommonUtils.formatTime(mData.getCreated_at()) : "");
        mLocation.setText(mData.getLocation());
        bindPrise();
        mDelete.setVisibility(mData.isOwn() ? View.VISIBLE : View.GONE);
        mTvDeleteTip.setVisibility(View.GONE);
        mIvHost.setVisibility(View.GONE);
        mIvGuest.setVisibility(View.GONE);
        // An empty parent content means the comment answers no other, so the quote block is
        // hidden.
        if (TextUtils.isEmpty(mData.getParent_content())) {
            mReply.setVisibility(View.GONE);
        } else {
            mReply.setVisibility(View.VISIBLE);
            mTvCommentSrc.setText(mData.getParent_nick_name());
            mTvCommentContent.setText(mData.getParent_content());
            mTvCommentContent.setMaxLines(COLLAPSED_LINES);
            tvParentShowAll.setVisibility(View.GONE);
            mTvCommentContent.post(() -> {
                if (mTvCommentContent.getLayout() != null && mTvCommentContent.getLayout().getEllipsisCount(mTvCommentContent.getLineCount() - 1) > 0) {
                    tvParentShowAll.setVisibility(View.VISIBLE);
                }
            });
        }
    }

    /**
     * Shows the heart as selected when the comment is liked, and leaves the count blank at zero.
     */
    private void bindPrise() {
        mThumb.setSelected(mData.isLiked());
        mPriseNum.setText(mData.getLike_count() > 0 ? String.valueOf(mData.getLike_count()) : "");
    }

    public void onClick(View view) {
        int id = view.getId();
        // Each action is shared by several views, so both the icon and its surrounding layout
        // respond to a tap.
        if (id == R.id.iv_prised || id == R.id.ly_prise) {
            prise();
        } else if (id == R.id.tv_delete) {
            // Delete asks for confirmation first; only onConfirm sends the request.
            new ConfirmDialog(view.getContext()).setTitleText("确定删除此评论？")
                    .setConfirmListener(new ConfirmDialog.ConfirmListener() {
                        @Override
                        public void onCancel() {
                        }

                        @Override
                        public void onConfirm() {
                            delete();
                        }
                    }).show();
        } else if (id == R.id.tv_reply || id == R.id.ly_replay || id == R.id.ly_comment_reply) {
            reply();
        } else if (id == R.id.tv_show_all) {
            mContent.setMaxLines(Integer.MAX_VALUE);
            tvShowAll.setVisibility(View.GONE);
        } else if (id == R.id.tv_parent_show_all) {
            mTvCommentContent.setMaxLines(Integer.MAX_VALUE);
            tvParentShowAll.setVisibility(View.GONE);
        }
    }

    private void prise() {
        // A comment that is already liked is refused locally, and there is no unlike.
        if (mData.isLiked()) {
            ToastUtil.showTextToast(getContext(), "您已经赞过了");
            return;
        }
        // The bean is captured because the holder may be rebound to another comment before the
        // response arrives.
        final CommentBean comment = mData;
        // exe passes the comment id and true, which onSetupParams sends as comment_id and action.
        new CommentActionRequest(ApiPaths.CommentApi.LIKE_PATH, new LoadCallback<Object>() {
            @Override
            public void onSuccess(Object data) {
                // The count is raised locally, for example from 3 to 4, without reloading the
                // list.
                comment.setLiked(true);
                comment.setLike_count(comment.getLike_count() + 1);
                // The row is redrawn only if the holder still shows this comment. The bean is
                // updated either way, so a later bind shows the like.
                if (comment == mData) {
                    bindPrise();
                }
            }

            @Override
            public void onError(String message, int code) {
                ToastUtil.showTextToast(getContext(), TextUtils.isEmpty(message) ? "点赞失败" : message);
            }

            @Override
            public void onCancel() {
            }
        }).setTag(this).exe(comment.getId(), true);
    }

    private void delete() {
        // The id is read before the asynchronous call, so the broadcast names the deleted comment
        // even if the row has been rebound by then.
        final String commentId = mData.getId();
        new CommentActionRequest(ApiPaths.CommentApi.DELETE_PATH, new LoadCallback<Object>() {
            @Override
            public void onSuccess(Object data) {
                ToastUtil.showTextToast(getContext(), "删除成功");
                Intent intent = new Intent("delete_comment");
                intent.putExtra("comment_id", commentId);
                // The list screens' receivers remove this id from their adapter; the holder does
                // not change itself.
                LocalBroadcastManager.getInstance(getContext()).sendBroadcast(intent);
            }

            @Override
            public void onError(String message, int code) {
                ToastUtil.showTextToast(getContext(), TextUtils.isEmpty(message) ? "删除失败" : message);
            }

            @Override
            public void onCancel() {
            }
        }).setTag(this).exe(commentId, null);
    }

    private void reply() {
        // The holder's context may be a wrapper, so the activity is found by unwrapping it.
        // Without an activity the dialog cannot be shown, and the tap does nothing.
        FragmentActivity activity = findActivity(getContext());
        if (activity == null) {
            return;
        }
        // The shown article's id takes precedence over the constructor's articleId.
        String id = article != null ? String.valueOf(article.getId()) : articleId;
        // The bean carries the article id, this comment's id as the parent, and the author's name,
        // which the window shows as the reply target.
        CommentWindowDialog.newInstance(new CommentDialogBean(id, mData.getId(), mData.getNick_name()))
                .setInputCallback(new CommentInputCallback())
                .setWindowCallback(this)
                .show(activity.getSupportFragmentManager(), "CommentWindowDialog");
    }

    @Override
    public void refreshComments() {
        // The holder has no list of its own, so it broadcasts and lets the screen showing the list
        // reload.
        LocalBroadcastManager.getInstance(getContext()).sendBroadcast(new Intent(ApiPaths.CommentEvents.REFRESH_COMMENT));
    }

    private static FragmentActivity findActivity(Context context) {
        // Walks down the chain of base contexts until it finds a FragmentActivity. It returns null
        // when the chain ends at a context that is not a wrapper.
        while (context instanceof ContextWrapper) {
            if (context instanceof FragmentActivity) {
                return (FragmentActivity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /**
     * Likes (action true) or deletes the comment whose id is the first argument.
     */
    static class CommentActionRequest extends PostFormRequest<Object> {
        private final String api;

        CommentActionRequest(String api, ResultCallback<Object> callback) {
            super(callback);
            this.api = api;
        }

        @Override
        public void onSetupParams(Object... params) {
            put("comment_id", params[0]);
            // Delete passes null here, so only a like sends the action field.
            if (params[1] != null) {
                put("action", params[1]);
            }
        }

        @Override
        public String getApi() {
            return api;
        }
    }
}
