/*
 * Base fragment for user-center screens that turns local broadcasts into subclass callbacks. While
 * its view exists it listens on LocalBroadcastManager for three login actions and for a red-point
 * refresh. Login success and account updates pass the DataBean from the "cn.torvavel.user_info"
 * extra to abstract hooks. Logout calls onLogout, and red-point payloads go to the optional
 * onRedPointUpdated. Both receivers are registered in onViewCreated and removed in onDestroyView,
 * so callbacks arrive only between those two calls.
 */
package cn.torvavel.news.user.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.io.Serializable;

public abstract class BaseUserCenterFragment extends Fragment {

    /**
     * Created once per fragment instance and kept across view recreations; registering and
     * unregistering it is what turns it on and off.
     */
    private BroadcastReceiver userInfoReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            switch (intent.getAction()) {
                // Login success and account update read the same extra; when it is missing or
                // null, the hook is not called.
                case "cn.torvavel.login.action.LOGIN_SUCCESS": {
                    UserCenterResponse.DataBean info = (UserCenterResponse.DataBean) intent.getSerializableExtra("cn.torvavel.user_info");
                    if (info != null) {
                        onLoginSuccess(info);
                    }
                }
                break;
                // Logout reads no extras, so a LOGOUT broadcast with an empty intent still reaches
                // onLogout.
                case "cn.torvavel.login.action.LOGOUT": {
                    onLogout();
                }
                break;

                case "cn.torvavel.login.action.UPDATE_ACCOUNT_INFO": {
                    UserCenterResponse.DataBean info = (UserCenterResponse.DataBean) intent.getSerializableExtra("cn.torvavel.user_info");
                    if (info != null) {
                        onAccountInfoUpdated(info);
                    }
                }
                break;
            }
        }
    };

    /**
     * Built anew in every onViewCreated, so the instance removed in onDestroyView is the one
     * registered for the current view.
     */
    private BroadcastReceiver redPointReceiver;


    protected abstract void onLoginSuccess(UserCenterResponse.DataBean info);

    protected abstract void onLogout();

    protected abstract void onAccountInfoUpdated(UserCenterResponse.DataBean info);


    /**
     * Does nothing unless a subclass overrides it.
     */
    protected void onRedPointUpdated(@Nullable UserCenterResponse.DataBean info) {

    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // LocalBroadcastManager.getInstance keys on the application context, so getContext and
        // getActivity reach the same manager here.
        LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(redPointReceiver);
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(userInfoReceiver);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // 用户信息监听
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("cn.torvavel.login.action.LOGIN_SUCCESS");
        intentFilter.addAction("cn.torvavel.login.action.LOGOUT");
        intentFilter.addAction("cn.torvavel.login.action.UPDATE_ACCOUNT_INFO");
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(userInfoReceiver, intentFilter);

        // 红点数据刷新监听
        redPointReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                Serializable info = intent.getSerializableExtra("redpoint_update");
                // The instanceof test drops any other Serializable sent under the same key.
                if (info != null && info instanceof UserCenterResponse.DataBean) {
                    onRedPointUpdated((UserCenterResponse.DataBean) info);
                }
            }
        };
        // The extra key and the action name are the same string.
        IntentFilter filter = new IntentFilter("redpoint_update");
        LocalBroadcastManager.getInstance(getContext()).registerReceiver(redPointReceiver, filter);
    }
}
