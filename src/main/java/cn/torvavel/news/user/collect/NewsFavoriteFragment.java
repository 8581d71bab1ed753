/*
 * Lists the user's collected news as the first page of the favorites pager. Once the view exists
 * it binds the recycler, adds the refresh header and sends a collect list request with
 * subscription mode off, and a refresh resends that request without a load view. Each response has
 * its hidden titles reset and is shown through one CollectListAdapter, built on the first response
 * and rebound afterwards. onDestroyView cancels and drops the adapter, so a recreated view builds
 * a new one. Taps open the item from this fragment and log a click for article beans.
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
import cn.torvavel.news.analytics.ObjectType;
import cn.torvavel.news.biz.core.DailyFragment;
import cn.torvavel.news.biz.core.model.ArticleBean;
import cn.torvavel.news.biz.core.network.compatible.SimpleApiCallback;
import cn.torvavel.news.biz.core.utils.NewsNavigator;
import cn.torvavel.news.user.R;
import cn.torvavel.news.user.R2;
import cn.torvavel.news.user.api.bean.DataCollectList;
import cn.torvavel.news.user.request.CollectListRequest;
import cn.torvavel.news.user.collect.adapter.CollectListAdapter;

import com.selrovel.core.recycleView.EmptyPageHolder;
import com.selrovel.core.recycleView.RefreshHeader;
import com.selrovel.core.recycleView.listener.OnItemClickListener;
import com.selrovel.core.ui.divider.ListSpaceDivider;
import com.selrovel.daily.list.callback.PlayContainerClickListener;
import com.selrovel.daily.list.holder.PlayVideoHolder;

public class NewsFavoriteFragment extends DailyFragment implements OnItemClickListener, RefreshHeader.OnRefreshListener , PlayContainerClickListener {
    @BindView(R2.id.recycler)
    RecyclerView mRecycler;
    private CollectListAdapter adapter;
    private RefreshHeader refreshHelper;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_news_favorite, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The fragment binds against the inflated view, and this must come before initRecycler,
        // which uses mRecycler.
        ButterKnife.bind(this, view);
        initRecycler();
        loadList(true);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (adapter != null) {
            adapter.cancelLoadMore();
            // Dropping the adapter means that, after the view is recreated, showList builds a
            // fresh adapter on the new recycler instead of rebinding one that belongs to the old
            // view.
            adapter = null;
        }
    }

    private void initRecycler() {
        mRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecycler.addItemDecoration(new ListSpaceDivider(0.5, R.color._eeeeee, 14f, true, true));
        refreshHelper = new RefreshHeader(mRecycler);
        refreshHelper.setOnRefreshListener(this);
    }

    private void loadList(boolean needLoadView) {
        // The request is sent with subscription mode false, matching the false flag given to the
        // adapter. needLoadView picks a shortest time of 0 with a load view on the first load, or
        // 1000 with none on refresh.
        new CollectListRequest(new SimpleApiCallback<DataCollectList>() {
            @Override
            public void onSuccess(DataCollectList response) {
                showList(response);
            }

            @Override
            public void onAfter() {
                // Ends the header's refreshing state after both the first load and pull-to-refresh
                // loads.
                if (refreshHelper != null) {
                    refreshHelper.setRefreshing(false);
                }
            }
        }, false)
                .setShortestTime(needLoadView ? 0 : 1000)
                .bindLoadViewHolder(needLoadView ? replaceLoad(mRecycler) : null)
                .setTag(this)
                .exe();
    }

    private void showList(DataCollectList dataCollectList) {
        // Titles are reset before the adapter is built or rebound. Unlike the collect list
        // activity, elements are not copied into the collection list here.
        clearHiddenTitles(dataCollectList);
        if (adapter == null) {
            adapter = new CollectListAdapter(dataCollectList, mRecycler, false);
            // The refresh header's item view becomes the adapter's header, which is why
            // onPlayContainerClick subtracts the header count.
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
     * Changes list_title_hiddened from 1 to 0 on each item of elements and the collection list,
     * skipping a null response or list. Example: flags 1, 1, 0 become 0, 0, 0.
     */
    private void clearHiddenTitles(DataCollectList response) {
        if (response != null && response.elements != null) {
            for (ArticleBean element : response.elements) {
                if (element.getList_title_hiddened() == 1)
                    element.setList_title_hiddened(0);
            }
        }

        if (response != null && response.getCollection_list() != null) {
            for (ArticleBean element : response.getCollection_list()) {
                if (element.getList_title_hiddened() == 1) {
                    element.setList_title_hiddened(0);
                }
            }
        }
    }

    @Override
    public void onItemClick(View view, int position) {
        // Navigation goes through the fragment for any item type; only an ArticleBean also sends
        // the analytics event.
        NewsNavigator.openFromFragment(this, adapter.getData(position));

        Object data = adapter.getData(position);
        if (data instanceof ArticleBean) {
            ArticleBean articleBean = (ArticleBean) data;
            // Content id and object id use guid when doc_category is 2, and mlf_id otherwise.
            new Analytics.AnalyticsBuilder(getContext(), "200007", "AppContentClick", false)
                    .setContentId(((ArticleBean) data).doc_category == 2 ? ((ArticleBean) data).guid : articleBean.getMlf_id())
                    .setContentTitle(articleBean.getList_title())
                    .setSelfObjectId(articleBean.getId())
                    .setEventName("收藏新闻列表点击")
                    .setPageType("收藏列表页")
                    .setObjectId(((ArticleBean) data).doc_category == 2 ? ((ArticleBean) data).guid : articleBean.getMlf_id())
                    .setContentSelfId(articleBean.getId())
                    .setObjectShortName(articleBean.getList_title())
                    .setObjectType(ObjectType.C01)
                    .setContentUrl(articleBean.getUrl())
                    .setLinkUrl(articleBean.getUrl())
                    .build()
                    .send();
        }
    }

    @Override
    public void onRefresh() {
        loadList(false);
    }

    @Override
    public void onPlayContainerClick(View view, int position, PlayVideoHolder playerViewHolder, boolean isLoadingAd) {
        // Turns the adapter position, which includes header rows, into a data index. Example: a
        // header count of 1 maps position 2 to item 1.
        onItemClick(view, position - adapter.getHeaderCount());
    }
}
