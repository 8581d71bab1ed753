/*
 * Lists saved newspaper items as the second page of the favorites pager. It uses the same layout
 * and list setup as the news favorites page, but loads through a paper favorite request and shows
 * the results in a PaperFavoriteAdapter, built on the first response and rebound on later ones.
 * Taps open the item's URL through Nav with a from_news_paper extra and log a click event.
 * onDestroyView cancels and drops the adapter, so a recreated view gets a new one.
 */
package cn.torvavel.news.user.collect;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.torvavel.news.analytics.Analytics;
import cn.torvavel.news.biz.core.DailyFragment;
import cn.torvavel.news.biz.core.nav.Nav;
import cn.torvavel.news.biz.core.network.compatible.SimpleApiCallback;
import cn.torvavel.news.user.R;
import cn.torvavel.news.user.R2;
import cn.torvavel.news.user.api.bean.PaperFavoriteResponse;
import cn.torvavel.news.user.request.PaperFavoriteRequest;
import cn.torvavel.news.user.collect.adapter.PaperFavoriteAdapter;

import com.selrovel.core.recycleView.EmptyPageHolder;
import com.selrovel.core.recycleView.RefreshHeader;
import com.selrovel.core.recycleView.listener.OnItemClickListener;
import com.selrovel.core.ui.divider.ListSpaceDivider;

public class NewsPaperFavoriteFragment extends DailyFragment implements OnItemClickListener, RefreshHeader.OnRefreshListener {
    @BindView(R2.id.recycler)
    RecyclerView mRecycler;
    private PaperFavoriteAdapter adapter;
    private RefreshHeader refreshHelper;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_news_favorite, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        initRecycler();
        loadList(true);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (adapter != null) {
            adapter.cancelLoadMore();
            // With the adapter dropped, the next response after the view is recreated builds a new
            // adapter on the new recycler.
            adapter = null;
        }
    }

    private void initRecycler() {
        mRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecycler.addItemDecoration(new ListSpaceDivider(0.5, R.color._eeeeee, 14f, true, true));
        refreshHelper = new RefreshHeader(mRecycler);
        refreshHelper.setOnRefreshListener(this);
    }

    /**
     * The first load binds a load view and sets shortest time 0; a refresh binds none and sets
     * 1000.
     */
    private void loadList(boolean needLoadView) {
        new PaperFavoriteRequest(new SimpleApiCallback<PaperFavoriteResponse>() {
            @Override
            public void onSuccess(PaperFavoriteResponse response) {
                showList(response);
            }

            @Override
            public void onAfter() {
                // Stops the refresh header after both the first load and refreshes.
                if (refreshHelper != null) {
                    refreshHelper.setRefreshing(false);
                }
            }
        })
                .setShortestTime(needLoadView ? 0 : 1000)
                .bindLoadViewHolder(needLoadView ? replaceLoad(mRecycler) : null)
                .setTag(this)
                .exe();
    }

    private void showList(PaperFavoriteResponse dataCollectList) {
        // No hidden-title reset is done here; the response goes to the adapter as it is.
        if (adapter == null) {
            adapter = new PaperFavoriteAdapter(dataCollectList, mRecycler);
            adapter.setHeaderRefresh(refreshHelper.getItemView());
            adapter.setEmptyView(new EmptyPageHolder(mRecycler,
                    EmptyPageHolder.Builder.create().content("收藏感兴趣的新闻，专题\n保存在这里便于查看")
                            .resId(R.mipmap.zjnews_mine_no_collection_icon)).getItemView());
            adapter.setOnItemClickListener(this);
            mRecycler.setAdapter(adapter);
        } else {
            adapter.bindData(dataCollectList);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * The item is looked up by position twice, once to navigate and once for the analytics link.
     * Both use getUrl, so the logged link is the path that was opened.
     */
    @Override
    public void onItemClick(View view, int position) {
        Bundle bundle = new Bundle();
        // The from_news_paper flag rides along in the extras of the navigation to the item's URL.
        bundle.putBoolean("from_news_paper", true);
        Nav.fromContext(view.getContext())
                .setExtras(bundle)
                .toPath(adapter.getData(position).getUrl());
        Analytics.create(view.getContext(), "200007", "收藏列表页", false)
                .setEventName("收藏读报列表点击")
                .setLinkUrl(adapter.getData(position).getUrl())
                .setObjectTypeCode("C01")
                .build()
                .send();
    }

    @Override
    public void onRefresh() {
        loadList(false);
    }
}
