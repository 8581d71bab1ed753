/*
 * Shows an article's comment list in a bottom dialog that is as wide as the screen and 70% of its
 * height. When the view is created, the fragment reads the article from its arguments, sets up the
 * RecyclerView and a CommentLoadController, binds clicks, and starts the first load through
 * CommentListTask. Results go to showComments, which builds or refills the CommentAdapter and
 * updates the count label. Local broadcasts keep the list in step: "refresh_comment" reloads it,
 * and "delete_comment" removes the matching item and lowers the shown count. A publish from the
 * comment input dialog also reloads the list and asks the listener to refresh.
 */
package com.obribex.dailyplayer.ui.dialog;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.com.zenrinix.comment.CommentHandler;
import cn.com.zenrinix.comment.bean.CommentDialogBean;
import cn.com.zenrinix.comment.bean.CommentResponse;
import cn.com.zenrinix.comment.task.CommentListTask;
import cn.com.zenrinix.comment.ui.CommentWindowDialog;
import cn.torvavel.news.analytics.Analytics;
import cn.torvavel.news.biz.core.model.ArticleBean;
import cn.torvavel.news.biz.core.model.CommentBean;
import cn.torvavel.news.biz.core.network.compatible.LoadViewHolder;
import com.selrovel.core.utils.ToastUtils;

import com.obribex.dailyplayer.R;
import com.obribex.dailyplayer.bean.HotCommentsBean;
import com.obribex.dailyplayer.short_video.adapter.CommentAdapter;
import com.obribex.dailyplayer.utils.CommentLoadController;
import com.obribex.dailyplayer.utils.MyLinearLayoutManager;
import com.obribex.dailyplayer.utils.NumberUtils;
import com.selrovel.core.load.LoadCallback;
import com.selrovel.core.recycleView.EmptyPageHolder;
import com.selrovel.core.utils.ScreenUtils;

/**
 * 评论弹窗
 */
public class CommentListDialogFragment extends BaseDialogFragment implements View.OnClickListener,
        CommentWindowDialog.OnPublishListener {

    /**
     * These views are assigned by ButterKnife.bind in onCreateView and reset to null by unbind in
     * onDestroyView, so callbacks that arrive after the view is gone must null-check them, as the
     * load callbacks do.
     */
    @BindView(R.id.rv_content)
    RecyclerView recycler;
    @BindView(R.id.bottom_container)
    RelativeLayout bottomContainer;
    @BindView(R.id.tv_comment_num)
    TextView tvCommentNum;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.container)
    RelativeLayout container;
    @BindView(R.id.rl_comment)
    RelativeLayout rlComment;

    /**
     * Set in onCreateView; onDestroyView calls unbind on it without a check, so it relies on the
     * view having been created.
     */
    Unbinder unbinder;
    public int position = -1;
    /**
     * Null until the first successful load creates it, then reused; the delete receiver checks for
     * null.
     */
    private CommentAdapter adapter;
    private boolean initialized = false;
    private ArticleBean article;
    /**
     * Holds the latest response, overwritten on every load.
     */
    private CommentResponse commentResponse;
    private CommentLoadController loadController;
    private RefreshReceiver refreshReceiver;

    /**
     * The article is stored as a Serializable under "data", which readArguments reads back;
     * arguments are kept when the fragment is recreated.
     */
    public static CommentListDialogFragment newInstance(ArticleBean article) {
        CommentListDialogFragment fragment = new CommentListDialogFragment();
        Bundle args = new Bundle();
        args.putSerializable("data", article);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Order matters: the article must be read before loadComments uses its id, and
        // initRecycler must create loadController before bindListeners starts it.
        readArguments();
        initRecycler();
        bindListeners();
        loadComments(true);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Both receivers live from attach to detach, so they can fire while the view is not yet
        // created or already destroyed.
        refreshReceiver = new RefreshReceiver();
        LocalBroadcastManager.getInstance(getContext()).registerReceiver(deleteReceiver, new IntentFilter("delete_comment"));
        LocalBroadcastManager.getInstance(context).registerReceiver(refreshReceiver, new IntentFilter("refresh_comment"));
    }


    @Override
    public void onDetach() {
        super.onDetach();
        if (deleteReceiver != null) {
            LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(deleteReceiver);
        }
        if (refreshReceiver != null){
            LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(refreshReceiver);
        }
    }

    @Override
    public void onPublished() {
        // Passing false reloads without binding a load view; the listener is then asked to refresh
        // its own state.
        loadComments(false);
        if (mListener != null){
            mListener.onRefresh();
        }
    }

    /**
     * Every "refresh_comment" broadcast is handled like a new publication, and its extras are
     * ignored.
     */
    private class RefreshReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            onPublished();
        }
    }


    private void bindListeners() {
        bottomContainer.setOnClickListener(this);
        ivClose.setOnClickListener(this);
        // Starting the controller here depends on initRecycler having created it first.
        loadController.start();
    }

    private void readArguments() {
        if (getArguments() != null) {
            article = (ArticleBean) getArguments().getSerializable("data");
        }

    }


    private void initRecycler() {
        MyLinearLayoutManager layoutManager = new MyLinearLayoutManager(getContext());

        recycler.setLayoutManager(layoutManager);

        // The controller gets the recycler, the comment area, the layout manager and this
        // fragment.
        loadController = new CommentLoadController(recycler, rlComment, layoutManager, this);
    }


    /**
     * 评论列表的数据加载
     *
     * @param first 首次加载传true，刷新加载传false
     */
    public void loadComments(boolean first) {

        // The task is tagged with this fragment and run with the article id. Only the first load
        // binds a LoadViewHolder over recycler and container; refreshes pass null.
        new CommentListTask(new LoadCallback<CommentResponse>() {
            @Override
            public void onSuccess(CommentResponse data) {
                showComments(data);
                // The view may have been destroyed before the task returns, hence the null check.
                // The comment bar appears only after a successful load.
                if (bottomContainer != null) {
                    bottomContainer.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onError(String msg, int code) {
                // Errors with code 200101 show no toast, and no toast is shown once the fragment
                // has no context; the comment bar is hidden on every error.
                if (code != 200101 && getContext() != null) {
                    ToastUtils.show(getActivity(), msg);
                }
                if (bottomContainer != null) {
                    bottomContainer.setVisibility(View.GONE);
                }
            }

            @Override
            public void onCancel() {

            }
        }, false).setTag(this).bindLoadViewHolder(first ? new LoadViewHolder(recycler, container) : null).exe(article.getId());

    }


    //显示评论列表
    private void showComments(CommentResponse data) {
        // The response is stored before the null check, so it is kept even when the view is gone.
        commentResponse = data;
        if (recycler == null) {
            return;
        }
        // A count of zero leaves the label and the listener untouched, so the earlier text stays.
        // For 12 comments the label reads "( 12 )" and the listener gets "12".
        if (data.getComment_count() > 0) {
            tvCommentNum.setText("( " + data.getComment_count() + " )");
            if (mListener != null) {
                mListener.onCountChanged("" + data.getComment_count());
            }
        }
        // The first call builds the adapter from the whole response with an empty-page view. Later
        // calls only swap in data.getComments() and redraw.
        if (adapter == null) {
            adapter = new CommentAdapter(recycler, article, data);
            adapter.setListener(mListener);
            adapter.setEmptyHolder(new EmptyPageHolder(recycler, EmptyPageHolder.Builder.create().content("目前没有任何评论").resId(R.mipmap.module_detail_comment_empty)).itemView);
            recycler.setAdapter(adapter);
        } else {
            adapter.setItems(data.getComments());
            adapter.notifyDataSetChanged();
        }
    }


    /**
     * 删除评论的广播
     */
    public BroadcastReceiver deleteReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Nothing to remove before a load has created the adapter and filled its data.
            if (adapter == null || adapter.getData() == null) return;
            String deleteId = intent.getStringExtra("comment_id");
            int deleteIndex = -1;

            // Scans every item and matches the id against both HotCommentsBean and CommentBean
            // entries. If several match, the last index wins; a null id matches only items whose
            // id is also null.
            for (int i = 0; i < adapter.getData().size(); i++) {
                if (adapter.getData().get(i) instanceof HotCommentsBean && TextUtils.equals(deleteId, ((HotCommentsBean) adapter.getData().get(i)).getId())) {
                    deleteIndex = i;
                } else if (adapter.getData().get(i) instanceof CommentBean && TextUtils.equals(deleteId, ((CommentBean) adapter.getData().get(i)).getId())) {
                    deleteIndex = i;
                }
            }
            if (deleteIndex != -1) {
                adapter.removeItem(deleteIndex);
                adapter.notifyDataSetChanged();
                //更新评论数量
                String replace = tvCommentNum.getText().toString().replace("(", "").replace(")", "").trim();
                if (NumberUtils.isNumeric(replace)) {
                    Integer integer;
                    try {
                        integer = Integer.valueOf(replace);
                        integer--;
                        tvCommentNum.setText("( " + integer + " )");
                    } catch (Exception e) {
                    }
                }
            }
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.module_player_dialog_bottom_sheet_comment_fragment;
    }

    @Override
    protected int getDialogWidth() {
        return ScreenUtils.getScreenWidth(getActivity());
    }

    @Override
    protected int getDialogHeight() {
        // The height is 70% of the screen; for a screen 1920 pixels tall the cast gives 1344.
        return (int) (ScreenUtils.getScreenHeight(getActivity()) * 0.7f);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The base class inflates the layout, and binding then fills the @BindView fields from
        // that view.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbind the bound view fields are null, which the load callbacks guard against.
        unbinder.unbind();
    }

    @Override
    public void onClick(View v) {
        // Clicks are told apart by view id. The comment bar opens the input dialog as a child
        // fragment with this fragment as publish listener, so a publish reaches onPublished, and
        // an analytics event is sent. The close button uses dismissAllowingStateLoss, which also
        // works after state has been saved, where plain dismiss would throw.
        if (v.getId() == bottomContainer.getId()) {
            //发布评论
            CommentWindowDialog.newInstance(new CommentDialogBean(article.getId() + "")).setHandler(new CommentHandler()).setOnPublishListener(this).show(getChildFragmentManager(), "CommentWindowDialog");
            Analytics.create(v.getContext(), "800002", "竖屏全屏播放页", false)
                    .name("点击评论列表框").build().send();
        } else if (v.getId() == ivClose.getId()) {
            //退出
            dismissAllowingStateLoss();
        }
    }
}
