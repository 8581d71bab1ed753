/*
 * Lists recommended content for one tag, grouped by date, with pull-to-refresh, load-more paging,
 * inline video play and a share action in the top bar. onCreate reads the tag and the launching
 * article from the intent, then loadData fetches the first page. buildItems flattens the
 * response's date groups into one list of date headers and articles, and bindList puts that list
 * into the adapter. Paging asks for the page after the last shown article's sort number and
 * appends the result, while the latest full response drives the has-more flag and the share URL.
 */
package com.selrovel.daily.news.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.torvavel.news.biz.core.DailyActivity;
import cn.torvavel.news.biz.core.callback.VerticalFullScreenJump;
import cn.torvavel.news.biz.core.data.news.DateBean;
import cn.torvavel.news.biz.core.data.news.RecommendGroupBean;
import cn.torvavel.news.biz.core.data.news.RecommendTagResponse;
import cn.torvavel.news.biz.core.refresh.ListPresenter;
import cn.torvavel.news.biz.core.refresh.RecyclerScrollable;
import cn.torvavel.news.biz.core.model.ArticleBean;
import cn.torvavel.news.biz.core.model.RecommendWidgetBean;
import cn.torvavel.news.biz.core.network.compatible.RequestManager;
import cn.torvavel.news.biz.core.network.compatible.SimpleApiCallback;
import cn.torvavel.news.biz.core.share.CUSTOM_SHARE_MEDIA;
import cn.torvavel.news.biz.core.share.OnShareItemClickListener;
import cn.torvavel.news.biz.core.share.ShareHelper;
import cn.torvavel.news.biz.core.share.UmengShareBean;
import cn.torvavel.news.biz.core.task.RecommendTagListTask;
import cn.torvavel.news.biz.core.widget.divider.NewsSpaceDivider;

import com.selrovel.core.load.LoadCallback;
import com.selrovel.core.load.LoadMoreable;
import com.selrovel.core.recycleView.EmptyPageHolder;
import com.selrovel.core.recycleView.FooterLoadMoreV2;
import com.selrovel.core.recycleView.LoadMoreHelper;
import com.selrovel.core.recycleView.listener.OnItemClickListener;
import com.selrovel.daily.list.adapter.NewsBaseAdapter;
import com.selrovel.daily.list.callback.ListItemMarker;
import com.selrovel.daily.list.callback.PlayContainerClickListener;
import com.selrovel.daily.list.holder.PlayVideoHolder;
import com.selrovel.daily.list.holder.news.NewsSummaryHeaderHolder;
import com.selrovel.daily.list.utils.ArticleAnalytics;
import com.selrovel.daily.news.R;
import com.selrovel.daily.news.R2;
import com.selrovel.daily.news.ui.adapter.RecommendSummaryAdapter;
import com.selrovel.daily.news.ui.widget.RecommendSummaryTopBarHolder;

import java.util.ArrayList;
import java.util.List;

public class RecommendSummaryActivity extends DailyActivity implements RecyclerScrollable, OnItemClickListener, LoadMoreable<RecommendTagResponse>, PlayContainerClickListener, ListItemMarker {


    @BindView(R2.id.recycler)
    RecyclerView mRecycler;
    /**
     * Set by getArgs before the first load; it is sent with every request and is used as the share
     * title and the header text.
     */
    private String tag;
    private RecommendSummaryAdapter summaryAdapter;
    private ArticleBean shareArticle;
    private String shareUrl;
    private NewsSummaryHeaderHolder newsHeader;
    private ListPresenter refreshHeader;
    private FooterLoadMoreV2<RecommendTagResponse> footerLoadMore;
    /**
     * Holds the latest first-page or refresh response only, not load-more pages; while it is null,
     * sharing falls back to shareUrl.
     */
    private RecommendTagResponse tagResponse;

    /**
     * The first call builds everything once: layout, spacing, adapter, a header showing the tag,
     * the pull-to-refresh header, the load-more footer, an empty page and the click listener.
     * Later calls only swap the data. The footer gets state 2 when the list is empty or the server
     * reports no more pages, and 0 otherwise; tagResponse must already be set, which onSuccess
     * does before calling here.
     */
    private void bindList(List list) {
        if (summaryAdapter == null) {
            mRecycler.setLayoutManager(new LinearLayoutManager(getBaseContext()));
            mRecycler.addItemDecoration(new NewsSpaceDivider(14.0F, 14.0F));
            summaryAdapter = new RecommendSummaryAdapter(list);
            mRecycler.setAdapter(summaryAdapter);
            newsHeader = new NewsSummaryHeaderHolder(mRecycler);
            summaryAdapter.addHeaderView(newsHeader.itemView);
            newsHeader.bindTag(tag);
            refreshHeader = new ListPresenter(mRecycler, this);
            summaryAdapter.setHeaderRefresh(refreshHeader.getItemView());
            footerLoadMore = new FooterLoadMoreV2<>(mRecycler, this);
            summaryAdapter.setFooterLoadMore(footerLoadMore.itemView);
            summaryAdapter.setEmptyView(new EmptyPageHolder(mRecycler, EmptyPageHolder.Builder.create().image(R.mipmap.zjnews_news_empty_icon).content("暂无内容")).itemView);
            summaryAdapter.setOnItemClickListener(this);
        } else {
            summaryAdapter.setData(list);
            summaryAdapter.notifyDataSetChanged();
        }
        boolean noMore = list == null || list.isEmpty() || !tagResponse.isHas_more();
        footerLoadMore.setState(noMore ? 2 : 0);
    }

    /**
     * 取列表中最后一条稿件的排序号，用于加载更多
     */
    private Long getLastSortNumber() {
        // Walks backwards from the last item and returns the first ArticleBean's sort number,
        // skipping date headers. For data [date, A(5), B(9), date] it checks index 3, then index
        // 2, and returns 9; with no article at all it returns null.
        int count = summaryAdapter.getDataSize();
        if (count > 0) {
            for (int i = 1; i <= count; i++) {
                Object obj;
                if ((obj = summaryAdapter.getData(count - i)) instanceof ArticleBean) {
                    ArticleBean newsBean = (ArticleBean) obj;
                    return newsBean.getSort_number();
                }
            }
        }
        return null;
    }

    private RecyclerView getRecycler() {
        return mRecycler;
    }


    @Override
    public void onItemClick(View itemView, int position) {

    }

    /**
     * 判断推荐位是否有可显示内容
     */
    private boolean hasWidgetContent(List<ArticleBean> list) {
        // A group counts only if some article carries a widget with content: ref_type 0 needs a
        // non-empty article list and ref_type 1 a non-empty column list. Any other ref_type, or a
        // null or empty input list, gives false.
        if (list != null && !list.isEmpty()) {
            for (ArticleBean bean : list) {
                if (bean.getRecommend_widget() != null) {
                    RecommendWidgetBean columnBean = bean.getRecommend_widget();
                    if (columnBean.getRef_type() == 0 && (columnBean.getArticles() != null && !columnBean.getArticles().isEmpty())) {
                        return true;
                    } else if (columnBean.getRef_type() == 1 && (columnBean.getColumns() != null && !columnBean.getColumns().isEmpty())) {
                        return true;
                    }
                }
            }
        }
        return false;
    }



    /**
     * firstLoad picks between the initial load, which binds a loading holder over the recycler and
     * has no minimum time, and a refresh, which has no holder and a shortest time of 1000. Success
     * always stops the refresh spinner and rebuilds the list with reset; cancel and error stop it
     * only for a refresh.
     */
    private void loadData(boolean firstLoad) {
        // The task is tagged with this activity so the cancel in onDestroy can stop it, and the
        // tag string is its request argument.
        new RecommendTagListTask(new SimpleApiCallback<RecommendTagResponse>() {

            @Override
            public void onSuccess(RecommendTagResponse data) {
                tagResponse = data;
                if (refreshHeader != null) refreshHeader.setRefreshing(false);
                List list = buildItems(data, true);
                bindList(list);
            }


            @Override
            public void onCancel() {
                super.onCancel();
                if (!firstLoad && refreshHeader != null) refreshHeader.setRefreshing(false);
            }

            @Override
            public void onError(String errMsg, int errCode) {
                super.onError(errMsg, errCode);
                if (!firstLoad && refreshHeader != null) refreshHeader.setRefreshing(false);
            }
        })
                .setTag(this)
                .setShortestTime(firstLoad ? 0L : 1000L)
                .bindLoadViewHolder(firstLoad ? replaceLoad(mRecycler) : null)
                .exe(tag);

    }


    @Override
    public void onRefresh() {
        loadData(false);
    }

    @Override
    public void onLoadMore(LoadCallback<RecommendTagResponse> callback) {
        // The next page is keyed by the last shown article's sort number; when there is none, null
        // is passed.
        new RecommendTagListTask(callback).exe(tag, getLastSortNumber());
    }



    @Override
    public void onLoadMoreSuccess(RecommendTagResponse data, LoadMoreHelper helper) {
        // Built without reset, so a date header the adapter already holds is not added again; the
        // footer state follows the same rule as in bindList before the items are appended.
        List list = buildItems(data, false);

        boolean noMoreHasMore = list == null || list.isEmpty() || !data.isHas_more();
        footerLoadMore.setState(noMoreHasMore ? 2 : 0);
        if (data != null) {
            summaryAdapter.addData(list, true);
        }
    }


    /**
     * Each group whose articles hold widget content adds a DateBean for its date followed by all
     * its articles; any other group is dropped whole. With reset false, the DateBean is added only
     * if the adapter's data does not already contain an equal one, which depends on DateBean's
     * equals. A null group list yields an empty list.
     */
    private List buildItems(RecommendTagResponse data, boolean reset) {
        List list = new ArrayList<>();
        if (data.getList() == null) return list;
        DateBean dateBean;
        for (RecommendGroupBean parent : data.getList()) {
            String dateStr = parent.getDate_str();
            List<ArticleBean> articleBeans = parent.getArticle_list();
            boolean hasContent = hasWidgetContent(articleBeans);
            if (hasContent) {
                dateBean = new DateBean();
                dateBean.setDate_str(dateStr);
                if (reset || summaryAdapter == null || summaryAdapter.getData() == null || !summaryAdapter.getData().contains(dateBean)) {
                    list.add(dateBean);
                }
                for (ArticleBean picsListBean : articleBeans) {
                    list.add(picsListBean);
                }
            }

        }
        return list;
    }

    /**
     * 跳转到竖屏页面
     */
    public void jumpToVerticalPage(ArticleBean article) {
        // Only an adapter of type NewsBaseAdapter is handled. Its whole data list goes along with
        // the chosen article, so the full-screen page also gets the surrounding items.
        if (getRecycler() == null || getRecycler().getAdapter() == null || !(getRecycler().getAdapter() instanceof NewsBaseAdapter)) {
            return;
        }
        NewsBaseAdapter adapter = (NewsBaseAdapter) getRecycler().getAdapter();
        List data = adapter.getData();
        VerticalFullScreenJump.INSTANCE.startVerticalFullScreenActivity(getBaseContext(), data, article);
    }


    @Override
    public void onPlayContainerClick(View itemView, int position, PlayVideoHolder holder, boolean isVideoClick) {

        // Articles flagged for the vertical page open it and report a click; any other article
        // plays inline in its holder.
        ArticleBean articleBean = holder.mData;
        if (articleBean.shouldJumpToVerticalPage()) {
            jumpToVerticalPage(articleBean);
            ArticleAnalytics.reportArticleClickByPage(itemView.getContext(), true, articleBean);
        } else {
            holder.playVideo(false);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels requests tagged with this activity, which covers the first-load and refresh
        // tasks; the load-more task is not tagged here.
        RequestManager.get().cancel(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.module_news_activity_recommend_summary);
        ButterKnife.bind(this);
        // getArgs must run before loadData, because the request uses tag.
        getArgs(getIntent());
        loadData(true);
    }

    @Override
    protected View onCreateTopBar(ViewGroup parent) {
        RecommendSummaryTopBarHolder holder = new RecommendSummaryTopBarHolder(parent, this, "推荐位汇总");
        View view = holder.getView();
        view.findViewById(R.id.tv_top_bar_share).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                doShare(view);
            }
        });
        return view;
    }

    private void doShare(View v) {
        ShareHelper shareHelper = ShareHelper.newInstance();
        // The target URL comes from the latest response, or from the launching article's widget
        // when no response has arrived yet.
        UmengShareBean shareBean = UmengShareBean.getInstance().setSingle(false).setNewsCard(false).setImgUri("").setCustomShareMediaType(CUSTOM_SHARE_MEDIA.COPY_LINK).setTitle(tag).setTextContent("来自示例资讯客户端").setTargetUrl(tagResponse == null ? shareUrl : tagResponse.getTag_share_url());
        shareHelper.shareWithCallback(shareBean, new OnShareItemClickListener() {
            @Override
            public void onItemClick(View view, CUSTOM_SHARE_MEDIA type) {
                if (type == CUSTOM_SHARE_MEDIA.COPY_LINK) {//复制链接
                    // Copies the same URL chosen above and reports the click with the launching
                    // article, which is null when none was passed.
                    ShareHelper.copyToClipboard(tagResponse == null ? shareUrl : tagResponse.getTag_share_url());
                    ArticleAnalytics.reportCopyLinkClick(view, shareArticle);//埋点
                }
            }
        });
    }


    private void getArgs(Intent intent) {
        // The tag is read first from the URI's tag query parameter. A serialized article under the
        // "data" extra then overrides both tag and share URL when it has a recommend widget. The
        // ignore_invisible_articles flag is written back through putExtras because getExtras
        // returns a copy.
        if (intent == null) return;
        Uri uri = intent.getData();
        if (uri != null) {
            tag = uri.getQueryParameter("tag");
        }
        if (intent.getExtras() != null) {
            Bundle bundle = intent.getExtras();
            shareArticle = (ArticleBean) bundle.getSerializable("data");
            bundle.putBoolean("ignore_invisible_articles", true);
            intent.putExtras(bundle);
        } else {
            Bundle bundle = new Bundle();
            bundle.putBoolean("ignore_invisible_articles", true);
            intent.putExtras(bundle);
        }

        if (shareArticle != null && shareArticle.getRecommend_widget() != null) {
            tag = shareArticle.getRecommend_widget().getTag();
            shareUrl = shareArticle.getRecommend_widget().getShare_url();
        }
    }
}
