/*
 * Shows an article's comment list and lets the user add to it. onCreate reads the article from the
 * intent and starts the first load with a loading view. Later reloads run without that view and
 * replace the adapter's data in place; they are triggered by the input window's callback or by a
 * local REFRESH_COMMENT broadcast. A local "delete_comment" broadcast removes one comment by id.
 * Both receivers are registered in onCreate and unregistered in onDestroy.
 */
package cn.com.zenrinix.comment.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import cn.com.zenrinix.comment.ApiPaths;
import cn.com.zenrinix.comment.CommentInputCallback;
import cn.com.zenrinix.comment.R;
import cn.com.zenrinix.comment.adapter.CommentAdapter;
import cn.torvavel.news.biz.core.DailyActivity;
import cn.torvavel.news.biz.core.data.comment.CommentDialogBean;
import cn.torvavel.news.biz.core.data.comment.CommentResponse;
import cn.torvavel.news.biz.core.model.ArticleBean;
import cn.torvavel.news.biz.core.model.CommentBean;
import cn.torvavel.news.biz.core.network.compatible.LoadViewHolder;
import cn.torvavel.news.biz.core.task.CommentLoadTask;
import cn.torvavel.news.biz.core.toast.ToastUtil;

import com.selrovel.core.load.LoadCallback;
import com.selrovel.core.recycleView.EmptyPageHolder;

/**
 * An article's comments (/detail/CommentActivity): hot and latest comments, paged; the bar at
 * the bottom writes a new one. Opened with the article ("news_detail"), or by a web page with its
 * "id" and "title".
 */
public class CommentActivity extends DailyActivity implements CommentWindowDialog.CommentWindowCallback {

    RecyclerView mRecyclerView;
    TextView mTitleView;
    RelativeLayout mContainer;

    private ArticleBean article;
    private CommentAdapter adapter;

    /**
     * Handles deletes made from a comment row. A broadcast that arrives before the first response
     * has built the adapter is ignored.
     */
    private final BroadcastReceiver deleteReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (adapter == null) {
                return;
            }
            adapter.removeComment(intent.getStringExtra("comment_id"));
        }
    };

    /**
     * Fired when a row's reply window sends successfully; reloads without the loading view.
     */
    private final BroadcastReceiver refreshReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            refreshComments();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.module_comment_comment);
        ButterKnife.bind(this);
        readExtras();
        // readExtras has to run first, because the title and every later load read article, and
        // readExtras always sets it to a non-null bean.
        mTitleView.setText(article.getDoc_title());
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        LocalBroadcastManager.getInstance(this).registerReceiver(deleteReceiver, new IntentFilter("delete_comment"));
        LocalBroadcastManager.getInstance(this).registerReceiver(refreshReceiver, new IntentFilter(ApiPaths.CommentEvents.REFRESH_COMMENT));
        loadComments(true);
    }

    private void readExtras() {
        Bundle extras = getIntent().getExtras();
        // A serialized article in "news_detail" takes precedence. Otherwise a bare ArticleBean is
        // filled from the "id" and "title" extras, and both stay unset when the intent has no
        // extras.
        if (extras != null && extras.getSerializable("news_detail") instanceof ArticleBean) {
            article = (ArticleBean) extras.getSerializable("news_detail");
        } else {
            article = new ArticleBean();
            if (extras != null) {
                article.setId(extras.getString("id"));
                article.setDoc_title(extras.getString("title"));
            }
        }
    }

    /**
     * With showLoadingView true, a LoadViewHolder is bound over the list and its container for the
     * first load. Refreshes pass null, so no loading view is bound and the current list stays on
     * screen.
     */
    private void loadComments(boolean showLoadingView) {
        new CommentLoadTask(new LoadCallback<CommentResponse>() {
            @Override
            public void onSuccess(CommentResponse response) {
                showComments(response);
            }

            @Override
            public void onError(String message, int code) {
                // Errors only show a toast; any list already shown is left as it is.
                ToastUtil.showTextToast(CommentActivity.this, message);
            }

            @Override
            public void onCancel() {
            }
        }, false).setTag(this)
                .bindLoadViewHolder(showLoadingView ? new LoadViewHolder(mRecyclerView, mContainer) : null)
                .exe(article.getId());
    }

    /**
     * The first response builds the adapter, gives it the empty-page view and attaches it. Later
     * responses go to replaceData, so the RecyclerView keeps a single adapter.
     */
    private void showComments(CommentResponse response) {
        if (adapter == null) {
            adapter = new CommentAdapter(mRecyclerView, article, response);
            adapter.setEmptyView(new EmptyPageHolder(mRecyclerView, EmptyPageHolder.Builder.create()
                    .content("目前没有任何评论")
                    .resId(R.mipmap.module_detail_comment_empty)).itemView);
            mRecyclerView.setAdapter(adapter);
        } else {
            adapter.replaceData(response);
        }
    }

    /**
     * Opens the input window for a comment on this article, with the bean built from the article
     * id alone. This activity is the window callback, so a successful send reloads the list.
     */
    public void onClick(View view) {
        CommentWindowDialog.newInstance(new CommentDialogBean(String.valueOf(article.getId())))
                .setInputCallback(new CommentInputCallback())
                .setWindowCallback(this)
                .show(getSupportFragmentManager(), "CommentWindowDialog");
    }

    /**
     * Called by the input window after a successful send.
     */
    @Override
    public void refreshComments() {
        loadComments(false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering here matches the registration in onCreate; otherwise LocalBroadcastManager
        // would keep the finished activity and go on delivering to it.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(deleteReceiver);
        LocalBroadcastManager.getInstance(this).unregisterReceiver(refreshReceiver);
    }
}
