/*
 * Shows a paged list of content columns for one article, whose id comes from the intent extras or
 * the data Uri. onCreate binds the views, reads the id, sets up the list and a local subscribe
 * receiver, and then loads page 1. Each response goes through bindData. bindData stores it, sets
 * the title, drops columns with no articles, and creates or refreshes the adapter. It keeps asking
 * for the next page while the server reports more and the adapter holds fewer than MAX_PAGER_SIZE
 * items. Pull-to-refresh restarts at page 1 and keeps a backup of the old response. Scroll
 * load-more appends columns, and subscribe broadcasts update matching items in place.
 */
package com.selrovel.daily.news.ui.activity;

import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.torvavel.news.biz.core.DailyActivity;
import cn.torvavel.news.biz.core.data.news.ColumnContentResponse;
import cn.torvavel.news.biz.core.model.ArticleBean;
import cn.torvavel.news.biz.core.model.ColumnBean;
import cn.torvavel.news.biz.core.network.compatible.SimpleApiCallback;
import cn.torvavel.news.biz.core.refresh.ListPresenter;
import cn.torvavel.news.biz.core.refresh.RecyclerScrollable;
import cn.torvavel.news.biz.core.share.CUSTOM_SHARE_MEDIA;
import cn.torvavel.news.biz.core.share.OnShareItemClickListener;
import cn.torvavel.news.biz.core.share.ShareHelper;
import cn.torvavel.news.biz.core.share.UmengShareBean;
import cn.torvavel.news.biz.core.task.ColumnContentDetailPagedTask;

import com.common.clicks.ClickThrottle;
import com.selrovel.core.load.LoadCallback;
import com.selrovel.core.load.LoadMoreable;
import com.selrovel.core.recycleView.LoadMoreHelper;
import com.selrovel.core.ui.divider.ListSpaceDivider;
import com.selrovel.core.utils.DensityUtils;
import com.selrovel.daily.list.utils.ArticleAnalytics;
import com.selrovel.daily.news.R;
import com.selrovel.daily.news.R2;
import com.selrovel.daily.news.ui.adapter.JRecommendColumnPageAdapter;
import com.selrovel.zjxw.detail.analytics.IntentCallbacks;
import com.selrovel.zjxw.detail.receiver.SubscribeReceiver;

import java.util.Iterator;

/**
 * LoadMoreable supplies onLoadMore and onLoadMoreSuccess, SubscribeSyncCallback supplies
 * subscribeSync, and RecyclerScrollable supplies onRefresh.
 */
public class JContentRecommendColumnActivity extends DailyActivity
        implements LoadMoreable<ColumnContentResponse>, IntentCallbacks.SubscribeSyncCallback, RecyclerScrollable {


    @BindView(R2.id.recycler)
    protected RecyclerView recycler;
    @BindView(R2.id.iv_back)
    protected ImageView back;
    @BindView(R2.id.iv_share)
    protected ImageView share;
    @BindView(R2.id.tv_title)
    protected TextView tvTitle;
    protected JRecommendColumnPageAdapter mAdapter;
    /**
     * 当前加载页码
     */
    protected int mCurrentPage = 1;

    private String mArticleId;
    /**
     * Used both as the page size sent with every request and as the item count below which
     * bindData fetches another page by itself.
     */
    protected int MAX_PAGER_SIZE = 3;
    protected ListPresenter mRefresh;

    /**
     * 请求到的数据
     */
    protected ColumnContentResponse mResponseData;
    /**
     * Holds the response from before a refresh, so that a cancelled or failed refresh can put it
     * back into mResponseData.
     */
    protected ColumnContentResponse refreshBackup;

    /**
     * Registered in initView and unregistered in onDestroy; it forwards matching broadcasts to
     * subscribeSync.
     */
    private SubscribeReceiver mSubscribeReceiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.module_news_content_recommend_column_activity);
        ButterKnife.bind(this);
        // The id must be read before the first load, because loadData sends mArticleId.
        getArgs(getIntent());
        initView();
        // A first load: it shows the replacing load view and has no minimum duration.
        loadData(true, false);
    }

    private void initView() {
        mSubscribeReceiver = new SubscribeReceiver(this);
        // Only broadcasts whose action is "subscribe_success" reach the receiver.
        LocalBroadcastManager.getInstance(DensityUtils.getContext()).registerReceiver(mSubscribeReceiver, new IntentFilter("subscribe_success"));
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setItemPrefetchEnabled(true);
        linearLayoutManager.setInitialPrefetchItemCount(5);
        recycler.setLayoutManager(linearLayoutManager);
        recycler.addItemDecoration(new ListSpaceDivider(15.0, 0, false));
        // Wraps the list for pull-to-refresh with this activity as its callback target; its item
        // view is later installed as the adapter header.
        mRefresh = new ListPresenter(recycler, this);
    }

    /**
     * isFirstLoad picks the load view and the minimum time; isRefresh makes a success clear the
     * adapter list and a failure restore the backup.
     */
    protected void loadData(boolean isFirstLoad, boolean isRefresh) {
        // The task is tagged with this activity and sends mArticleId, MAX_PAGER_SIZE and
        // mCurrentPage. It waits at least 1000 ms on non-first loads and uses a load view only on
        // the first load.
        new ColumnContentDetailPagedTask(new SimpleApiCallback<ColumnContentResponse>() {
            @Override
            public void onSuccess(ColumnContentResponse data) {
                if (mRefresh != null) {
                    mRefresh.setRefreshing(false);
                }
                // Clearing first keeps a refresh from leaving the old items in front of the fresh
                // page.
                if (isRefresh && mAdapter.getData() != null) {
                    mAdapter.getData().clear();
                }
                // Passes false for the adapter's first-load flag, on the first load as well as
                // later ones.
                bindData(data, false);
            }

            @Override
            public void onCancel() {
                // Only non-first loads stop the refresh indicator here; a first load has the
                // replacing load view instead.
                if (!isFirstLoad && mRefresh != null) {
                    mRefresh.setRefreshing(false);
                }
                // mResponseData is still null only if nothing arrived since onRefresh cleared it,
                // so the old response comes back and sharing works again.
                if (isRefresh && mResponseData == null) {
                    mResponseData = refreshBackup;
                }
                super.onCancel();
            }

            @Override
            public void onError(String msg, int code) {
                if (!isFirstLoad && mRefresh != null) {
                    mRefresh.setRefreshing(false);
                }
                if (isRefresh && mResponseData == null) {
                    mResponseData = refreshBackup;
                }
                super.onError(msg, code);
            }
        })
                .setTag(this)
                .setShortestTime(isFirstLoad ? 0 : 1000)
                .bindLoadViewHolder(isFirstLoad ? replaceLoad(recycler) : null)
                .exe(mArticleId, MAX_PAGER_SIZE, mCurrentPage);
    }

    /**
     * Does nothing for null data. Otherwise mResponseData becomes this response, so later pages
     * replace the stored response.
     */
    protected void bindData(ColumnContentResponse data, boolean isFirstLoad) {
        if (data != null) {
            mResponseData = data;
            setTitle(data);
            removeEmptyColumn(data);
            if (mAdapter == null) {
                mAdapter = new JRecommendColumnPageAdapter(data, recycler, this, isFirstLoad);
                recycler.setAdapter(mAdapter);
            } else {
                mAdapter.refreshData(data);
                mAdapter.notifyDataSetChanged();
            }
            // Installed again on every bind, so the header is present after both the create path
            // and the refresh path.
            mAdapter.setHeaderRefresh(mRefresh.getItemView());
            // Example: with MAX_PAGER_SIZE 3, page 1 returns 2 items and has_more is true.
            // mCurrentPage becomes 2 and loadData(false, false) runs again, and this repeats until
            // 3 items are held or has_more is false.
            if (data.isHas_more() && mAdapter.getData().size() < MAX_PAGER_SIZE) {
                mCurrentPage++;
                loadData(false, false);
            }
        }
    }

    @Override
    public void subscribeSync(Intent intent) {
        // Ignores null intents and other actions.
        if (intent != null && !TextUtils.isEmpty(intent.getAction()) && "subscribe_success".equals(intent.getAction())) {
            // A missing id reads as 0.
            long column_id = intent.getLongExtra("id", 0L);
            boolean isSub = intent.getBooleanExtra("subscribe", false);
            if (mAdapter != null && mAdapter.getData() != null) {
                for (int i = 0; i < mAdapter.getData().size(); i++) {
                    // Both ids are compared as strings, so the long from the intent matches
                    // whatever type getId returns.
                    if (TextUtils.equals(String.valueOf(column_id), String.valueOf(
                            mAdapter.getData().get(i).getId()))) {
                        mAdapter.getData().get(i).setSubscribed(isSub);
                        // The adapter position is i + 1 because the refresh header occupies
                        // position 0.
                        mAdapter.notifyItemChanged(i + 1);
                    }
                }
            }
        }
    }

    /**
     * The title shows only when list_title is set, a recommend widget exists and its title_show is
     * true. In every other case it stays hidden.
     */
    protected void setTitle(ColumnContentResponse data) {
        if (data == null || data.getArticle() == null)
            return;
        tvTitle.setVisibility(View.GONE);
        if (data.getArticle().getList_title() != null) {
            if (data.getArticle().getRecommend_widget() != null) {
                if(data.getArticle().getRecommend_widget().isTitle_show()){
                    tvTitle.setText(data.getArticle().getList_title());
                    tvTitle.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * Works in place, so both the stored response and the adapter lose the empty columns.
     */
    protected void removeEmptyColumn(ColumnContentResponse data) {
        if (data == null)
            return;
        if (!data.getColumns().isEmpty()) {
            // Removing through the iterator avoids ConcurrentModificationException during the
            // traversal.
            Iterator iter = data.getColumns().iterator();
            while (iter.hasNext()) {
                ColumnBean bean = (ColumnBean) iter.next();
                if (bean.getArticles().isEmpty()) {
                    iter.remove();
                }
            }
        }
    }

    /**
     * 分享
     */
    protected void doShare() {
        // Rapid repeated taps are dropped before anything else runs.
        if (ClickThrottle.isFastClick()) return;
        // There is nothing to share until a response is bound, and nothing during a refresh, when
        // mResponseData is null.
        if (mAdapter == null || mResponseData == null)
            return;
        // The first column's picture becomes the share image. With no column, or an empty
        // picture URL, "" is passed.
        String picUrl = mAdapter.getData() == null || mAdapter.getData().isEmpty() ? null : mAdapter.getData().get(0).getPic_url();
        // The title falls back to a fixed text when doc_title is empty, and the share target is
        // the article URL.
        ShareHelper.newInstance().shareWithCallback(
                UmengShareBean.getInstance().setSingle(false)
                        .setImgUri(TextUtils.isEmpty(picUrl) ? "" : picUrl)
                        .setCardPageType("卡片详情页")
                        .setTitle(TextUtils.isEmpty(mResponseData.getArticle().getDoc_title()) ? "晨光快报精选栏目" : mResponseData.getArticle().getDoc_title()).setTargetUrl(mResponseData.getArticle().getUrl()),
                new OnShareItemClickListener() {
                    @Override
                    public void onItemClick(View view, CUSTOM_SHARE_MEDIA share) {
                        // Copy-link is the only item handled here: it puts the article URL on the
                        // clipboard and reports the click.
                        if (share == CUSTOM_SHARE_MEDIA.COPY_LINK) {
                            ShareHelper.copyToClipboard(mResponseData.getArticle().getUrl());
                            ArticleAnalytics.reportCopyLinkClick(view, mResponseData.getArticle());
                        }
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Balances the registration in initView.
        LocalBroadcastManager.getInstance(DensityUtils.getContext()).unregisterReceiver(mSubscribeReceiver);
    }

    /**
     * Back closes the screen, and share goes through doShare.
     */
    @OnClick({R2.id.iv_back, R2.id.iv_share})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.iv_share) {
            doShare();
        }
    }

    /**
     * Lookup order: the "id" string extra first, then the id of an ArticleBean in the "data"
     * extra, and last the "id" query parameter of the data Uri.
     */
    protected void getArgs(Intent intent) {
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            mArticleId = bundle.getString("id", "");
            if (TextUtils.isEmpty(mArticleId)) {
                Object obj = bundle.getSerializable("data");
                if (obj instanceof ArticleBean) {
                    mArticleId = ((ArticleBean) obj).getId();
                }
            }
        }
        // 从数据 Uri 的 id 参数读取
        if (TextUtils.isEmpty(mArticleId)) {
            String longId = Uri.parse(intent.getData().toString()).getQueryParameter("id");
            // A null query parameter leaves mArticleId as it was.
            if (longId != null) {
                mArticleId = longId;
            }
        }
    }

    @Override
    public void onRefresh() {
        // Restarts at page 1. While the reload runs, mResponseData is null, so doShare does
        // nothing; a failed reload restores it.
        mCurrentPage = 1;
        refreshBackup = mResponseData;
        mResponseData = null;
        // Not a first load, so there is no load view, there is a 1000 ms minimum, and the adapter
        // list is cleared on success.
        loadData(false, true);
    }

    @Override
    public void onLoadMore(LoadCallback<ColumnContentResponse> callback) {
        // The page number moves forward before the request, so the request asks for the next page.
        mCurrentPage++;
        new ColumnContentDetailPagedTask(callback).exe(mArticleId, MAX_PAGER_SIZE, mCurrentPage);
    }

    @Override
    public void onLoadMoreSuccess(ColumnContentResponse data, LoadMoreHelper helper) {
        if (data != null && data.getColumns() != null) {
            removeEmptyColumn(data);
            // Empty columns are dropped before appending, the same as in bindData.
            mAdapter.addData(data.getColumns(), true);
        }
    }
}
