// Stand-in for Umeng share's API entry (com.umeng.socialize.UMShareAPI): every client counts as installed and sign-in answers a fixed profile per platform.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.utils.DeviceConfig;

import java.util.HashMap;
import java.util.Map;

public class UMShareAPI {
    private static UMShareAPI instance;
    private final Handler main = new Handler(Looper.getMainLooper());

    public static UMShareAPI get(Context context) {
        if (instance == null) {
            instance = new UMShareAPI();
        }
        DeviceConfig.context = context.getApplicationContext();
        return instance;
    }

    public boolean isInstall(Activity activity, SHARE_MEDIA platform) {
        return true;
    }

    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        authorize(platform, 2, listener);
    }

    public void doOauthVerify(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        authorize(platform, 0, listener);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    private void authorize(SHARE_MEDIA platform, int action, UMAuthListener listener) {
        String id = platform.name().toLowerCase();
        Map<String, String> profile = new HashMap<>();
        // one platform user is one identity: its uid (the binding's key) and unionid (the sign-in's) agree
        profile.put("uid", "union_" + id);
        profile.put("unionid", "union_" + id);
        profile.put("accessToken", "token_" + id);
        profile.put("name", id + " user");
        main.post(() -> {
            listener.onStart(platform);
            listener.onComplete(platform, action, profile);
        });
    }
}
