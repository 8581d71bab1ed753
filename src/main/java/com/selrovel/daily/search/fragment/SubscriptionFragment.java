/*
 * Searches subscription columns for one keyword and lists them in a SubscriptionAdapter, or shows
 * the empty-result text when no columns come back. onViewCreated reads the keyword and search type
 * from the arguments, sets an empty adapter and requests page 1; later responses are bound into
 * that same adapter. Tapping a row opens the column's detail page and logs analytics. Tapping
 * subscribe flips the column's state at once and posts the change; on success it sends a local
 * broadcast and logs analytics, and on error it flips the state back and shows a toast.
 */
package com.selrovel.daily.search.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.torvavel.news.analytics.Analytics;
import cn.torvavel.news.analytics.ObjectType;
import cn.torvavel.news.biz.core.DailyFragment;
import cn.torvavel.news.biz.core.nav.Nav;
import cn.torvavel.news.biz.core.network.compatible.EmptyLoadCallback;
import cn.torvavel.news.biz.core.network.compatible.PostFormRequest;
import cn.torvavel.news.biz.core.network.compatible.RequestManager;

import com.selrovel.core.recycleView.RefreshHeader;
import com.selrovel.core.recycleView.listener.OnItemClickListener;
import com.selrovel.core.ui.divider.ListSpaceDivider;
import com.selrovel.core.utils.click.ClickGuard;
import com.selrovel.daily.db.bean.ChannelBean;
import com.selrovel.daily.search.R;
import com.selrovel.daily.search.R2;
import com.selrovel.daily.search.adapter.SubscriptionAdapter;
import com.selrovel.daily.search.bean.ColumnBean;
import com.selrovel.daily.search.bean.SearchResponse;
import com.selrovel.daily.search.bean.SearchRequest;

/**
 * 订阅号
 */
public class SubscriptionFragment extends DailyFragment implements OnItemClickListener, RefreshHeader.OnRefreshListener, SubscriptionAdapter.OnSubscribeListener {

    /**
     * Argument keys written by newInstance; onViewCreated reads SEARCH_TYPE and KEYWORD, and the
     * adapter setup reads KEYWORD again.
     */
    public final static String CHANNEL_NAME = "channel_name";
    public final static String KEYWORD = "keyword";
    public final static String SEARCH_TYPE = "search_type";

    @BindView(R2.id.title)
    TextView mTitleView;
    @BindView(R2.id.recycler)
    RecyclerView mRecycler;
    @BindView(R2.id.tv_no_result)
    TextView mEmptyResultView;

    private SubscriptionAdapter adapter;
    private Bundle arguments;
    /**
     * Holds 1 until onViewCreated replaces it with the SEARCH_TYPE argument; it is passed to the
     * adapter and picks the analytics action label.
     */
    private int searchType = 1;

    public static Fragment newInstance(ChannelBean channelBean, String keyword) {
        Fragment fragment = new SubscriptionFragment();
        Bundle bundle = new Bundle();
        bundle.putString(CHANNEL_NAME, channelBean.getName());
        bundle.putString(KEYWORD, keyword);
        bundle.putInt(SEARCH_TYPE, channelBean.getSortKey());
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Returns the first label when searchType is 8 and the second for any other type; every
     * analytics event here uses it as the action.
     */
    private String getSubscribeLabel() {
        return searchType == 8 ? "起航号" : "订阅号";
    }

    /**
     * Called from onViewCreated with an empty response for each new view; later results go through
     * showResult's rebind path, so this divider is not added twice to the same RecyclerView.
     */
    private void setupRecycler(SearchResponse resultBean) {
        mRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecycler.addItemDecoration(new ListSpaceDivider(0.5, R.color._f0f0f0, 15.0F, true, true));
        adapter = new SubscriptionAdapter(resultBean, mRecycler, 0, searchType);
        // No load-more before a page says has_more: the empty list's footer would fetch the first page a second time.
        adapter.setLoadMoreEnabled(resultBean.has_more);
        adapter.setKeyword(getArguments().getString(SubscriptionFragment.KEYWORD));
        adapter.setOnItemClickListener(this);
        adapter.setSubscribeListener(this);
        mRecycler.setAdapter(adapter);
    }

    private void showEmptyView() {
        mRecycler.setVisibility(View.GONE);
        mEmptyResultView.setVisibility(View.VISIBLE);
    }

    private void showResult(SearchResponse searchResponse) {
        mRecycler.setVisibility(View.VISIBLE);
        mEmptyResultView.setVisibility(View.GONE);
        if (adapter == null) {
            setupRecycler(searchResponse);
        } else {
            // Keeps the existing adapter: bindResponse takes the new data, and load-more follows
            // this page's has_more, so it stays off when the server reports no more pages.
            adapter.bindResponse(searchResponse, 0);
            adapter.setLoadMoreEnabled(searchResponse.has_more);
            adapter.setKeyword(getArguments().getString(SubscriptionFragment.KEYWORD));
            adapter.notifyDataSetChanged();
        }
        mRecycler.scrollToPosition(0);
    }

    /**
     * Cancels requests tagged with this fragment and any adapter load-more, then requests the
     * given page. Each call binds a new load overlay from replaceLoad. Only onSuccess is
     * overridden here.
     */
    public void loadData(String keyword, int pageNumber, int searchType) {
        RequestManager.get().cancel(this);
        if (adapter != null)
            adapter.cancelLoadMore();
        SearchRequest searchBean = new SearchRequest();
        searchBean.keyword = keyword;
        searchBean.pageNum = pageNumber;
        searchBean.searchType = searchType;
        new com.selrovel.daily.search.request.SearchRequest<SearchResponse>(new EmptyLoadCallback<SearchResponse>() {
            @Override
            public void onSuccess(SearchResponse searchResponse) {
                // A null response, null columns or an empty columns list all show the empty view
                // and leave the adapter as it was; a response with has_more true but zero columns
                // still counts as no result.
                if (searchResponse == null || searchResponse.columns == null || searchResponse.columns.isEmpty()) {
                    showEmptyView();
                    return;
                }
                showResult(searchResponse);
            }
        }).setTag(this).bindLoadViewHolder(replaceLoad(mRecycler)).exe(searchBean);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.module_search_author, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        arguments = getArguments();
        mTitleView.setVisibility(View.GONE);
        searchType = arguments.getInt(SEARCH_TYPE);
        String keyword = arguments.getString(KEYWORD);
        setupRecycler(new SearchResponse());
        // Starts at page 1 with the same searchType the adapter was given above.
        loadData(keyword, 1, searchType);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onItemClick(View view, int position) {
        // Rapid repeat taps are ignored. Navigation runs for every row using the item's id; for
        // example, id 42 builds "/subscription/detail?id=42". Analytics are sent only when the row
        // is a ColumnBean.
        if (ClickGuard.isFastClick()) return;
        Nav.fromFragment(this).toPath(Uri.parse("/subscription/detail").buildUpon()
                .appendQueryParameter("id", String.valueOf(adapter.getData(position).id)).build().toString());
        Object data = adapter.getData(position);
        if (data instanceof ColumnBean) {
            ColumnBean columnBean = (ColumnBean) data;
            new Analytics.AnalyticsBuilder(getContext(), "100028", "ToDetailColumn", false)
                    .setEventName("点击订阅号进入详情页")
                    .setPageType("搜索页")
                    .setAction(getSubscribeLabel())
                    .setColumnId(String.valueOf(columnBean.id))
                    .setColumnName(columnBean.name)
                    .setObjectType(ObjectType.C90)
                    .build().send();
        }
    }

    @Override
    public void onRefresh() {

    }

    /**
     * Sends the opposite of the current state as the wanted state, then flips the column locally
     * and redraws without waiting for a reply. The request arguments are therefore computed from
     * the value before that flip.
     */
    @Override
    public void onSubscribeClick(final ColumnBean column) {
        new PostFormRequest<ColumnBean>(new EmptyLoadCallback<ColumnBean>() {
            @Override
            public void onSuccess(ColumnBean serverBean) {
                // Expects column.subscribed to hold the requested state, as set by the flip at the
                // end of onSubscribeClick; both the broadcast and the choice between the subscribe
                // and unsubscribe events read it. LocalBroadcastManager delivers only to receivers
                // in this process.
                Intent intent = new Intent("subscribe_success");
                intent.putExtra("subscribe", column.subscribed);
                intent.putExtra("id", column.id);
                LocalBroadcastManager.getInstance(getContext()).sendBroadcast(intent);

                if (column.subscribed) {
                    new Analytics.AnalyticsBuilder(getContext(), "A0014", "SubColumn", false)
                            .setEventName("订阅号订阅")
                            .setPageType("搜索页")
                            .setColumnId(String.valueOf(column.id))
                            .setColumnName(column.name)
                            .setAction(getSubscribeLabel())
                            .setObjectType(ObjectType.C90)
                            .setOperationType("订阅")
                            .build().send();
                } else {
                    new Analytics.AnalyticsBuilder(getContext(), "A0114", "SubColumn", false)
                            .setEventName("订阅号取消订阅")
                            .setPageType("搜索页")
                            .setColumnId(String.valueOf(column.id))
                            .setColumnName(column.name)
                            .setAction(getSubscribeLabel())
                            .setObjectType(ObjectType.C90)
                            .setOperationType("取消订阅")
                            .build().send();
                }
            }

            @Override
            public void onError(String errMsg, int errCode) {
                super.onError(errMsg, errCode);
                // Undoes the local flip and redraws, and the toast is chosen from the restored
                // state. A failed subscribe restores false and shows the subscribe-failed message;
                // a failed unsubscribe restores true and shows the unsubscribe-failed one.
                column.subscribed = !column.subscribed;
                adapter.notifyDataSetChanged();
                Toast.makeText(getContext(), column.subscribed ? "取消订阅失败!" : "订阅失败!", Toast.LENGTH_SHORT).show();
            }
        }) {
            @Override
            public void onSetupParams(Object... args) {
                // Reads the arguments in the order given to exe: the column id first, then the
                // wanted subscribed state.
                put("column_id", args[0]);
                put("do_subscribe", args[1]);
            }

            @Override
            public String getApi() {
                return "/api/column/subscribe_action";
            }
        }.setTag(this).exe(column.id, !column.subscribed);

        // Update the UI optimistically; reverted in onError
        column.subscribed = !column.subscribed;
        adapter.notifyDataSetChanged();
    }
}
