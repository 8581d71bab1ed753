// Stand-in for ShareSDK's platform (cn.sharesdk.framework.Platform): showUser and share record the request and report completion to the listener.
package cn.sharesdk.framework;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.HashMap;

public class Platform {
    public static final int ACTION_USER_INFOR = 8;
    public static final int ACTION_SHARE = 9;

    private final String name;
    private PlatformActionListener listener;

    public Platform(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    /**
     * Always true, unlike ShareSDK, where it tells whether an account is authorized.
     */
    public boolean isValid() {
        return true;
    }

    public PlatformDb getDb() {
        return new PlatformDb(name);
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    public void showUser(String account) {
        complete(ACTION_USER_INFOR, "user " + account);
    }

    public void share(ShareParams params) {
        complete(ACTION_SHARE, "share " + params.text + " " + params.imageUrl);
    }

    private void complete(int action, String what) {
        Log.i("ShareSDK", name + " " + what);
        if (listener != null) {
            // Reports success with an empty result map; onError and onCancel are never called
            // here.
            new Handler(Looper.getMainLooper()).post(() -> listener.onComplete(this, action, new HashMap<>()));
        }
    }

    public static class ShareParams {
        public String text;
        public String imageUrl;
    }
}
