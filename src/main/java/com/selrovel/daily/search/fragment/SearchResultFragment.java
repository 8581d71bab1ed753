/*
 * Shows search results for one keyword as a plain list, or a "no result" text when no articles
 * come back. The factory methods put channel name, keyword, sort and origin into the arguments
 * Bundle; onViewCreated reads them, maps the channel name to a numeric type, builds an adapter
 * from an empty response and starts an unfiltered search. Each search method may store a date
 * range and then calls requestSearch, which sends a tagged request and, on success, reports the
 * author data to the listener and refreshes the list through showResult. The view is inflated
 * again on each onCreateView, so onViewCreated rebinds and searches again every time.
 */
package com.selrovel.daily.search.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.torvavel.news.analytics.Analytics;
import cn.torvavel.news.analytics.ObjectType;
import cn.torvavel.news.biz.core.DailyFragment;
import cn.torvavel.news.biz.core.model.ArticleBean;
import cn.torvavel.news.biz.core.network.compatible.EmptyLoadCallback;
import cn.torvavel.news.biz.core.network.compatible.LoadViewHolder;
import cn.torvavel.news.biz.core.network.compatible.RequestManager;
import cn.torvavel.news.biz.core.utils.NewsNavigator;

import com.selrovel.core.recycleView.callback.OnRefreshListener;
import com.selrovel.core.recycleView.listener.OnItemClickListener;
import com.selrovel.core.ui.divider.ListSpaceDivider;
import com.selrovel.core.utils.click.ClickGuard;
import com.selrovel.daily.db.bean.ChannelBean;
import com.selrovel.daily.search.R;
import com.selrovel.daily.search.adapter.NewsSearchAdapter;
import com.selrovel.daily.search.bean.SearchParams;
import com.selrovel.daily.search.bean.SearchResponse;
import com.selrovel.daily.search.request.SearchRequest;

public class SearchResultFragment extends DailyFragment implements OnItemClickListener, OnRefreshListener {

    public static final String CHANNEL_NAME = "channel_name";
    public static final String KEYWORD = "keyword";
    public static final String SORT = "sort";
    public static final String FROM = "from";
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.recycler)
    RecyclerView mRecycler;
    @BindView(R.id.tv_no_result)
    TextView tvNoResult;
    /**
     * Numeric search type derived from CHANNEL_NAME in onViewCreated and sent as the `from` of
     * every request; stays 1 for unknown names.
     */
    private int channelType = 1;
    private float downTouchX;
    private float downTouchY;
    /**
     * Arguments Bundle cached in onViewCreated; the search methods dereference it, so they must
     * run after the view exists.
     */
    private Bundle arguments;
    private AuthorResultCallback listener;
    private NewsSearchAdapter adapter;
    private LoadViewHolder loadViewHolder;
    /**
     * Date range copied into every request; it stays null until searchByDate or
     * searchByChannelAndDate sets it.
     */
    private String startDate;
    private String endDate;
    private float lastTouchX;
    private float lastTouchY;

    /**
     * Only the channel's name is stored; the date range comes later from the search methods.
     */
    public static Fragment createWithChannel(ChannelBean channel, String keyword, int sort, int frm) {
        Fragment fragment = new SearchResultFragment();
        Bundle args = new Bundle();
        args.putString(CHANNEL_NAME, channel.getName());
        args.putString(KEYWORD, keyword);
        args.putInt(SORT, sort);
        args.putInt(FROM, frm);
        fragment.setArguments(args);

        return fragment;
    }

    public static Fragment createWithName(String channel, String keyword, int sort, int frm) {
        Fragment fragment = new SearchResultFragment();
        Bundle args = new Bundle();
        args.putString(CHANNEL_NAME, channel);
        args.putString(KEYWORD, keyword);
        args.putInt(SORT, sort);
        args.putInt(FROM, frm);
        fragment.setArguments(args);

        return fragment;
    }

    /**
     * Only onViewCreated calls this with an empty response, and showResult calls it only if no
     * adapter exists; the dates passed in are whatever the fields hold at that moment.
     */
    private void setupAdapter(SearchResponse resp) {
        mRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecycler.addItemDecoration(new ListSpaceDivider(0.5d, R.color._f0f0f0, 15, true, true));
        adapter = new NewsSearchAdapter(resp, mRecycler, arguments.getInt(SORT), channelType, startDate, endDate);

        adapter.setKeyword(getArguments().getString(KEYWORD));

        adapter.setOnItemClickListener(this);

        mRecycler.setAdapter(adapter);
    }

    private void showNoResult() {
        mRecycler.setVisibility(View.GONE);
        tvNoResult.setVisibility(View.VISIBLE);
    }

    /**
     * Hides the no-result text, shows the list, replaces the adapter data with the new response
     * and sort, then scrolls back to the first position.
     */
    private void showResult(SearchResponse resp) {
        mRecycler.setVisibility(View.VISIBLE);
        tvNoResult.setVisibility(View.GONE);
        if (adapter == null) {
            setupAdapter(resp);
        } else {
            adapter.setResponse(resp, getArguments().getInt(SORT));
            adapter.setKeyword(getArguments().getString(KEYWORD));
            adapter.notifyDataSetChanged();
        }
        mRecycler.scrollToPosition(0);
    }

    /**
     * 根据频道、时间筛选
     */
    public void requestSearch(String keyword, int sort, int from, String channelId) {
        // 注册当前页面为数据请求者 可根据TAG来批量取消
        RequestManager.getInstance().register(this);

        // Any pending load-more on the old results is cancelled before the new search replaces
        // them.
        if (adapter != null) {
            adapter.cancelLoadMore();
        }

        // 参数体体
        SearchParams request = new SearchParams();
        // Dates come from the fields, not the parameters, so a date method must store them before
        // calling this.
        request.keyword = keyword;
        request.sortBy = String.valueOf(sort);
        request.searchType = from;
        request.beginDate = startDate;
        request.endDate = endDate;

        // A null or empty channel id leaves the request's channelId untouched, so the search is
        // not limited to one channel.
        if (!TextUtils.isEmpty(channelId)) {
            request.channelId = channelId;
        }

        // 请求实例
        new SearchRequest<SearchResponse>(new EmptyLoadCallback<SearchResponse>() {

            @Override
            public void onSuccess(SearchResponse response) {

                // The listener gets the author data of every successful response, or null when the
                // response is null, even when no articles follow.
                if (listener != null) listener.onAuthorResult(response != null ? response.author_search_data : null);

                loadViewHolder = null;

                // Only articles decide the outcome here: a response carrying author data but an
                // empty article list still shows the no-result text.
                if (response != null && response.article_list != null && !response.article_list.isEmpty()) {

                    for (ArticleBean bean : response.article_list) {
                        bean.setVisible(true);
                    }

                    showResult(response);

                    // 5 is the type mapped from the "作者" label; for every other type the title is
                    // hidden after results arrive, even if origin 0 made it visible.
                    if (from == 5) {
                        title.setText("找到作者是\" " + getArguments().getString(KEYWORD) + "\"的以下文章");

                    } else {
                        title.setVisibility(View.GONE);
                    }
                } else {
                    showNoResult();
                }
            }
        }).setTag(this)
                .bindLoadViewHolder(loadViewHolder = replaceLoad(mRecycler))
                .exe(request);
    }

    /**
     * Unlike the date variants, this keeps the stored date range and leaves the adapter's filter
     * untouched.
     */
    public void searchByChannel(String channelId) {
        requestSearch(arguments.getString(KEYWORD), arguments.getInt(SORT), channelType, channelId);
    }

    public void searchByChannelAndDate(String channelId, String startDate, String endDate) {
        this.startDate = startDate;
        this.endDate = endDate;
        requestSearch(arguments.getString(KEYWORD), arguments.getInt(SORT), channelType, channelId);

    }

    /**
     * A null channel id searches every channel, still within any stored date range.
     */
    public void searchAll() {
        requestSearch(arguments.getString(KEYWORD), arguments.getInt(SORT), channelType, null);
    }

    public void searchByDate(String startDate, String endDate) {

        this.startDate = startDate;
        this.endDate = endDate;

        requestSearch(arguments.getString(KEYWORD), arguments.getInt(SORT), channelType, null);
    }

    /**
     * Refresh callbacks from the list do nothing; new results come only through the search
     * methods.
     */
    @Override
    public void onRefresh() {

    }

    public void setListener(AuthorResultCallback listener) {
        this.listener = listener;
    }

    /**
     * Receives the author part of each successful response, which may be null.
     */
    public interface AuthorResultCallback {
        void onAuthorResult(ArticleBean data);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // A fresh view is inflated each time, so onViewCreated rebinds, rebuilds the adapter and
        // searches again.
        return inflater.inflate(R.layout.module_search_author, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onItemClick(View view, int position) {

        // ClickGuard drops rapid repeat taps before any navigation starts.
        if (ClickGuard.isFastClick()) {
            return;
        }

        // Navigation runs for any item type; the analytics event below is sent only for articles.
        NewsNavigator.openFromFragment(this, adapter.getData(position));


        if (adapter.getData(position) instanceof ArticleBean) {

            ArticleBean newsListBean = adapter.getData(position);

            String mlfId = String.valueOf(newsListBean.getMlf_id());
            // Documents of type 10 report their guid as the doc id, all others their mlf id.
            // Example: doc_type 10 with guid 55 gives "55"; doc_type 1 with mlf id 7 gives "7".
            String docId = newsListBean.getDoc_type() == 10 ? String.valueOf(newsListBean.guid) : mlfId;

            new Analytics.AnalyticsBuilder(getContext(), "100014", "AppContentClick", false)
                    .setEventName("搜索结果列表点击")
                    .setSelfObjectId(String.valueOf(newsListBean.getId()))
                    .setPageType("搜索页")
                    .setLinkUrl(newsListBean.getUrl())
                    .setAction(arguments.getString(CHANNEL_NAME))
                    .setObjectId(String.valueOf(newsListBean.getMlf_id()))
                    .setObjectShortName(newsListBean.getDoc_title())
                    .setListName("搜索结果列表")
                    .setObjectType(ObjectType.C01)
                    .setDocId(docId)
                    .setArticleId(String.valueOf(newsListBean.getId()))
                    .setArticleTitle(newsListBean.getDoc_title())
                    .setArticleUrl(newsListBean.getUrl())
                    .build()
                    .send();
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);

        arguments = getArguments();

        // Origin 0 shows the title line; any other origin hides it.
        if (arguments.getInt(FROM) == 0) {
            title.setVisibility(View.VISIBLE);

        } else {
            title.setVisibility(View.GONE);
        }
        // 搜索目标名称转类型
        if ("新闻".equals(arguments.getString(CHANNEL_NAME))) {
            // Maps the six known labels to the types 1, 2, 3, 4, 5 and 10; any other name, null
            // included, keeps the current value.
            channelType = 1;
        } else if ("视频".equals(arguments.getString(CHANNEL_NAME))) {
            channelType = 2;
        } else if ("直播".equals(arguments.getString(CHANNEL_NAME))) {
            channelType = 3;
        } else if ("图片".equals(arguments.getString(CHANNEL_NAME))) {
            channelType = 4;
        } else if ("作者".equals(arguments.getString(CHANNEL_NAME))) {
            channelType = 5;

        } else if ("专题".equals(arguments.getString(CHANNEL_NAME))) {
            channelType = 10;
        }
        // The adapter is built from an empty response before the first request, so that request's
        // success updates it in place through showResult.
        setupAdapter(new SearchResponse());
        searchAll();

    }
}
