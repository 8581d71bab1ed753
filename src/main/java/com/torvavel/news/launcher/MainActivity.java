/*
 * Main screen with bottom tabs. onCreate inflates the view binding and builds a shared
 * header-resource stream by zipping ResourceLoader's resource subject with QueryHeaderResource's
 * result. It then selects the home tab, registers a local receiver that jumps back to home, runs
 * the continuous-login check for registered users and handles the launch intent. onNewIntent
 * repeats the intent handling. tabTag maps tab ids to string tags, and TabFragmentManager uses
 * each tag to switch, refresh and forward activity results. onDestroy unregisters the receiver,
 * disposes the subscription, cancels the login request and releases the loader and query.
 */
package com.torvavel.news.launcher;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.ui.coordinator.callback.HeaderResourceSource;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.torvavel.news.biz.core.PushHelper;
import cn.torvavel.news.biz.core.UserSessionManager;
import cn.torvavel.news.biz.core.callback.tags.MainActivityTag;
import cn.torvavel.news.biz.core.data.launcher.HeaderResource;
import cn.torvavel.news.biz.core.data.push.PushBody;
import cn.torvavel.news.biz.core.model.PointResponseWrapper;
import cn.torvavel.news.biz.core.model.ResourceBiz;
import cn.torvavel.news.biz.core.nav.Nav;
import cn.torvavel.news.biz.core.task.QueryHeaderResource;
import cn.torvavel.news.biz.core.task.ResourceLoader;

import com.selrovel.core.utils.JsonUtils;
import com.selrovel.daily.list.widget.floor.FloorDispatchFrameLayout;
import com.selrovel.daily.news.ui.widget.NotifyView;
import com.torvavel.news.LauncherActivity;
import com.torvavel.news.continuous.landing.ContinuousLoginRequest;
import com.torvavel.news.launcher.databinding.LauncherActivityMainBinding;
import com.torvavel.news.launcher.utils.LauncherAnalytics;
import com.torvavel.news.widget.DailyRadioGroup;

import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.BiFunction;

/**
 * 主页面：底部 Tab 切换首页、号、视频、发现、我的；处理启动时带入的链接、快捷方式与推送
 */
public class MainActivity extends LauncherActivity implements MainActivityTag, HeaderResourceSource,
        DailyRadioGroup.OnCheckedChangeListener {

    /**
     * Local broadcast action; receiving it selects the home tab.
     */
    public static final String JUMP_HOME_CHANNEL = "jumpHomeChannel";

    FloorDispatchFrameLayout rootLayout;
    DailyRadioGroup mBottomGroup;
    NotifyView mNotifyView;

    private LauncherActivityMainBinding binding;
    private Unbinder unbinder;
    private ResourceLoader resourceLoader;
    private QueryHeaderResource queryHeaderResource;
    private Flowable<HeaderResource> headerResource;
    private Disposable continuousLogin;
    private String currentTabTag;

    private final BroadcastReceiver jumpHomeChannelReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // LocalBroadcastManager delivers on the main thread, so the tab can be changed
            // directly here.
            mBottomGroup.setItemChecked(true, R.id.launcher_home);
        }
    };

    /**
     * 初始化资源与头部资源合并后写回头部资源
     */
    static void applyResource(ResourceBiz biz, HeaderResource resource) {
        // If either side is missing the header resource is left as it was. Otherwise the loaded
        // resource's background URL, nav font color and font URL overwrite the header's.
        if (biz == null || resource == null) {
            return;
        }
        resource.headerBackgroundUrl = biz.background_url;
        resource.nav_font_color = biz.nav_font_color;
        resource.zhe_font_url = biz.zhe_font_url;
    }

    /**
     * Maps the five tab view ids to the tags used by TabFragmentManager and by
     * /native/homepage/<tag> links. Any other id gives null, which callers treat as "not a tab".
     */
    private static String tabTag(int id) {
        if (id == R.id.launcher_home) {
            return "home";
        } else if (id == R.id.launcher_special) {
            return "special";
        } else if (id == R.id.launcher_video) {
            return "video";
        } else if (id == R.id.launcher_discovery) {
            return "discovery";
        } else if (id == R.id.launcher_my) {
            return "user/center";
        }
        return null;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        setNeverSwipeBack();
        super.onCreate(savedInstanceState);
        binding = LauncherActivityMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        unbinder = ButterKnife.bind(this);

        resourceLoader = new ResourceLoader();
        queryHeaderResource = new QueryHeaderResource();
        // zip pairs the n-th resource with the n-th header. replay(1).autoConnect() connects
        // upstream on the first subscriber and gives later subscribers the latest combined value,
        // so every consumer of getHeaderResource shares one load. The raw cast of
        // HeaderResourceCombiner.INSTANCE is what @SuppressWarnings("unchecked") covers.
        headerResource = Flowable.zip(resourceLoader.getResourceSubject(), queryHeaderResource.getHeaderResource(),
                (BiFunction<ResourceBiz, HeaderResource, HeaderResource>) (BiFunction) HeaderResourceCombiner.INSTANCE)
                .replay(1).autoConnect();

        mBottomGroup.setOnCheckedChangeListener(this);
        // The listener is set first, so if setItemChecked reports the change, onTabSelected shows
        // the home fragment.
        mBottomGroup.setItemChecked(true, R.id.launcher_home);

        LocalBroadcastManager.getInstance(this).registerReceiver(jumpHomeChannelReceiver, new IntentFilter(JUMP_HOME_CHANNEL));

        if (UserSessionManager.getInstance().isRegistered()) {
            // Runs only for registered users. The result and error handlers are empty, so the
            // outcome is ignored here, and the Disposable is kept only so onDestroy can dispose
            // it.
            continuousLogin = Observable.<String>create(emitter -> ContinuousLoginRequest.checkContinuousLogin(this, this, emitter))
                    .subscribe(result -> {
                    }, error -> {
                    });
        }
        // The intent is handled after home is selected, so a link to another tab replaces the
        // default selection.
        handleExtras(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent() calls return this intent, not the launching one.
        setIntent(intent);
        handleExtras(intent);
    }

    /**
     * 启动参数：url / ON_ShortCut_CLICK 打开对应页面，push_data(style=push) 交给推送处理，item=recommend 回到首页
     */
    private void handleExtras(Intent intent) {
        if (intent == null) {
            return;
        }
        Uri data = intent.getData();
        // Example: a data URI with ?item=recommend selects the home tab.
        if (data != null && TextUtils.equals(data.getQueryParameter("item"), "recommend")) {
            mBottomGroup.setItemChecked(true, R.id.launcher_home);
        }
        // /native/homepage/<tab tag> (e.g. user/center) opens that tab
        for (int i = 0; data != null && i < mBottomGroup.getChildCount(); i++) {
            if (TextUtils.equals("/native/homepage/" + tabTag(mBottomGroup.getChildAt(i).getId()), data.getPath())) {
                mBottomGroup.setItemChecked(true, mBottomGroup.getChildAt(i).getId());
            }
        }
        Bundle extras = intent.getExtras();
        if (extras == null) {
            return;
        }
        // A push launch is handled alone: the method returns afterwards, so url and shortcut
        // extras are never read.
        if (TextUtils.equals(extras.getString("style"), "push")) {
            Object push = extras.get("push_data");
            PushBody body = null;
            // push_data may be a PushBody or its JSON string. Any other type leaves body null and
            // no push is dispatched.
            if (push instanceof PushBody) {
                body = (PushBody) push;
            } else if (push instanceof String) {
                body = JsonUtils.fromJson((String) push, PushBody.class);
            }
            if (body != null) {
                PushHelper.handlePush(this, body);
            }
            return;
        }
        // url wins: the ON_ShortCut_CLICK value is read only when url is missing or empty.
        String url = extras.getString("url");
        if (TextUtils.isEmpty(url)) {
            url = extras.getString("ON_ShortCut_CLICK");
        }
        if (!TextUtils.isEmpty(url)) {
            Bundle bundle = new Bundle();
            // full_uri is passed on as read, even when it is null.
            bundle.putString("full_uri", extras.getString("full_uri"));
            Nav.with(this).setExtras(bundle).toUrl(url);
        }
    }

    @Override
    public void onTabSelected(ViewGroup viewGroup, int id) {
        String tag = tabTag(id);
        // Unknown ids return before analytics, so only the five tabs are tracked and switched.
        if (tag == null) {
            return;
        }
        LauncherAnalytics.trackTabClick(this, id);
        // Stored before switching. getCurrentTabTag returns the last selected tag, or null before
        // any selection.
        currentTabTag = tag;
        TabFragmentManager.getInstance().switchTab(getSupportFragmentManager(), R.id.launcher_content, tag);
    }

    @Override
    public void onTabReselected(ViewGroup viewGroup, int id) {
        String tag = tabTag(id);
        if (tag != null) {
            // Reselecting a tab asks its fragment to refresh instead of switching.
            TabFragmentManager.getInstance().notifyFragmentRefresh(getSupportFragmentManager(), tag);
        }
    }

    public String getCurrentTabTag() {
        return currentTabTag;
    }

    @Override
    public Flowable<HeaderResource> getHeaderResource() {
        return headerResource;
    }

    @Override
    public void showBottomNews(PointResponseWrapper wrapper) {
        binding.bottomNewsWidget.showBulletNews(wrapper);
    }

    @Override
    public void setRootLayoutNotInterceptTouch(boolean notInterceptTouch) {
        rootLayout.setNotInterceptTouch(notInterceptTouch);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes results on to the tab fragments through TabFragmentManager, after the activity's
        // own handling.
        TabFragmentManager.getInstance().dispatchActivityResult(getSupportFragmentManager(), requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        // Undoes the registration made in onCreate, before the loaders are released and the views
        // unbound.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(jumpHomeChannelReceiver);
        if (continuousLogin != null) {
            continuousLogin.dispose();
        }
        ContinuousLoginRequest.cancel(this);
        resourceLoader.release();
        queryHeaderResource.dispose();
        unbinder.unbind();
        super.onDestroy();
    }
}
