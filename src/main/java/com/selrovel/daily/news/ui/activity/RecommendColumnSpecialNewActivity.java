/*
 * Shows a banner over a two-column grid of columns, each with its articles, with pull-to-refresh,
 * paging and sharing. loadData fetches the first page and feeds showColumn, which drops columns
 * without articles and creates or updates the adapter; onLoadMore pages on from the sort number of
 * the last column in the adapter. columnData holds the response used for sharing; onRefresh moves
 * it to refreshBackup and clears it, and a cancelled or failed refresh puts it back. An app bar
 * listener allows pull-to-refresh only while the bar is fully expanded and swaps the back and
 * share icons between light and dark.
 */
package com.selrovel.daily.news.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.torvavel.news.biz.core.DailyActivity;
import cn.torvavel.news.biz.core.data.news.ColumnContentResponse;
import cn.torvavel.news.biz.core.model.ColumnBean;
import cn.torvavel.news.biz.core.network.compatible.SimpleApiCallback;
import cn.torvavel.news.biz.core.refresh.ListPresenter;
import cn.torvavel.news.biz.core.refresh.RecyclerScrollable;
import cn.torvavel.news.biz.core.share.CUSTOM_SHARE_MEDIA;
import cn.torvavel.news.biz.core.share.OnShareItemClickListener;
import cn.torvavel.news.biz.core.share.ShareHelper;
import cn.torvavel.news.biz.core.share.UmengShareBean;
import cn.torvavel.news.biz.core.task.ColumnNewChoiceListTask;

import com.common.clicks.ClickThrottle;
import com.google.android.material.appbar.AppBarLayout;
import com.selrovel.core.common.glide.ImageLoader;
import com.selrovel.core.load.LoadCallback;
import com.selrovel.core.load.LoadMoreable;
import com.selrovel.core.recycleView.LoadMoreHelper;
import com.selrovel.daily.news.R;
import com.selrovel.daily.news.R2;
import com.selrovel.daily.news.ui.adapter.JRecommendColumnAdapter;
import com.selrovel.daily.subscription.listener.AppBarStateChangeListener;

import java.util.Iterator;

/**
 * 精选栏目
 */
public class RecommendColumnSpecialNewActivity extends DailyActivity implements LoadMoreable<ColumnContentResponse>, RecyclerScrollable {

    @BindView(R2.id.coordinatorLayout)
    protected CoordinatorLayout coordinatorLayout;
    @BindView(R2.id.appbar)
    protected AppBarLayout appbar;
    @BindView(R2.id.recycler)
    protected RecyclerView recycler;
    @BindView(R2.id.iv_back)
    protected ImageView back;
    @BindView(R2.id.iv_share)
    protected ImageView share;
    @BindView(3782)
    protected ImageView banner;
    /**
     * Created on the first non-null response; until then paging finds no sort number and sharing
     * does nothing.
     */
    protected JRecommendColumnAdapter adapter;
    protected ListPresenter headerRefresh;
    /**
     * Latest response shown; null while a refresh is running. Load-more pages do not replace it,
     * so sharing keeps using the first page's data.
     */
    protected ColumnContentResponse columnData;
    /**
     * columnData as it was when the last refresh started, restored if that refresh is cancelled or
     * fails.
     */
    private ColumnContentResponse refreshBackup;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.module_news_activity_column_new);
        ButterKnife.bind(this);
        initView();
        // Initial load: a full-page loading view over coordinatorLayout and no minimum time.
        loadData(true, false);
    }


    private void initView() {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        gridLayoutManager.setItemPrefetchEnabled(true); // 开启预加载功能
        gridLayoutManager.setInitialPrefetchItemCount(5); // 设置预加载的数量
        recycler.setLayoutManager(gridLayoutManager);
        // Created before any adapter exists; showColumn attaches its view once the adapter is
        // built.
        headerRefresh = new ListPresenter(recycler, this);
        appbar.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state, int verticalOffset) {
                // Refresh is enabled only when the bar is fully expanded, so a downward pull on a
                // partly collapsed bar does not start a refresh.
                if (state == State.EXPANDED) {
                    headerRefresh.setRefreshEnabled(true);
                    back.setImageResource(R.mipmap.ic_top_bar_back_white);
                    share.setImageResource(R.mipmap.zjnews_video_listpage_share_icon);
                } else if (state == State.COLLAPSED) {
                    headerRefresh.setRefreshEnabled(false);
                    back.setImageResource(R.mipmap.ic_top_bar_back_dark);
                    share.setImageResource(R.mipmap.module_news_share_black);
                } else {
                    headerRefresh.setRefreshEnabled(false);
                    // Between the two end states the icons switch at an offset of -100: an offset
                    // of -60 keeps the light icons, -150 uses the dark ones.
                    if (verticalOffset > -100) {
                        back.setImageResource(R.mipmap.ic_top_bar_back_white);
                        share.setImageResource(R.mipmap.zjnews_video_listpage_share_icon);
                    } else {
                        back.setImageResource(R.mipmap.ic_top_bar_back_dark);
                        share.setImageResource(R.mipmap.module_news_share_black);
                    }
                }
            }
        });
    }

    /**
     * A null response is ignored, so the current banner, data and adapter stay as they are.
     */
    protected void showColumn(ColumnContentResponse data) {
        if (data != null) {
            ImageLoader.with(banner)
                    .load(data.getBanner_image_url())
                    .placeholder(R.mipmap.column_banner_default_img)
                    .centerCrop()
                    .into(banner);// 加载背景图

            columnData = data;
            // Prunes the response's list in place, so columnData, the same object, also loses
            // empty columns before the adapter sees them.
            removeEmptyColumn(data);

            // The adapter is created once and afterwards only updated, while the refresh header
            // view is passed to it on every call.
            if (adapter == null) {
                adapter = new JRecommendColumnAdapter(data, recycler, this);
                recycler.setAdapter(adapter);
            } else {
                adapter.updateData(data);
                adapter.notifyDataSetChanged();
            }
            adapter.setHeaderRefresh(headerRefresh.getItemView());
        }
    }

    @OnClick({R2.id.iv_back, R2.id.iv_share})
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.iv_back) {
            finish();
        } else if (i == R.id.iv_share) {
            // doShare applies the tap throttle; back finishes at once.
            doShare();
        }
    }

    protected void doShare() {
        if (ClickThrottle.isFastClick()) return;
        // Sharing needs loaded data. Refresh clears columnData, so share does nothing until the
        // refresh ends.
        if (adapter != null && columnData != null) {
            ShareHelper.newInstance().shareWithCallback
                (UmengShareBean.getInstance()
                        .setSingle(false)
                        .setImgUri(TextUtils.isEmpty(columnData.getShare_image_url()) ? "" : columnData.getShare_image_url())
                        .setCardPageType("卡片详情页")
                    .setTitle(columnData.getArticle() == null ? "示例资讯精选栏目" : columnData.getArticle().getDoc_title())
                        .setReweetShare(true)
                        .setTargetUrl(columnData.getUrl()),
                    new OnShareItemClickListener() {
                        @Override
                        public void onItemClick(final View v, final CUSTOM_SHARE_MEDIA share_media) {
                            // Copy link reads columnData when tapped, so the URL copied is the one
                            // loaded at that moment.
                            if (share_media == CUSTOM_SHARE_MEDIA.COPY_LINK) {
                                ShareHelper.copyToClipboard(columnData.getUrl());
                            }
                        }
                    });
        }
    }

    /**
     * Scans adapter items from the end and returns the sort number of the last ColumnBean,
     * skipping other item types. Example: items [column sort 7, column sort 5, other item] give 5.
     * Returns null when there is no adapter, no items or no ColumnBean.
     */
    protected Long findLastSortNumber() {
        if (adapter != null) {
            int count = adapter.getDataSize();
            if (count > 0) {
                for (int i = count - 1; i >= 0; i--) {
                    Object object = adapter.getData(i);
                    if (object instanceof ColumnBean) {
                        return ((ColumnBean) object).getSort_number();
                    }
                }
            }
        }
        return null;
    }

    protected void loadData(boolean isLoadInit, boolean isRefresh) {
        // isLoadInit marks the first load and isRefresh a pull-to-refresh; the callbacks below use
        // both.
        ColumnNewChoiceListTask request = new ColumnNewChoiceListTask(new SimpleApiCallback<ColumnContentResponse>() {
            @Override
            public void onSuccess(ColumnContentResponse data) {
                if (headerRefresh != null) {
                    headerRefresh.setRefreshing(false);
                }
                // On refresh the adapter's current list is emptied before showColumn fills it from
                // the new response.
                if (isRefresh && adapter.getData() != null) {
                    adapter.getData().clear();
                }
                showColumn(data);
            }

            @Override
            public void onCancel() {
                // The initial load stops no spinner, since it shows the loading view instead of
                // the refresh header.
                if (!isLoadInit) {
                    if (headerRefresh != null) {
                        headerRefresh.setRefreshing(false);
                    }
                }
                // A refresh that ends without data restores the previous columnData so sharing
                // works again.
                if (isRefresh && columnData == null) {
                    columnData = refreshBackup;
                }
                super.onCancel();
            }

            @Override
            public void onError(String msg, int errorCode) {
                if (!isLoadInit) {
                    if (headerRefresh != null) {
                        headerRefresh.setRefreshing(false);
                    }
                }
                if (isRefresh && columnData == null) {
                    columnData = refreshBackup;
                }
                super.onError(msg, errorCode);
            }
        });

        // Later loads pass 1000 ms to setShortestTime and bind no loading view, leaving the
        // refresh header as the indicator; exe with no argument asks for the first page.
        request.setTag(this)
                .setShortestTime(isLoadInit ? 0L : 1000L)
                .bindLoadViewHolder(isLoadInit ? replaceLoad(coordinatorLayout) : null)
                .exe();
    }

    @Override
    public void onRefresh() {
        // Clearing columnData turns off sharing until the refresh ends; a failed refresh restores it.
        refreshBackup = columnData;
        columnData = null;
        loadData(false, true);
    }

    @Override
    public void onLoadMore(LoadCallback<ColumnContentResponse> callback) {
        // Paging uses the helper's callback and the last sort number as the cursor, which is null
        // when none is found; results arrive in onLoadMoreSuccess.
        new ColumnNewChoiceListTask(callback).exe(findLastSortNumber());
    }

    /**
     * The column list and each column's article list must be non-null here; the iterator's remove
     * drops entries while the loop walks the same list.
     */
    protected void removeEmptyColumn(ColumnContentResponse data) {
        if (data != null) {
            if (!data.getColumn_choice_list().isEmpty()) {
                Iterator<ColumnBean> iterator = data.getColumn_choice_list().iterator();
                while (iterator.hasNext()) {
                    if (iterator.next().getArticles().isEmpty()) {
                        iterator.remove();
                    }
                }
            }
        }
    }

    @Override
    public void onLoadMoreSuccess(ColumnContentResponse data, LoadMoreHelper helper) {
        // Each page is pruned of empty columns before it is appended to the adapter.
        if (data != null && data.getColumn_choice_list() != null) {
            removeEmptyColumn(data);
            adapter.addData(data.getColumn_choice_list(), true);
        }
    }

}
