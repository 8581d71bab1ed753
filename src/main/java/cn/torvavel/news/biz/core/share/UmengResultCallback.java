/*
 * Forwards an activity result to UMShareAPI once. ShareHelper registers the shared instance before
 * launching a share, and the instance unregisters itself on the first result it receives, whatever
 * the request code.
 */
package cn.torvavel.news.biz.core.share;

import android.content.Intent;

import com.umeng.socialize.UMShareAPI;
import com.selrovel.core.base.LifecycleActivity;
import com.selrovel.core.utils.DensityUtils;

import java.lang.ref.SoftReference;

public class UmengResultCallback extends LifecycleActivity.LifecycleCallback {

    private static SoftReference<UmengResultCallback> instance;

    private UmengResultCallback() {}

    /**
     * Held in a SoftReference, so a new instance is created when none exists or the old one was
     * cleared.
     */
    public static UmengResultCallback getInstance() {
        UmengResultCallback callback;
        if (instance == null
                || (callback = instance.get()) == null) {
            instance = new SoftReference<>(callback = new UmengResultCallback());
        }
        return callback;
    }

    @Override
    public void onActivityResult(LifecycleActivity activity, int requestCode, int resultCode, Intent data) {
        super.onActivityResult(activity, requestCode, resultCode, data);
        activity.unregisterActivityCallbacks(this);
        UMShareAPI.get(DensityUtils.getContext()).onActivityResult(requestCode, resultCode, data);
    }
}
