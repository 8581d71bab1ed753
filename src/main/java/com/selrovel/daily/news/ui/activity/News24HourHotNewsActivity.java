/*
 * Shows a list of hot news items under a banner header, with pull-to-refresh, paging and a share
 * button. Loads start in fetchList, which tags each request with a type (0 first load, 1 refresh,
 * 2 load more). Results reach handleListResult directly or, for load more, through
 * onLoadMoreSuccess. handleListResult builds the adapter, header, refresh and footer views on the
 * first response, then replaces or appends items, keeping lastId as the paging cursor and shareUrl
 * for sharing. A scroll listener fades in the title bar as the header scrolls away and swaps the
 * bar icons between light and dark.
 */
package com.selrovel.daily.news.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.torvavel.news.biz.core.DailyActivity;
import cn.torvavel.news.biz.core.data.news.News24HourHotNewsBean;
import cn.torvavel.news.biz.core.data.news.News24HourHotNewsBeanList;
import cn.torvavel.news.biz.core.nav.Nav;
import cn.torvavel.news.biz.core.network.compatible.EmptyLoadCallback;
import cn.torvavel.news.biz.core.refresh.ListPresenter;
import cn.torvavel.news.biz.core.refresh.RecyclerScrollable;
import cn.torvavel.news.biz.core.share.ShareHelper;
import cn.torvavel.news.biz.core.share.UmengShareBean;
import cn.torvavel.news.biz.core.task.HotNewsTask;

import com.common.clicks.ClickThrottle;
import lib.core.api.callback.ResultCallback;
import com.selrovel.core.load.LoadCallback;
import com.selrovel.core.load.LoadMoreable;
import com.selrovel.core.recycleView.EmptyPageHolder;
import com.selrovel.core.recycleView.FooterLoadMoreV2;
import com.selrovel.core.recycleView.LoadMoreHelper;
import com.selrovel.core.recycleView.listener.OnItemClickListener;
import com.selrovel.core.utils.click.ClickGuard;
import com.selrovel.daily.news.R;
import com.selrovel.daily.news.R2;
import com.selrovel.daily.news.ui.adapter.News24HourHotNewsAdapter;

public class News24HourHotNewsActivity extends DailyActivity implements RecyclerScrollable, OnItemClickListener, LoadMoreable<News24HourHotNewsBeanList> {

    @BindView(R2.id.rlv_content)
    RecyclerView rlv_content;
    @BindView(R2.id.tv_title)
    TextView tv_title;
    @BindView(R2.id.view_titleBg)
    View view_titleBg;
    @BindView(R2.id.img_back)
    ImageView img_back;
    @BindView(R2.id.img_share)
    ImageView img_share;
    News24HourHotNewsAdapter hotNewsAdapter;
    /**
     * Header holder created together with the adapter; the scroll listener does nothing while it
     * is null.
     */
    News24HourHotNewsAdapter.HeaderViewHolder headerView;
    protected ListPresenter headerRefresh;
    private FooterLoadMoreV2<News24HourHotNewsBeanList> footerLoadMore;
    /**
     * Id of the last item of the most recent non-empty page; onLoadMore sends it as the cursor for
     * the next page.
     */
    String lastId;
    /**
     * Page URL from the latest non-null response, including load-more pages; sharing is skipped
     * while it is empty.
     */
    public String shareUrl;
    /**
     * Tracks which icon set is shown, so the images are only reset when the fade crosses the
     * halfway point.
     */
    boolean isTitleDark;

    // type: 0 = first load, 1 = pull refresh, 2 = load more
    private void fetchList(final int type, String lastId, ResultCallback<News24HourHotNewsBeanList> callback) {
        // With no callback, a default handler stops the pull-to-refresh spinner for type 1 on
        // success, cancel or error, and passes successful data to handleListResult. A supplied
        // callback, as onLoadMore gives, replaces that handler entirely.
        HotNewsTask task = new HotNewsTask(callback != null ? callback : new EmptyLoadCallback<News24HourHotNewsBeanList>() {
            @Override
            public void onSuccess(News24HourHotNewsBeanList data) {
                if (type == 1) {
                    headerRefresh.setRefreshing(false);
                }
                handleListResult(data, type);
            }

            @Override
            public void onCancel() {
                if (type == 1) {
                    headerRefresh.setRefreshing(false);
                }
            }

            @Override
            public void onError(String message, int resultCode) {
                if (type == 1) {
                    headerRefresh.setRefreshing(false);
                }
            }
        });

        // Only the first load binds a loading view, the one replaceLoad returns for the list;
        // refresh and paging use their own header and footer indicators.
        task.setTag(this)
                .bindLoadViewHolder(type == 0 ? replaceLoad(rlv_content) : null)
                .exe(lastId);
    }

    /**
     * Called once from onCreate after binding, since it reads rlv_content and the title views.
     */
    public void bindScrollListener() {
         rlv_content.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
                @Override
                public void onScrollChanged() {
                    if (headerView != null && headerView.itemView != null) {
                        // Fraction of the header already scrolled past, measured against header
                        // height minus title bar height. Example: a 600 px header, a 100 px title
                        // bar and a header top at -250 give 250 / 500 = 0.5; a top at -300 gives
                        // 0.6.
                        float y = (-headerView.itemView.getTop()) * 1f /
                                (headerView.itemView.getMeasuredHeight() - view_titleBg.getMeasuredHeight());
                        // Clamped to 0..1, since top goes positive when the list is pulled down
                        // and keeps falling once the header has passed the title bar.
                        if (y < 0) {
                            y = 0;
                        } else if (y > 1) {
                            y = 1;
                        }
                        view_titleBg.setAlpha(y);
                        tv_title.setAlpha(y);
                        // Above half opacity the bar background is mostly shown, so dark icons are
                        // used; at exactly 0.5 the light icons stay.
                        if (y > 0.5) {
                            if (!isTitleDark) {
                                img_back.setImageResource(R.mipmap.ic_top_bar_back_dark);
                                img_share.setImageResource(R.mipmap.module_news_share_black);
                                isTitleDark = true;
                            }
                        } else {
                            if (isTitleDark) {
                                img_back.setImageResource(R.mipmap.ic_top_bar_back_white);
                                img_share.setImageResource(R.mipmap.zjnews_video_listpage_share_icon);
                                isTitleDark = false;
                            }
                        }
                    }
                }
            });
    }

    /**
     * Accepts a null response: on the first call the adapter is still built, with a null list, and
     * the footer is set to no more.
     */
    public void handleListResult(News24HourHotNewsBeanList rep, int type) {

        if (rep != null) {
            if (rep.hot_news != null && rep.hot_news.size() > 0) {
                lastId = rep.hot_news.get(rep.hot_news.size() - 1).id;
            }
        }
        if (rep != null) {
            shareUrl = rep.url;
        }

        // The first response, whatever its type, creates the adapter and attaches the header,
        // refresh, footer and empty views, so later calls only update data.
        if (hotNewsAdapter == null) {
            hotNewsAdapter = new News24HourHotNewsAdapter(rep == null ? null : rep.hot_news);
            rlv_content.setAdapter(hotNewsAdapter);
            headerView = new News24HourHotNewsAdapter.HeaderViewHolder(rlv_content);
            hotNewsAdapter.addHeaderView(headerView.itemView);

            headerRefresh = new ListPresenter(rlv_content, this);
            hotNewsAdapter.setHeaderRefresh(headerRefresh.getItemView());

            footerLoadMore = new FooterLoadMoreV2<>(rlv_content, this);
            hotNewsAdapter.setFooterLoadMore(footerLoadMore.itemView);
            hotNewsAdapter.setEmptyView(new EmptyPageHolder(rlv_content, EmptyPageHolder.Builder.create().setContent("暂无内容")).itemView);
            hotNewsAdapter.setOnItemClickListener(this);
        } else if (type == 1 || type == 0) {
            // First load or refresh replaces the list; a null response keeps the current items.
            if (rep != null) {
                hotNewsAdapter.setData(rep.hot_news);
                hotNewsAdapter.notifyDataSetChanged();
            }
        } else {
            // Load more appends the new page only when both the existing and the new lists exist.
            if (rep != null && hotNewsAdapter.datas != null && rep.hot_news != null) {
                hotNewsAdapter.addData(rep.hot_news, false);
            }
        }

        // The banner is reloaded for first load and refresh only, never for paging.
        if (headerView != null && type != 2 && rep !=null) {
            headerView.loadImage(rep.banner_image_url);
        }

        if (footerLoadMore != null) {
            // Paging stops when the response is null, has no items or has has_more false;
            // otherwise the footer returns to idle so the next scroll can load again.
            footerLoadMore.setState(rep == null || rep.hot_news == null || rep.hot_news.size() == 0 || !rep.has_more ? LoadMoreHelper.TYPE_NO_MORE : LoadMoreHelper.TYPE_IDLE);
        }
    }

    @Override
    public void onLoadMore(LoadCallback<News24HourHotNewsBeanList> loadCallback) {
        // The load-more callback receives the result; handleListResult then runs from
        // onLoadMoreSuccess with type 2.
        fetchList(2, lastId, loadCallback);
    }

    @Override
    public void onRefresh() {
        // Refresh starts again from the first page by sending no cursor.
        fetchList(1, null, null);
    }

    @Override
    public void onLoadMoreSuccess(News24HourHotNewsBeanList n24HourHotNewsBeanList, LoadMoreHelper loadMoreHelper) {
        handleListResult(n24HourHotNewsBeanList, 2);
    }

    @Override
    public void onItemClick(View view, int i) {
        // Repeated fast taps are ignored before the item is looked up.
        if (ClickGuard.isFastClick()) return;
        News24HourHotNewsBean itemBean = hotNewsAdapter.getData(i);
        if (itemBean != null) {
            // Items open their own URL through Nav; a null item at that position does nothing.
            Nav.fromContext(this).to(itemBean.url);
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.module_news_activity_24_hour_hot_news_list);
        ButterKnife.bind(this);
        bindScrollListener();
        // Binding and the scroll listener must be set up before the first fetch, whose loading
        // view and result use rlv_content.
        fetchList(0, null, null);
    }

    @OnClick({R2.id.img_share, R2.id.img_back})
    public void onClick(View v) {
        // The tap throttle covers both back and share.
        if (ClickThrottle.isFastClick()) return;
        int viewId = v.getId();
        if (viewId == R.id.img_back) {
            finish();
        } else if (viewId == R.id.img_share) {
            // Sharing needs shareUrl from a loaded response; before the first success the button
            // does nothing.
            if (!TextUtils.isEmpty(shareUrl)) {
                ShareHelper.newInstance().share(UmengShareBean.getInstance()
                        .setSingle(false)
                        .setTitle("24小时最热")
                        .setTextContent("来自示例资讯客户端")
                        .setTargetUrl(shareUrl));
            }
        }
    }

}
