/*
 * Searches one keyword by sending two first-page requests at once, one with search type 8 and one
 * with type 11, and joins their single responses into one SearchSailResponse with Observable.zip.
 * The joined response leads to one of three states: an error in the LoadViewHolder, the
 * empty-result text, or a new SearchSailAdapter on the RecyclerView. newInstance stores the
 * channel name and keyword as arguments. onCreateView and onViewCreated keep the first inflated
 * view and start the first load only once per fragment instance.
 */
package com.selrovel.daily.search.fragment;

import android.os.Bundle;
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

import cn.torvavel.news.biz.core.DailyFragment;
import cn.torvavel.news.biz.core.model.ArticleBean;
import cn.torvavel.news.biz.core.nav.Nav;
import cn.torvavel.news.biz.core.network.compatible.EmptyLoadCallback;
import cn.torvavel.news.biz.core.network.compatible.LoadViewHolder;
import cn.torvavel.news.biz.core.network.compatible.RequestManager;

import com.selrovel.core.recycleView.listener.OnItemClickListener;
import com.selrovel.core.utils.click.ClickGuard;
import com.selrovel.daily.db.bean.ChannelBean;
import com.selrovel.daily.search.R;
import com.selrovel.daily.search.R2;
import com.selrovel.daily.search.adapter.SearchSailAdapter;
import com.selrovel.daily.search.bean.SearchResponse;
import com.selrovel.daily.search.bean.SearchSailResponse;
import com.selrovel.daily.search.bean.SearchRequest;
import com.selrovel.daily.search.widget.SearchSailListDivider;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;

public class SearchSailFragment extends DailyFragment implements OnItemClickListener {
    /**
     * Search type codes written into SearchRequest.searchType; TYPE_SAIL is also passed to each
     * SearchSailAdapter this fragment creates.
     */
    public final static int TYPE_ARTICLE = 8;
    public final static int TYPE_SAIL = 11;

    /**
     * Argument keys written by newInstance; CHANNEL_NAME and KEYWORD are read back in
     * setupRecycler and onViewCreated.
     */
    public final static String CHANNEL_NAME = "channel_name";
    public final static String KEYWORD = "keyword";
    public final static String SEARCH_TYPE = "search_type";

    /**
     * The first view inflated for this fragment; once set, onCreateView returns it again and
     * onViewCreated skips binding and loading.
     */
    View rootView;
    @BindView(R2.id.recycler)
    RecyclerView mRecycler;
    @BindView(R2.id.tv_no_result)
    TextView mEmptyResultView;

    /**
     * Created by the first loadData call and reused afterwards, so retries and later searches
     * drive the same loading/error overlay.
     */
    private LoadViewHolder loadViewHolder;

    /**
     * Replaced by a new instance on each setupRecycler call; loadData checks it for null before
     * cancelling load-more.
     */
    private SearchSailAdapter sailAdapter;

    /**
     * channelBean must be non-null; its name goes under CHANNEL_NAME and its sort key under
     * SEARCH_TYPE, next to the keyword.
     */
    public static Fragment newInstance(ChannelBean channelBean, String keyword) {
        Fragment fragment = new SearchSailFragment();
        Bundle bundle = new Bundle();
        bundle.putString(CHANNEL_NAME, channelBean.getName());
        bundle.putString(KEYWORD, keyword);
        bundle.putInt(SEARCH_TYPE, channelBean.getSortKey());
        fragment.setArguments(bundle);
        return fragment;
    }

    private void setupRecycler(SearchResponse resultBean) {
        mRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        // setupRecycler runs for every shown result, so the divider is added only while the
        // RecyclerView has none; without the check each search would add one more divider.
        if (mRecycler.getItemDecorationCount() == 0)
            mRecycler.addItemDecoration(new SearchSailListDivider(0.5, R.color._f0f0f0, 15.0F, true, true));
        sailAdapter = new SearchSailAdapter(resultBean, mRecycler, getArguments().getString(CHANNEL_NAME), TYPE_SAIL);
        sailAdapter.setKeyword(getArguments().getString(KEYWORD));
        sailAdapter.setOnItemClickListener(this);
        mRecycler.setAdapter(sailAdapter);
    }

    private void showEmptyView() {
        mRecycler.setVisibility(View.GONE);
        mEmptyResultView.setVisibility(View.VISIBLE);
    }

    /**
     * Builds a new adapter from the joined response instead of updating the old one, then scrolls
     * to the top so a new keyword's results start at the first row.
     */
    private void showResult(SearchResponse searchResponse) {
        mRecycler.setVisibility(View.VISIBLE);
        mEmptyResultView.setVisibility(View.GONE);
        setupRecycler(searchResponse);
        mRecycler.scrollToPosition(0);
    }

    /**
     * The retry listener is set again on each call, so a retry repeats the most recent keyword.
     */
    public void loadData(String keyword) {
        // Both requests below are tagged with this fragment, so this cancels any earlier search
        // still running; load-more on the current adapter is stopped too.
        RequestManager.get().cancel(this);
        if (sailAdapter != null)
            sailAdapter.cancelLoadMore();
        if (loadViewHolder == null) {
            loadViewHolder = replaceLoad(mRecycler);
        }
        loadViewHolder.setRetryListener(new LoadViewHolder.RetryListener() {
            @Override
            public void onRetry() {
                loadData(keyword);
            }
        });
        // Runs both searches and merges the article results into the sail response
        Observable.zip(new ObservableSource<SearchSailResponse>() {
            @Override
            public void subscribe(Observer<? super SearchSailResponse> e) {
                // First page of type-8 results, 16 per page; the type-11 request below leaves
                // pageSize unset.
                SearchRequest searchBean = new SearchRequest();
                searchBean.keyword = keyword;
                searchBean.pageNum = 1;
                searchBean.searchType = TYPE_ARTICLE;
                searchBean.pageSize = 16;
                com.selrovel.daily.search.request.SearchRequest<SearchSailResponse> searchRequest = new com.selrovel.daily.search.request.SearchRequest<>(new SearchSailCallback(e));
                searchRequest.setTag(SearchSailFragment.this).exe(searchBean);
            }
        }, new ObservableSource<SearchSailResponse>() {
            @Override
            public void subscribe(Observer<? super SearchSailResponse> e) {
                SearchRequest searchBean = new SearchRequest();
                searchBean.keyword = keyword;
                searchBean.pageNum = 1;
                searchBean.searchType = TYPE_SAIL;
                com.selrovel.daily.search.request.SearchRequest<SearchSailResponse> searchRequest = new com.selrovel.daily.search.request.SearchRequest<>(new SearchSailCallback(e));
                searchRequest.setTag(SearchSailFragment.this).exe(searchBean);
            }
        }, new BiFunction<SearchSailResponse, SearchSailResponse, SearchSailResponse>() {
            @Override
            public SearchSailResponse apply(SearchSailResponse searchSailResponse, SearchSailResponse searchSailResponse2) throws Exception {
                // The type-8 response is the result object. It is marked as an error only when
                // both requests failed. Its article_list and time_stamp are replaced by the
                // type-11 response's, while its other fields, such as columns, are kept. Example:
                // type 8 fails and type 11 succeeds, so isError is false and the result is shown
                // with the type-11 article_list.
                searchSailResponse.setError(searchSailResponse.isError() && searchSailResponse2.isError());
                searchSailResponse.article_list = searchSailResponse2.article_list;
                searchSailResponse.time_stamp = searchSailResponse2.time_stamp;
                return searchSailResponse;
            }
        }).subscribe(new Consumer<SearchSailResponse>() {
            @Override
            public void accept(SearchSailResponse searchSailResponse) throws Exception {
                if (searchSailResponse.isError()) {
                    loadViewHolder.showError(400502);
                } else {
                    loadViewHolder.showContent();
                    // The empty view appears only when both lists are null or empty; for example,
                    // no articles but two columns still goes to showResult.
                    if ((searchSailResponse.article_list == null || searchSailResponse.article_list.isEmpty())
                            && (searchSailResponse.columns == null || searchSailResponse.columns.isEmpty())) {
                        showEmptyView();
                    } else {
                        showResult(searchSailResponse);
                    }
                }
            }
        }, new Consumer<Throwable>() {
            // Reached when an exception is thrown along the chain; failed requests do not come
            // here, because SearchSailCallback reports them as flagged responses.
            @Override
            public void accept(Throwable throwable) throws Exception {
                loadViewHolder.showError(400502);
            }
        });
    }

    /**
     * Turns a request outcome into one onNext followed by onComplete and never calls onError, so
     * one failed request does not end the zip before the other response arrives.
     */
    private static class SearchSailCallback extends EmptyLoadCallback<SearchSailResponse> {
        private final Observer<? super SearchSailResponse> e;

        public SearchSailCallback(Observer<? super SearchSailResponse> e) {
            this.e = e;
        }

        @Override
        public void onSuccess(SearchSailResponse searchResponse) {
            // A null body is passed on as an empty, non-error response, so it counts as a success
            // with no results.
            if (searchResponse == null) {
                searchResponse = new SearchSailResponse();
            }
            e.onNext(searchResponse);
            e.onComplete();
        }

        @Override
        public void onError(String errMsg, int errCode) {
            // errMsg and errCode are dropped; only the error flag reaches the combining function.
            SearchSailResponse errResp = new SearchSailResponse();
            errResp.setError(true);
            e.onNext(errResp);
            e.onComplete();
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A view can have only one parent, so the cached root is removed from its old container
        // before it is returned for reuse.
        if (rootView != null) {
            ViewParent p = rootView.getParent();
            if (p instanceof ViewGroup) {
                ((ViewGroup) p).removeView(rootView);
            }
            return rootView;
        }
        return inflater.inflate(R.layout.module_search_sail, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding and the first load run only for the first view; a reused rootView keeps its
        // bindings, adapter and shown results.
        if (rootView == null) {
            this.rootView = view;
            ButterKnife.bind(this, view);
            String keyword = getArguments().getString(KEYWORD);
            // An empty adapter is set first, so the RecyclerView has one while the first search is
            // pending.
            setupRecycler(new SearchResponse());
            loadData(keyword);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onItemClick(View view, int position) {
        // Rapid repeat taps are ignored; only ArticleBean rows navigate, and other row types do
        // nothing.
        if (ClickGuard.isFastClick()) return;

        Object bean = sailAdapter.getData(position);
        if (bean instanceof ArticleBean) {
            ArticleBean articleBean = (ArticleBean) bean;
            Nav.fromContext(view.getContext())
                    .to(articleBean.getUrl());
        }
    }
}
