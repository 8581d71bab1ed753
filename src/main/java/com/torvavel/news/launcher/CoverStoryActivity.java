/*
 * Launcher screen that shows an ad fragment behind a circular countdown view. onCreate first asks
 * shouldSkipLaunch, which subclasses override to leave before any layout is set. Otherwise it
 * binds views, adds an AdFragment, registers itself as the progress listener and starts location.
 * A tap on the progress sends an analytics event and finishes, and onNext asks the fragment for
 * its next ad. onDestroy stops the countdown and detaches and releases the shared ad player.
 */
package com.torvavel.news.launcher;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.torvavel.news.analytics.Analytics;
import cn.torvavel.news.biz.core.utils.HomeRequestPreLoad;

import com.obribex.dailyplayer.ad.AdPlayerManager;
import com.torvavel.news.LauncherActivity;
import com.torvavel.news.launcher.ad.AdFragment;
import com.torvavel.news.launcher.ad.AdNavigator;
import com.torvavel.news.location.LocationManager;
import com.torvavel.news.widget.CircleProgress;

public class CoverStoryActivity extends LauncherActivity implements CircleProgress.OnCircleProgressListener, AdNavigator {

    @BindView(R2.id.splash_circle_progress)
    CircleProgress mCircleProgress;

    AdFragment adFragment;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Returning here skips setContentView, binding and the fragment, so mCircleProgress and
        // adFragment stay null.
        if (shouldSkipLaunch()) {
            return;
        }
        setContentView(R.layout.launcher_activity_splash);
        ButterKnife.bind(this);
        setupAdFragment();
        mCircleProgress.setOnCircleProgressListener(this);

        LocationManager.getInstance().startLocation();
    }

    protected boolean shouldSkipLaunch() {
        return false;
    }

    protected void setupAdFragment() {
        HomeRequestPreLoad.getInstance().preLoad();
        //展示广告
        adFragment = new AdFragment();
        // commitAllowingStateLoss lets the add proceed even after state was saved; the transaction
        // is then not kept across a state restore.
        getSupportFragmentManager().beginTransaction().add(R.id.splash_ad_container, adFragment).commitAllowingStateLoss();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // mCircleProgress is null when shouldSkipLaunch returned true and no views were bound.
        if (mCircleProgress != null) {
            mCircleProgress.stop();
        }
        // The callback is cleared before release so the shared player keeps no reference back to
        // this activity.
        AdPlayerManager.getInstance().setCallback(null);
        AdPlayerManager.getInstance().release();
    }

    @Override
    public void onProgressClick(View view) {
        new Analytics.AnalyticsBuilder(view.getContext(), "700017", "AppTabClick", false)
                .setPageType("用户中心页")//页面类型
                .setEventName("点击“封面故事”进入")//事件名称
                .ignoreStringB("跳过")
                .build()
                .send();
        finish();
    }

    @Override
    public void onAdClicked() {

    }

    @Override
    public void setCountdown(long duration) {

    }

    @Override
    public void finishAd() {

    }

    @Override
    public void onNext() {
        adFragment.showNextAd();
    }

    @Override
    public void onSkip() {

    }
}
