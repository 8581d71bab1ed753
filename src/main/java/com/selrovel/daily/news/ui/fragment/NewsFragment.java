/*
 * Shows one channel's article list in a RecyclerView and keeps it filled from preloaded data, a
 * JSON cache or a network request. onViewCreated reads the arguments, binds views once (the view
 * is cached and reused) and calls refreshData. refreshData picks a source, and every source ends
 * in loadData, then buildAd, then bindData. bindData builds the adapter and header rows on the
 * first call and rebinds them afterwards. Pull-to-refresh counts passes in refreshTime, which is
 * sent with each request and drives the hint header. Visibility callbacks start and stop banner
 * playback and the float window, and a scroll listener reports a header alpha to homeFragment.
 */
package com.selrovel.daily.news.ui.fragment;

import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.ViewTreeObserver;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.torvavel.news.analytics.Analytics;
import cn.torvavel.news.biz.core.data.FocusWrapperBean;
import cn.torvavel.news.biz.core.data.news.AdsChannelBean;
import cn.torvavel.news.biz.core.data.news.DataArticleList;
import cn.torvavel.news.biz.core.data.news.LiveForecastBean;
import cn.torvavel.news.biz.core.model.ArticleBean;
import cn.torvavel.news.biz.core.model.FocusBean;
import cn.torvavel.news.biz.core.model.RecommendWidgetBean;
import cn.torvavel.news.biz.core.nav.Nav;
import cn.torvavel.news.biz.core.network.compatible.CompatRequest;
import cn.torvavel.news.biz.core.network.compatible.LoadViewHolder;
import cn.torvavel.news.biz.core.network.compatible.SimpleApiCallback;
import cn.torvavel.news.biz.core.receiver.RefreshFollowIgnoreSettingReceiver;
import cn.torvavel.news.biz.core.task.ChannelArticleListTask;
import cn.torvavel.news.biz.core.utils.HomeRequestPreLoad;
import cn.torvavel.news.biz.core.utils.NewsNavigator;
import cn.torvavel.news.biz.core.utils.VideoListMark;
import cn.torvavel.news.biz.core.widget.divider.NewsSpaceDivider;
import cn.torvavel.news.biz.core.refresh.ListPresenter;
import cn.torvavel.news.biz.core.refresh.RecyclerScrollable;

import com.obribex.dailyplayer.audio.AudioPlaybackManager;
import com.obribex.dailyplayer.manager.DailyBannerPlayManager;
import com.obribex.dailyplayer.manager.DailyPlayerManager;
import com.obribex.dailyplayer.short_video.vertical.SingleVerticalFullScreenActivity;
import com.obribex.view.banner.BannerView;
import com.selrovel.core.config.ConfigStore;
import com.selrovel.core.recycleView.EmptyPageHolder;
import com.selrovel.core.recycleView.listener.OnItemClickListener;
import com.selrovel.core.utils.JsonUtils;
import com.selrovel.core.utils.LogUtil2;
import com.selrovel.core.utils.click.ClickGuard;
import com.selrovel.daily.ad.AdBatchLoader;
import com.selrovel.daily.ad.callback.AdBatchListener;
import com.selrovel.daily.ad.model.AdIndexModel;
import com.selrovel.daily.ad.model.AdModel;
import com.selrovel.daily.ad.model.AdType;
import com.selrovel.daily.db.bean.ChannelBean;
import com.selrovel.daily.db.bean.CityBean;
import com.selrovel.daily.list.callback.ChannelProvider;
import com.selrovel.daily.list.callback.CitySwitchListener;
import com.selrovel.daily.list.callback.PlayContainerClickListener;
import com.selrovel.daily.list.holder.HeaderBannerHolder;
import com.selrovel.daily.list.holder.PlayVideoHolder;
import com.selrovel.daily.list.holder.news.LiveAppointmentHeaderV2;
import com.selrovel.daily.list.holder.news.NewsLocalBannerHolder;
import com.selrovel.daily.list.holder.news.NewsLocalEmptyHolder;
import com.selrovel.daily.list.holder.news.NewsLocalSelectedHolder;
import com.selrovel.daily.list.utils.ArticleAnalytics;
import com.selrovel.daily.list.widget.floor.FloorRefreshHeader;
import com.selrovel.daily.list.widget.floor.HomeFloorTag;
import com.selrovel.daily.news.HomeFragment;
import com.selrovel.daily.news.R;
import com.selrovel.daily.news.R2;
import com.selrovel.daily.news.ad.OnAdCompleteListener;
import com.selrovel.daily.news.base.Refreshable;
import com.selrovel.daily.news.ui.activity.ChannelListActivity;
import com.selrovel.daily.news.ui.adapter.NewsAdapter;
import com.selrovel.daily.news.ui.util.NewsVideoFloatScrollHelper;
import com.selrovel.daily.news.ui.widget.RefreshNewsHintHeader;
import com.selrovel.daily.video.fragment.LiveListFragment;
import lib.core.api.callback.ResultCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * 新闻列表
 */
public class NewsFragment extends AbsAudioFragment implements View.OnClickListener, OnItemClickListener,
        RecyclerScrollable, Refreshable, PlayContainerClickListener, ChannelProvider, HomeFloorTag {
    /**
     * Cache window in milliseconds: 1000 * 60 * 20 = 1,200,000, which is 20 minutes.
     * refreshData(true) does nothing while an adapter exists and mRefreshTime is newer than this.
     */
    public static final int REFRESH_CACHE_DEADLINE = 1000 * 60 * 20;

    /**
     * Filled by ButterKnife in initView. It stays null until the first onViewCreated, so bindData
     * and the scroll helpers check it before use.
     */
    @BindView(R2.id.recycler)
    RecyclerView mRecycler;
    @BindView(R2.id.root_frame)
    ViewGroup mRootFrame;

    /**
     * Loading and error placeholder returned by replaceLoad for cache-enabled loads. It is set
     * back to null right after showContent, so each load shows the content state once and later
     * calls skip it.
     */
    protected LoadViewHolder mLoadViewHolder;

    /**
     * Created lazily by the first bindData that has a recycler. Until then it is null, which
     * refreshData uses to mean that no list has been built yet.
     */
    public NewsAdapter mAdapter;
    protected LinearLayoutManager mLinearLayoutManager;
    /**
     * The data last passed to loadData. It is reused for the focus banner, the float window and
     * the alpha callback.
     */
    public DataArticleList mDataArticleList;
    /**
     * Created in bindData together with the adapter. It stays null before the first data arrives,
     * so every onLoadFin call is guarded on it.
     */
    public ListPresenter mRefresh;

    /**
     * Read from "from_local". It selects the local banner, the local empty view and the recommend
     * header, and it skips handleData. In ChannelListActivity, bindData overwrites it from the
     * channel's category id.
     */
    private boolean isFromCounty;
    /**
     * When isFromCounty is true and this is false, no data is ever requested and the view stub
     * shows its not-opened layout instead of the list.
     */
    private boolean isCityEnabled;
    /**
     * Only created when this object is a LiveListFragment. It is added as a header once and
     * rebound on each bind.
     */
    private LiveAppointmentHeaderV2 appointmentHeader;

    /**
     * A NewsLocalBannerHolder on local pages and null elsewhere. The lifecycle and visibility
     * methods skip it when it is null.
     */
    private HeaderBannerHolder mHeaderBanner;
    private RefreshFollowIgnoreSettingReceiver refreshFollowIgnoreSettingReceiver;
    //首页刷新提示条
    public RefreshNewsHintHeader refreshNewsHintHeader;
    /**
     * Registered on the recycler's view tree observer by addRecyclerScrollListener. onDestroyView
     * removes it and sets it to null, and the next add creates a new one.
     */
    private BannerAlphaScrollListener recycleViewScrollListener = new BannerAlphaScrollListener();
    /**
     * Header opacity clamped to 0..1 by BannerAlphaScrollListener and passed to
     * homeFragment.onHeaderAlphaChanged.
     */
    public float currentAlpha;
    /**
     * Pixels of banner scroll that map to full opacity. A banner top at -100 gives 100 / 200 =
     * 0.5.
     */
    private static final int ScrollHeight = 200;
    /**
     * Inflated with the city-not-open layout only for local pages whose city is not enabled.
     */
    @BindView(R2.id.view_stub)
    protected ViewStub mViewStub;
    /**
     * Wall-clock milliseconds of the last cache, preload or request load. refreshData compares it
     * with REFRESH_CACHE_DEADLINE.
     */
    protected long mRefreshTime;
    /**
     * Taken from the bound channel's code. It is null until data with a channel has been bound.
     */
    private String mChannelCode;
    /**
     * Pull-refresh counter sent as the last argument of the request. onRefresh raises it only
     * while force_one_switch is false, and a response whose force_one_switch value differs resets
     * it to 1.
     */
    private int refreshTime=1;
    /**
     * The refresh count at the last response that was accepted and cached, read through
     * getValidRefreshTime.
     */
    private int validRefreshTime=1;

    /**
     * Does something only for LiveListFragment instances. It adds the header on the first call and
     * rebinds the forecast on every call. data must be non-null; bindData returns before reaching
     * here when it is null.
     */
    private void addLiveAppointmentHeader(DataArticleList data) {
        if (this instanceof LiveListFragment) {
            if (appointmentHeader == null) {
                appointmentHeader = new LiveAppointmentHeaderV2(mRecycler);
                mAdapter.addHeaderView(appointmentHeader.itemView);
            }
            appointmentHeader.bindData(filterInvisiableData(data.getLive_forecast()));
        }
    }

    /**
     * Created on the first addLocalRecommendHeader call and then reused. onDestroyView destroys
     * it.
     */
    private NewsLocalSelectedHolder mNewsLocalSelectedHolder;

    /**
     * Copies the channel's mode and pic_mode onto every recommend item before binding, so the
     * items render in the channel's style. The round-carousel flag given to the constructor comes
     * from the first data only; later calls pass it through bindData instead.
     */
    private void addLocalRecommendHeader(DataArticleList data) {
        if (data != null) {
            if (data.getChannel() != null && data.getRecommend_list() != null && data.getRecommend_list().size() > 0) {
                for (int i = 0; i < data.getRecommend_list().size(); i++) {
                    data.getRecommend_list().get(i).setType(data.getChannel().getMode());
                    data.getRecommend_list().get(i).setPic_mode(data.getChannel().getPic_mode());
                }
            }
        }
        // The holder is created on every page type, but it is inserted as a header only when
        // isFromCounty is true.
        if (mNewsLocalSelectedHolder == null) {
            mNewsLocalSelectedHolder = new NewsLocalSelectedHolder(mRecycler, mChannelId, mChannelName, data != null && data.getChannel() != null && data.getChannel().isRound_carousel());
            if (isFromCounty)
                mAdapter.addHeaderView(mNewsLocalSelectedHolder.getItemView());
        }
        if (data != null) {
            if (data.getChannel() != null) {
                mNewsLocalSelectedHolder.setMode(data.getChannel().getMode(), data.getChannel().getPic_mode());
            }
            mNewsLocalSelectedHolder.bindData(data.getRecommend_list(), data.getChannel() != null && data.getChannel().isRound_carousel());
        }
    }

    /**
     * Changes the given bean in place: its article list is replaced by the visible entries only.
     * For example, 3 articles with 1 invisible leave 2. A null or empty list becomes an empty
     * list, and a null bean returns null.
     */
    private LiveForecastBean filterInvisiableData(LiveForecastBean live_forecast) {
        if (live_forecast == null) {
            return null;
        }
        List<ArticleBean> articleBeans = new ArrayList<>();
        if (live_forecast.getArticle_list() != null && !live_forecast.getArticle_list().isEmpty()) {
            for (ArticleBean bean : live_forecast.getArticle_list()) {
                if (bean.isVisible()) {
                    articleBeans.add(bean);
                }
            }
        }
        live_forecast.setArticle_list(articleBeans);
        return live_forecast;
    }

    /**
     * Delegates with false, so "play_disable" is false and "show_audio" is true.
     */
    public static Fragment fragment(ChannelBean channel) {
        return fragment(channel, false);
    }

    public static Fragment fragment(ChannelBean channel, boolean show_audio) {
        Fragment fragment = new NewsFragment();
        Bundle args = new Bundle();
        args.putString("channel_id", channel.getNav_parameter());//获取channel的nav_parameter属性 作为bundle的键值对储存
        args.putString("channel_name", channel.getName());//获取channel的name属性 作为bundle的键值对储存
        args.putString("channel_type", channel.getNav_type());//获取channel的nav_type属性 作为bundle的键值对储存）
        // The second parameter is stored as "play_disable", and initArgs copies it into
        // mListPlayDisable. "show_audio" is set to true no matter what is passed.
        args.putBoolean("play_disable", show_audio);
        args.putBoolean("show_audio", true);// 是否打开音频
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Local-city variant. It sets "from_local" to true and "city_enabled" from the city. It writes
     * no "play_disable", so initArgs reads false for it.
     */
    public static Fragment fragment(CityBean channel, boolean is_from_home_fragment) {
        Fragment fragment = new NewsFragment();
        Bundle args = new Bundle();
        args.putString("channel_id", channel.getNav_parameter());
        args.putString("channel_name", channel.getName());
        args.putBoolean("from_local", true);
        args.putBoolean("city_enabled", channel.isEnabled());
        args.putString("channel_type", channel.getNav_type());
        args.putBoolean("show_audio", true);
        args.putBoolean("is_from_home_fragment", is_from_home_fragment);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Same as the two-argument builder, except that "show_audio" is taken from the caller instead
     * of being fixed to true.
     */
    public static Fragment fragment(ChannelBean channel, boolean show_audio, boolean showAudio) {
        Fragment fragment = new NewsFragment();
        Bundle args = new Bundle();
        args.putString("channel_id", channel.getNav_parameter());
        args.putString("channel_name", channel.getName());
        args.putString("channel_type", channel.getNav_type());
        args.putBoolean("play_disable", show_audio);
        args.putBoolean("show_audio", showAudio);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Position 0 sets "is_from_home_fragment" to true. bindData then turns off the list's own pull
     * refresh, and onAutoRefresh hands off to HomeFloorTag. The arguments are never null here
     * because fragment(channel) always sets them.
     */
    public static Fragment fragment(ChannelBean channel, int position) {
        Fragment fragment = fragment(channel);
        Bundle arg = fragment.getArguments();
        if (arg != null) {
            arg.putBoolean("is_from_home_fragment", position == 0);
        }
        return fragment;
    }

    /**
     * The event id depends on whether audio is now playing, and the page name depends on
     * isFromCounty. The article's ids, title, URL and column are sent along with the channel id
     * and name.
     */
    @Override
    protected void onAudioClickAnalytic(boolean isPlaying, ArticleBean bean) {
        String event_id = isPlaying ? "A0041" : "A0042";
        String page_name = isFromCounty ? "本地页面" : "首页";

        Analytics.create(getContext(), event_id, page_name, false)
                .setObjectId(String.valueOf(bean.getMlf_id()))
                .setArticleId(String.valueOf(bean.getId()))
                .setArticleTitle(bean.getList_title())
                .setUrl(bean.getUrl())
                .setChannelId(mChannelId)
                .setChannelName(mChannelName)
                .setColumnId(bean.getColumn_id())
                .setColumnName(bean.getColumn_name())
                .setObjectType("C51")
                .build()
                .send();
    }

    /**
     * Returns the cached view when one exists, after detaching it from its old parent. A View can
     * have only one parent, so attaching it while it still has one throws IllegalStateException.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (mCacheView != null) {
            if (mCacheView.getParent() instanceof ViewGroup) {
                ((ViewGroup) mCacheView.getParent()).removeView(mCacheView);
            }
            return mCacheView;
        }
        return inflater.inflate(R.layout.module_news_fragment_news, container, false);
    }

    /**
     * The first view created. Keeping it means the arguments, bindings, adapter and headers
     * survive a view rebuild and are set up only once.
     */
    private View mCacheView;

    /**
     * Setup runs only for the first view, but the refresh, the tag, the scroll listener and the
     * receiver run on every view creation. onDestroyView unregisters the receiver and removes the
     * listener so they do not pile up. Within the 20-minute window, the refreshData(true) call
     * returns without loading.
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (mCacheView == null) {
            mCacheView = view;
            initArgs();
            initView(view);

            if (isFromCounty && !isCityEnabled) {//如果为本地（isFromCounty）,且没有城市（isCityEnabled）
                mViewStub.setLayoutResource(R.layout.module_news_layout_city_ntopen);
                mViewStub.inflate();
                mRecycler.setVisibility(View.GONE);
            }
        }

        // Local pages without an enabled city never load. refreshData applies the same check
        // again.
        if (!isFromCounty || isCityEnabled)
            refreshData(true);
        // Stores the channel id, the channel name and a page label under R.id.tag_data. The label
        // follows isHomePage, which subclasses may override.
        mRecycler.setTag(R.id.tag_data, new String[]{mChannelId, mChannelName, isHomePage() ? "首页" : "本地页面"});
        addRecyclerScrollListener();
        // Redraws every row when the follow/ignore-setting local broadcast arrives. Only
        // broadcasts sent through LocalBroadcastManager in this process reach it.
        refreshFollowIgnoreSettingReceiver = new RefreshFollowIgnoreSettingReceiver((context, intent) -> {//设置监听
            if (mAdapter != null) {
                mAdapter.notifyDataSetChanged();
            }
        });
        LocalBroadcastManager.getInstance(getContext()).registerReceiver(refreshFollowIgnoreSettingReceiver, new IntentFilter(RefreshFollowIgnoreSettingReceiver.Companion.getREFRESHFOLLOWIGNORESETTING()));
    }

    /**
     * 子类需求要判断是否为首页，可使用此方法
     */
    public boolean isHomePage() {
        // Returns true in this class. Analytics and the recycler tag use it to tell home pages
        // from local pages.
        return true;
    }

    /**
     * Called on the first view creation and again on each visibility change, so these fields match
     * the arguments whichever event comes first. Missing booleans read as false.
     */
    private void initArgs() {
        Bundle arg = getArguments();//获取在这个fragment里设置的bundle
        if (arg != null) {
            mChannelName = arg.getString("channel_name");
            mChannelId = arg.getString("channel_id");

            isFromCounty = arg.getBoolean("from_local", false);
            isCityEnabled = arg.getBoolean("city_enabled", false);
            mListPlayDisable = arg.getBoolean("play_disable");
        }
    }

    /**
     * Binds only while mRecycler is still null. A reused cached view is therefore not bound twice.
     */
    private void initView(View view) {
        if (mRecycler == null) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * A cache-enabled call returns early within the 20-minute window once an adapter exists. For
     * example, a load 5 minutes ago means no work. Otherwise it clears the old placeholder and
     * hint header. With useCache set, it shows a loading view and, for one literal channel id,
     * loads preloaded or cached data first. It then requests the network unless preloaded data was
     * used. A pull refresh (false) goes straight to the request.
     */
    protected void refreshData(boolean useCache) {
        if (useCache) {
            if (mAdapter != null && System.currentTimeMillis() - mRefreshTime < REFRESH_CACHE_DEADLINE) {
                //如果 缓存时间没到  即不重新刷新数据
                return;
            }
        }

        if (isFromCounty && !isCityEnabled) {
            return;
        }

        if(mLoadViewHolder!=null) {
            mLoadViewHolder.showContent();
            mLoadViewHolder = null;
        }

        if (refreshNewsHintHeader!=null){
            refreshNewsHintHeader.destroy();
        }
        boolean needRequest = true;

        if (useCache) {//有缓存的
            mLoadViewHolder = replaceLoad(mRecycler, LoadViewHolder.LOADING_TYPE.NEWS);
            // Only this literal channel id reads the preload or the stored cache. For other ids,
            // useCache only shows the loading view before the request.
            if(mChannelId.equals("52e5f902cf81d754a434fb50")) {
                if (HomeRequestPreLoad.getInstance().getProloadTime() != 0 && HomeRequestPreLoad.getInstance().getProloadChannel() != null) {//如果有预加载数据就加载 没有才加载缓存
                    force_one_switch = HomeRequestPreLoad.getInstance().getProloadChannel().isForce_one_switch();
                    loadData(HomeRequestPreLoad.getInstance().getProloadChannel());
                    mRefreshTime = System.currentTimeMillis();//设置刷新时间
                    // The preloaded data replaces the network request for this pass.
                    needRequest = false;
                } else {
                    loadCache(needRequest);
                }
            }
        }

        if (needRequest) requestData(useCache);
    }

    /**
     * Reads the JSON that requestData's success path stored under "newsCache" + channel id. An
     * empty string means nothing is stored. Parse failures are printed and ignored, which leaves
     * the loading view up until the request answers.
     */
    private void loadCache(boolean useCache) {
        String key = "newsCache" + mChannelId;
        String json = ConfigStore.getInstance().getString(key, "");
        if (!TextUtils.isEmpty(json)) {
            try {
                DataArticleList data = JsonUtils.fromJson(json, DataArticleList.class);
                if (data != null) {
                    loadData(data);//设置DataArticleList数据
                    mRefreshTime = System.currentTimeMillis();//设置刷新时间
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The request comes from createApiTask, so subclasses can change the endpoint. It is sent with
     * the channel id and the current refreshTime. mRefreshTime is set when the request is sent,
     * not when it answers. A pull refresh passes 1000 as the shortest time, and cache-enabled
     * loads pass 0.
     */
    protected void requestData(boolean useCache) {
        CompatRequest compatRequest = createApiTask(new SimpleApiCallback<DataArticleList>() {

            // Only pull refreshes stop the refresh spinner on cancel.
            @Override
            public void onCancel() {
                super.onCancel();
                if (!useCache && mRefresh != null) {
                    onLoadFin();
                }
            }

            @Override
            public void onSuccess(DataArticleList data) {
                // If the server's force_one_switch differs from the stored one, both counters
                // restart at 1. For example, a change from false to true with refreshTime 3 resets
                // it to 1.
                if (data != null) {
                    if (force_one_switch != data.isForce_one_switch()) {
                        refreshTime = 1;
                        validRefreshTime = 1;
                    }
                    force_one_switch = data.isForce_one_switch();
                }

                boolean isEmpty = false;
                // For the literal channel id, a null response or one with fewer than 10 articles
                // counts as empty, but only while a cached copy exists. Then the current list is
                // kept and only has_more and the load-more state are updated. For example, 7
                // articles with a cache present keep the old list. Without a cache, the short
                // result is loaded.
                if (mChannelId.equals("52e5f902cf81d754a434fb50") && //推荐频道且数据不足10条
                        (data == null || data.getArticle_list() == null || data.getArticle_list().size() < 10) &&
                        !TextUtils.isEmpty(ConfigStore.getInstance().getString("newsCache" + mChannelId, ""))) {
                    isEmpty = true;
                }
                if (isEmpty) {
                    if (mRefresh != null) {
                        onLoadFin();
                    }
                    if (mLoadViewHolder != null) {
                        mLoadViewHolder.showContent();
                        mLoadViewHolder = null;
                    }
                    if (mAdapter.dataArticleList != null && data != null) {
                        mAdapter.dataArticleList.setHas_more(data.isHas_more());
                        mAdapter.updateLoadMore(data);
                    }
                    // The "nothing more" hint appears only after at least one counted pull
                    // refresh, reusing the header if it exists.
                    if (refreshTime > 1) {
                        if (refreshNewsHintHeader == null) {
                            refreshNewsHintHeader = new RefreshNewsHintHeader(mRecycler);
                            refreshNewsHintHeader.bindData("没有更多内容了，请稍作休息");
                            mAdapter.addHeaderView(refreshNewsHintHeader.itemView);
                        } else {
                            refreshNewsHintHeader.bindData("没有更多内容了，请稍作休息");
                        }
                        //强制显示提示条
                        refreshNewsHintHeader.show(1);
                    }
                    mAdapter.notifyDataSetChanged();
                } else {
                    // An accepted response records the refresh count, overwrites the cache with
                    // its JSON and is bound.
                    validRefreshTime = refreshTime;
                    ConfigStore.getInstance().putString("newsCache" + mChannelId, JsonUtils.toJson(data));
                    loadData(data);//设置DataArticleList数据
                }
            }

            // Shows the error state with the response code in the placeholder. As with cancel,
            // only pull refreshes stop the spinner.
            @Override
            public void onError(String err, int code) {
                super.onError(err, code);
                if (mLoadViewHolder != null) {
                    mLoadViewHolder.showError(code);//设置错误重试界面
                }
                if (!useCache && mRefresh != null) {
                    onLoadFin();
                }
            }
        });
        // Links the placeholder to this request so the placeholder can act on it.
        if (mLoadViewHolder != null) {
            mLoadViewHolder.bindRequest(compatRequest);
        }
        compatRequest.setTag(this).setShortestTime(useCache ? 0 : 1000).exe(mChannelId, null, null, refreshTime);
        mRefreshTime = System.currentTimeMillis();
    }

    /**
     * Hook for subclasses. It must return a non-null request, because requestData calls it right
     * away.
     */
    @NonNull
    protected CompatRequest createApiTask(ResultCallback<DataArticleList> callback) {
        return new ChannelArticleListTask(callback);
    }

    /**
     * Stores the data and builds the list through buildAd. The rest runs only when the data
     * carries a proposal_count_tip. In that case it shows the tip header on counted refreshes,
     * posts banner and float-helper updates after layout, and binds the float window.
     */
    protected void loadData(DataArticleList data) {
        this.mDataArticleList = data;
        buildAd(data);
        if (mRecycler != null && mDataArticleList != null && !TextUtils.isEmpty(mDataArticleList.getProposal_count_tip())) {
            //频道内下拉刷新频次大于1 显示刷新提示条
            if (refreshTime > 1) {
                if (refreshNewsHintHeader == null) {
                    refreshNewsHintHeader = new RefreshNewsHintHeader(mRecycler);
                    refreshNewsHintHeader.bindData(data.getProposal_count_tip());
                    mAdapter.addHeaderView(refreshNewsHintHeader.itemView);
                } else {
                    refreshNewsHintHeader.bindData(data.getProposal_count_tip());
                }
                //强制显示提示条
                refreshNewsHintHeader.show(1);
            }
            // Posting waits for the pending layout, so the adapter's banner exists. The inner
            // one-second delay then resumes autoplay, but only while the page is still visible and
            // no banner video is playing.
            mRecycler.post(() -> {
                new Handler().postDelayed(() -> { // 1秒后可以恢复自动滚动
                    if (getUserVisibleHint()) {
                        if (mHeaderBanner != null) {
                            mHeaderBanner.resumeAutoPlay();
                        }
                        if (null != mAdapter && null != mAdapter.currentBannerHolder && !DailyBannerPlayManager.getInstance().isPlaying()) {
                            mAdapter.currentBannerHolder.resumeBanner();
                        }
                    }
                }, 1000);
                // Only the page currently shown in homeFragment's pager drives the shared focus
                // banner. It passes the current banner index, or 0 when there is no banner, and
                // passes null to hide the banner.
                if (homeFragment != null && getUserVisibleHint() && homeFragment.pagerAdapter.getItem(homeFragment.mViewPager.getCurrentItem()) == this) {
                    if (homeFragment.isBannerVisible(mDataArticleList, this)) {
                        homeFragment.applyFocusBanner(mDataArticleList, mAdapter.banner != null ? mAdapter.banner.getCurrentItem() : 0);
                    } else {
                        //隐藏
                        homeFragment.applyFocusBanner(null, 0);
                    }
                }
                if ( getUserVisibleHint()) {
                    NewsVideoFloatScrollHelper.Companion.getSingle().setCurrentRecycleView(getRecyclerView());
                }
            });

            bindWindowFloat(getUserVisibleHint(), data);
        }
    }

    /**
     * Acts only when the parent is an AbsFloatWindowFragment and the page is visible. Null data is
     * replaced by an empty DataArticleList so that getFloat_window is called on an object.
     */
    private void bindWindowFloat(boolean isVisibleToUser, DataArticleList bean) {
        if (getParentFragment() instanceof AbsFloatWindowFragment) {
            AbsFloatWindowFragment fragment = (AbsFloatWindowFragment) getParentFragment();

            if (isVisibleToUser) {
                fragment.showFloatWindow(mChannelId, (bean != null ? bean : new DataArticleList()).getFloat_window());// 初始化频道悬窗
            }
        }
    }

    /**
     * Returns on null data. The first call with a recycler creates the layout manager, divider and
     * adapter, then adds headers in this order: local banner, live appointment, local recommend,
     * then the refresh header, empty view and click listener. Later calls only set the data,
     * rebind the headers and notify the adapter. Feed ads are loaded at the end.
     */
    private void bindData(DataArticleList data) {
        if (getActivity() instanceof ChannelListActivity) {
            // Inside ChannelListActivity, the page counts as local when the channel's category id
            // is 2.
            isFromCounty = data != null && data.getChannel() != null && data.getChannel().getCategory_id() == 2;
        }
        if (data == null) {
            return;
        }
        handleData(data);
        boolean isCarousel = data == null || data.getChannel() == null || data.getChannel().isFocus_carousel();
        if (data.getChannel() != null) {
            mChannelCode = data.getChannel().getCode();
        }
        // Without a bound recycler, nothing is built, but the focus wrapper and channel code are
        // still set.
        if (mRecycler == null) {
            return;
        }

        if (mAdapter == null) {
            mLinearLayoutManager = new LinearLayoutManager(getContext());
            mRecycler.setLayoutManager(mLinearLayoutManager);
            mRecycler.addItemDecoration(new NewsSpaceDivider(14, 14));
            mAdapter = createAdapter();
            mAdapter.setFragment(this);
            mAdapter.setData(data);
            mAdapter.channelId = mChannelId;
            mAdapter.channelName = mChannelName;
            mRecycler.setAdapter(mAdapter);

            if (isFromCounty) {
                // When "KEY_SWITCH_CITY" is absent, it defaults to true.
                mHeaderBanner = new NewsLocalBannerHolder(mRecycler, this, mChannelId, mChannelName, getParentFragment(), getArguments() != null && getArguments().getBoolean("KEY_SWITCH_CITY", true), mAdapter);
            } else {
                mHeaderBanner = null;
            }

            if (mHeaderBanner != null) {
                mAdapter.addHeaderView(mHeaderBanner.getItemView());
                mHeaderBanner.bindData(data.getFocus_list(), isCarousel);
            }
            addLiveAppointmentHeader(data);

            addLocalRecommendHeader(data);

            mRefresh = new ListPresenter(mRecycler, this);
            Bundle bundle = getArguments();
            if (bundle != null) {
                // A fragment built for home position 0 turns off its own pull refresh, and
                // setCanRefresh also forces it off under a HomeFragment parent.
                mRefresh.setRefreshEnabled(!bundle.getBoolean("is_from_home_fragment", false));
            }
            mAdapter.setHeaderRefresh(mRefresh.getItemView());
            if (isFromCounty) {
                mAdapter.setEmptyView(new NewsLocalEmptyHolder(mRecycler).itemView);
            } else
                mAdapter.setEmptyView(new EmptyPageHolder(mRecycler, EmptyPageHolder.Builder.create().setIcon(R.mipmap.zjnews_news_empty_icon).setText("暂无内容")).itemView);

            mAdapter.setOnItemClickListener(this);
        } else {
            mAdapter.setData(data);
            if (mHeaderBanner != null) {
                mHeaderBanner.bindData(data.getFocus_list(), isCarousel);
            }
            addLiveAppointmentHeader(data);
            addLocalRecommendHeader(data);
            mAdapter.notifyDataSetChanged();
        }
        // mAdapter is non-null here because both branches above ensure it, which loadAds requires.
        loadAds(data.getAdv_places());
    }

    /**
     * Hook for subclasses. The adapter starts with null data, and bindData fills it through
     * setData.
     */
    protected @NonNull NewsAdapter createAdapter() {
        return new NewsAdapter(null, mRecycler, mChannelId, isFromCounty, this);
    }

    public void startAutoRefresh() {
        onAutoRefresh();
    }

    /**
     * Returns null until the first bindData creates the adapter.
     */
    public BannerView getBannerView() {
        return (mAdapter == null) ? null : mAdapter.banner;
    }

    /**
     * Skipped on local pages. The focus position defaults to 1 when there is no channel or when
     * the channel gives 0; for example 0 becomes 1 and 3 stays 3. The result is stored in
     * focusWrapperBeanPosition and attached to the data as a FocusWrapperBean.
     */
    private void handleData(DataArticleList data) {
        if (isFromCounty) {
            return;
        }
        boolean isCarousel = data == null || data.getChannel() == null || data.getChannel().isFocus_carousel();
        if (data == null) {
            data = new DataArticleList();
        }//默认是1
        int focus_position = data.getChannel() == null ? 1 : data.getChannel().getFocus_position();
        if (focus_position == 0) {
            focus_position = 1;
        }
        List<FocusBean> focus_list = data.getFocus_list();//获得焦点图
        FocusWrapperBean wrapperBean = new FocusWrapperBean();
        wrapperBean.setFocus_list(focus_list);
        focusWrapperBeanPosition = focus_position;
        wrapperBean.setPosition(focus_position);
        wrapperBean.setLocal(isFromCounty);//写死为false
        wrapperBean.setFocusCarousel(isCarousel);//是否轮播

        data.setFocusWrapperBean(wrapperBean);
    }

    /**
     * ClickGuard drops rapid repeat taps. The adapter's audio articles are shared as the playlist
     * when any exist. An article whose recommend widget has style 2 opens the widget URL instead
     * of itself. Everything else goes to NewsNavigator. position must already be a data position.
     */
    @Override
    public void onItemClick(View view, int position) {
        if (ClickGuard.isFastClick()) {
            return;
        }
        mAudioList = getAudioArticleList(mAdapter.getData());
        if (null != mAudioList && !mAudioList.isEmpty()) {
            AudioPlaybackManager.setSharedPlaylist(mAudioList);
        }

        if (mAdapter.getData(position) instanceof ArticleBean) {
            ArticleBean article = (ArticleBean) mAdapter.getData(position);
            ArticleAnalytics.reportArticleClickByPage(view.getContext(), isHomePage(), article);
            RecommendWidgetBean recommendWidgetBean = article.getRecommend_widget();
            if (recommendWidgetBean != null && recommendWidgetBean.getStyle() == 2) {
                Nav.fromFragment(this).to(recommendWidgetBean.getUrl());
                return;
            }
        }
        NewsNavigator.openFromFragment(this, mAdapter.getData(position));
    }

    public DataArticleList getNetResponse() {
        return mDataArticleList;
    }

    /**
     * The refresh count at the last accepted response, not the current counter.
     */
    public int getValidRefreshTime() {
        return validRefreshTime;
    }

    /**
     * Turns the adapter position into a data position by subtracting the header count; for
     * example, 3 headers and position 5 give 2. When list playback is off, the click is handled as
     * a plain item click. Vertical-jump articles open full screen (recommended-video tag) or the
     * vertical list. Other articles play inline when the holder allows it, or else open normally.
     */
    @Override
    public void onPlayContainerClick(View view, int position, PlayVideoHolder holder, boolean isJumpVertical) {
        // Logs the current call stack under "itemClick".
        LogUtil2.d("itemClick", Log.getStackTraceString(new Throwable()));
        position = position - mAdapter.getHeaderCount();
        // 禁用视频列表播放时按普通条目点击处理
        if (mListPlayDisable) {
            onItemClick(view, position);
            return;
        }

        ArticleBean article = holder.mData;
        if (article.shouldJumpToVerticalPage() || isJumpVertical) {
            if (view.getTag() instanceof String && TextUtils.equals("tag_recommend_video", view.getTag().toString())) {
                SingleVerticalFullScreenActivity.startWithArticle(view.getContext(), article);
            } else {
                goVerticalListActivity(article);
                ArticleAnalytics.reportArticleClickByPage(view.getContext(), isHomePage(), article);
            }
            return;
        }

        if (holder.canPlayInList()) {
            holder.playVideo(true);
        } else {
            NewsNavigator.openFromFragment(this, article);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * Resumes banner autoplay only when a local banner exists and the page is the visible one.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (mHeaderBanner == null || !getUserVisibleHint())
            return;
        mHeaderBanner.resumeAutoPlay();
    }

    /**
     * onPause and onStop both pause the local banner, so it never autoplays in the background.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (mHeaderBanner != null) {
            mHeaderBanner.pauseAutoPlay();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (mHeaderBanner != null) {
            mHeaderBanner.pauseAutoPlay();
        }
    }

    /**
     * Server flag taken from preload or from responses. While it is true, pull refreshes do not
     * advance refreshTime and the refreshing hint has no dots.
     */
    public boolean force_one_switch = true;

    /**
     * Releases any banner or list video player before reloading. With counting on, refreshTime 2
     * shows two dots and 3 or more show three. It then requests the network without the cache
     * window, cancels any load-more in progress and resumes the banner.
     */
    @Override
    public void onRefresh() {
        if (DailyBannerPlayManager.getInstance().getMBuilder() != null) {
            DailyBannerPlayManager.getInstance().onDestroy();
        }
        if (DailyPlayerManager.getInstance().getBuilder() != null) {
            DailyPlayerManager.getInstance().release();
        }
        if (!force_one_switch) {
            refreshTime++;
            if (refreshTime ==2) {
                FloorRefreshHeader.getInstance().getFloorContentView().setRefreshingHint("正在刷新中..");
            } else {
                FloorRefreshHeader.getInstance().getFloorContentView().setRefreshingHint("正在刷新中...");
            }
        } else {
            FloorRefreshHeader.getInstance().getFloorContentView().setRefreshingHint("正在刷新中");
        }

        //频道内下拉刷新
        refreshData(false);
        if (mAdapter != null) {
            mAdapter.cancelLoadMore();
            if (mAdapter.currentBannerHolder != null) {
                mAdapter.currentBannerHolder.resumeBanner();
            }
        }
    }

    /**
     * Stops the list spinner, then runs HomeFloorTag's default onLoadFin.
     */
    @Override
    public void onLoadFin() {
        if (mRefresh != null) {
            mRefresh.setRefreshing(false);
        }
        HomeFloorTag.DefaultImpls.onLoadFin(this);
    }

    /**
     * Does nothing before the first bind, because both the recycler and mRefresh are needed. After
     * scrolling to the top, home position-0 fragments delegate to HomeFloorTag, and all others,
     * including those with no arguments, use the list's own auto refresh.
     */
    @Override
    public void onAutoRefresh() {
        if(mRecycler != null && mRefresh != null) {
            mRecycler.scrollToPosition(0);
            Bundle bundle = getArguments();
            if (bundle != null ? !bundle.getBoolean("is_from_home_fragment", false) : true) {
                mRefresh.autoRefresh();
            } else {
                HomeFloorTag.DefaultImpls.onAutoRefresh(this);
            }
        }
    }

    /**
     * Only the switch-city button is handled. It looks up the parent fragments for a
     * CitySwitchListener and sends a tab-click analytics event.
     */
    @Override
    public void onClick(View v) {
        if (ClickGuard.isFastClick()) {
            return;
        }
        if (v.getId() == R.id.switch_city) {
           findSwitchCity(getParentFragment());
            Analytics.newBuilder(getContext(), "300001", "AppTabClick", false) // Tab 点击
                    .setEventDetail("焦点图上“切换城市”按钮点击")
                    .setChannelId(mChannelId)
                    .setChannelName(mChannelName)
                    .setTabName(mChannelName)
                    .setPageType("首页")
                    .setClickName("切换城市")
                    .build()
                    .send();
        }
    }

    /**
     * Visibility callback. It rereads the arguments and informs the adapter. When shown, it
     * refreshes (subject to the 20-minute window), resumes the banner, publishes the list items to
     * VideoListMark and attaches the banner holder. When hidden, it pauses and detaches them.
     * bindWindowFloat acts only when shown.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        initArgs();
        if (mAdapter != null) {
            mAdapter.onsetUserVisible(isVisibleToUser);
        }
        if (isVisibleToUser) {
            refreshData(true);
            if (mHeaderBanner != null) {
                mHeaderBanner.resumeAutoPlay();
            }


            if (mAdapter != null) {
                if (mAdapter.getData() != null) {
                    VideoListMark.getInstance().setItems(mAdapter.getData());
                }
                if (mAdapter.currentBannerHolder != null) {
                    mAdapter.currentBannerHolder.onViewAttachedToWindow();
                }
            }
        } else {
            if (mHeaderBanner != null) {
                mHeaderBanner.pauseAutoPlay();
            }
            if (mAdapter != null) {
                if (mAdapter.currentBannerHolder != null) {
                    mAdapter.currentBannerHolder.onViewDetachedFromWindow();
                }
            }
        }
        bindWindowFloat(isVisibleToUser, mDataArticleList);
    }

    /**
     * Walks up the parent chain to the first CitySwitchListener. When the chain ends at null, it
     * falls back to the context if that implements the listener. For example: child, then a plain
     * parent, then a listener grandparent.
     */
    private void findSwitchCity(Fragment fragment) {//是点击“切换城市”才会生效
        if (fragment instanceof CitySwitchListener) {
             ((CitySwitchListener) fragment).switchCity();
        } else if (fragment != null) {
            findSwitchCity(fragment.getParentFragment());
        } else if (getContext() instanceof CitySwitchListener) {
            ((CitySwitchListener) getContext()).switchCity();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Unregisters the receiver and removes the scroll listener, printing any exception. It then
     * destroys the hint and local headers and sets the listener and receiver to null so the next
     * onViewCreated creates new ones. Finally it stops load-more and destroys the adapter.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        try {
            if (refreshFollowIgnoreSettingReceiver != null) {
                LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(refreshFollowIgnoreSettingReceiver);
            }
            mRecycler.getViewTreeObserver().removeOnScrollChangedListener(recycleViewScrollListener);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (refreshNewsHintHeader != null) {
            refreshNewsHintHeader.destroy();
        }
        if (mNewsLocalSelectedHolder != null) {
            mNewsLocalSelectedHolder.onDestroy();
        }

        recycleViewScrollListener = null;
        refreshFollowIgnoreSettingReceiver = null;
        if (mAdapter != null) {
            mAdapter.cancelLoadMore();
            mAdapter.onDestroy();
        }
    }

    @Override
    public RecyclerView getRecyclerView() {
        return mRecycler;
    }

    /**
     * ViewTreeObserver scroll callbacks fire for scrolling anywhere in the window, which is why
     * the listener checks that this page is the current one. A listener cleared by onDestroyView
     * is recreated here.
     */
    public void addRecyclerScrollListener() {
        if (mRecycler == null)
            return;
        if (recycleViewScrollListener == null) {
            recycleViewScrollListener = new BannerAlphaScrollListener();
        }
        mRecycler.getViewTreeObserver().addOnScrollChangedListener(recycleViewScrollListener);
    }

    @Override
    public void scrollToPosition(int position) {
        if (mRecycler != null)
            mRecycler.scrollToPosition(position);
    }

    /**
     * Requires a non-null adapter. bindData calls it only after the adapter exists.
     */
    private void loadAds(AdsChannelBean recyclerAd) {
        mAdapter.buildFeedAds(recyclerAd, getActivity());
    }

    /**
     * With no feed indices, the callback runs immediately. Otherwise FEED ads are batch-loaded
     * with a duration of 2000 and the callback runs when the batch arrives; the loaded models are
     * not used here. The callback may be null.
     */
    public void buildFeedAds(AdsChannelBean ads, OnAdCompleteListener callback) {
        List<AdIndexModel> indices = null;
        if (ads != null)
            indices = ads.getFeed();
        if (indices == null || indices.isEmpty()) {
            if (callback != null) {
                callback.onComplete();
            }
            return;
        }

        AdBatchListener listener = (models, adIds) -> {
            if (callback != null) {
                callback.onComplete();
            }
        };
        AdBatchLoader.from(getActivity()).setIndexModels(indices)
                .setAdType(AdType.FEED)
                .setDuration(2000).setBatchListener(listener).load();
    }


    /**
     * Same flow as buildFeedAds, but it uses the focus indices and the LOOP ad type and sets no
     * duration.
     */
    public void buildFocusAds(AdsChannelBean ads, OnAdCompleteListener callback) {
        List<AdIndexModel> indices = null;
        if (ads != null)
            indices = ads.getFocus();
        if (indices == null || indices.isEmpty()) {
            if (callback != null) {
                callback.onComplete();
            }
            return;
        }

        AdBatchListener listener = new AdBatchListener() {
            @Override
            public void onBatchLoaded(List<AdModel> models, List<String> adIds) {
                if (callback != null)
                    callback.onComplete();
            }
        };

        AdBatchLoader.from(getActivity()).setIndexModels(indices)
                .setAdType(AdType.LOOP)
                .setBatchListener(listener)
                .load();
    }

    /**
     * Stops the spinner and clears the placeholder before binding. Only an
     * IllegalArgumentException from binding is printed and swallowed; other exceptions propagate.
     */
    private void buildAd(DataArticleList data) {
        if (mRefresh != null) {
            onLoadFin();
        }
        if(mLoadViewHolder!=null) {
            mLoadViewHolder.showContent();//显示真实的数据态
            mLoadViewHolder = null;
        }
        try {
            bindData(data);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
    }

    @Override
    public String getChannelCode() {
        return mChannelCode;
    }

    @Nullable
    @Override
    public RecyclerView getCurrentRecycleView() {
        return mRecycler;
    }

    @Nullable
    @Override
    public View getItemRootView() {
        return mRootFrame;
    }

    /**
     * True only when item 0 is fully visible. It is false before bindData creates the layout
     * manager.
     */
    @Override
    public boolean isCanRefresh() {
        return mLinearLayoutManager != null && mLinearLayoutManager.findFirstCompletelyVisibleItemPosition() == 0;
    }

    /**
     * Stays -1 until handleData runs and always stays -1 on local pages. Otherwise it holds the
     * focus position, with 0 or no channel mapped to 1.
     */
    public int focusWrapperBeanPosition = -1;

    /**
     * A HomeFragment parent always forces refresh off whatever b is. Before mRefresh exists, the
     * call does nothing.
     */
    @Override
    public void setCanRefresh(boolean b) {
        if (mRefresh != null) {
            if (getParentFragment() instanceof HomeFragment) {
                b = false;
            }
            mRefresh.setRefreshEnabled(b);
        }
    }

    /**
     * Maps the banner's top to an alpha of -top / 200, clamped to 0..1: top 0 gives 0, -100 gives
     * 0.5 and -250 gives 1. No banner, or a first visible item past index 3, gives 1. Only the
     * pager's current page reports the alpha, along with the data and the banner index, or -1 when
     * there is no banner.
     */
    private class BannerAlphaScrollListener implements ViewTreeObserver.OnScrollChangedListener {
        @Override
        public void onScrollChanged() {
            if (null == mAdapter) {
                return;
            }
            if (null == homeFragment || homeFragment.pagerAdapter.getItem(homeFragment.mViewPager.getCurrentItem()) != NewsFragment.this)
                return;
            if (mAdapter.banner == null) {
                currentAlpha = 1.0f;
            } else {
                currentAlpha = -(mAdapter.banner.getTop()) * 1.0f / ScrollHeight;
                if (currentAlpha < 0)
                    currentAlpha = 0;
                else if (currentAlpha > 1)
                    currentAlpha = 1;

                if (mRecycler.getLayoutManager() instanceof LinearLayoutManager) {
                    LinearLayoutManager manager = (LinearLayoutManager) mRecycler.getLayoutManager();
                    if (manager.findFirstVisibleItemPosition() > 3) {
                        currentAlpha = 1.0f;
                    }
                }
            }
            //计算完成后 调用TabLayout大小与颜色的方法值
            homeFragment.onHeaderAlphaChanged(currentAlpha, mDataArticleList, mAdapter.banner == null ? -1 : mAdapter.banner.getCurrentItem());

        }
    }


}
