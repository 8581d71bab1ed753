/*
 * Splash screen that shows a cached ad or start page with a countdown ring, then moves on when the
 * timer fires, the user skips, the ad is tapped or back is pressed. onCreate loads the ad
 * configuration and binds the image before deciding the flow. That flow either opens the guide on
 * first use or starts the progress animation, which schedules jumpRunnable. Every exit path other
 * than the timer removes jumpRunnable from the handler so navigation does not happen twice.
 * startTime from onResume and adShown together drive the display-duration log written in
 * onDestroy.
 */
package com.miredor;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.miredor.data.AccountManager;
import com.miredor.data.AdLaunchInfo;
import com.miredor.log.LogUtil;
import com.miredor.model.APIResultList;
import com.miredor.model.AdsModel;
import com.miredor.model.LogInfo;
import com.miredor.model.ZBStartPage;
import com.miredor.util.AdsCache;
import com.miredor.util.AppInitializer;
import com.miredor.util.DateUtils;
import com.miredor.util.ImageConfig;
import com.miredor.util.PreferenceReader;
import com.miredor.util.StringUtils;
import com.miredor.util.image.AdSdkManager;
import com.miredor.views.CircleProgress;

public class SplashActivity extends BaseActivity {
    SimpleDraweeView startPageImage;
    CircleProgress progressView;

    Handler handler = new Handler();
    Runnable jumpRunnable = JumpTaskFactory.create(this);
    private AdLaunchInfo adInfo;
    /**
     * Set only in the adBean branch of bindStartPageView, so a true value implies adBean is
     * non-null when onDestroy logs its id.
     */
    boolean adShown;
    private long startTime;
    ZBStartPage startPage = null;
    AdsModel.AdsBean adBean = null;

    /**
     * Delegates to navigateNext; the runnable from JumpTaskFactory is created with this activity.
     */
    final void jumpToNext() {
        navigateNext();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.v3_activity_cover_page2);

        startPageImage = (SimpleDraweeView) findViewById(R.id.start_page_image);
        progressView = (CircleProgress) findViewById(R.id.circle_progress);
        findViewById(R.id.start_page_bottom_parent).setOnClickListener(SkipClickListenerFactory.create(this));
        // Defaults to true, so a missing preference is treated as a first launch.
        final boolean firstLoad = PreferenceReader.getBoolean("FIRST_USE_APP_3_3_0", true);

        loadAdConfig();
        bindStartPageView();

        // When the app is already running, the countdown starts only if the autoJump extra is
        // absent or true. Otherwise the splash stays until the user acts.
        if (AccountManager.getInstance().isAppRunning()) {
            if (getIntent().getBooleanExtra("autoJump", true)) {
                startProgressAnimation();
            }
        } else {
            if (firstLoad) {
                // The shortcut is added only for this channel. The "duplicate" extra set to false
                // asks the launcher not to add a second copy, and the shortcut reopens this
                // activity.
                if ("mopin".equals(AppInitializer.getChannel())) {
                /* add shortcut */
                    final Intent installShortCut = new Intent("com.android.launcher.action.INSTALL_SHORTCUT");

                    final Intent.ShortcutIconResource shortcutIconRes =
                            Intent.ShortcutIconResource.fromContext(this, R.drawable.ic_launcher);

                    final Intent dummyActivity = new Intent(this, SplashActivity.class);

                    installShortCut.putExtra(Intent.EXTRA_SHORTCUT_NAME, getResources().getString(R.string.app_name));
                    installShortCut.putExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE, shortcutIconRes);
                    installShortCut.putExtra(Intent.EXTRA_SHORTCUT_INTENT, dummyActivity);
                    installShortCut.putExtra("duplicate", false);

                    sendBroadcast(installShortCut);
                }
            /* go to the guide page */
                Intent intent = new Intent(this, GuidePageActivity.class);
                startActivity(intent);
                overridePendingTransition(0, 0);

                // Finishing here leaves the guide page as the next screen; no jump is scheduled.
                finish();
            } else {
                startProgressAnimation();
            }
        }
    }

    private void onSkipClicked(View view) {
        LogUtil.logEvent(this, 40004);
        // The pending timed jump is removed first so navigateNext runs only once.
        handler.removeCallbacks(jumpRunnable);
        navigateNext();
    }

    private void startProgressAnimation() {
        // The delay is the ad's st value in seconds or 5000 ms for a start page, with 2000 ms
        // otherwise. For example, st = 3 gives a 3000 ms ring and jump.
        int delayDuration = 2000;

        if (adBean != null) {
            delayDuration = adBean.getSt() * 1000;
        } else if (startPage != null) {
            delayDuration = 5000;
        }

        ObjectAnimator animator = ObjectAnimator.ofFloat(progressView, "progress", 0f, 100f);
        animator.setDuration(delayDuration);
        animator.start();

        scheduleJump(delayDuration);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Recorded only on the first resume, so returning from another screen does not reset the
        // measured display time.
        if (startTime == 0L) {
            startTime = DateUtils.now();
        }
    }

    @Override
    protected void onDelayedInit() {
    }

    private void loadAdConfig() {
        AdsModel adsModel = AccountApi.getCachedAds();
        if (adsModel == null) {
            AccountApi.requestAds("TAG_GET_ADS");
        } else {
            // Cached ads are used immediately, but a refresh is requested when the cache is older
            // than SP_AD_CT. The default is 1800000 ms, which is 30 minutes.
            if ((DateUtils.now() - PreferenceReader.getLong("SP_AD_LASTCACHE_TIME", 0L))
                    > PreferenceReader.getLong("SP_AD_CT", 1800000L)) {
                AccountApi.requestAds("TAG_GET_ADS");
            }

            AdsCache.getInstance().setAds(adsModel.getAds());
            adBean = AdsCache.getInstance().getSplashAd();
        }

        // A start page is picked only when no splash ad is available, so a start page and an ad
        // are never shown together.
        if (adBean == null) {
            APIResultList<ZBStartPage> startPageList = AccountApi.getCachedStartPages();
            if (startPageList != null) {
                if (startPageList.getResult() != null) {
                    startPage = AdsCache.getInstance().pickStartPage(startPageList.getResult());
                }
            }
        }
    }

    private void bindStartPageView() {
        if (adBean != null || startPage != null) {
            String url = null;

            if (adBean != null) {
                adInfo = AdLaunchInfo.create(adBean.getLnk(), adBean.getTitle(), getActivity(), 600);
                url = adBean.getPic();
                adShown = true;
                url = ImageConfig.getAdImageUrl(url);

                findViewById(R.id.tvAdTag).setVisibility(View.VISIBLE);
            } else {
                String adLink = "";
                String adTitle = "";

                if (startPage.getPage_info() != null) {
                    adLink = startPage.getPage_info().getLink();
                    adTitle = startPage.getPage_info().getTitle();
                }

                adInfo = AdLaunchInfo.create(adLink, adTitle, getActivity(), 600);

                if (startPage.getPage_image() != null) {
                    url = startPage.getPage_image().getUrl();
                }

                RelativeLayout.LayoutParams rlp = (RelativeLayout.LayoutParams) startPageImage.getLayoutParams();
                // Setting ABOVE to 0 clears that rule for start pages.
                rlp.addRule(RelativeLayout.ABOVE, 0);

                url = ImageConfig.getPageImageUrl(url);
            }

            // The click listener is attached only when an image URL exists. Because adInfo is
            // always assigned earlier in this method, onAdClicked can use it without a null check.
            if (!StringUtils.isEmpty(url)) {
                AdSdkManager.loadImage(url, startPageImage, true);

                startPageImage.setOnClickListener(AdClickListenerFactory.create(this));
            }
        }
    }

    private void onAdClicked(View view) {
        if (adBean != null) {
            // Ads and start pages are logged through different calls and event codes.
            LogInfo.newInstance(300002, 600).addParams("newsId", adBean.getId()).saveThis(this);
        } else {
            LogUtil.logAction(getActivity(), 30001, 600,
                    adInfo.getLink(), null, null);
        }

        handler.removeCallbacks(jumpRunnable);

        // The click flag is set before buildIntent, on the AdLaunchInfo that buildIntent then
        // uses.
        adInfo.setClicked(true);

        final Intent intent = adInfo.buildIntent((WebView) null);

        // With a null intent the activity stays open even though the timed jump was cancelled.
        if (intent != null) {
            startActivity(intent);
            overridePendingTransition(R.anim.activity_out, R.anim.activity_in);
            finish();
        }
    }

    private void scheduleJump(long delayMillis) {
        handler.postDelayed(jumpRunnable, delayMillis);
    }

    private void navigateNext() {
        // When the app is already running, finishing returns to the existing screen instead of
        // starting a new main activity.
        if (AccountManager.getInstance().isAppRunning()) {
            finish();
        } else {
            startMainActivity();
        }
    }

    @Override
    public void onBackPressed() {
        handler.removeCallbacks(jumpRunnable);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        if (resultCode == RESULT_OK) {
            // Only request code 789 with an existing adInfo is handled; other results are ignored.
            if (requestCode == 789 && adInfo != null) {
                adInfo.handleResult();
                overridePendingTransition(R.anim.activity_out, R.anim.activity_in);
                finish();
            }
        }
    }

    @Override
    protected void onDestroy() {
        // The removal happens here as well, so jumpRunnable cannot run after the activity is
        // destroyed.
        handler.removeCallbacks(jumpRunnable);
        if (adShown && startTime != 0L) { // add log info
            LogInfo log = LogUtil.createLogInfo(300001,
                    600, "" + adBean.getId(), null, null);
            LogUtil.setDuration(log, DateUtils.elapsedSince(startTime));
            LogUtil.save(getActivity(), log);
        }

        super.onDestroy();
    }
}
