/*
 * Shows search results for one keyword as a list with an author header and a keyword header, or a
 * "no result" text when nothing usable comes back. The factory methods put channel name, keyword,
 * sort, origin and, optionally, dates and channel id into the arguments Bundle. onViewCreated
 * reads these once, maps the channel name to a numeric type, builds an adapter from an empty
 * response and starts one of four searches. Each search method updates the adapter filter and the
 * shared date fields, then calls requestSearch, whose success callback either refreshes the list
 * through showResult or shows the empty state. The first created view is kept in rootView and
 * returned again by onCreateView, so setup runs once per fragment instance.
 */
package com.selrovel.daily.search.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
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
import com.selrovel.daily.search.widget.AuthorHeader;
import com.selrovel.daily.search.widget.TextHeader;

public class SearchMultipleResultFragment extends DailyFragment implements OnItemClickListener, OnRefreshListener {

    /**
     * Keys under which the factory methods store arguments; onViewCreated and the search methods
     * read them back from the same Bundle.
     */
    public static final String CHANNEL_NAME = "channel_name";
    public static final String KEYWORD = "keyword";
    public static final String SORT = "sort";
    public static final String FROM = "from";
    public static final String START_DATE = "start_date";
    public static final String END_DATE = "end_date";
    public static final String CHANNEL_ID = "channel_id";
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.recycler)
    RecyclerView mRecycler;
    @BindView(R.id.tv_no_result)
    TextView tvNoResult;
    /**
     * Arguments Bundle cached in onViewCreated; every search method dereferences it, so none may
     * run before the view has been created.
     */
    private Bundle args;
    /**
     * Numeric search type derived from CHANNEL_NAME in onViewCreated and sent as the `from` of
     * every request; stays 1 when the name matches none of the known labels.
     */
    private int channelType = 1;
    /**
     * Set from replaceLoad(mRecycler) each time a request is bound, and set back to null when that
     * request succeeds.
     */
    private LoadViewHolder loadViewHolder;
    private NewsSearchAdapter adapter;
    private AuthorSearchListener listener;
    private TextHeader textHeader;
    private AuthorHeader authorHeader;
    /**
     * Date range copied into every request; only searchByDate and searchByChannelAndDate change
     * it, so searchAll and searchByChannel keep sending the last range set.
     */
    private String startDate;
    private String endDate;
    private String channelId;
    /**
     * First view passed to onViewCreated; while non-null, onCreateView returns it instead of
     * inflating and onViewCreated skips all setup.
     */
    private View rootView;


    /**
     * Stores only the channel's name, with no dates or channel id, so onViewCreated ends up in
     * searchAll.
     */
    public static Fragment createWithChannel(ChannelBean channel, String keyword, int sort, int frm) {
        Fragment fragment = new SearchMultipleResultFragment();
        Bundle args = new Bundle();
        args.putString(CHANNEL_NAME, channel.getName());
        args.putString(KEYWORD, keyword);
        args.putInt(SORT, sort);
        args.putInt(FROM, frm);
        fragment.setArguments(args);

        return fragment;
    }

    public static Fragment createWithName(String channel, String keyword, int sort, int frm) {
        Fragment fragment = new SearchMultipleResultFragment();
        Bundle args = new Bundle();
        args.putString(CHANNEL_NAME, channel);
        args.putString(KEYWORD, keyword);
        args.putInt(SORT, sort);
        args.putInt(FROM, frm);
        fragment.setArguments(args);

        return fragment;
    }

    /**
     * The only factory that sets START_DATE, END_DATE and CHANNEL_ID; a non-empty start date
     * selects a dated search, and a channel id other than empty or "-10" selects a channel search.
     */
    public static Fragment createWithDates(String channel, String keyword, int sort, int frm, String startDate, String endDate, String channelId) {
        Fragment fragment = new SearchMultipleResultFragment();
        Bundle args = new Bundle();
        args.putString(CHANNEL_NAME, channel);
        args.putString(KEYWORD, keyword);
        args.putInt(SORT, sort);
        args.putInt(FROM, frm);
        args.putString(START_DATE, startDate);
        args.putString(END_DATE, endDate);
        args.putString(CHANNEL_ID, channelId);
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * Adds the author header before the text header, so the author block sits above the keyword
     * line and the results. onViewCreated calls this with an empty response; showResult calls it
     * only when no adapter exists yet.
     */
    private void setupAdapter(SearchResponse resp) {
        mRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecycler.addItemDecoration(new ListSpaceDivider(0.5d, R.color._f0f0f0, 15, true, true));
        adapter = new NewsSearchAdapter(resp, mRecycler, args.getInt(SORT), channelType, startDate, startDate);

        authorHeader = new AuthorHeader(mRecycler);
        textHeader = new TextHeader(mRecycler);
        adapter.addHeaderView(authorHeader.itemView);
        adapter.addHeaderView(textHeader.itemView);

        // The keyword header is shown only when the response holds at least one article; a null or
        // empty list hides it, while the author header may still show author data.
        if (resp.article_list != null && resp.article_list.size() > 0) {
            textHeader.setKeyword(args.getString(KEYWORD));
            textHeader.setContainerVisible(true);
        } else {
            textHeader.setContainerVisible(false);
        }

        authorHeader.showAuthorArticles(resp.author_search_data, args.getString(KEYWORD));

        adapter.setKeyword(getArguments().getString(KEYWORD));
        adapter.setOnItemClickListener(this);

        mRecycler.setAdapter(adapter);
    }

    private void showNoResult() {
        mRecycler.setVisibility(View.GONE);
        tvNoResult.setVisibility(View.VISIBLE);
    }

    /**
     * Hides the no-result text and shows the list. With an existing adapter it repeats the header
     * logic of setupAdapter, swaps in the new response and sort, then redraws everything; every
     * search scrolls back to the first position.
     */
    private void showResult(SearchResponse resp) {
        mRecycler.setVisibility(View.VISIBLE);
        tvNoResult.setVisibility(View.GONE);
        if (adapter == null) {
            setupAdapter(resp);
        } else {
            if (resp.article_list != null && resp.article_list.size() > 0) {
                textHeader.setKeyword(args.getString(KEYWORD));
                textHeader.setContainerVisible(true);
            } else {
                textHeader.setContainerVisible(false);
            }
            authorHeader.showAuthorArticles(resp.author_search_data, args.getString(KEYWORD));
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

        // Cancels any pending load-more on the old results before the new search replaces the
        // adapter data.
        if (adapter != null) {
            adapter.cancelLoadMore();
        }
        // 参数体体
        SearchParams request = new SearchParams();
        // The dates come from the fields rather than from the parameters, so callers must set
        // startDate and endDate before calling this.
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

                // The listener receives the author part of every successful response before the
                // view changes, or null when the response itself is null.
                if (listener != null) listener.onAuthorResult(response != null ? response.author_search_data : null);

                loadViewHolder = null;

                // Three outcomes: any articles mark every article and the author visible and show
                // the list; no articles but an author with a non-empty id shows the author alone;
                // anything else shows the empty state. Example: an empty article list with author
                // id "" ends in showNoResult.
                if (response != null && response.article_list != null && !response.article_list.isEmpty()) {

                    for (ArticleBean bean : response.article_list) {
                        bean.setVisible(true);
                    }
                    if (response.author_search_data != null) {
                        response.author_search_data.setVisible(true);
                    }
                    showResult(response);

                    // The title uses the keyword stored in the arguments, not the keyword
                    // parameter; whether it is visible was decided in onViewCreated.
                    title.setText("找到作者是\" " + getArguments().getString(KEYWORD) + "\"的以下文章");
                } else if (response != null && response.author_search_data != null && !TextUtils.isEmpty(response.author_search_data.getId())) {

                    response.author_search_data.setVisible(true);
                    showResult(response);
                    title.setText("找到作者是\" " + getArguments().getString(KEYWORD) + "\"的以下文章");
                } else {
                    showNoResult();
                }
            }

            @Override
            public void onError(String msg, int code) {
                // Errors go to EmptyLoadCallback's own handling; the list and the no-result text
                // keep their current state.
                super.onError(msg, code);
            }
        }).setTag(this)
                .bindLoadViewHolder(loadViewHolder = replaceLoad(mRecycler))
                .exe(request);
    }

    /**
     * Filters the adapter to the channel and searches with whatever date range is already stored.
     */
    public void searchByChannel(String channelId) {
        if (adapter != null) {
            adapter.setFilter(channelId);
        }
        requestSearch(args.getString(KEYWORD), args.getInt(SORT), channelType, channelId);
    }

    /**
     * The adapter gets the filter and range first; the fields must be set before requestSearch,
     * which reads them instead of its own arguments.
     */
    public void searchByChannelAndDate(String channelId, String startDate, String endDate) {
        if (adapter != null) {
            adapter.setFilter(channelId);
            adapter.setChannel(startDate, endDate);
        }
        this.startDate = startDate;
        this.endDate = endDate;
        requestSearch(args.getString(KEYWORD), args.getInt(SORT), channelType, channelId);

    }

    /**
     * An empty filter and a null channel id search every channel, still within the stored date
     * range.
     */
    public void searchAll() {
        if (adapter != null) {
            adapter.setFilter("");
        }
        requestSearch(args.getString(KEYWORD), args.getInt(SORT), channelType, null);
    }

    /**
     * Clears the channel filter, stores the new range, then searches every channel within it.
     */
    public void searchByDate(String startDate, String endDate) {

        if (adapter != null) {
            adapter.setFilter("");
            adapter.setChannel(startDate, endDate);
        }

        this.startDate = startDate;
        this.endDate = endDate;

        requestSearch(args.getString(KEYWORD), args.getInt(SORT), channelType, null);
    }

    /**
     * Refresh callbacks from the list do nothing; new results come only through the search
     * methods.
     */
    @Override
    public void onRefresh() {

    }

    public void setListener(AuthorSearchListener listener) {
        this.listener = listener;
    }

    /**
     * Receives the author part of each successful response, which may be null.
     */
    public interface AuthorSearchListener {
        void onAuthorResult(ArticleBean data);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A view can have only one parent, so the cached view is removed from its old container
        // before it is returned for reuse.
        if (rootView != null) {

            ViewParent parent = rootView.getParent();
            if (parent instanceof ViewGroup) {
                ((ViewGroup) parent).removeView(rootView);
            }
            return rootView;
        }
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

            // The click event carries the channel name from the arguments as its action, together
            // with the article's ids, title and URL.
            new Analytics.AnalyticsBuilder(getContext(), "100014", "AppContentClick", false)
                    .setEventName("搜索结果列表点击")
                    .setSelfObjectId(String.valueOf(newsListBean.getId()))
                    .setPageType("搜索页")
                    .setLinkUrl(newsListBean.getUrl())
                    .setAction(args.getString(CHANNEL_NAME))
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
        // Runs setup only for the first view; a reused rootView already holds its bindings,
        // adapter and results.
        if (rootView == null) {

            rootView = view;

            ButterKnife.bind(this, view);

            args = getArguments();

            // Origin 0 shows the author title line; any other origin hides it.
            if (args.getInt(FROM) == 0) {
                title.setVisibility(View.VISIBLE);

            } else {
                title.setVisibility(View.GONE);
            }
            // 搜索目标名称转类型
            if ("新闻".equals(args.getString(CHANNEL_NAME))) {
                // Maps the six known labels to the types 1, 2, 3, 4, 5 and 10; any other name,
                // null included, keeps the initial value 1.
                channelType = 1;
            } else if ("视频".equals(args.getString(CHANNEL_NAME))) {
                channelType = 2;
            } else if ("直播".equals(args.getString(CHANNEL_NAME))) {
                channelType = 3;
            } else if ("图片".equals(args.getString(CHANNEL_NAME))) {
                channelType = 4;
            } else if ("作者".equals(args.getString(CHANNEL_NAME))) {
                channelType = 5;

            } else if ("专题".equals(args.getString(CHANNEL_NAME))) {
                channelType = 10;
            }
            // Creating the adapter before the first request lets the search methods set its
            // filter, and makes showResult take the update path.
            setupAdapter(new SearchResponse());


            // An empty channel id or "-10" counts as no channel. Example: CHANNEL_ID "-10" with a
            // start date set leads to searchByDate; a real id without a start date leads to
            // searchByChannel.
            if (!TextUtils.isEmpty(args.getString(CHANNEL_ID)) && !"-10".equals(args.getString(CHANNEL_ID))) {
                channelId = args.getString(CHANNEL_ID);
                if (!TextUtils.isEmpty(args.getString(START_DATE))) {
                    searchByChannelAndDate(channelId, args.getString(START_DATE), args.getString(END_DATE));
                } else {
                    searchByChannel(channelId);
                }

            } else {

                if (!TextUtils.isEmpty(args.getString(START_DATE))) {
                    searchByDate(args.getString(START_DATE), args.getString(END_DATE));
                } else {
                    searchAll();
                }
            }
        }
    }
}
