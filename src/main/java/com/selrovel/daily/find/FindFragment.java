/*
 * Shows the discovery feed page. onViewCreated calls refreshData(true), which sends a
 * DiscoveryListRequest. On success, showData builds the adapter once, with a banner header, a
 * recommend header, a square header and a pull-refresh header, or rebinds them on later results.
 * It then loads joined-activity history into the square header and sends the sign-in data in a
 * local broadcast. Pull-to-refresh calls refreshData(false). The first root view is kept and
 * returned again when the view is recreated, so the adapter and headers survive. Item and video
 * clicks set the shared audio playlist, open pages, play inline or send analytics.
 */
package com.selrovel.daily.find;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.torvavel.news.analytics.Analytics;
import cn.torvavel.news.biz.core.refresh.ListPresenter;
import cn.torvavel.news.biz.core.refresh.RecyclerScrollable;
import cn.torvavel.news.biz.core.model.ArticleBean;
import cn.torvavel.news.biz.core.network.compatible.LoadViewHolder;
import cn.torvavel.news.biz.core.network.compatible.SimpleApiCallback;
import cn.torvavel.news.biz.core.utils.NewsNavigator;
import cn.torvavel.news.biz.core.widget.divider.NewsSpaceDivider;

import com.obribex.dailyplayer.audio.AudioPlaybackManager;
import com.obribex.dailyplayer.short_video.vertical.SingleVerticalFullScreenActivity;
import com.selrovel.core.recycleView.listener.OnItemClickListener;
import com.selrovel.core.utils.click.ClickGuard;
import com.selrovel.daily.db.bean.ChannelBean;
import com.selrovel.daily.find.adapter.FindAdapter;
import com.selrovel.daily.find.bean.DataFindList;
import com.selrovel.daily.find.bean.DataHistoryList;
import com.selrovel.daily.find.request.DiscoveryListRequest;
import com.selrovel.daily.find.request.JoinedActivityListRequest;
import com.selrovel.daily.find.holder.FindHeaderBannerHolder;
import com.selrovel.daily.find.holder.FindRecommendHeader;
import com.selrovel.daily.find.holder.SquareHeader;
import com.selrovel.daily.list.callback.PlayContainerClickListener;
import com.selrovel.daily.list.holder.HeaderBannerHolder;
import com.selrovel.daily.list.holder.PlayVideoHolder;
import com.selrovel.daily.list.utils.ArticleAnalytics;
import com.selrovel.daily.news.R;
import com.selrovel.daily.news.base.Refreshable;
import com.selrovel.daily.news.ui.fragment.AbsAudioFragment;

import java.util.ArrayList;

/**
 * 发现模块
 */
public class FindFragment extends AbsAudioFragment implements RecyclerScrollable, OnItemClickListener, Refreshable, PlayContainerClickListener {
    /**
     * 300 × 1000 × 60 = 18,000,000 ms, which is five hours and fits in an int.
     */
    public static final int REFRESH_INTERVAL = 300 * 1000 * 60; // 刷新间隔（毫秒）
    /**
     * Created only on the first showData, so it stays null until the first success; onAfter,
     * setCanRefresh and startAutoRefresh check for null.
     */
    private ListPresenter refreshHelper;
    @BindView(R.id.recycler)
    RecyclerView mRecycler;
    @BindView(R.id.container)
    FrameLayout container;

    //头部
    private HeaderBannerHolder bannerHolder;
    //推荐
    private FindRecommendHeader recommendHeader;
    //历史
    private SquareHeader squareHeader;

    /**
     * Holds the first created view; onCreateView returns it instead of inflating again.
     */
    private View rootView;

    private FindAdapter adapter;

    private LinearLayoutManager layoutManager;

    /**
     * Set when a request is sent, not when it succeeds, so a failed request also starts the
     * throttle window.
     */
    private long lastRefreshTime;

    /**
     * Binds only when mRecycler is still null; onCreateView has already bound on the inflating
     * path.
     */
    private void initView(View view) {
        if (mRecycler == null) {
            ButterKnife.bind(FindFragment.this, view);
        }
    }

    /**
     * A cache load (isLoadCache true) is skipped once an adapter exists and less than
     * REFRESH_INTERVAL has passed since the last request. For example, coming back after 10
     * minutes skips the request, and after 6 hours it fetches again. A user refresh (false) always
     * sends the request.
     */
    private void refreshData(final boolean isLoadCache) {
        if (isLoadCache && adapter != null && System.currentTimeMillis() - lastRefreshTime < REFRESH_INTERVAL) {
            return;
        }
        // A cache load uses no shortest time and binds a FIND-type loading placeholder over
        // mRecycler; a user refresh sets a shortest time of 1000 and binds no placeholder.
        new DiscoveryListRequest
                (new SimpleApiCallback<DataFindList>() {
                    @Override
                    public void onSuccess(DataFindList data) {
                        // A result that arrives while mRecycler is null is dropped, so showData
                        // never touches unbound views.
                        if (mRecycler == null) {
                            return;
                        }
                        showData(data);
                    }


                    // Only the user-refresh path stops the refresh spinner; a cache load shows its
                    // state through the load view holder.
                    @Override
                    public void onAfter() {
                        if (!isLoadCache) {
                            if (refreshHelper != null)
                                refreshHelper.setRefreshing(false);
                        }
                    }

                    @Override
                    public void onError(String msg, int code) {
                        // Default error handling is passed on only for user refreshes; cache-load
                        // errors go no further here.
                        if (!isLoadCache) {
                            super.onError(msg, code);

                        }
                    }
                }).setTag(this).setShortestTime(isLoadCache ? 0 : 1000)
                .bindLoadViewHolder(isLoadCache ? replaceLoad(mRecycler, LoadViewHolder.LOADING_TYPE.FIND) : null).exe();
        // The timestamp is taken right after the request is sent, so the interval check in the
        // next cache load counts from that point.
        lastRefreshTime = System.currentTimeMillis();
    }

    /**
     * Null data becomes an empty DataFindList, so the headers are bound and the broadcast is still
     * sent. On the first call the adapter and headers are created in this order: banner,
     * recommend, square, then the refresh header. Later calls reset the adapter data and rebind
     * the banner and recommend headers.
     */
    private void showData(DataFindList data) {
        if (data == null) {
            data = new DataFindList();
        }
        if (adapter == null) {
            layoutManager = new LinearLayoutManager(getContext());
            mRecycler.setLayoutManager(layoutManager);
            adapter = new FindAdapter(data, mRecycler);
            mRecycler.addItemDecoration(new NewsSpaceDivider(14.0F, 14.0F));
            mRecycler.setAdapter(adapter);
            FindHeaderBannerHolder findBannerHolder = new FindHeaderBannerHolder(mRecycler);
            bannerHolder = findBannerHolder;
            adapter.addHeaderView(findBannerHolder.getItemView());
            // A missing notice list is bound as an empty list, so the banner header never gets
            // null.
            bannerHolder.bindData(data.getNotice_list() != null ? data.getNotice_list()
                    : new ArrayList<>(), true);
            recommendHeader = new FindRecommendHeader(mRecycler);
            adapter.addHeaderView(recommendHeader.getItemView());
            recommendHeader.bind(data);
            squareHeader = new SquareHeader(mRecycler);
            adapter.addHeaderView(squareHeader.getItemView());
            // Runs only after squareHeader is assigned, because the history callbacks call
            // squareHeader directly.
            loadHistory();
            // The refresh presenter reports pulls to this fragment's onRefresh, which sends a user
            // refresh.
            refreshHelper = new ListPresenter(mRecycler);
            refreshHelper.setOnRefreshListener(this);
            adapter.setHeaderRefresh(refreshHelper.getItemView());
            adapter.setOnItemClickListener(this);
        } else {
            adapter.resetData(data);
            adapter.notifyDataSetChanged();
            bannerHolder.bindData(data != null && data.getNotice_list() != null ? data.getNotice_list() : new ArrayList<>(), true);
            recommendHeader.bind(data);
            // History is fetched again on every result, so the square header follows the latest
            // joined activities.
            loadHistory();
        }
        // The sign-in data is sent on each showData, even when the feed came back empty.
        Intent intent = new Intent("action_sign");
        intent.putExtra("data", data.getSign_in());
        LocalBroadcastManager.getInstance(getContext()).sendBroadcast(intent);
    }

    /**
     * The history section is shown only for a non-empty list; an empty list, a null list or an
     * error hides it with GONE.
     */
    private void loadHistory() {
        new JoinedActivityListRequest
                (new SimpleApiCallback<DataHistoryList>() {
                    @Override
                    public void onSuccess(DataHistoryList data) {
                        if (data.getList() != null && !data.getList().isEmpty()) {
                            squareHeader.bindHistory(data);
                            squareHeader.setHistoryVisibility(View.VISIBLE);
                        } else {
                            squareHeader.setHistoryVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onError(String msg, int code) {
                        squareHeader.setHistoryVisibility(View.GONE);
                    }
                }).exe();
    }

    @Override
    public RecyclerView getRecyclerView() {
        return mRecycler;
    }

    @Override
    protected void onAudioClickAnalytic(boolean isPlay, ArticleBean bean) {
        // Play sends event A0041, and any other state sends A0042.
        String id = isPlay ? "A0041" : "A0042";
        Analytics.create(getContext(), id, "发现页面", false)
                .setMlfId(String.valueOf(bean.getMlf_id()))
                .setArticleId(String.valueOf(bean.getId()))
                .setTitle(bean.getList_title())
                .setUrl(bean.getUrl())
                .setChannelId(bean.getChannel_id())
                .setChannelName(bean.getChannel_name())
                .setColumnId(bean.getColumn_id())
                .setColumnName(bean.getColumn_name())
                .setPageCode("C51")
                .build().send();
    }

    /**
     * Copies the channel's nav parameter, name and nav type into the arguments and always turns
     * show_audio on.
     */
    public static Fragment fragment(ChannelBean channelBean) {
        Fragment fragment = new FindFragment();
        Bundle args = new Bundle();
        args.putString("channel_id", channelBean.getNav_parameter());
        args.putString("channel_name", channelBean.getName());
        args.putString("channel_type", channelBean.getNav_type());
        args.putBoolean("show_audio", true);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // On the reuse path the old view is first removed from its previous parent, because a view
        // can have only one parent. ButterKnife.bind is not called again, so the bound fields
        // still point into this same view.
        if (rootView != null) {
            ViewParent parent = rootView.getParent();
            if (parent instanceof ViewGroup) {
                ((ViewGroup) parent).removeView(rootView);
            }
            return rootView;
        }
        View view = inflater.inflate(R.layout.module_find_fragment_find, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Pending load-more work is cancelled and the recommend header hidden, but the adapter and
     * headers are kept for the cached root view.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (adapter != null) {
            adapter.cancelLoadMore();
        }
        if (recommendHeader != null) {
            recommendHeader.hide();
        }
    }

    /**
     * Rapid repeat clicks are ignored. The audio articles from all adapter data become the shared
     * playlist, but only when the list is non-empty, and this happens before navigation. The click
     * report is sent only for ArticleBean items.
     */
    @Override
    public void onItemClick(View view, int position) {
        if (ClickGuard.isFastClick()) {
            return;
        }
        mAudioList = getAudioArticleList(adapter.getData());
        if (mAudioList != null && !mAudioList.isEmpty()) {
            AudioPlaybackManager.setSharedPlaylist(mAudioList);
        }

        //跳转
        NewsNavigator.openFromFragment(this, adapter.getData(position));

        if (adapter.getData(position) instanceof ArticleBean) {
            ArticleBean item = (ArticleBean) adapter.getData(position);
            ArticleAnalytics.reportArticleClick(getContext(), "发现首页", item);
        }
    }

    /**
     * When a vertical page is needed or the comment area was clicked, a view tagged
     * "tag_recommend_video" opens the single full-screen player and any other view opens the
     * vertical list. Otherwise the video plays inline if the holder allows it, or the detail page
     * opens.
     */
    @Override
    public void onPlayContainerClick(View view, int item_position, PlayVideoHolder holder, boolean isCommentClicked) {
        ArticleBean mData = holder.mData;
        if (mData.shouldJumpToVerticalPage() || isCommentClicked) {
            if (view.getTag() instanceof String && TextUtils.equals("tag_recommend_video",
                    view.getTag().toString())) {
                SingleVerticalFullScreenActivity.startWithArticle(view.getContext(), mData);
            } else {
                goVerticalListActivity(mData);
            }
        } else {
            if (holder.canPlayInList()) {
                holder.playVideo(true);
            } else {
                NewsNavigator.openFromFragment(this, mData);
            }
        }
    }

    @Override
    public void onRefresh() {
        refreshData(false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (rootView == null) {
            rootView = view;
            initView(rootView);
        }
        // A fixed channel id is set before every refresh on view creation.
        mChannelId = "findfragment";
        refreshData(true);
    }

    @Override
    public void setCanRefresh(boolean canRefresh) {
        if (refreshHelper != null) {
            refreshHelper.setCanRefresh(canRefresh);
        }
    }

    /**
     * Does nothing before the first data has built refreshHelper. It scrolls to the top first so
     * the refresh header is at the top of the list when the refresh starts.
     */
    public void startAutoRefresh() {
        if (mRecycler != null && refreshHelper != null) {
            mRecycler.scrollToPosition(0);
            refreshHelper.autoRefresh();
        }
    }
}
