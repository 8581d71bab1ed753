/*
 * Splash entry screen built on the cover-story launcher; it decides early whether to launch, then
 * runs the ad countdown and moves to the main screen. shouldSkipLaunch runs inside the base
 * onCreate before any layout. It drops duplicate launcher starts, parses the deep link into
 * launchExtras and sends first starts to the guide. On one package it also replaces a running
 * MainActivity. Otherwise it starts the middle-tab fetches. Every later navigateToMain passes
 * launchExtras on, and skip, tap and ad end all stop the countdown, navigate and finish.
 */
package com.torvavel.news.launcher;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import cn.torvavel.news.analytics.Analytics;
import cn.torvavel.news.biz.core.UserSessionManager;
import cn.torvavel.news.biz.core.db.SettingManager;
import cn.torvavel.news.biz.core.nav.Nav;

import com.obribex.dailyplayer.ad.AdPlayerManager;
import com.torvavel.news.GetMainMiddleTabService;
import com.torvavel.news.launcher.utils.LauncherAnalytics;
import com.selrovel.core.utils.ActivityStack;
import com.selrovel.core.utils.AppUtils;
import com.selrovel.core.utils.SignatureChecker;
import com.selrovel.daily.news.ui.widget.ToolbarManager;

import java.util.Set;

import org.json.JSONObject;

/**
 * 描述：splash页面
 */
public class SplashActivity extends CoverStoryActivity {
    private Analytics analytics;
    /**
     * Replaced by the parsed bundle in shouldSkipLaunch; the empty default is sent only if that
     * step never ran.
     */
    private Bundle launchExtras = new Bundle();

    /**
     * 外链跳转要处理的url
     */
    public static final String URL_KEY = "url";

    public static final String FULL_URI_KEY = "full_uri";

    /**
     * 用户更新clientID
     */
    public static final String UPDATE_CLIENT_ID_KEY = "update_client_id ";

    /**
     * Uses the url query value as the base and appends each other query parameter of the incoming
     * URI. For example, url=P&id=5&from=x yields P with id=5 and from=x appended. An empty url
     * value or unreadable parameter names give "".
     */
    private String buildTargetUrl(String extractedUrl, Uri uri) {
        if (TextUtils.isEmpty(extractedUrl)) {
            return "";
        }
        Set<String> paramNames = null;
        try {
            // Uri.getQueryParameterNames throws UnsupportedOperationException for opaque URIs;
            // that case ends up returning "".
            paramNames = uri.getQueryParameterNames();
        } catch (Exception ignored) {
        }
        if (paramNames == null) {
            return "";
        }
        Uri.Builder targetUriBuilder = Uri.parse(extractedUrl).buildUpon();
        for (String paramName : paramNames) {
            // The url parameter is left out because it is already the base of the target.
            if (!TextUtils.equals(paramName, URL_KEY)) {
                targetUriBuilder.appendQueryParameter(paramName, uri.getQueryParameter(paramName));
            }
        }
        return targetUriBuilder.build().toString();
    }

    private boolean navigateToGuideIfFirstStart(Bundle bundle) {
        if (SettingManager.getInstance().isFirstStart()) {
            // A first start hands the parsed bundle to the guide path and finishes, so the splash
            // ad is never set up.
            Nav.with(getBaseContext()).setExtras(bundle).toPath("/launcher/guide");
            finish();
            return true;
        }
        return false;
    }

    private boolean finishIfLauncherDuplicate() {
        // A splash that is not the task root but was started with MAIN and LAUNCHER belongs to a
        // task that already exists, such as when the icon is tapped while the app runs; finishing
        // it leaves the existing screens in place.
        if (!isTaskRoot()) {
            Intent intent = getIntent();
            String intentAction = intent.getAction();
            boolean isMainAction = intent.hasCategory(Intent.CATEGORY_LAUNCHER) && Intent.ACTION_MAIN.equals(intentAction);
            if (isMainAction) {
                finish();
                return true;
            }
        }
        return false;
    }

    private boolean showIllegalAppDialog() {
        if (!SignatureChecker.getInstance().verify(this)) {
            new AlertDialog.Builder(this).setTitle("警告").setIcon(android.R.drawable.ic_dialog_alert).setMessage("当前应用为非法应用，请前往应用商店下载正版应用").setNegativeButton("退出", (dialog, which) -> finish()).setCancelable(false).create().show();
            return true;
        }
        return false;
    }

    private void navigateToMain() {
        Nav.with(getBaseContext()).setExtras(launchExtras).toPath("/launcher/main");
    }

    private Bundle parseLaunchBundle() {
        Bundle bundle = new Bundle();
        Intent intent = getIntent();
        // Without a data URI the bundle stays empty, so no url, full_uri or shortcut flag reaches
        // the next screen.
        if (intent != null && intent.getData() != null) {
            Uri uri = intent.getData();
            String paramUrl = uri.getQueryParameter(URL_KEY);
            String targetUrl = buildTargetUrl(paramUrl, uri);
            String scheme = uri.getScheme();
            // Both start events can fire for one launch: an app-scheme link with no url parameter
            // sends "2" and then "0". Neither fires on a first start.
            if (TextUtils.equals(getString(R.string.mw_scheme), scheme) && !SettingManager.getInstance().isFirstStart()) {
                LauncherAnalytics.trackAppStart(SplashActivity.this, "2");
            }
            if (TextUtils.isEmpty(targetUrl) && !SettingManager.getInstance().isFirstStart()) {
                LauncherAnalytics.trackAppStart(SplashActivity.this, "0");
            }
            bundle.putString(URL_KEY, TextUtils.isEmpty(targetUrl) ? "" : targetUrl);
            bundle.putString(FULL_URI_KEY, uri.toString());
            // The shortcut flag is copied only inside the data-URI branch, so a shortcut intent
            // without data loses it.
            if (getIntent() != null && getIntent().getExtras() != null) {
                String shortCutClick = getIntent().getExtras().getString("ON_ShortCut_CLICK");
                if (!TextUtils.isEmpty(shortCutClick)) {
                    bundle.putString("ON_ShortCut_CLICK", shortCutClick);
                }
            }
        }
        return bundle;
    }

    public static void initMiddleTabService(Object receiver) {
        GetMainMiddleTabService.fetchHotIcon(receiver);
        GetMainMiddleTabService.fetchMiddleTab(receiver);
    }

    private void uploadLoginInfo() {
        // Nothing is sent on a first start. Afterwards the flag is set before the event is built,
        // so the upload runs at most once even if sending fails.
        if (SettingManager.getInstance().isFirstStart()) {
            return;
        }
        if (!SettingManager.getInstance().isUploadLoginInfo() && UserSessionManager.getInstance().isLoggedIn() && UserSessionManager.getInstance().getAccount() != null) {
            try {
                JSONObject ignoreJson = new JSONObject();
                String userId = UserSessionManager.getInstance().getUserId();
                ignoreJson.put("userID", TextUtils.isEmpty(userId) ? "" : userId);
                String mobilePhone = UserSessionManager.getInstance().getAccount().getMobile();
                ignoreJson.put("mobilePhone", !TextUtils.isEmpty(mobilePhone) ? mobilePhone : "");
                SettingManager.getInstance().setUploadLoginInfo();
                new Analytics.AnalyticsBuilder(this, null, null, false).ignoreJson(ignoreJson).build().send();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void setCountdown(long duration) {
        // An equal duration means the countdown was already set for it, so returning avoids
        // restarting the animation.
        if (mCircleProgress.getDuration() == duration) return;
        mCircleProgress.setVisibility(View.VISIBLE);
        mCircleProgress.setDuration(duration);
        mCircleProgress.start();
    }

    @Override
    public void finishAd() {
        mCircleProgress.stop();
        navigateToMain();
        finish();
    }

    @Override
    protected boolean shouldSkipLaunch() {
        // The order matters. The duplicate check comes first, then launchExtras is assigned inside
        // the call so the guide still gets the parsed extras, then the package check.
        if (finishIfLauncherDuplicate()) return true;
        if (navigateToGuideIfFirstStart(launchExtras = parseLaunchBundle())) return true;
        // Only for the matching package: an existing MainActivity is finished and a fresh one is
        // opened with the new extras, skipping the ad.
        if (AppUtils.isPackageName("com.miredor")) {
            if (ActivityStack.getInstance().contains(MainActivity.class)) {
                ActivityStack.getInstance().finishActivity(MainActivity.class);
                navigateToMain();
                finish();
                return true;
            }
        }
        initMiddleTabService(this);
        return false;
    }


    @Override
    public void onAdClicked() {
        // An ad click stops the countdown and detaches the player, but it neither navigates nor
        // finishes here.
        AdPlayerManager.getInstance().setCallback(null);
        mCircleProgress.stop();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // These steps still run when shouldSkipLaunch returned true, because only the base
        // onCreate returns early.
        setSwipeBackEnable(false);
        uploadLoginInfo();
        if (!SettingManager.getInstance().isFirstStart()) {
            ToolbarManager.getInstance().reset();
            // Built here and sent in onDestroy to record time on the page; it stays null on a
            // first start, hence the null check there.
            analytics = Analytics.create(this, "APS0001", "启动页", true).setEventName("页面停留时长").build();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (analytics != null) {
            analytics.send();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed, so the splash is left only through skip, a tap or the end of the ad.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    @Override
    public void onProgressClick(View view) {
        mCircleProgress.stop();
        navigateToMain();
        // Unlike onSkip, a tap on the countdown also sends a skip-click analytics event.
        new Analytics.AnalyticsBuilder(getBaseContext(), "100003", "AppTabClick", false).setPageType("启动页").setEventName("点击启动页“跳过”按钮").ignoreStringB("跳过").build().send();
        finish();
    }

    @Override
    public void onSkip() {
        mCircleProgress.stop();
        navigateToMain();
        finish();
    }
}
