/*
 * Shows the comment list for one article in a dialog that is as wide as the screen and 70% of its
 * height. On view creation it reads the article from the arguments, gives the RecyclerView a
 * layout manager whose scrolling can be switched off and hooks up a scroll controller, then loads
 * comments behind a loading view. Each successful load updates the count label and either creates
 * the adapter or replaces its data. The local broadcasts "delete_comment" and "refresh_comment"
 * are registered in onAttach and unregistered in onDetach; they remove one item from the list or
 * reload it. Tapping the bottom bar opens an input dialog whose window callback is this fragment,
 * so refreshComments can reload the list without a loading view.
 */
package cn.com.zenrinix.comment.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.zenrinix.comment.CommentInputCallback;
import cn.com.zenrinix.comment.R;
import cn.com.zenrinix.comment.R2;
import cn.com.zenrinix.comment.adapter.ShortVideoCommentAdapter;
import cn.com.zenrinix.comment.util.CommentScrollController;
import cn.com.zenrinix.comment.util.CommentTextUtils;
import cn.torvavel.news.analytics.Analytics;
import cn.torvavel.news.biz.core.data.comment.CommentDialogBean;
import cn.torvavel.news.biz.core.data.comment.CommentResponse;
import cn.torvavel.news.biz.core.model.ArticleBean;
import cn.torvavel.news.biz.core.model.CommentBean;
import cn.torvavel.news.biz.core.model.HotCommentBean;
import cn.torvavel.news.biz.core.network.compatible.LoadViewHolder;
import cn.torvavel.news.biz.core.task.CommentLoadTask;
import cn.torvavel.news.biz.core.toast.ToastUtil;
import cn.torvavel.news.biz.core.ui.dialog.BaseDialogFragment;

import com.selrovel.core.load.LoadCallback;
import com.selrovel.core.recycleView.EmptyPageHolder;
import com.selrovel.core.utils.DensityUtils;

/**
 * @description: 短视频评论弹窗
 */
public class ShortVideoCommentDialogFragment extends BaseDialogFragment implements CommentWindowDialog.CommentWindowCallback {

    @Override
    protected int getDialogWidth() {
        return DensityUtils.getScreenWidth(getActivity());
    }

    @Override
    protected int getDialogHeight() {
        // Height is 70% of the screen, cut to an int; a 2000 px screen gives 1400 px.
        return (int) (0.7f * DensityUtils.getScreenHeight(getActivity()));
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.module_player_dialog_bottom_sheet_comment_fragment;
    }

    /**
     * These views are set by ButterKnife.bind in onCreateView. They are null before that and after
     * unbind.
     */
    @BindView(R2.id.container)
    RelativeLayout container;
    @BindView(R2.id.iv_close)
    ImageView ivClose;
    @BindView(R2.id.rv_content)
    RecyclerView mRecyclerView;
    @BindView(R2.id.bottom_container)
    RelativeLayout bottomContainer;
    @BindView(R2.id.tv_comment_num)
    TextView tvCommentNum;
    @BindView(R2.id.rl_comment)
    RelativeLayout rlComment;

    /**
     * Read from the "data" argument in onViewCreated. loadComments and onInputComment dereference
     * it, so it must be non-null by then.
     */
    private ArticleBean article;
    /**
     * Created on the first successful load and null until then, which the delete receiver checks
     * for.
     */
    private ShortVideoCommentAdapter adapter;

    private boolean loaded = false;

    /**
     * Created in onAttach, so it is null before attach.
     */
    private RefreshReceiver refreshReceiver;

    /**
     * 删除评论
     */
    public BroadcastReceiver deleteReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A delete can arrive before any list has loaded; in that case there is nothing to
            // remove.
            if (adapter == null || adapter.getData() == null) {
                return;
            }

            String commentId = intent.getStringExtra("comment_id");
            // Both hot and regular items are checked against the id. The loop does not break, so
            // the last match wins: an id found at position 1 and again at position 5 removes
            // position 5.
            int removePosition = -1;
            for (int i = 0; i < adapter.getData().size(); i++) {
                if (adapter.getData().get(i) instanceof HotCommentBean) {
                    if (TextUtils.equals(commentId, ((HotCommentBean) adapter.getData().get(i)).getId())) {
                        removePosition = i;
                    }
                } else if (adapter.getData().get(i) instanceof CommentBean && TextUtils.equals(commentId, ((CommentBean) adapter.getData().get(i)).getId())) {
                    removePosition = i;
                }
            }
            // A value of -1 means no item matched, so the list and the count stay unchanged.
            if (removePosition != -1) {
                adapter.removeItem(removePosition);
                if (listener != null) {
                    listener.onHide();
                }
                // The count is taken back out of the label's "( n )" format: "( 12 )" becomes
                // "12", then 11 is written as "( 11 )".
                String countText = tvCommentNum.getText().toString().replace("(", "").replace(")", "").trim();

                // If the text is not numeric, or Integer.valueOf fails (for example on overflow),
                // the label is left as it is.
                if (CommentTextUtils.isNumeric(countText)) {
                    try {
                        Integer num = Integer.valueOf(countText);
                        num = num - 1;
                        tvCommentNum.setText("( " + num + " )");
                    } catch (Exception ignored) {
                    }
                }
            }
        }
    };

    /**
     * 刷新评论的广播接收器
     */
    private class RefreshReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Reloads without a loading view and notifies the listener, the same path the input
            // dialog uses.
            refreshComments();
        }
    }

    /**
     * 获取评论列表的回调
     */
    private class CommentLoadCallback implements LoadCallback<CommentResponse> {

        @Override
        public void onSuccess(CommentResponse commentListResponse) {
            showComments(commentListResponse);
            // The bottom input bar is shown only after a successful load and hidden after an
            // error.
            bottomContainer.setVisibility(View.VISIBLE);
        }

        @Override
        public void onError(String msg, int code) {
            // A toast is shown unless the code is 200101 or the fragment has no context, for
            // example after it is detached.
            if (code != 200101 && getContext() != null) {
                ToastUtil.showTextToast(getActivity(), msg);
            }
            bottomContainer.setVisibility(View.GONE);
        }

        @Override
        public void onCancel() {
        }
    }

    private void showComments(CommentResponse commentListResponse) {
        // A response can arrive after the views are unbound; in that case it is dropped.
        if (mRecyclerView == null) {
            return;
        }
        // The label and the listener are updated only for a positive count, so a zero count leaves
        // the previous text in place.
        if (commentListResponse.getComment_count() > 0) {
            tvCommentNum.setText("( " + commentListResponse.getComment_count() + " )");
            if (listener != null) {
                listener.onResult("" + commentListResponse.getComment_count());
            }
        }

        // The first response creates the adapter with an empty-page view. Later responses reuse
        // the same adapter through replaceData.
        if (this.adapter == null) {
            this.adapter = new ShortVideoCommentAdapter(mRecyclerView, article, commentListResponse);
            this.adapter.setEmptyView(new EmptyPageHolder(mRecyclerView, EmptyPageHolder.Builder.create()
                    .content("目前没有任何评论")
                    .resId(R.mipmap.module_detail_comment_empty)).itemView);
            mRecyclerView.setAdapter(adapter);
        } else {
            adapter.replaceData(commentListResponse);
        }
    }

    private void readArguments() {
        if (getArguments() != null) {
            // The cast expects the Serializable that newInstance stored under "data"; with no
            // arguments, article stays null.
            article = (ArticleBean) getArguments().getSerializable("data");
        }
    }

    /**
     * Stores the article under "data" so that readArguments can restore it, including after the
     * fragment is recreated.
     */
    public static ShortVideoCommentDialogFragment newInstance(ArticleBean bean) {
        ShortVideoCommentDialogFragment fragment = new ShortVideoCommentDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", bean);
        fragment.setArguments(bundle);
        return fragment;
    }

    private void initView() {

        // The same manager instance goes to both the RecyclerView and CommentScrollController, so
        // both work on one manager.
        ShortVideoCommentLayoutManager layoutManager = new ShortVideoCommentLayoutManager(getContext());
        mRecyclerView.setLayoutManager(layoutManager);

        new CommentScrollController(mRecyclerView, rlComment, layoutManager, this);
    }


    public void loadComments(boolean showLoadingView) {
        // With showLoadingView true, a LoadViewHolder covers the RecyclerView inside container;
        // with false, the load runs with no loading UI. The task is tagged with this fragment.
        new CommentLoadTask(new CommentLoadCallback(), false)
                .setTag(this)
                .bindLoadViewHolder(showLoadingView ? new LoadViewHolder(mRecyclerView, container) : null)
                .exe(article.getId());
    }

    @OnClick(R2.id.iv_close)
    public void onClose() {
        // Dismissing with state loss allowed avoids the exception a plain dismiss throws after the
        // state has been saved.
        dismissAllowingStateLoss();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding happens after the base class inflates the layout, so the fields are ready when
        // onViewCreated runs.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The order matters: loadComments needs article, and the layout manager must be set before
        // the adapter is attached.
        readArguments();
        initView();
        loadComments(true);
    }

    @Override
    public void refreshComments() {
        loadComments(false);
        // The listener hears onReload right after the load starts, not when it finishes.
        if (listener != null) {
            listener.onReload();
        }
    }

    /**
     * 点击评论输入
     */
    @OnClick(R2.id.bottom_container)
    public void onInputComment() {
        // The click is logged before the input dialog opens.
        new Analytics.AnalyticsBuilder(DensityUtils.getContext(), "800002", "AppTabClick", false)
                .setEventName("点击评论输入框")
                .setPageType("竖屏全屏播放页")
                .build().send();

        // The dialog is shown through the child fragment manager, with this fragment as its window
        // callback.
        CommentWindowDialog 评论输入弹窗 = CommentWindowDialog.newInstance(new CommentDialogBean(article.getId())).setInputCallback(new CommentInputCallback()).setWindowCallback(this);
        评论输入弹窗.show(getChildFragmentManager(), "CommentWindowDialog");
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Both receivers are registered at attach time, before any view exists, so a delete can
        // arrive while adapter is still null.
        refreshReceiver = new RefreshReceiver();
        LocalBroadcastManager.getInstance(getContext()).registerReceiver(deleteReceiver, new IntentFilter("delete_comment"));
        LocalBroadcastManager.getInstance(context).registerReceiver(refreshReceiver, new IntentFilter("refresh_comment"));
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Each unregister matches a registration made in onAttach.
        if (deleteReceiver != null) {
            LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(deleteReceiver);
        }
        if (refreshReceiver != null) {
            LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(refreshReceiver);
        }
    }
}
