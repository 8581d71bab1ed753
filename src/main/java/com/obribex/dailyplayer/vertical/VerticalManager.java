/*
 * Singleton that puts a PrepareView into a given container and watches network changes for it.
 * attachTo clears the container, binds and adds a new PrepareView, then registers a receiver on
 * the view's context. pausePrepare, resumePrepare and unregisterNetworkReceiver all act on that
 * view, so attachTo must run first. The receiver calls checkTrafficHint only when the Wi-Fi state
 * flips. It posts a delayed no-network toast when neither Wi-Fi nor mobile is up.
 */
package com.obribex.dailyplayer.vertical;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;
import android.view.ViewGroup;

import com.obribex.dailyplayer.utils.ToastUtils;
import com.obribex.dailyplayer.utils.NetworkUtils;
import com.obribex.dailyplayer.vertical.ui.PrepareView;

/**
 * 竖直播放管理。
 **/
public class VerticalManager {

    private PrepareView prepareView;
    /**
     * Holds the Wi-Fi state from the last check. onReceive compares against it to ignore repeated
     * broadcasts.
     */
    private boolean networkAvailable;
    private NetworkChangeReceiver networkReceiver;

    /**
     * Created eagerly. The one instance holds a single current PrepareView, so attaching to a new
     * container replaces the view that every later call uses.
     */
    private static VerticalManager instance = new VerticalManager();

    private VerticalManager() {
    }

    public static VerticalManager getInstance() {
        return instance;
    }

    /**
     * Runs 1.5 s after a broadcast that showed no network. It checks connectivity again, so no
     * toast appears if the network came back during the delay.
     */
    private Runnable noNetworkToast = new Runnable() {
        @Override
        public void run() {
            if (!NetworkUtils.isConnected(prepareView.getContext())) {
                ToastUtils.showShort(prepareView.getContext(), "网络连接不可用");
            }
        }
    };

    private void startNetworkMonitor() {
        registerNetworkReceiver();
    }

    public void attachTo(Activity activity,
                         ViewGroup playContainer,
                         String title,
                         String playUrl,
                         String coverUrl) {
        // Clears the container so that only the new PrepareView is shown.
        playContainer.removeAllViews();
        prepareView = new PrepareView(playContainer.getContext());
        prepareView.bind(activity, title, playUrl, coverUrl);
        playContainer.addView(prepareView);

        startNetworkMonitor();
    }

    /**
     * Only returns the view to its start state. The network receiver stays registered.
     */
    public void releaseView() {
        if (prepareView != null) {
            prepareView.showStartState();
        }
    }

    public void registerNetworkReceiver() {
        // Seeds the stored state with the current Wi-Fi state, so the first broadcast triggers a
        // hint check only if Wi-Fi has actually changed.
        networkAvailable = NetworkUtils.isWifiNetwork(prepareView.getContext());
        networkReceiver = new NetworkChangeReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
        filter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        prepareView.getContext().registerReceiver(networkReceiver, filter);
    }

    public void pausePrepare() {
        prepareView.showRestartState();
    }

    public void resumePrepare() {
        prepareView.resetToStart();
    }

    public void unregisterNetworkReceiver() {
        // Uses the current prepareView's context, which has to be the context the receiver was
        // registered on.
        prepareView.getContext().unregisterReceiver(networkReceiver);
    }

    /**
     * 网络状态变化广播接收器。通过监听当前网络状态变化，
     * 通过变化状态进行界面UI联动更新（如：更新一些界面状态）。
     */
    public class NetworkChangeReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            boolean mobile = NetworkUtils.isMobileNetwork(prepareView.getContext());
            boolean wifi = NetworkUtils.isWifiNetwork(prepareView.getContext());

            // 延迟弹出无网络提示。
            if (!wifi && !mobile) {
                prepareView.postDelayed(noNetworkToast, 1500);
                return;
            }

            // Example: the last state was Wi-Fi, and a broadcast shows mobile only. wifi is false,
            // which differs, so false is stored and checkTrafficHint runs. A second mobile-only
            // broadcast returns here.
            if (networkAvailable == wifi) {
                // 相同状态不做处理。
                return;
            } else {
                // 记录状态更新。
                networkAvailable = wifi;
            }

            if (prepareView != null) {
                prepareView.checkTrafficHint();
            }
        }
    }
}
