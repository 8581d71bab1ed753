/*
 * Application subclass whose onCreate sets up shared infrastructure in every process and then runs
 * heavier setup only in the main process. Every process gets density, network, channel, security
 * key, update and lifecycle-tracker setup, plus its own WebView data directory. The main process
 * also starts a background thread for theme and database setup, initializes the passport, emoji,
 * audio and startup managers, and initializes third-party SDKs except on the first start. The
 * WebViewCallback methods are empty.
 */
package com.miredor;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.WebView;

import androidx.annotation.RequiresApi;
import androidx.emoji.bundled.BundledEmojiCompatConfig;
import androidx.emoji.text.EmojiCompat;
import androidx.multidex.MultiDexApplication;

import cn.torvavel.news.biz.core.db.SettingManager;
import cn.torvavel.news.biz.core.db.ThemeMode;
import cn.torvavel.news.biz.core.network.NetworkInitializer;
import cn.torvavel.news.biz.core.security.MobSecHelper;
import cn.torvavel.news.update.UpdateManager;

import com.obribex.dailyplayer.audio.AudioFloatManager;
import com.common.web.WebViewCallback;
import com.core.glide.GlideConfig;
import com.torvavel.news.AppInitializer;
import com.meituan.android.walle.WalleChannelReader;
import com.selrovel.core.utils.AppUtils;
import com.selrovel.core.utils.DensityUtils;
import com.selrovel.passport.ZbConfig;
import com.selrovel.passport.ZbPassport;

import app.db.DaoManager;
import app.db.DatabaseLock;
import app.db.ReadRecordHelper;

import java.util.List;

public class BaseApplication extends MultiDexApplication implements WebViewCallback {

    private boolean isMainProcess = false;
    private int fontResId = R.font.fzbiaoysk_web;

    /**
     * 获取当前的进程
     *
     * @return 当前进程的名字，找不到时返回 null
     */
    private String getCurrentProcessName() {
        // Finds the entry whose pid matches this process; returns null when the list is null or
        // has no match, which onCreate then treats as a non-main process.
        int pid = android.os.Process.myPid();
        ActivityManager manager =
                (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = manager
                .getRunningAppProcesses();
        if (processes != null) {
            for (ActivityManager.RunningAppProcessInfo process : processes) {
                if (process.pid == pid) {
                    return process.processName;
                }
            }
        }
        return null;
    }

    /**
     * 初始化通行证
     */
    private void initPassport(boolean debug) {
        String passport = SettingManager.getInstance().getPassport();

        // The passport setting must hold at least two '#'-separated parts, host then client id;
        // for example "h#12" gives host "h" and client id 12, and with fewer parts split[1]
        // throws.
        String[] split = passport.split("#");
        String host = split[0];
        // Release builds ignore the parsed client id and use 9 with env type 3; only debug builds
        // parse it, and there a non-numeric value throws NumberFormatException.
        String clientId = split[1];

        //初始化C端用户体系
        ZbPassport.init(this,
                new ZbConfig.Builder()
                        .setEnvType(debug ? 4 : 3)//3-线上 4-测试
                        .setDebug(debug)
                        .setHost(host)
                        .setAppVersion("1.0")
                        .setClientId(debug ? Integer.parseInt(clientId) : 9)
                        .setAppUuid("uuid"));
    }

    /**
     * WebView目录隔离
     */
    @RequiresApi(api = Build.VERSION_CODES.P)
    public void setWebViewDataDirectorySuffix() {
        try {
            // Since Android P, processes of one app may not share a WebView data directory, so
            // each non-main process uses its own name as the suffix; this has to run before any
            // WebView is created in the process.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                String processName = AppUtils.getProcessName(android.os.Process.myPid());
                if (!getApplicationContext().getPackageName().equals(processName) && !TextUtils.isEmpty(processName)) {
                    WebView.setDataDirectorySuffix(processName);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        //密度适配
        DensityUtils.init(this);
        // 网络配置
        NetworkInitializer.init(this);
        // Relies on DensityUtils.init above, since the context comes from it; an empty channel
        // falls back to "renvanex".
        String channelCode = WalleChannelReader.getChannel(DensityUtils.getContext());
        AppUtils.setChannel(TextUtils.isEmpty(channelCode) ? "renvanex" : channelCode);
        //移动安全初始化
        MobSecHelper.setAppKey(getString(R.string.MOBSEC_PRODUCT_NUMBER));
        //更新
        UpdateManager.init(this);
        // Registered in every process before any activity starts, so the tracker's
        // started-activity count begins at zero.
        registerActivityLifecycleCallbacks(new ActivityLifecycleTracker());
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            setWebViewDataDirectorySuffix();
        }
        //设置当前是否是主进程
        if ((isMainProcess = TextUtils.equals(getPackageName(), getCurrentProcessName()))) {
            // Runs concurrently with the rest of onCreate and nothing waits for it, so the theme
            // and database may not be ready when the code below runs.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    ThemeMode.init(BaseApplication.this);
                    DaoManager.init(DensityUtils.getContext());
                    ReadRecordHelper.init();
                    DatabaseLock.init();
                    GlideConfig.setLegacyFlag(SettingManager.getInstance().isProvincialTraffic());
                }
            }).start();
            initPassport(DensityUtils.isDebug());

            //用指定的字体解析初始化App的EmojiCompat
            EmojiCompat.init(new BundledEmojiCompatConfig(this));
            //初始化全局音频播放器
            AudioFloatManager.init(this);
            StartupManager.getInstance().init(this);

            // On the first start, third-party SDKs are skipped, and this method does not
            // initialize them later.
            if (!SettingManager.getInstance().isFirstStart()) {
                // 初始化第三方 SDK
                AppInitializer.initThirdPartySdk(this);
            }
        }

    }

    @Override
    public void onWebInit() {

    }

    @Override
    public void onPageFinished(WebView webView, String s) {

    }

    @Override
    public void onPageStarted(WebView webView, String s) {

    }
}
