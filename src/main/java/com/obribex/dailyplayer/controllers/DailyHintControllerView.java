/*
 * A RelativeLayout overlay that sits over an ExoPlayer video and shows one hint state at a time: a
 * cover with a play button, a mobile-data warning, a wifi notice, an end or replay panel, an error
 * panel, or a live-status label. Every show method first calls hideControls, so each state
 * replaces the previous one rather than stacking on it. The constructor copies its settings from a
 * DailyPlayerManager.Builder, then inflates and binds the layout, and only then wires the click
 * listeners. resumePlayback is the main path from the overlay to the player. It either shows the
 * mobile-data warning, or it starts the player or opens a vertical full-screen page. The error
 * panel's retry goes through the DailyPlayerManager singleton and rebuilds the player from its
 * current builder.
 */
package com.obribex.dailyplayer.controllers;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.torvavel.news.analytics.Analytics;
import cn.torvavel.news.analytics.ObjectType;
import cn.torvavel.news.biz.core.model.ArticleBean;
import cn.torvavel.news.biz.core.share.CUSTOM_SHARE_MEDIA;
import cn.torvavel.news.biz.core.share.OutSizeAnalyticsBean;
import cn.torvavel.news.biz.core.share.OnShareItemClickListener;
import cn.torvavel.news.biz.core.share.ShareHelper;
import cn.torvavel.news.biz.core.share.UmengShareBean;
import cn.torvavel.news.biz.core.toast.ToastUtil;

import com.obribex.dailyplayer.R;
import com.obribex.dailyplayer.R2;
import com.obribex.dailyplayer.bean.PlayerCache;
import com.obribex.dailyplayer.manager.DailyPlayerManager;
import com.obribex.dailyplayer.short_video.vertical.SingleVerticalFullScreenActivity;
import com.obribex.dailyplayer.short_video.vertical.VerticalFullScreenActivity;
import com.obribex.dailyplayer.utils.ArticleAnalytics;
import com.obribex.dailyplayer.utils.MuteState;
import com.obribex.dailyplayer.utils.NetworkUtils;
import com.obribex.dailyplayer.vertical.VFullscreenActivity;
import com.common.bridge.bean.ZBJTOpenAppShareMenuBean;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.selrovel.core.config.ConfigStore;
import com.selrovel.core.common.glide.ImageLoader;

/**
 * Knows nothing about playback state by itself: callers decide which show method to call, and the
 * is-queries report back from view visibility alone.
 */
public class DailyHintControllerView extends RelativeLayout {

    @BindView(R2.id.iv_play)
    ImageView ivPlay;
    @BindView(R2.id.iv_cover)
    ImageView ivCover;
    @BindView(R2.id.ll_net_wifi)
    RelativeLayout llNetWifi;
    @BindView(R2.id.rl_net_mobile)
    RelativeLayout rlNetMobile;
    @BindView(R2.id.tv_hint)
    TextView tvHint;
    @BindView(R2.id.ll_replay)
    LinearLayout llReplay;
    @BindView(R2.id.ll_share)
    LinearLayout llShare;
    @BindView(R2.id.ll_end)
    LinearLayout llEnd;
    @BindView(R2.id.tv_live_status)
    TextView tvLiveStatus;
    @BindView(R2.id.ll_error)
    LinearLayout llError;
    @BindView(R2.id.tv_title_ver)
    TextView tvTitleVer;
    @BindView(R2.id.iv_back_ver)
    ImageView ivBackVer;
    @BindView(R2.id.ll_top_vertical)
    RelativeLayout llTopVertical;
    @BindView(R2.id.tv_net_mobile)
    TextView tvNetMobile;
    @BindView(R2.id.iv_back)
    ImageView ivBack;
    @BindView(R2.id.iv_share)
    ImageView ivShare;
    @BindView(R2.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R2.id.iv_video_frame)
    ImageView ivVideoFrame;


    private DailyPlayerManager.Builder builder;
    /**
     * Captured once at construction and used by shareArticle, while the click listeners read
     * builder.getData() again each time.
     */
    private ArticleBean article;
    private SimpleExoPlayer player;

    private String imageUrl;
    private String playUrl;
    /**
     * May be null; it is consulted only by showNetMobileHint.
     */
    private CoverProvider coverProvider;


    /**
     * The fields must be assigned before initViews, because initViews reads imageUrl and the
     * builder's title. initViews must run before setupListeners, because binding is what fills the
     * view fields the listeners are attached to.
     */
    public DailyHintControllerView(DailyPlayerManager.Builder builder, SimpleExoPlayer player,
                                   CoverProvider coverProvider) {
        super(builder.getContext());
        this.builder = builder;
        this.article = builder.getData();
        this.player = player;
        this.imageUrl = builder.getImageUrl();
        this.playUrl = builder.getPlayUrl();
        this.coverProvider = coverProvider;
        initViews(builder.getContext());
        setupListeners(builder.getContext());

    }

    private void setupListeners(Context context) {
        ivPlay.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                resumePlayback(v.getContext());
                // This is the negation of resumePlayback's mobile-hint condition, so onPlayClick
                // fires only when resumePlayback took its play branch, which includes opening the
                // vertical full-screen page.
                if (!NetworkUtils.isMobileNetwork(context) || MuteState.isGestureLocked()) {
                    if(builder.getPlayAnalyCallBack() != null) {
                        builder.getPlayAnalyCallBack().onPlayClick(v);
                    }
                }
            }
        });
        tvNetMobile.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Setting the lock first makes the check in resumePlayback fall through to the
                // play branch instead of showing this same hint again.
                MuteState.setGestureLocked(true);
                resumePlayback(v.getContext());

                // Playback has already been resumed at this point, so when the data is null only
                // the analytics event is skipped.
                ArticleBean article = builder.getData();
                if(article == null) {
                    return;
                }

                // Page name reported with the event
                String pageTypeStr = "";
                // Page type 1 uses the caller-supplied page name, types 2 to 4 use fixed labels,
                // and any other value, including 0, falls to the default label; for example, page
                // type 3 reports the third fixed label.
                switch (builder.getPageType()) {
                    case 1:
                        pageTypeStr = builder.getAnalyticPageType();
                        break;
                    case 2:
                        pageTypeStr = "视频详情页面";
                        break;
                    case 3:
                        pageTypeStr = "横屏全屏页";
                        break;
                    case 4:
                        pageTypeStr = "竖屏全屏播放页";
                        break;
                    default:
                        pageTypeStr = "首页";
                }

                Analytics.create(getContext(), "A0057", pageTypeStr, false)
                        .setEventName("点击用流量播放")
                        .setObjectID(String.valueOf(article.getMlf_id()))
                        .setSelfObjectID(String.valueOf(article.getId()))
                        .setObjectName(article.getDoc_title())
                        .setUrl(article.getUrl())
                        .setClassifyID(article.getChannel_id())
                        .setClassifyName(article.getChannel_name())
                        .setColumnID(article.getColumn_id())
                        .setColumnName(article.getColumn_name())
                        .setObjectType("C21")
                        .build()
                        .send();
            }
        });
        // An empty listener still makes the wifi panel clickable, so taps land on it and go no
        // further.
        llNetWifi.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        llReplay.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The order matters. Seeking rewinds the player, and showWifiSwitch puts the cover
                // up. resumePlayback then either hides everything and plays, or swaps the cover
                // for the mobile-data hint.
                player.seekTo(0);
                showWifiSwitch();
                resumePlayback(v.getContext());
                if(builder.getPlayAnalyCallBack() != null) {
                    builder.getPlayAnalyCallBack().onReplayClick(v);
                }

            }
        });
        llShare.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing is opened when the builder has no share bean, but the analytics callback
                // below still fires.
                if(builder.getUmengShareBean() != null) {
                    ShareHelper.newInstance().shareWithCallback(builder.getUmengShareBean(), new OnShareItemClickListener() {
                        @Override
                        public void onItemClick(View view, CUSTOM_SHARE_MEDIA media) {
                            if (media == CUSTOM_SHARE_MEDIA.COPY_LINK) {
                                ShareHelper.copyToClipboard(builder.getUmengShareBean().getTargetUrl());
                            }
                        }
                    });
                }
                if(builder.getPlayAnalyCallBack() != null) {
                    builder.getPlayAnalyCallBack().onShareClick(v);
                }
            }
        });
        llEnd.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike replay, this restarts directly, with no network check and no mobile-data
                // hint.
                player.seekTo(0);
                player.setPlayWhenReady(true);
                hideControls();
            }
        });
        llError.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(final View v) {
                // Offline taps only show a toast. Online taps release the shared player, clear the
                // container's tag_danmu tag, and re-initialise the manager with the same builder.
                if (NetworkUtils.isConnected(v.getContext())) {
                    DailyPlayerManager.getInstance().release();
                    DailyPlayerManager.getInstance().getBuilder().getPlayContainer().setTag(R.id.tag_danmu, null);
                    DailyPlayerManager.getInstance().setBuilderAndInit(DailyPlayerManager.getInstance().getBuilder());
                } else {
                    ToastUtil.showTypedToast(v.getContext(), "网络不给力", 3);
                }
            }
        });
        ivBackVer.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (DailyPlayerManager.getInstance().getBuilder() != null && DailyPlayerManager.getInstance().getBuilder().getContext() != null) {
                    // The guard skips the call when the manager has no builder or the builder has
                    // no context.
                    DailyPlayerManager.getInstance().getBuilder().getContext().onBackPressed();
                }
            }
        });
        ivBack.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (DailyPlayerManager.getInstance().getBuilder() != null && DailyPlayerManager.getInstance().getBuilder().getContext() != null) {
                    DailyPlayerManager.getInstance().getBuilder().getContext().onBackPressed();
                }
            }
        });
        ivShare.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                shareArticle();
            }
        });
    }

    private void initViews(Context context) {
        // Passing true attaches the inflated layout to this view, so binding against the returned
        // root finds the children inside this overlay.
        ButterKnife.bind(this,
                LayoutInflater.from(context).inflate(R.layout.module_player_daily_layout_prepare, this, true));

        setTag("controller");

        if (context != null) {

            // The cover load is skipped when the host Activity is already destroyed; any other
            // non-null context loads it without that check.
            if (context instanceof Activity) {
                if (!((Activity) context).isDestroyed()) {
                    ImageLoader.with(context).load(imageUrl).into(ivCover);
                }
            } else {
                ImageLoader.with(context).load(imageUrl).into(ivCover);
            }

        }

        tvTitleVer.setText(builder.getTitle());
    }


    /**
     * Hides every hint overlay.
     */
    public void hideControls() {
        // ivPlay, tvHint, llReplay, llShare and tvTitleVer keep their own visibility here; only
        // the listed containers are hidden.
        tvLiveStatus.setVisibility(GONE);
        llEnd.setVisibility(GONE);
        ivCover.setVisibility(GONE);
        rlNetMobile.setVisibility(GONE);
        llNetWifi.setVisibility(GONE);
        llError.setVisibility(GONE);
        llTopVertical.setVisibility(GONE);
        ivBack.setVisibility(GONE);
        ivShare.setVisibility(GONE);
        rlTitle.setVisibility(GONE);
    }


    /**
     * @return true if none of the end, cover, mobile network or wifi hints is visible
     */
    public boolean isAllHidden() {
        // Only four views are checked, so the error panel, live status and title bar do not count.
        // Even so, showError and both live states set ivCover visible, so this still returns false
        // after them.
        return llEnd.getVisibility() != VISIBLE
                && ivCover.getVisibility() != VISIBLE
                && rlNetMobile.getVisibility() != VISIBLE
                && llNetWifi.getVisibility() != VISIBLE;
    }

    /**
     * @return true if the end hint is visible
     */
    public boolean isEndShown() {
        return llEnd.getVisibility() == VISIBLE;
    }

    /**
     * @return true if the mobile network hint is visible
     */
    public boolean isNetMobileShown() {
        return rlNetMobile.getVisibility() == VISIBLE;
    }

    /**
     * @return true if the "switched to wifi" hint is visible
     */
    public boolean isWifiSwitchHint() {
        // showWifiSwitch sets tvHint to GONE, so right after that call this returns false until
        // tvHint is shown again with the expected text.
        return llNetWifi.getVisibility() == VISIBLE
                && tvHint.getVisibility() == VISIBLE
                && "已切换至wifi".equals(tvHint.getText().toString());
    }

    /**
     * Starts playback, or shows the mobile network hint when playing over mobile data is not yet allowed.
     *
     * @param context
     */
    public void resumePlayback(Context context) {
        // On mobile data, the hint is shown until the gesture lock is set. Vertical players
        // outside VerticalFullScreenActivity open SingleVerticalFullScreenActivity instead of
        // playing in place, unless scroll-stop-play is set or the page type is 2. Every other case
        // plays in place and clears the overlay.
        if (NetworkUtils.isMobileNetwork(context) && !MuteState.isGestureLocked()) {
            showNetMobileHint();
        } else {
            if (builder.isVertical() && !(builder.getContext() instanceof VerticalFullScreenActivity)) {
                if ( !builder.isScrollStopPlay() && builder.getPageType() != 2) {
                    // instanceof is also false for null data, so nothing happens then: the player
                    // is not started and the overlay stays as it is.
                    if (builder.getData() instanceof ArticleBean) {
                        SingleVerticalFullScreenActivity.startWithArticle(builder.getContext(), builder.getData());
                    }
                } else {
                    player.setPlayWhenReady(true);
                    hideControls();
                }
            } else {
                player.setPlayWhenReady(true);
                hideControls();
            }
        }
    }

    /**
     * Supplies the current video frame; a null result means no frame is available, and
     * showNetMobileHint then reloads the cover image.
     */
    public interface CoverProvider {
        Bitmap getFrameBitmap();
    }

    /**
     * Opens the share panel for the current article.
     */
    public void shareArticle() {
        // Without an article URL, no panel is opened and no share click is tracked.
        if (article == null || TextUtils.isEmpty(article.getUrl())) {
            return;
        }
        OutSizeAnalyticsBean analyticsBean = OutSizeAnalyticsBean.getInstance()
                .setObjectID(article.getMlf_id() + "")
                .setObjectName(article.getDoc_title())
                .setObjectType(ObjectType.C01)
                .setUrl(article.getUrl())
                .setClassifyID(article.getChannel_id() + "")
                .setClassifyName(article.getChannel_name())
                .setColumn_id(String.valueOf(article.getColumn_id()))
                .setColumn_name(article.getColumn_name())
                .setPageType("新闻详情页")
                .setOtherInfo(Analytics.newParams()
                        .put("relatedColumn", article.getColumn_id() + "")
                        .put("subject", "")
                        .toString())
                .setSelfobjectID(article.getId() + "");
        boolean update = false;
        ZBJTOpenAppShareMenuBean bean = null;
        // When a share bean is stored under this key, its inner bean is passed on and the update
        // flag is set; otherwise a null bean and false are passed.
        UmengShareBean shareBean = (UmengShareBean) ConfigStore.get().getObject("zjxw_js_share_bean");
        if (shareBean != null) {
            bean = shareBean.getBean();
            update = true;
        }
        ShareHelper.newInstance().shareWithCallback(UmengShareBean.getInstance()
                .setSingle(false)
                .setNewsCard(true)
                .setBean(bean)
                .setShareUpdate(update)
                .setCardUrl(article.getCard_url())
                .setArticleId(article.getId() + "")
                .setImgUri(TextUtils.isEmpty(article.getWechat_pic_url())
                        ? article.urlByIndex(0) : article.getWechat_pic_url())
                .setAnalyticsBean(analyticsBean)
                .setTextContent(article.getSummary())
                .setTitle(ShareHelper.getShareTitle(article))
                .setTargetUrl(article.getUrl())
                .setEventName("NewsShare")
                .setCustomShareMediaType(CUSTOM_SHARE_MEDIA.COPY_LINK)
                .setShareType("文章"), new OnShareItemClickListener() {
            @Override
            public void onItemClick(View view, CUSTOM_SHARE_MEDIA media) {
                if (media == CUSTOM_SHARE_MEDIA.COPY_LINK) {
                    // Copy-link is handled here by copying the article URL, rather than the
                    // builder's target URL used by the end-panel share.
                    ShareHelper.copyToClipboard(article.getUrl());
                }
            }
        });
        // Tracked as soon as the panel is requested, whatever the user then picks.
        ArticleAnalytics.trackShareClick();
    }

    /**
     * The title bar and back button appear only on page type 2. The stored progress for this play
     * URL is reset to 0 after the end panel is shown.
     */
    public void showEnd() {
        hideControls();
        ivCover.setVisibility(VISIBLE);
        llEnd.setVisibility(VISIBLE);
        if (builder.getPageType() == 2) {
            rlTitle.setVisibility(VISIBLE);
            ivBack.setVisibility(VISIBLE);
        }
        PlayerCache.get().getPlayerSettingBean(builder.getPlayUrl()).setProgress(0);
    }


    public void showErrorWithToast() {
        showError(true);
    }

    /**
     * The title bar, back and share buttons are shown on every page type except 1. The toast text
     * is the same one the retry tap shows when offline.
     */
    public void showError(boolean isToast) {
        hideControls();
        ivCover.setVisibility(VISIBLE);
        llError.setVisibility(VISIBLE);
        if (isToast) {
            ToastUtil.showTypedToast(getContext(), "网络不给力", 3);
        }

        if (builder.getPageType() != 1) {
            rlTitle.setVisibility(VISIBLE);
            ivBack.setVisibility(VISIBLE);
            ivShare.setVisibility(VISIBLE);
        }
    }

    /**
     * Same layout as showLiveNotStarted; only the status text differs.
     */
    public void showLiveEnded() {
        hideControls();
        tvLiveStatus.setText("直播已结束");
        tvLiveStatus.setVisibility(VISIBLE);
        ivCover.setVisibility(VISIBLE);
        rlTitle.setVisibility(VISIBLE);
        ivBack.setVisibility(VISIBLE);
        ivShare.setVisibility(VISIBLE);
    }

    public void showLiveNotStarted() {
        hideControls();
        tvLiveStatus.setText("暂未开始");
        tvLiveStatus.setVisibility(VISIBLE);
        ivCover.setVisibility(VISIBLE);
        rlTitle.setVisibility(VISIBLE);
        ivBack.setVisibility(VISIBLE);
        ivShare.setVisibility(VISIBLE);
    }

    /**
     * ivCover stays hidden here because hideControls hid it and nothing shows it again.
     */
    public void showNetMobileHint() {
        hideControls();
        rlNetMobile.setVisibility(VISIBLE);
        // Consume clicks so they do not reach the views below
        rlNetMobile.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        rlTitle.setVisibility(VISIBLE);
        // The top vertical bar appears only when the builder's context is a VFullscreenActivity.
        llTopVertical.setVisibility(builder.getContext() instanceof VFullscreenActivity ? VISIBLE : GONE);

        // The cover is reloaded only when a provider exists and has no frame; with no provider,
        // nothing is loaded.
        if (coverProvider != null && coverProvider.getFrameBitmap() == null) {

            if (getContext() != null) {
                if (getContext() instanceof Activity) {
                    if (!((Activity) getContext()).isDestroyed()) {
                        ImageLoader.with(getContext()).load(imageUrl).into(ivCover);
                    }
                } else {
                    ImageLoader.with(getContext()).load(imageUrl).into(ivCover);
                }
            }
        }
    }

    /**
     * Shows the cover together with the wifi panel while its text hint is hidden; replay uses this
     * just before resuming.
     */
    public void showWifiSwitch() {
        hideControls();
        ivCover.setVisibility(VISIBLE);
        llNetWifi.setVisibility(VISIBLE);
        tvHint.setVisibility(GONE);
    }
}
