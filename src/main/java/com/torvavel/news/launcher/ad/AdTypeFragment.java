/*
 * Renders one splash ad entry as either an image or a cached video and reports to the host through
 * AdNavigator. Arguments from AdFragment supply the entry and the single-ad flag. The host type
 * sets fromUserCenter, which changes the analytics labels, muting and click navigation. Page
 * visibility from the pager starts or cancels the three-second image timer and resumes or pauses
 * video. onDestroyView releases the player, the timer and the insets listener.
 */
package com.torvavel.news.launcher.ad;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.torvavel.news.analytics.Analytics;
import cn.torvavel.news.analytics.ObjectType;
import cn.torvavel.news.biz.core.DailyFragment;
import cn.torvavel.news.biz.core.data.AdResponse;
import cn.torvavel.news.biz.core.image.ImageOptions;
import cn.torvavel.news.biz.core.nav.Nav;

import com.obribex.dailyplayer.ad.AdPlayerManager;
import com.obribex.dailyplayer.utils.MuteState;
import com.obribex.dailyplayer.utils.cache.VideoCacheManager;
import com.torvavel.news.launcher.R;
import com.torvavel.news.launcher.R2;
import com.torvavel.news.launcher.SplashActivity;
import com.selrovel.core.common.glide.ImageLoader;
import com.selrovel.core.utils.DensityUtils;

import io.reactivex.disposables.Disposable;
import io.reactivex.Observable;

import java.util.concurrent.TimeUnit;

public class AdTypeFragment extends DailyFragment {
    /**
     * Image display time in milliseconds. A single image passes it to the host as the countdown;
     * an image among several pages waits this long before onNext.
     */
    private static final int DELAY_MS = 3 * 1000;
    /**
     * 开屏页广告数据
     */
    private AdResponse.AdSplashBean adBean;
    @BindView(R2.id.iv)
    ImageView mImageView;
    @BindView(R2.id.tv_ad_tag)
    TextView mTvAdTag;
    @BindView(R2.id.video_container)
    RelativeLayout mVideoContainer;
    private Disposable timerDisposable;
    /**
     * Updated by setUserVisibleHint; it gates the image timer and whether a video starts playing
     * at once.
     */
    private boolean visibleToUser;//碎片对用户可显示
    private AdNavigator navigator;
    /**
     * True when the page list has at most one entry; the host countdown and finishAd then take the
     * place of onNext.
     */
    private boolean singleAd;
    /**
     * 如果是false 展示在启动页中
     * 如果是true 展示在其他页面（用户中心页）中
     */
    public boolean fromUserCenter = false;
    /**
     * Created only for cached videos and null for image pages, so each use is guarded.
     */
    private AdPlayerManager playerManager;

    private void showAd() {
        // Nothing is shown once the host activity is gone.
        if (isActivityUnavailable()) return;
        if (adBean != null) {
            // view_type 0 is an image and 1 is a video; any other value shows nothing and does not
            // finish.
            if (adBean.view_type == 0) {
                showImageAd(adBean);
            } else if (adBean.view_type == 1) {
                showVideoAd(adBean);
            }
        } else {
            // A missing entry ends the ad flow at once.
            notifyFinished();
        }
    }

    private void notifyFinished() {
        if (navigator != null) {
            navigator.finishAd();
        }
    }

    private boolean isActivityUnavailable() {
        return getActivity() == null || getActivity().isFinishing() || getActivity().isDestroyed();
    }

    private void openTarget(String url) {
        // Taps do nothing on an entry without a link.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        if (navigator != null) {
            navigator.onAdClicked();
        }
        // On the splash screen the main path opens first and the ad target after it; in the user
        // center only the target opens.
        if (!fromUserCenter) {
            Nav.fromFragment(this).toPath("/launcher/main");
        }

        Nav.fromFragment(this).toUrl(url);
        // In both cases the host is finished after navigating.
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    private void showImageAd(AdResponse.AdSplashBean adSplashBean) {
        // A single image hands the host a 3000 ms countdown; images among several pages get a
        // timer instead.
        if (navigator != null && singleAd) {
            navigator.setCountdown(DELAY_MS);
        }
        // The timer starts here only if the page is already visible; otherwise setUserVisibleHint
        // starts it later.
        if (visibleToUser && !singleAd) {
            timerDisposable = Observable.timer(DELAY_MS, TimeUnit.MILLISECONDS)
                    .subscribe(tick -> {
                        if (navigator != null) {
                            navigator.onNext();
                        }
                    });
        }
        ImageLoader.with(this).load(adSplashBean.pic_url).apply(ImageOptions.defaultOptions()).into(mImageView);
        // When the entry has no label, the tag keeps its layout default state.
        if (!TextUtils.isEmpty(adSplashBean.label)) {
            mTvAdTag.setText(adSplashBean.label);
            mTvAdTag.setVisibility(View.VISIBLE);
        }
        mImageView.setOnClickListener(v -> {
            openTarget(adSplashBean.url);

            // The click is recorded after navigation starts, and its labels depend on
            // fromUserCenter.
            new Analytics.AnalyticsBuilder(getContext(), "100004", "AppContentClick", false)
                    .setPageType(fromUserCenter ? "用户中心页" : "启动页")
                    .setEventName(fromUserCenter ? "封面故事点击" : "点击启动页图片")
                    .setObjectName("启动页封面图")
                    .setObjectType(ObjectType.C01)
                    .setLinkUrl(adSplashBean.url)
                    .setTargetUrl(adSplashBean.url)
                    .build()
                    .send();

        });
    }

    private void showVideoAd(AdResponse.AdSplashBean adSplashBean) {
        // Only a cached video plays; otherwise the ad flow finishes.
        if (VideoCacheManager.getInstance().isCached(adSplashBean.pic_url)) {
            // Muted on the splash screen and audible in the user center.
            MuteState.setAdMuted(!fromUserCenter);
            AdPlayerManager.Builder builder = new AdPlayerManager.Builder(getActivity())
                    .setPlayContainer(mVideoContainer)
                    .setFromStory(fromUserCenter)
                    .setLinkPath(adSplashBean.url)
                    .setPlayUrl(adSplashBean.pic_url);
            playerManager = new AdPlayerManager();
            playerManager.attach(builder);
            // An off-screen page prepares the video but waits for setUserVisibleHint to resume it.
            playerManager.getPlayer().setPlayWhenReady(visibleToUser);
            playerManager.setCallback(new AdPlayerManager.PlaybackCallback() {
                @Override
                public void onPlayEnded() {
                    // When playback ends, a single ad finishes the flow and one among several
                    // advances to the next page.
                    if (navigator != null) {
                        if (singleAd) {
                            navigator.finishAd();
                        } else {
                            navigator.onNext();
                        }
                    }
                }

                @Override
                public void onProgress(long position, long duration) {
                    // The countdown follows the video duration only for a single ad whose duration
                    // is known and positive.
                    if (navigator != null && duration > 0 && singleAd) {
                        navigator.setCountdown(duration);
                    }
                }

                @Override
                public void onIdle(String url) {
                    // An idle callback is handled the same way as the end of playback.
                    if (navigator != null) {
                        if (singleAd) {
                            navigator.finishAd();
                        } else {
                            navigator.onNext();
                        }
                    }
                }
            });
        } else {
            notifyFinished();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof AdNavigator) {
            navigator = (AdNavigator) context;
        }
        // Any host other than SplashActivity counts as the user center.
        if (context instanceof SplashActivity) {
            fromUserCenter = false;
        } else {
            fromUserCenter = true;
        }

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            // Arguments come from AdFragment's pager; without them adBean stays null and showAd
            // finishes.
            adBean = (AdResponse.AdSplashBean) args.getSerializable(AdFragment.DATA_AD_KEY);
            singleAd = args.getBoolean(AdFragment.SINGLE_AD_KEY);
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_ad_type_item, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the player and cancels the image timer along with the view, so neither calls
        // the navigator after the page is gone.
        if (playerManager != null) {
            playerManager.release();
        }
        if (timerDisposable != null) {
            timerDisposable.dispose();
        }
        // The insets listener was installed on the activity's decor view and refers to this page's
        // tag view, so it is removed when the view is destroyed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && getActivity() != null) {
            getActivity().getWindow().getDecorView().setOnApplyWindowInsetsListener(null);
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The views must be bound before showAd uses them.
        ButterKnife.bind(this, view);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getActivity().getWindow().getDecorView().setOnApplyWindowInsetsListener((v, insets) -> {
                int stableInsetTop = insets.getStableInsetTop();
                // Moves the tag below the status bar: 3 dp in pixels plus the stable top inset.
                // For example, with a 72 px inset and 9 px for 3 dp, the margin becomes 81 px.
                if (stableInsetTop > 0) {
                    ((ViewGroup.MarginLayoutParams) mTvAdTag.getLayoutParams()).topMargin = DensityUtils.dp2px(3.0F) + stableInsetTop;
                }
                // Passing the insets on keeps the decor view's default handling.
                return v.onApplyWindowInsets(insets);
            });
        }
        // Rendering starts only after the views are bound and the insets listener is in place.
        showAd();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        //可见
        visibleToUser = isVisibleToUser;
        // Each visibility change cancels the running timer, so leaving a page stops its
        // auto-advance.
        if (timerDisposable != null) {
            timerDisposable.dispose();
        }
        if (adBean != null && isVisibleToUser) {
            // A visible image restarts the 3000 ms timer that calls onNext.
            if (adBean.view_type == 0) {
                //自动下一个
                timerDisposable = Observable.timer(DELAY_MS, TimeUnit.MILLISECONDS)
                        .subscribe(tick -> {
                            if (navigator != null) {
                                navigator.onNext();
                            }
                        });
            } else if (adBean.view_type == 1) {
                // A visible video resumes and a hidden one pauses; the player exists only after
                // showVideoAd found the file cached.
                if (playerManager != null) {
                    playerManager.resume();
                }
            }
        } else if (!isVisibleToUser && playerManager != null) {
            playerManager.pause();
        }
    }
}
