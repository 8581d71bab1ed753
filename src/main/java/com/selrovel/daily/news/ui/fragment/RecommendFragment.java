/*
 * Shows the personalized recommendation channel: a list of articles once the user has chosen
 * recommendation words, otherwise a grid of words to pick from. On first view creation,
 * loadPageData shows the cached article list, then asks the server whether words are set, and
 * fetches either a fresh article list or the word list. Picking words (onComplete) saves them and
 * then loads articles. The single recyclerView is switched between the linear article adapter and
 * the grid word adapter, and applyArticleList caches each response that carries an article list
 * for the next launch. A local broadcast, pull-to-refresh and startAutoRefresh reload data, while
 * item and player clicks navigate, play video or send analytics.
 */
package com.selrovel.daily.news.ui.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.torvavel.news.analytics.Analytics;
import cn.torvavel.news.analytics.ObjectType;
import cn.torvavel.news.biz.core.data.news.DataProposalIsSet;
import cn.torvavel.news.biz.core.data.news.DataProposalList;
import cn.torvavel.news.biz.core.data.news.RecommendDataArticleList;
import cn.torvavel.news.biz.core.db.CustomCache;
import cn.torvavel.news.biz.core.model.ArticleBean;
import cn.torvavel.news.biz.core.nav.Nav;
import cn.torvavel.news.biz.core.network.compatible.LoadViewHolder;
import cn.torvavel.news.biz.core.network.compatible.EmptyLoadCallback;
import cn.torvavel.news.biz.core.network.compatible.SimpleApiCallback;
import cn.torvavel.news.biz.core.refresh.ListPresenter;
import cn.torvavel.news.biz.core.refresh.RecyclerScrollable;
import cn.torvavel.news.biz.core.callback.tags.CallbackTag;
import cn.torvavel.news.biz.core.task.ProposalIsSetTask;
import cn.torvavel.news.biz.core.task.ProposalArticleListTask;
import cn.torvavel.news.biz.core.task.ProposalSaveTask;
import cn.torvavel.news.biz.core.task.ProposalListTask;
import cn.torvavel.news.biz.core.utils.RecommendManager;
import cn.torvavel.news.biz.core.utils.NewsNavigator;
import cn.torvavel.news.biz.core.widget.divider.NewsSpaceDivider;

import com.obribex.dailyplayer.audio.AudioPlaybackManager;
import com.obribex.dailyplayer.manager.DailyPlayerManager;
import com.obribex.dailyplayer.short_video.vertical.SingleVerticalFullScreenActivity;
import com.selrovel.core.base.BaseFragment;
import com.selrovel.core.recycleView.EmptyPageHolder;
import com.selrovel.core.recycleView.listener.OnItemClickListener;
import com.selrovel.core.ui.divider.GridSpaceDivider;
import com.selrovel.core.utils.JsonUtils;
import com.selrovel.core.utils.click.ClickGuard;
import com.selrovel.daily.db.bean.ChannelBean;
import com.selrovel.daily.list.callback.PlayContainerClickListener;
import com.selrovel.daily.list.holder.PlayVideoHolder;
import com.selrovel.daily.list.holder.news.RecommendFirstSelectHeader;
import com.selrovel.daily.list.holder.news.RecommendHeaderHolder;
import com.selrovel.daily.list.widget.floor.HomeFloorTag;
import com.selrovel.daily.news.R;
import com.selrovel.daily.news.base.Refreshable;
import com.selrovel.daily.news.ui.adapter.RecommendAdapter;
import com.selrovel.daily.news.ui.adapter.RecommendWordAdapter;

import com.core.network.api.ApiRequest;

import java.util.ArrayList;

/**
 * 描述:   推荐频道
 */
public class RecommendFragment extends AbsAudioFragment implements RecommendWordAdapter.OnCompleteListener, RecyclerScrollable,
        OnItemClickListener, Refreshable, PlayContainerClickListener, CallbackTag, HomeFloorTag {

    /**
     * Created by the first applyArticleList call and then kept; later responses only replace its
     * data.
     */
    private RecommendAdapter recommendAdapter;
    /**
     * Set to null whenever the article adapter is installed on the recycler.
     */
    private RecommendWordAdapter wordAdapter;
    /**
     * The only grid spacing decoration; it is removed before another is added and when the article
     * list is shown, so decorations do not stack.
     */
    private GridSpaceDivider gridDivider;
    /**
     * At most one header exists: it is created only while null and never reset, so its type (1 or
     * 2) is fixed by whichever check in refreshFirstSelectHeaders created it first.
     */
    private RecommendFirstSelectHeader firstSelectHeader;

    private RecyclerView recyclerView;
    private LinearLayoutManager layoutManager;
    /**
     * Exists only after the article adapter is created; startAutoRefresh and setCanRefresh do
     * nothing before then.
     */
    private ListPresenter refreshHelper;
    private RefreshReceiver refreshReceiver;
    /**
     * Set only on first inflation; getItemRootView returns it.
     */
    private View inflatedView;
    /**
     * Kept after the first onViewCreated so that onCreateView can hand back the same view, with
     * its list, when the fragment's view is recreated.
     */
    private View rootView;
    /**
     * Number of columns in the word grid: ordinary word items span 1 column, special items span
     * all 4.
     */
    private int spanCount = 4;
    /**
     * Set true once the first page load has started; setUserVisibleHint uses it to choose between
     * an immediate and a delayed header refresh.
     */
    boolean isInitialize;
    private String channelType;

    /**
     * 显示列表数据
     *
     * @param dto 数据源
     */
    private void showArticleList(RecommendDataArticleList dto) {

        // Always passes false, so the refresh header holder can only be added through
        // loadRecommendData(true).
        applyArticleList(dto, false);
    }

    /**
     * Installs or updates the article list. The first call builds the adapter, headers,
     * pull-to-refresh presenter and empty view. Later calls replace the data and, if the word grid
     * is showing, switch the recycler back to the linear layout. isRefresh only matters on that
     * first call.
     */
    private void applyArticleList(RecommendDataArticleList dto, boolean isRefresh) {

        // Only responses that carry an article list are cached as JSON, so a null response never
        // clears the stored list that loadPageData reads.
        if (dto != null && dto.getArticle_list() != null) {

            CustomCache.getInstance(getContext()).saveRecommendListData(JsonUtils.toJson(dto));
        }

        // Stops any pending load-more on the existing adapter before its data is replaced.
        if (recommendAdapter != null) {
            recommendAdapter.cancelLoadMore();
        }

        if (recommendAdapter == null) {

            // 列表数据
            recyclerView.addItemDecoration(new NewsSpaceDivider(14, 14));
            recyclerView.setLayoutManager(layoutManager);
            recommendAdapter = new RecommendAdapter(dto, recyclerView, mChannelId);
            // The extra header is shown only when the adapter is first built right after the user
            // saved words.
            if (isRefresh) {
                recommendAdapter.addHeaderView(new RecommendHeaderHolder(recyclerView).getItemView());
            }
            // A first-select header made earlier by refreshFirstSelectHeaders is attached now that
            // an adapter exists.
            if (firstSelectHeader != null) {
                recommendAdapter.addHeaderView(firstSelectHeader.getItemView());
            }
            if (gridDivider != null) {
                recyclerView.removeItemDecoration(gridDivider);
                gridDivider = null;
            }
            if (wordAdapter != null) {
                wordAdapter = null;
            }
            recyclerView.setAdapter(recommendAdapter);
            // The presenter is built around the recycler with this fragment as its refresh source;
            // isCanRefresh and onRefresh are this fragment's side of it.
            refreshHelper = new ListPresenter(recyclerView, this);

            Bundle arguments = getArguments();
            if (arguments != null) {

                // When embedded in the home fragment, the list disables its own pull-to-refresh.
                // The one-argument factory omits this key, so the flag reads false and refresh
                // stays enabled.
                boolean isFromHomeFragment = arguments.getBoolean("is_from_home_fragment", false);
                refreshHelper.setRefreshEnabled(!isFromHomeFragment);
            }

            recommendAdapter.setHeaderRefresh(refreshHelper.getItemView());
            recommendAdapter.setEmptyView(new EmptyPageHolder(recyclerView, EmptyPageHolder
                    .Builder.create().setIcon(R.mipmap.zjnews_news_empty_icon).setText("暂无内容")).itemView);
            recommendAdapter.setOnItemClickListener(this);

        } else {
            recommendAdapter.refreshData(dto);
            // The recycler still shows the word grid, for example just after words were saved, so
            // the grid decoration is removed and the linear layout and article adapter are
            // restored.
            if (recyclerView.getAdapter() != recommendAdapter) {
                if (gridDivider != null) {
                    recyclerView.removeItemDecoration(gridDivider);
                    gridDivider = null;
                }
                wordAdapter = null;
                recyclerView.setLayoutManager(layoutManager);
                recyclerView.setAdapter(recommendAdapter);
            }
            recommendAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 显示选项列表数据
     *
     * @param dto 数据源
     */
    private void showProposalWords(DataProposalList dto) {

        // A null response leaves the current list unchanged.
        if (dto != null) {
            // The adapter is built from the first word list it receives; later calls reuse it and
            // only re-install it with a new grid layout.
            if (wordAdapter == null) {
                wordAdapter = new RecommendWordAdapter(dto.getProposal_word_list(), this);
            }

            GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), spanCount);
            // Example with spanCount 4: a position the adapter marks special fills a whole row of
            // 4 columns, while every other word takes 1 column, so four words sit in each row.
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {

                    if (wordAdapter != null && wordAdapter.isSpecialType(position)) {
                        return spanCount;
                    }
                    return 1;
                }
            });
            recyclerView.setLayoutManager(gridLayoutManager);
            // Any previous grid decoration is removed first, so repeated calls leave exactly one.
            if (gridDivider != null) {
                recyclerView.removeItemDecoration(gridDivider);
            }
            gridDivider = new GridSpaceDivider(14, 0, true, false);
            recyclerView.addItemDecoration(gridDivider);
            recyclerView.setAdapter(wordAdapter);
            wordAdapter.setEmptyView(new EmptyPageHolder(recyclerView, EmptyPageHolder
                    .Builder.create().setIcon(R.mipmap.zjnews_news_empty_icon).setText("暂无内容")).itemView);
        }
    }

    //刷新卡片显示状态
    private void refreshFirstSelectHeaders() {

        // Trims hot video lists, shows or dismisses the first-select header according to
        // RecommendManager's state, then redraws the whole list.
        if (recommendAdapter != null) {

            // 热门视频列表最多保留6条
            for (int i = 0; i < recommendAdapter.getData().size(); i++) {
                if (recommendAdapter.getData(i) instanceof ArticleBean) {
                    ArticleBean data = (ArticleBean) recommendAdapter.getData(i);
                    // Only the first list-style-0 article with more than six hot videos is
                    // trimmed, and then the loop stops. For example, nine videos become items 0 to
                    // 5, copied into a new ArrayList.
                    if (data.getList_style() == 0 && data.getHot_video_article_list() != null && data.getHot_video_article_list().size() > 6) {
                        data.setHot_video_article_list(new ArrayList<>(data.getHot_video_article_list().subList(0, 6)));
                        break;
                    }
                }
            }
        }

        // The type 1 header follows isRecommendPromptNeeded. It is created only if no header
        // exists yet and the list view is ready, and it is dismissed only when the existing header
        // is of type 1.
        if (RecommendManager.getInstance().isRecommendPromptNeeded()) {
            if (firstSelectHeader == null && recyclerView != null) {
                firstSelectHeader = new RecommendFirstSelectHeader(recyclerView, 1);
                if (recommendAdapter != null) {
                    recommendAdapter.addHeaderView(firstSelectHeader.getItemView());
                }
            }
        } else if (firstSelectHeader != null && firstSelectHeader.getType() == 1) {
            firstSelectHeader.dismiss(true);
        }

        // Type 2 follows isRecommendEnabled the same way; if a type 1 header already exists, no
        // type 2 header is created.
        if (RecommendManager.getInstance().isRecommendEnabled()) {
            if (firstSelectHeader == null && recyclerView != null) {
                firstSelectHeader = new RecommendFirstSelectHeader(recyclerView, 2);
                if (recommendAdapter != null) {
                    recommendAdapter.addHeaderView(firstSelectHeader.getItemView());
                }
            }
        } else if (firstSelectHeader != null && firstSelectHeader.getType() == 2) {
            firstSelectHeader.dismiss(true);
        }

        if (recommendAdapter != null) {
            recommendAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 加载文章列表数据
     */
    private void loadRecommendData(boolean isRefresh) {

        // The adapter is read now so the item count sent with the request reflects the list at
        // call time, or 0 when nothing is shown yet.
        RecommendAdapter recommendAdapter = this.recommendAdapter;
        new ProposalArticleListTask(new SimpleApiCallback<RecommendDataArticleList>() {
            @Override
            public void onSuccess(RecommendDataArticleList dto) {
                applyArticleList(dto, isRefresh);
            }
        }).setTag(this).cachePolicy("no_cache").exe(mChannelId, null, recommendAdapter != null ? recommendAdapter.getArticleItemSize() : 0);
    }

    /**
     * 加载词语列表数据
     */
    private void loadProposalWords() {
        // Shows the word grid; the request is bound to the load view that replaceLoad returns for
        // the recycler.
        new ProposalListTask(new SimpleApiCallback<DataProposalList>() {
            @Override
            public void onSuccess(DataProposalList dto) {
                showProposalWords(dto);
            }
        }).bindLoadViewHolder(replaceLoad(recyclerView)).exe();
    }

    /**
     * 加载页面数据
     */
    private void loadPageData(boolean isRefreshHeader) {

        // Shows any cached article list at once, before the network answers. A parse failure is
        // only logged, and the page continues with the server check.
        String saveRecommendListData = CustomCache.getInstance(getContext()).getRecommendListData();
        if (saveRecommendListData != null) {
            try {
                RecommendDataArticleList dto = JsonUtils.fromJson(saveRecommendListData, RecommendDataArticleList.class);
                if (dto != null) {
                    showArticleList(dto);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        new ProposalIsSetTask(new SimpleApiCallback<DataProposalIsSet>() {
            @Override
            public void onSuccess(DataProposalIsSet dto) {
                // A null response and unset words both lead to the word grid.
                if (dto != null && dto.is_setted()) {

                    // Only the first load, from onViewCreated, re-shows the cache here; a
                    // broadcast reload goes straight to the network request.
                    if (isRefreshHeader) {

                        String cachedListData = CustomCache.getInstance(getContext()).getRecommendListData();
                        if (cachedListData != null) {
                            try {
                                RecommendDataArticleList cachedList = JsonUtils.fromJson(cachedListData, RecommendDataArticleList.class);
                                if (cachedList != null) {
                                    showArticleList(cachedList);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    // 已订阅个性推荐就加载列表
                    loadRecommendData(false);
                } else {
                    // 否则就加载词语列表
                    loadProposalWords();
                }
            }
        }).bindLoadViewHolder(replaceLoad(recyclerView, LoadViewHolder.LOADING_TYPE.NEWS)).setTag(this).exe();
    }

    /**
     * 获取实例
     *
     * @param channelBean 频道实体
     * @return Fragment
     */
    public static Fragment fragment(ChannelBean channelBean) {

        // The stored channel id is the channel's nav parameter. The is_from_home_fragment key is
        // left out, so every reader treats it as false.
        Fragment recommendFragment = new RecommendFragment();
        Bundle bundle = new Bundle();
        bundle.putString("channel_id", channelBean.getNav_parameter());
        bundle.putString("channel_name", channelBean.getName());
        bundle.putString("channel_type", channelBean.getNav_type());
        bundle.putBoolean("show_audio", true);
        recommendFragment.setArguments(bundle);
        return recommendFragment;
    }

    /**
     * 获取实例
     *
     * @param channelBean 频道实体
     * @param isHome      是否来自首页
     * @return Fragment
     */
    public static Fragment fragment(ChannelBean channelBean, boolean isHome) {

        Fragment recommendFragment = new RecommendFragment();
        Bundle bundle = new Bundle();
        // Same as the one-argument factory plus the home flag, which disables pull-to-refresh and
        // the refresh call in startAutoRefresh.
        bundle.putBoolean("is_from_home_fragment", isHome);
        bundle.putString("channel_id", channelBean.getNav_parameter());
        bundle.putString("channel_name", channelBean.getName());
        bundle.putString("channel_type", channelBean.getNav_type());
        bundle.putBoolean("show_audio", true);
        recommendFragment.setArguments(bundle);
        return recommendFragment;
    }

    private void initArgs() {
        // Must run before any load, because mChannelId is sent with every article request;
        // onCreateView calls it first.
        Bundle arguments = getArguments();
        if (arguments != null) {

            mChannelName = arguments.getString("channel_name");
            mChannelId = arguments.getString("channel_id");
            channelType = arguments.getString("channel_type", "");
        }
    }

    /**
     * This and getRecyclerView return the same list, which is null until onViewCreated.
     */
    @Nullable
    @Override
    public RecyclerView getCurrentRecycleView() {
        return recyclerView;
    }

    @Nullable
    @Override
    public View getItemRootView() {
        return inflatedView;
    }

    @Override
    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    @Override
    public boolean isCanRefresh() {
        // Refresh is allowed only while item 0 is fully visible; before the view exists
        // layoutManager is null and refresh is refused.
        return layoutManager != null
                && layoutManager.findFirstCompletelyVisibleItemPosition() == 0;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Registered from attach to detach, so reload broadcasts reach the fragment even while it
        // has no view.
        refreshReceiver = new RefreshReceiver();
        LocalBroadcastManager.getInstance(getContext()).registerReceiver(refreshReceiver,
                new IntentFilter("refresh_recommend_data"));
    }


    /**
     * Each broadcast with action refresh_recommend_data reloads the page without re-showing the
     * cache inside the server check.
     */
    public class RefreshReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            loadPageData(false);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        initArgs();

        // On a recreated view the kept root is returned. A view can have only one parent, so it is
        // first removed from its old container.
        if (rootView != null) {
            ViewParent parent = rootView.getParent();
            if (parent instanceof ViewGroup) {
                ((ViewGroup) parent).removeView(rootView);
            }
            return rootView;
        }

        inflatedView = inflater.inflate(R.layout.module_news_fragment_recommend, container, false);
        return inflatedView;
    }

    @Override
    public void onComplete(String welfare) {
        // Called by the word adapter with the chosen words; once the server saves them, the
        // article list is loaded with the refresh header.
        new ProposalSaveTask(new SimpleApiCallback<Void>() {
            @Override
            public void onSuccess(Void dto) {
                loadRecommendData(true);
            }
        }).setTag(this).bindLoadViewHolder(replaceLoad(recyclerView)).exe(welfare);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Setup and the data load run once per fragment instance; when a reused root comes back,
        // this block is skipped.
        if (rootView == null) {

            rootView = view;
            recyclerView = view.findViewById(R.id.recycler);
            layoutManager = new LinearLayoutManager(getContext());
            recyclerView.setLayoutManager(layoutManager);
            loadPageData(true);
            isInitialize = true;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pending load-more work is cancelled when the view goes away; the adapter itself is kept
        // for reuse.
        if (recommendAdapter != null) {
            recommendAdapter.cancelLoadMore();
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(refreshReceiver);
    }

    /**
     * 滚动到某条位置
     *
     * @param position 位置
     */
    @Override
    public void scrollToPosition(int position) {
        // Does nothing before the view is created.
        if (recyclerView != null) {
            recyclerView.scrollToPosition(position);
        }
    }

    @Override
    public void onItemClick(View view, int position) {
        // Rapid repeated taps are ignored.
        if (ClickGuard.isClickTooFast()) {
            return;
        }

        //音频资源筛选
        mAudioList = getAudioArticleList(recommendAdapter.getData());
        // The audio items of the whole list become the shared playlist; an empty result leaves the
        // previous playlist in place.
        if (null != mAudioList && !mAudioList.isEmpty()) {
            AudioPlaybackManager.setSharedPlaylist(mAudioList);
        }

        // Navigation starts from the fragment that holds the tapped view, falling back to this
        // one.
        Fragment attachFragment = BaseFragment.findAttachFragmentByView(view);
        if (null == attachFragment) {
            attachFragment = RecommendFragment.this;
        }

        NewsNavigator.openFromFragment(attachFragment, recommendAdapter.getData(position));

        // Only ArticleBean items send the click event; other item types are just opened.
        if (recommendAdapter.getData(position) instanceof ArticleBean) {
            ArticleBean articleBean = (ArticleBean) recommendAdapter.getData(position);
            String contentId = String.valueOf(articleBean.getMlf_id());
            // For doc type 10 the content id is the guid instead of the mlf id; the other ids are
            // unchanged.
            if (articleBean.getDoc_type() == 10) {
                contentId = String.valueOf(articleBean.guid);
            }
            Analytics.newBuilder(view.getContext(), "200007", "AppContentClick", false)
                    .setDescription("新闻列表点击（除专题外的其他稿件类型）")
                    .setMlfId(String.valueOf(articleBean.getMlf_id()))
                    .setDocTitle(articleBean.getDoc_title())
                    .setObjectType(ObjectType.C01)
                    .setChannelId(articleBean.getChannel_id())
                    .setChannelName(articleBean.getChannel_name())
                    .setPageName("首页")
                    .setContentId(contentId)
                    .setArticleId(String.valueOf(articleBean.getId()))
                    .setTitle(articleBean.getDoc_title())
                    .setColumnChannelId(articleBean.getChannel_id())
                    .setSourceChannelName(articleBean.getChannel_name())
                    .setEventType("C01")
                    .setUrl(articleBean.getUrl())
                    .setLink(articleBean.getUrl())
                    .setColumnId(articleBean.getColumn_id())
                    .setExtraId("" + articleBean.getId())
                    .build().send();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Applies the same six-item hot video trim as refreshFirstSelectHeaders, then redraws the
        // whole list each time the fragment resumes.
        if (recommendAdapter != null) {

            // 热门视频列表最多保留6条
            for (int i = 0; i < recommendAdapter.getData().size(); i++) {
                if (recommendAdapter.getData(i) instanceof ArticleBean) {
                    ArticleBean data = (ArticleBean) recommendAdapter.getData(i);
                    if (data.getList_style() == 0 && data.getHot_video_article_list() != null && data.getHot_video_article_list().size() > 6) {
                        data.setHot_video_article_list(new ArrayList<>(data.getHot_video_article_list().subList(0, 6)));
                        break;
                    }
                }
            }
            recommendAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onRefresh() {

        // 新闻列表刷新后，可销毁播放器。
        if (DailyPlayerManager.getInstance().getBuilder() != null) {
            DailyPlayerManager.getInstance().release();
        }

        // The item count is read once here and sent with the request, or 0 when no list exists.
        RecommendAdapter recommendAdapter = this.recommendAdapter;
        ApiRequest apiRequest = new ProposalArticleListTask(new SimpleApiCallback<RecommendDataArticleList>() {
            @Override
            public void onSuccess(RecommendDataArticleList dto) {
                showArticleList(dto);
            }

            // onAfter turns the refreshing state off and reports the finished load to the home
            // floor; the data itself goes through showArticleList.
            @Override
            public void onAfter() {
                refreshHelper.setRefreshing(false);
                onLoadFin();
            }

        }).setTag(this).cachePolicy("no_cache").setShortestTime(1000);
        apiRequest.exe(mChannelId, null, recommendAdapter != null ? recommendAdapter.getArticleItemSize() : 0);

    }

    @Override
    public void setCanRefresh(boolean canRefresh) {
        // Ignored until the article adapter and its presenter exist.
        if (refreshHelper != null) {
            refreshHelper.setRefreshEnabled(canRefresh);
        }
    }

    /**
     * fragment是否可见状态改变，属于fragment生命周期管理
     *
     * @param isVisibleToUser 是否可见
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // Each time the page becomes visible, a recommendation record is added and the headers are
        // refreshed.
        if (isVisibleToUser) {
            RecommendManager.getInstance().addRecommendRecord();
            // Before the first load has started, recyclerView may still be null, so the header
            // update is posted on a Handler for 1000 ms later instead of running now.
            if (!isInitialize) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshFirstSelectHeaders();
                    }
                }, 1000);
            } else {
                refreshFirstSelectHeaders();
            }
        }
    }

    public void startAutoRefresh() {
        // Needs both the view and the presenter, so it does nothing while only the word grid has
        // been shown.
        if (recyclerView != null && refreshHelper != null) {
            recyclerView.scrollToPosition(0);
            onAutoRefresh();

            // The scroll and floor notice always happen; the actual refresh runs only outside the
            // home fragment, and only when arguments exist.
            Bundle arguments = getArguments();
            if (arguments != null) {

                boolean isFromHomeFragment = arguments.getBoolean("is_from_home_fragment", false);
                if (!isFromHomeFragment) {
                    refreshHelper.refresh();
                }
            }
        }
    }

    @Override
    public void onLoadFin() {
        // Delegates to the default implementation in HomeFloorTag.
        HomeFloorTag.DefaultImpls.onLoadFin(this);
    }

    @Override
    public void onAutoRefresh() {
        HomeFloorTag.DefaultImpls.onAutoRefresh(this);
    }

    @Override
    public void onPlayContainerClick(View view, int position, PlayVideoHolder playVideoHolder, boolean needJump) {

        ArticleBean articleBean = playVideoHolder.mData;
        // A player tap leaves the page when the article asks for the vertical page or the caller
        // forces a jump.
        if (articleBean.shouldJumpToVerticalPage() || needJump) { //跳转界面播放

            // A view tagged tag_recommend_video opens the full-screen vertical player; any other
            // view opens the article URL through Nav.
            if (view.getTag() instanceof String && TextUtils.equals("tag_recommend_video", view.getTag().toString())) {
                SingleVerticalFullScreenActivity.startWithArticle(view.getContext(), articleBean);
            } else {
                Nav.fromContext(getContext()).open(articleBean.getUrl());
            }

        } else {
            // Otherwise the video plays in place when auto-play is allowed, and the article opens
            // as a normal item when it is not.
            if (playVideoHolder.isAutoPlayAllowed()) {
                playVideoHolder.playVideo(true);
            } else {
                NewsNavigator.openFromFragment(RecommendFragment.this, articleBean);
            }
        }
    }
}
