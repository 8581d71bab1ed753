/*
 * Renders a recommendation widget as one list row: the widget's first article is shown large with
 * a cover image, a live badge and a video container, and the remaining articles fill a horizontal
 * RecyclerView. That RecyclerView either loops with auto-scroll or stays static. bindView reads
 * the widget from mData and stores its article list and display flags in fields, which playVideo,
 * openDetailOrPlay, goToVerticalVideo, isVerticalVideo and isAutoPlayAllowed then read. bindView
 * must therefore have filled articles before any of them runs. Playback builds a player
 * configuration around the lead article and hands it to the shared player manager singleton. Taps
 * either play inline, open the vertical full-screen viewer or navigate to a detail page, and
 * header actions lead to navigation, a tag page, sharing and analytics.
 */
package com.selrovel.daily.list.holder.recommend;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.torvavel.news.analytics.Analytics;
import cn.torvavel.news.analytics.ObjectType;
import cn.torvavel.news.biz.core.callback.VerticalFullScreenJump;
import cn.torvavel.news.biz.core.db.SettingManager;
import cn.torvavel.news.biz.core.image.ImageOptions;
import cn.torvavel.news.biz.core.model.ArticleBean;
import cn.torvavel.news.biz.core.model.ColumnBean;
import cn.torvavel.news.biz.core.model.RecommendWidgetBean;
import cn.torvavel.news.biz.core.nav.Nav;
import cn.torvavel.news.biz.core.network.compatible.SimpleApiCallback;
import cn.torvavel.news.biz.core.share.CUSTOM_SHARE_MEDIA;
import cn.torvavel.news.biz.core.share.OnShareItemClickListener;
import cn.torvavel.news.biz.core.share.OutSizeAnalyticsBean;
import cn.torvavel.news.biz.core.share.ShareHelper;
import cn.torvavel.news.biz.core.share.UmengShareBean;
import cn.torvavel.news.biz.core.toast.ToastUtil;
import cn.torvavel.news.biz.core.utils.GlideLoadUtilKt;
import cn.torvavel.news.biz.core.utils.FragmentArgs;
import cn.torvavel.news.biz.core.utils.ArticleTextUtils;
import cn.torvavel.news.biz.core.utils.NewsNavigator;

import com.obribex.dailyplayer.bean.PlayerCache;
import com.obribex.dailyplayer.callback.VerticalVideoAdapter;
import com.obribex.dailyplayer.manager.DailyPlayerManager;
import com.common.clicks.ClickThrottle;
import com.selrovel.core.base.BaseFragment;
import com.selrovel.core.common.glide.ImageLoader;
import com.selrovel.core.ui.divider.ListSpaceDivider;
import com.selrovel.core.utils.DensityUtils;
import com.selrovel.core.utils.LogUtil2;
import com.selrovel.daily.list.R;
import com.selrovel.daily.list.adapter.LoopHorizontalRecommendListAdapter;
import com.selrovel.daily.list.adapter.NewsBaseAdapter;
import com.selrovel.daily.list.adapter.NoLoopHorizontalRecommendListAdapter;
import com.selrovel.daily.list.callback.PlayContainerClickListener;
import com.selrovel.daily.list.callback.ListItemMarker;
import com.selrovel.daily.list.callback.FloorHeaderActionListener;
import com.selrovel.daily.list.callback.VideoPlayerAnalyticsListener;
import com.selrovel.daily.list.databinding.ModuleNewsLayoutLargePicRecommendBinding;
import com.selrovel.daily.list.holder.PlayVideoHolder;
import com.selrovel.daily.list.holder.SuperNewsHolder;
import com.selrovel.daily.list.task.LiveCancelReserveTask;
import com.selrovel.daily.list.task.LiveReserveTask;
import com.selrovel.daily.list.utils.NetworkHelper;
import com.selrovel.daily.list.utils.VideoUtil;
import com.selrovel.daily.list.utils.ArticleAnalytics;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * 横划推荐--大图模板
 */
public class HorizontalRecommendLargePicHolder extends PlayVideoHolder {
    /**
     * View binding over the row layout, created once in the constructor and reused on every bind.
     */
    private ModuleNewsLayoutLargePicRecommendBinding binding;
    /**
     * The widget's article list, set in bindView. Index 0 is the lead item shown large, and
     * indexes 1 and up feed the horizontal list. It stays null until bindView meets a widget with
     * at least one article.
     */
    private List<ArticleBean> articles;

    /**
     * Copied from the lead article in bindView. When true, isAutoPlayAllowed adds the live stream
     * checks on top of the base rule.
     */
    boolean nativeLive;
    /**
     * The widget's ref_article_title_show flag. When true, the player's own detail link and
     * tvSeeDetail are hidden, and the list adapters get title mode 1 (0 otherwise).
     */
    boolean showArticleTitle = true;
    /**
     * The widget's ref_tags_show flag. It drives the list tag under the video and the title or
     * divider flag handed to the list adapters.
     */
    boolean showTags = true;
    private NewsBaseAdapter newsAdapter;

    /**
     * True when the parent's context implements ListItemMarker. In that case the looping carousel
     * is never chosen in bindRecommendList.
     */
    private boolean hostIsContainer;

    /**
     * Flips the reservation state of a live article. Offline, it only shows the disconnected tip.
     * Otherwise it runs the cancel task or the reserve task, chosen by the current isLive_reserved
     * flag. Only a successful reply updates the flag, the button text and the toast, and sends the
     * local "action_live_appointment" broadcast. The analytics event is sent right after the task
     * starts, whatever its outcome.
     */
    private void toggleLiveAppointment(TextView tvAppointment, ArticleBean articleBean) {
        if (!NetworkHelper.isConnected(tvAppointment.getContext())) {
            NetworkHelper.showDisconnectedTip(tvAppointment.getContext());
            return;
        }
        if (articleBean.isLive_reserved()) {
            LiveCancelReserveTask liveCancelReserveTask = new LiveCancelReserveTask(new SimpleApiCallback<Void>() {
                @Override
                public void onSuccess(Void model) {
                    //通知其他页面更新预约状态
                    articleBean.setLive_reserved(false);
                    // The label is read back from the flag that was just cleared, so after a
                    // cancel it shows the unreserved text.
                    tvAppointment.setText(articleBean.isLive_reserved() ? "已预约" : "预约");
                    ToastUtil.showTextToast(tvAppointment.getContext(), "已取消预约");

                    Intent intent = new Intent("action_live_appointment");
                    // The cast needs ArticleBean to be Serializable; otherwise this throws
                    // ClassCastException. The extra carries the lead article, not the articleBean
                    // argument.
                    intent.putExtra("data", (Serializable) articles.get(0));
                    LocalBroadcastManager.getInstance(itemView.getContext()).sendBroadcast(intent);
                }

                @Override
                public void onCancel() {
                }

                @Override
                public void onError(String errorMsg, int errCode) {
                    // Failures only show the server message; the flag and the label keep their old
                    // values.
                    ToastUtil.showTextToast(tvAppointment.getContext(), errorMsg);
                }
            });
            liveCancelReserveTask.setTag(this);
            liveCancelReserveTask.exe(articleBean.getUrl());
            ArticleBean data = articles.get(0);
            // This event fires as soon as the cancel task is started, before its callback reports
            // success or failure.
            new Analytics.AnalyticsBuilder(itemView.getContext(), "A0164", "", false)
                    .setEventName("点击取消预约")
                    .setSelfObjectId("" + data.getId())
                    .setColumnId(data.getColumn_id())
                    .setChannelClassName(data.getChannel_name())
                    .setObjectShortName(data.getDoc_title())
                    .setObjectType(ObjectType.C01)
                    .setChannelClassId(data.getChannel_id())
                    .setPageType("预约列表页面")
                    .setLinkUrl(data.getUrl())
                    .setObjectId(data.getMlf_id() + "")
                    .setColumnName(data.getColumn_name())
                    .build()
                    .send();
        } else {
            LiveReserveTask liveReserveTask = new LiveReserveTask(new SimpleApiCallback<Void>() {
                @Override
                public void onSuccess(Void model) {
                    //通知其他页面更新预约状态
                    articleBean.setLive_reserved(true);
                    // After a successful reserve the flag is true, so the label switches to the
                    // reserved text.
                    tvAppointment.setText(articleBean.isLive_reserved() ? "已预约" : "预约");
                    ToastUtil.showTextToast(tvAppointment.getContext(), "预约成功，直播开始时提醒您收看");

                    Intent intent = new Intent("action_live_appointment");
                    intent.putExtra("data", (Serializable) articles.get(0));
                    LocalBroadcastManager.getInstance(itemView.getContext()).sendBroadcast(intent);
                }

                @Override
                public void onCancel() {
                }

                @Override
                public void onError(String errorMsg, int errCode) {
                    ToastUtil.showTextToast(tvAppointment.getContext(), errorMsg);
                }
            });
            liveReserveTask.setTag(this);
            liveReserveTask.exe(articleBean.getUrl());
            ArticleBean data = articles.get(0);
            // The reserve event uses the same fields as the cancel event but a different event id
            // and name.
            new Analytics.AnalyticsBuilder(itemView.getContext(), "A0064", "", false)
                    .setEventName("点击预约")
                    .setSelfObjectId("" + data.getId())
                    .setColumnId(data.getColumn_id())
                    .setChannelClassName(data.getChannel_name())
                    .setObjectShortName(data.getDoc_title())
                    .setObjectType(ObjectType.C01)
                    .setChannelClassId(data.getChannel_id())
                    .setPageType("预约列表页面")
                    .setLinkUrl(data.getUrl())
                    .setObjectId(data.getMlf_id() + "")
                    .setColumnName(data.getColumn_name())
                    .build()
                    .send();
        }
    }

    public HorizontalRecommendLargePicHolder(@NonNull ViewGroup parent, NewsBaseAdapter newsAdapter) {
        // The layout is inflated by the parent holder, and binding attaches to that
        // already-inflated itemView.
        super(parent, R.layout.module_news_layout_large_pic_recommend);
        binding = ModuleNewsLayoutLargePicRecommendBinding.bind(itemView);
        this.newsAdapter = newsAdapter;
        hostIsContainer = parent.getContext() instanceof ListItemMarker;
        // The layout manager and divider are set once here, so bindView only swaps adapters and
        // never stacks extra decorations.
        binding.recyclerArticle.setLayoutManager(new LinearLayoutManager(itemView.getContext(), LinearLayoutManager.HORIZONTAL, false));
        binding.recyclerArticle.addItemDecoration(new ListSpaceDivider(0.0, R.color._f3f3f3, false, true));
        // Each header callback returns early while mData is null, because the header can be tapped
        // before the row has data bound.
        binding.tvTitle.setTitleCallBack(new FloorHeaderActionListener() {
            @Override
            public void onCommentClick(View view) {
                if (null == mData) return;
                Nav.with(view.getContext()).to(mData.getUrl());
                ArticleAnalytics.reportJumpButtonClickWithSource(mData, "列表页", view);
            }

            @Override
            public void onBackClick(View view) {
                if (null == mData) return;
                Bundle b = new Bundle();
                b.putSerializable("data", mData);
                // The whole row item is passed as the serializable "data" extra to the tag page
                // path.
                Nav.with(view.getContext()).setExtras(b).toPath("/page/tag_share_url.html");
                ArticleAnalytics.reportTagClickWithSource(mData, "列表页", view);
            }

            @Override
            public void onShareClick(View view) {
                if (null == mData) return;
                shareArticle();
                // The share analytics event is sent after the share panel is requested, not after
                // a share completes.
                Analytics.create(view.getContext(), "800018", "列表页", false).setEventName("点击分享").build().send();
            }

            @Override
            public void onMoreClick(View view) {
                if (null == mData) return;
                // Vertical articles open the full-screen viewer with all of the widget's articles
                // as its list. Other articles go through the generic article opener.
                if (ArticleTextUtils.isVerticalArticle(mData)) {
                    VerticalFullScreenJump.INSTANCE.startLocalVerticalFullScreenActivity(itemView.getContext(), mData, mData.getRecommend_widget().getArticles());
                } else {
                    NewsNavigator.openArticle(view.getContext(), -1, mData);
                }
            }
        });

        binding.videoContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap on the video area starts inline playback marked as user-initiated.
                playVideo(true);
            }
        });

        binding.rootContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        binding.tvName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A title tap takes the same route as the player's go-to-vertical-video control.
                goToVerticalVideo();
            }
        });

        if (null != newsAdapter)
            newsAdapter.setNewsBaseAdapterObservable(new NewsBaseAdapter.NewsAdapterObserver() {

                @Override
                public void release() {
                }


                @Override
                public void setUserVisible(boolean isVisible) {
                }
            });
    }

    private void bindRecommendList(RecommendWidgetBean bean) {
        // A fresh list, so the adapters never see the lead article.
        List<ArticleBean> recommendData = new ArrayList<>();
        // articles数据中0索引是主推数据，无需在推荐区重复显示
        if (articles.size() > 1) {

            // With 5 articles, items 1 to 4 are copied, giving 4 cards. With 1 article the list
            // stays empty.
            for (int i = 1; i < articles.size(); i++) {
                recommendData.add(articles.get(i));
            }
        }

        // The loop adapter is used only when the cards do not all fit on screen, the widget asks
        // for a round carousel, and the host is not a ListItemMarker. With an empty list
        // canFitInScreen returns true, so the static adapter is used.
        if (!canFitInScreen(R.layout.module_news_item_video_recommend, recommendData.size()) && bean.isRound_carousel() && !hostIsContainer) {
            // When called from bindView, mData's widget is the same object as bean.
            LoopHorizontalRecommendListAdapter recommendAdapter = new LoopHorizontalRecommendListAdapter(recommendData, mData.getRecommend_widget(), showArticleTitle ? 1 : 0);
            recommendAdapter.showMore = true;
            recommendAdapter.showTitle = showTags;
            binding.recyclerArticle.setAdapter(recommendAdapter);
            // Auto-scroll is switched on only with the looping adapter, and the other branch
            // switches it off again. A recycled row that once looped therefore does not keep
            // scrolling.
            binding.recyclerArticle.setEnableAutoScroll(true);
        } else {
            NoLoopHorizontalRecommendListAdapter recommendAdapter = new NoLoopHorizontalRecommendListAdapter(recommendData, mData.getRecommend_widget(), showArticleTitle ? 1 : 0);
            recommendAdapter.showDivider = showTags;
            recommendAdapter.showTag = true;
            binding.recyclerArticle.setAdapter(recommendAdapter);
            binding.recyclerArticle.setEnableAutoScroll(false);
        }

        binding.recyclerArticle.setVisibility(View.VISIBLE);
    }

    /**
     * Routes a request for the vertical video viewer. If itemView is tagged with the string
     * "tag_recommend_video", it opens the full-screen viewer on the lead article with the
     * inherited recommendVideoList. Otherwise it falls back to openDetailOrPlay as a user action.
     */
    private void goToVerticalVideo() {
        LogUtil2.d("itemClick_onGoToVerticalVideo", Log.getStackTraceString(new Throwable()));
        BaseFragment.findAttachFragmentByView(itemView);
        if (itemView.getTag() instanceof String && TextUtils.equals("tag_recommend_video", itemView.getTag().toString())) {
            // When the inherited list is null, or holds no item whose id equals the lead article's
            // id, it is replaced by a one-item list of the lead article. A list that already
            // contains the lead article is passed on unchanged.
            if (recommendVideoList == null) {
                recommendVideoList = new ArrayList<>();
                recommendVideoList.add(articles.get(0));
            } else {
                boolean hasData = false;
                for (int i = 0; i < recommendVideoList.size(); i++) {
                    if (recommendVideoList.get(i).getId().equals(articles.get(0).getId())) {
                        hasData = true;
                    }
                }
                if (!hasData) {
                    recommendVideoList = new ArrayList<>();
                    recommendVideoList.add(articles.get(0));
                }

            }
            VerticalFullScreenJump.INSTANCE.startLocalVerticalFullScreenActivity(itemView.getContext(), articles.get(0), recommendVideoList);
        } else {
            openDetailOrPlay(itemView, true);
        }
    }

    /**
     * 推荐位内的所有数据都注入当前推荐位数据
     */
    private void propagateWidgetToChildren(RecommendWidgetBean recommendWidgetBean) {
        // A null widget changes nothing. Each child article and column gets its own new widget
        // bean holding only the parent's tag, title and id, never the parent bean itself. Columns
        // also receive the parent's latest-published-time flag.
        if (null == recommendWidgetBean) return;
        //设置推荐文章的推荐位数据
        if (recommendWidgetBean.getArticles() != null) {
            for (ArticleBean recommendData : recommendWidgetBean.getArticles()) {
                RecommendWidgetBean mRecommendWidgetBean = new RecommendWidgetBean();
                mRecommendWidgetBean.setTag(recommendWidgetBean.getTag());
                mRecommendWidgetBean.setTitle(recommendWidgetBean.getTitle());
                mRecommendWidgetBean.setId(recommendWidgetBean.getId());
                recommendData.setRecommend_widget(mRecommendWidgetBean);
            }
        }

        //设置推荐栏目的推荐位数据,同时设置是否显示更新时间
        if (recommendWidgetBean.getColumns() != null)
            for (ColumnBean recommendData : recommendWidgetBean.getColumns()) {
                RecommendWidgetBean mRecommendWidgetBean = new RecommendWidgetBean();
                mRecommendWidgetBean.setTag(recommendWidgetBean.getTag());
                mRecommendWidgetBean.setTitle(recommendWidgetBean.getTitle());
                mRecommendWidgetBean.setId(recommendWidgetBean.getId());
                recommendData.setRecommend_widget(mRecommendWidgetBean);
                recommendData.setLatest_published_at_show(recommendWidgetBean.isLatest_published_at_show());
            }
    }

    /**
     * 判断一个页签中资讯数据是否可以完全显示
     */
    private boolean canFitInScreen(int layoutId, int size) {
        // The item layout is inflated with no parent and measured with UNSPECIFIED specs, so the
        // width is its natural width. The test is strict: with a 300px card and a 1080px screen, 3
        // cards (900) fit, but 4 cards (1200) do not. A total exactly equal to the screen width
        // also counts as not fitting. This inflates a view on every call.
        View view = LayoutInflater.from(itemView.getContext()).inflate(layoutId, null, false);
        view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        return view.getMeasuredWidth() * size < DensityUtils.getScreenWidth();
    }

    /**
     * Chooses the page type from the attached fragment: channel fragments map to the local page or
     * the home page, discover fragments to the discovery page, and all else to the list page. The
     * same value feeds both the share bean and the player analytics.
     */
    @Override
    public void playVideo(boolean fromUser) {
        String analyticPageType;
        Fragment fragment = BaseFragment.findAttachFragmentByView(itemView);
        if (FragmentArgs.isChannel(fragment)) {

            if (FragmentArgs.isFromLocal(fragment)) {
                analyticPageType = "本地页面";
            } else {
                analyticPageType = "首页";
            }
        } else if (FragmentArgs.isDiscover(fragment)) {
            analyticPageType = "发现页面";
        } else {
            analyticPageType = "列表页";
        }


        ArticleBean item = articles.get(0);

        UmengShareBean mShareBean = UmengShareBean.getInstance().setSingle(false).setNewsCard(true).setCardUrl(item.getCard_url()).setArticleId(item.getId() + "")
                .setImgUri(TextUtils.isEmpty(item.getWechat_pic_url()) ? item.urlByIndex(0) : item.getWechat_pic_url())
                .setTitle(item.getDoc_title()).setTextContent(item.getSummary()).setCardPageType(analyticPageType)
                .setCustomShareMediaType(CUSTOM_SHARE_MEDIA.COPY_LINK).setTargetUrl(item.getUrl());
        // The playback URL defaults to video_url. Only doc_type 8 with native live info changes
        // it.
        String url = item.getVideo_url();
        if (item.getDoc_type() == 8) {
            if (item.getNative_live_info() != null) {
                // Status 1 prefers the stream URL and falls back to the playback URL when the
                // stream URL is empty. Status 2 uses the playback URL. Any other status keeps
                // video_url.
                if (item.getNative_live_info().getStream_status() == 1) {
                    url = TextUtils.isEmpty(item.getNative_live_info().getStream_url()) ? item.getNative_live_info().getPlayback_url() : item.getNative_live_info().getStream_url();
                } else if (item.getNative_live_info().getStream_status() == 2) {
                    url = item.getNative_live_info().getPlayback_url();
                }
            }
        }
        // If the player is already playing the URL chosen above, the call returns and playback
        // does not restart.
        if (null != DailyPlayerManager.getInstance().getBuilder()) {
            boolean playing = DailyPlayerManager.getInstance().isPlaying2();
            if (playing && DailyPlayerManager.getInstance().getBuilder().getPlayUrl().equals(url))
                return;
        }

        // The player's see-detail action opens the lead article's URL and reports the jump.
        VideoPlayerAnalyticsListener analyticsCallBack = new VideoPlayerAnalyticsListener(item) {
            @Override
            public void onSeeDetailClick() {
                Nav.with(binding.viewStubVideo.tvSeeDetail.getContext()).to(item.getUrl());
                ArticleAnalytics.reportJumpButtonClickWithSource(item, "列表页", binding.viewStubVideo.tvSeeDetail);
            }
        };

        // The player shows its own detail entry only when the card hides the article title.
        DailyPlayerManager.Builder builder = new DailyPlayerManager.Builder(itemView.getContext())
                .setImageUrl(item.urlByIndex(0))
                .setPlayUrl(url)
                .setVertical(isVerticalVideo())
                .setTitle(item.getList_title())
                .setShowDetail(!showArticleTitle)
                .setUmengShareBean(mShareBean)
                .setPageType(1)
                .setAnalyticPageType(analyticPageType)
                .setPlayAnalyCallBack(analyticsCallBack)
                .setOnControllerClickListener(new VerticalVideoAdapter() {

                    @Override
                    public void onGoToVerticalVideo() {
                        goToVerticalVideo();
                    }
                })
                .setData(item).setPlayContainer(getVideoContainer());
        // The saved position is looked up by video_url, not by the chosen URL. For a live item
        // resolved to a stream URL, it is the entry stored under video_url. It is read before
        // init, and a seek happens only when it is positive, so 0 starts from the beginning.
        long progress = PlayerCache.get().getPlayerSettingBean(item.getVideo_url()).getProgress();
        DailyPlayerManager.getInstance().setBuilderAndInit(builder);
        if (progress > 0) {
            DailyPlayerManager.getInstance().seekTo(progress);
        }
        // fromUser is passed on, so the stats can tell taps from autoplay.
        reportPlayAndLoadStats(fromUser);
    }

    @Override
    protected void openDetailOrPlay(View view, boolean fromUser) {
        // Rapid repeat taps are dropped by the click throttle.
        if (ClickThrottle.isFastClick()) return;
        Fragment fragment = BaseFragment.findAttachFragmentByView(view);
        String videoUrl = articles.get(0).getVideo_url();
        // When the lead article has a video URL, it never plays inline from here. An isVertical
        // query value that is present and not "0" opens the vertical viewer: "?isVertical=1" does,
        // while "?isVertical=0" or no parameter opens the detail page.
        if (!TextUtils.isEmpty(videoUrl)) {
            Uri uri = Uri.parse(videoUrl);
            String param = uri.getQueryParameter("isVertical");
            if (!TextUtils.isEmpty(param) && !Objects.equals(param, "0")) {
                VerticalFullScreenJump.INSTANCE.startLocalVerticalFullScreenActivity(itemView.getContext(), articles.get(0), mData.getRecommend_widget().getArticles());
                return;
            }

            // Each detail navigation opens through the attached fragment when one exists, and
            // through the view's context otherwise.
            if (fragment != null) {
                NewsNavigator.openFromFragment(fragment, articles.get(0));
            } else {
                NewsNavigator.openDetail(view.getContext(), articles.get(0));
            }
            return;
        }
        // Without a video URL, short-video docs always go to the detail page.
        if (isShortVideoDoc()) {
            if (fragment != null) {
                NewsNavigator.openFromFragment(fragment, articles.get(0));
            } else {
                NewsNavigator.openDetail(view.getContext(), articles.get(0));
            }
        } else {
            // When the video-list-play setting is off, the row opens the detail page instead of
            // playing.
            if (!SettingManager.getInstance().isVideoListPlay()) {
                if (fragment != null) {
                    NewsNavigator.openFromFragment(fragment, articles.get(0));
                } else {
                    NewsNavigator.openDetail(view.getContext(), articles.get(0));
                }
            } else {
                // The handler is searched for on the fragment first, then on the context. It
                // receives this holder and its adapter position so the host can start playback,
                // and with no handler the row falls back to the detail page.
                PlayContainerClickListener listener;
                if (null != fragment && fragment instanceof PlayContainerClickListener) {
                    listener = (PlayContainerClickListener) fragment;
                } else if (view.getContext() instanceof PlayContainerClickListener) {
                    listener = (PlayContainerClickListener) view.getContext();
                } else {
                    listener = null;
                }
                if (listener != null) {
                    listener.onPlayContainerClick(this.itemView, getAdapterPosition(), this, fromUser);
                } else {
                    if (fragment != null) {
                        NewsNavigator.openFromFragment(fragment, articles.get(0));
                    } else {
                        NewsNavigator.openDetail(view.getContext(), articles.get(0));
                    }
                }
            }
        }
    }

    @Override
    protected ViewGroup getVideoContainer() {
        return binding.videoContainer;
    }

    @Override
    public boolean isAutoPlayAllowed() {
        // For a native live lead article, autoplay also needs live info and a playable source:
        // status 1 with a non-empty stream URL, or status 2 with a non-empty playback URL. For
        // example, status 2 with an empty playback URL, or status 0, returns false. The base rule
        // must hold in every case.
        if (nativeLive) {
            ArticleBean articleBean = articles.get(0);
            boolean can = articleBean != null && articleBean.isNative_live() && articleBean.getNative_live_info() != null &&
                    articleBean.getNative_live_info().getStream_status() != 0 && ((articleBean.getNative_live_info().getStream_status() == 1 && !TextUtils.isEmpty(articleBean.getNative_live_info().getStream_url())) || ((articleBean.getNative_live_info().getStream_status() == 2 && !TextUtils.isEmpty(articleBean.getNative_live_info().getPlayback_url()))));
            return can && super.isAutoPlayAllowed();
        }
        return super.isAutoPlayAllowed();
    }

    @Override
    public boolean isVerticalVideo() {
        // The orientation comes only from the lead article's video URL; with no list or no URL it
        // is false.
        if (articles != null && articles.get(0) != null && articles.get(0).getVideo_url() != null) {
            return VideoUtil.isVertical(articles.get(0).getVideo_url());
        }
        return false;
    }

    public void shareArticle() {
        // Shares the row item (mData), not the lead article, and attaches analytics fields taken
        // from mData with the video page type.
        UmengShareBean obtain = UmengShareBean.getInstance().setSingle(false).setNewsCard(true)
                .setAnalyticsBean(
                        OutSizeAnalyticsBean.getInstance()
                                .setPageType("视频页面")
                                .setObjectID(mData.getMlf_id() + "")
                                .setSelfobjectID(mData.getId() + "")
                                .setUrl(mData.getUrl())
                                .setClassifyID(mData.getChannel_id())
                                .setClassifyName(mData.getChannel_name())
                                .setColumn_id(mData.getColumn_id())
                                .setColumn_name(mData.getColumn_name())
                                .setObjectType(ObjectType.C01))
                .setCardUrl(mData.getCard_url()).setArticleId(mData.getId() + "")
                .setImgUri(TextUtils.isEmpty(mData.getWechat_pic_url()) ? mData.urlByIndex(0) : mData.getWechat_pic_url())
                .setTitle(ShareHelper.getShareTitle(mData)).setTextContent(mData.getSummary()).setCustomShareMediaType(CUSTOM_SHARE_MEDIA.COPY_LINK).setTargetUrl(mData.getUrl());

        ShareHelper.newInstance().shareWithCallback(obtain, new OnShareItemClickListener() {
            @Override
            public void onItemClick(View view, CUSTOM_SHARE_MEDIA media) {
                // The callback acts only on copy-link, copying mData's URL and reporting the
                // click.
                if (media == CUSTOM_SHARE_MEDIA.COPY_LINK) {
                    ShareHelper.copyToClipboard(mData.getUrl());
                    ArticleAnalytics.reportCopyLinkClick(view, mData);
                }
            }
        });
    }

    @Override
    public void bindView() {
        // An unbound row is left untouched.
        if (null == this.mData) return;
        // A widget whose ref_type is above 6 collapses the row to zero width and height, and
        // nothing else is bound.
        if (null != this.mData.getRecommend_widget() && mData.getRecommend_widget().getRef_type() > 6) {
            ViewGroup.LayoutParams params = itemView.getLayoutParams();
            params.width = 0;
            params.height = 0;
            itemView.setLayoutParams(params);
            return;
        }

        RecommendWidgetBean recommendWidgetBean = this.mData.getRecommend_widget();
        binding.tvTitle.setData(this.mData);
        // Every step that reads articles runs only when the widget has at least one article.
        // Otherwise these views and fields keep what an earlier bind set.
        if (null != recommendWidgetBean && recommendWidgetBean.getArticles() != null && recommendWidgetBean.getArticles().size() > 0) {
            if (recommendWidgetBean.isTitle_show() && !TextUtils.isEmpty(recommendWidgetBean.getTitle())) {
                binding.tvTitle.setVisibility(View.VISIBLE);
            } else {
                binding.tvTitle.setVisibility(View.GONE);
            }
            showTags = recommendWidgetBean.isRef_tags_show();
            articles = recommendWidgetBean.getArticles();
            ArticleBean articleBean = articles.get(0);
            nativeLive = articleBean.isNative_live();
            showArticleTitle = recommendWidgetBean.isRef_article_title_show();
            // The widget data is pushed into the children before the list adapters are built from
            // them.
            propagateWidgetToChildren(recommendWidgetBean);
            // For live items the badge follows live_status: 2 shows the preview tag with the
            // notice, 1 the live tag with the view count, and 0 the playback tag with the view
            // count. The extra text hides when empty, and any other status leaves the badge as it
            // was.
            if (articleBean.getDoc_type() == 8) {//直播类型
                binding.viewStubLive.setVisibility(View.VISIBLE);
                if (articleBean.getLive_status() == 2) {//预告
                    binding.tvLive.setText("预告");
                    binding.tvLive.setBackgroundResource(R.drawable.module_news_list_live_small_pic_preview_tag);
                    binding.tvLiveExtraText.setText(articleBean.live_notice);
                    binding.tvLiveExtraText.setVisibility(TextUtils.isEmpty(articleBean.live_notice) ? View.GONE : View.VISIBLE);
                } else if (articleBean.getLive_status() == 1) {//直播中
                    binding.tvLive.setText("  直播中");
                    binding.tvLive.setBackgroundResource(R.drawable.module_news_list_live_small_pic_living_tag);
                    String viewNum = articleBean.getLive_view_num();
                    binding.tvLiveExtraText.setText(viewNum);
                    binding.tvLiveExtraText.setVisibility(TextUtils.isEmpty(viewNum) ? View.GONE : View.VISIBLE);
                } else if (articleBean.getLive_status() == 0) {
                    binding.tvLive.setText("回放");
                    binding.tvLive.setBackgroundResource(R.drawable.module_news_list_live_small_pic_playback_tag);
                    String viewNum = articleBean.getLive_view_num();
                    binding.tvLiveExtraText.setText(viewNum);
                    binding.tvLiveExtraText.setVisibility(TextUtils.isEmpty(viewNum) ? View.GONE : View.VISIBLE);

                }
            } else {
                binding.viewStubLive.setVisibility(View.GONE);
            }

            binding.viewStubVideo.getRoot().setVisibility(View.VISIBLE);
            // The see-detail link is the opposite of the title setting, matching the player's
            // detail flag.
            binding.viewStubVideo.tvSeeDetail.setVisibility(showArticleTitle ? View.GONE : View.VISIBLE);
            binding.viewStubVideo.tvSeeDetail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Nav.with(binding.viewStubVideo.tvSeeDetail.getContext()).to(mData.getUrl());
                    ArticleAnalytics.reportJumpButtonClickWithSource(mData, "列表页", binding.viewStubVideo.tvSeeDetail);
                }
            });
            // The cover is loaded only when the image utility does not report the view's context
            // as invalid.
            if (!GlideLoadUtilKt.isGlideContextInvalid(binding.ivPicture.getContext())) {
                ImageLoader.with(binding.ivPicture).load(articleBean.urlByIndex(0)).apply(ImageOptions.defaultOptions()).into(binding.ivPicture);
            }
            bindRecommendList(recommendWidgetBean);
            // This reads the same widget flag already stored in showArticleTitle.
            if (this.mData.getRecommend_widget().isRef_article_title_show()
                    && !TextUtils.isEmpty(articleBean.getList_title())) {
                binding.tvName.setText(articleBean.getList_title());
                binding.tvName.setVisibility(View.VISIBLE);
            } else {
                binding.tvName.setVisibility(View.GONE);
            }
        }

        // The list tag is drawn from the lead article only when tags are enabled and the widget
        // has articles; otherwise it is hidden.
        if (showTags && null != recommendWidgetBean && recommendWidgetBean.getArticles() != null && recommendWidgetBean.getArticles().size() > 0) {
            binding.viewStubVideo.tvListTag.setVisibility(View.VISIBLE);
            SuperNewsHolder.setListTag(binding.viewStubVideo.tvListTag, articles.get(0));
        } else {
            binding.viewStubVideo.tvListTag.setVisibility(View.GONE);
        }
    }
}
