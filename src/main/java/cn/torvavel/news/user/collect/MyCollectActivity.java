/*
 * Shows the user's collected items in one pull-to-refresh list, or their subscriptions when the
 * intent extra sub_dymic is true. onCreate reads the mode, binds the recycler, sets up the list
 * and its refresh header, and sends the first request with a load view; a pull-to-refresh resends
 * it without one. Each successful response passes through showCollectList, which normalises the
 * data, builds the adapter on the first response and rebinds it after that. Item taps open the
 * detail page and log a click for article beans, and video container taps go down the same path.
 */
package cn.torvavel.news.user.collect;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.torvavel.news.analytics.Analytics;
import cn.torvavel.news.analytics.ObjectType;
import cn.torvavel.news.biz.core.DailyActivity;
import cn.torvavel.news.biz.core.model.ArticleBean;
import cn.torvavel.news.biz.core.model.FocusBean;
import cn.torvavel.news.biz.core.network.compatible.SimpleApiCallback;
import cn.torvavel.news.biz.core.toolsbar.ToolsBarHolderFactory;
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

public class MyCollectActivity extends DailyActivity implements OnItemClickListener, RefreshHeader.OnRefreshListener, PlayContainerClickListener {

    @BindView(R2.id.recycler)
    RecyclerView mRecycler;

    /**
     * Set once in onCreate. It chooses the request mode, the top bar title, the empty page and
     * whether items get isDymic set.
     */
    private boolean subscriptionMode;

    private CollectListAdapter adapter;
    private RefreshHeader refreshHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The mode is read before the list is set up and the first request is sent, because both
        // of them use it.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            subscriptionMode = bundle.getBoolean("sub_dymic");
        }
        setContentView(R.layout.module_user_collect_list);
        ButterKnife.bind(this);
        initRecycler();
        // true means the first load covers the recycler with a load view and sets no shortest
        // time.
        loadCollectList(true);
    }

    @Override
    protected View onCreateTopBar(ViewGroup parent) {
        return ToolsBarHolderFactory.createDailyTopBar(parent, this, subscriptionMode ? "我的订阅" : "我的收藏").getView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // adapter is still null if no response has succeeded yet, hence the check.
        if (adapter != null) {
            adapter.cancelLoadMore();
        }
    }

    // 列表初始化
    private void initRecycler() {
        mRecycler.setLayoutManager(new LinearLayoutManager(this));
        mRecycler.addItemDecoration(
                new ListSpaceDivider(0.5, R.color._eeeeee, 14.0f, true, true));
        // The header's item view is later handed to the adapter in showCollectList, so
        // initRecycler must run before any response arrives.
        refreshHelper = new RefreshHeader(mRecycler);
        refreshHelper.setOnRefreshListener(this);
    }

    // 加载收藏列表
    private void loadCollectList(boolean needLoadView) {
        // needLoadView true binds a load view from replaceLoad and sets shortest time 0; false,
        // used on refresh, binds none and sets shortest time 1000.
        new CollectListRequest(new SimpleApiCallback<DataCollectList>() {
            @Override
            public void onSuccess(DataCollectList response) {
                showCollectList(response);
            }

            @Override
            public void onAfter() {
                // Stops the header's refreshing state after both the first load and refreshes.
                if (refreshHelper != null) {
                    refreshHelper.setRefreshing(false);
                }
            }
        }, subscriptionMode)
                .setShortestTime(needLoadView ? 0 : 1000)
                .bindLoadViewHolder(needLoadView ? replaceLoad(mRecycler) : null)
                .setTag(this)
                .exe();
    }

    // 显示收藏列表数据
    private void showCollectList(DataCollectList dataCollectList) {
        // When the response has elements but no collection list, the elements are set as the
        // collection list so the adapter reads from one list either way. In subscription mode each
        // of those items is also marked isDymic. Example: 3 elements and a null collection list in
        // subscription mode give a collection list of those 3 items, each with isDymic true.
        if (dataCollectList != null && dataCollectList.elements != null && dataCollectList.getCollection_list() == null) {
            dataCollectList.setCollection_list(dataCollectList.elements);
            if (subscriptionMode) {
                for (int i = 0; i < dataCollectList.getCollection_list().size(); i++) {
                    dataCollectList.getCollection_list().get(i).isDymic = true;
                }
            }
        }

        // Hidden titles are reset before the data reaches the adapter, so every row is drawn with
        // its title.
        clearHiddenTitles(dataCollectList);

        // The first response builds the adapter with the refresh header, an empty view chosen by
        // mode and the click listener. Later responses rebind the data and redraw the whole list.
        if (adapter == null) {
            adapter = new CollectListAdapter(dataCollectList, mRecycler, subscriptionMode);

            adapter.setHeaderRefresh(refreshHelper.getItemView());
            adapter.setEmptyView(subscriptionMode ? new EmptyPageHolder(mRecycler,
                    EmptyPageHolder.Builder.create().content("目前没有任何订阅")
                            .resId(R.mipmap.empty_subscription)).getItemView()
                    : new EmptyPageHolder(mRecycler,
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
     * Changes list_title_hiddened from 1 to 0 on each item of both elements and the collection
     * list, and leaves any other value as it is. A null response or null list is skipped. Example:
     * flags 1, 0, 1 become 0, 0, 0.
     */
    private void clearHiddenTitles(DataCollectList response) {
        if (response != null && response.elements != null) {
            for (ArticleBean element : response.elements) {
                if (element.getList_title_hiddened() == 1) {
                    element.setList_title_hiddened(0);
                }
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

    /**
     * position is the data index passed to adapter.getData. Navigation runs for any item type, but
     * the analytics event is sent only when the item is an ArticleBean.
     */
    @Override
    public void onItemClick(View view, int position) {
        NewsNavigator.openDetail(this, adapter.getData(position));

        Object data = adapter.getData(position);
        if (data instanceof ArticleBean) {
            ArticleBean articleBean = (ArticleBean) data;
            // Content id and object id both use guid when doc_category is 2, and mlf_id otherwise.
            new Analytics.AnalyticsBuilder(this, "200007", "AppContentClick", false)
                    .setContentId(((ArticleBean) data).doc_category == 2 ? ((ArticleBean) data).guid : articleBean.getMlf_id())
                    .setContentTitle(articleBean.getList_title())
                    .setSelfObjectId(articleBean.getId())
                    .setEventName("新闻列表点击")
                    .setPageType("收藏列表页")
                    .setObjectId(((ArticleBean) data).doc_category == 2 ? ((ArticleBean) data).guid : articleBean.getMlf_id())
                    .setContentSelfId(articleBean.getId())
                    .setObjectShortName(articleBean.getList_title())
                    .setObjectType(ObjectType.C01)
                    .setObjectTypeCode("C01")
                    .setColumnName(articleBean.getColumn_name())
                    .setColumnId(articleBean.getColumn_id())
                    .setContentUrl(articleBean.getUrl())
                    .setLinkUrl(articleBean.getUrl())
                    .build()
                    .send();
        } else if (data instanceof FocusBean) {

        }
    }

    @Override
    public void onRefresh() {
        // A refresh reloads without the load view, leaving the header to show progress.
        loadCollectList(false);
    }

    @Override
    public void onPlayContainerClick(View view, int position, PlayVideoHolder playerViewHolder, boolean isLoadingAd) {
        // The play container reports a position that counts header rows, and subtracting
        // getHeaderCount gives the data index onItemClick expects. Example: with a header count of
        // 1, position 3 becomes item 2.
        onItemClick(view, position - adapter.getHeaderCount());
    }
}
