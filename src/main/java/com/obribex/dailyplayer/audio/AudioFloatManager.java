/*
 * Keeps one shared side float and shows it over whichever activity is in the foreground. init
 * registers lifecycle callbacks once. Each resume records the activity and tries to attach the
 * float, and a pause clears that record if it is still the same activity. showFloatForCurrent lets
 * other code retry the attach later for the recorded activity.
 */
package com.obribex.dailyplayer.audio;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import cn.torvavel.news.biz.core.AudioFloatHost;

import com.selrovel.core.utils.DensityUtils;

public class AudioFloatManager {

    /**
     * Created lazily by getSideFloat and reused for every activity it is attached to.
     */
    private static MediaSideFloat sideFloat;

    /**
     * Guards init so that a second call neither registers the callbacks again nor calls
     * AudioPlaybackManager.init again.
     */
    private static boolean initialized;

    /**
     * Holds only the resumed activity, and is null between a pause and the next resume.
     */
    private static Activity currentActivity;

    public static MediaSideFloat getSideFloat() {
        if (sideFloat == null) {
            sideFloat = new MediaSideFloat(DensityUtils.getContext());
        }
        return sideFloat;
    }

    public static void init(Context context) {
        if (initialized) {
            return;
        }
        initialized = true;
        AudioPlaybackManager.init(context);
        ((Application) context.getApplicationContext())
                .registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

            }

            @Override
            public void onActivityStarted(Activity activity) {

            }

            @Override
            public void onActivityResumed(Activity activity) {
                currentActivity = activity;
                showFloatIfAllowed(activity);
            }

            @Override
            public void onActivityPaused(Activity activity) {
                // Clears only when the paused activity is the one recorded.
                if (currentActivity == activity) {
                    currentActivity = null;
                }
            }

            @Override
            public void onActivityStopped(Activity activity) {

            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

            }

            @Override
            public void onActivityDestroyed(Activity activity) {

            }
        });
    }

    private static boolean showFloatIfAllowed(Activity activity) {
        // Needs both the host interface and the host's own disable flag to be off. A null activity
        // fails instanceof, so showFloatForCurrent returns false without touching the float when
        // nothing is resumed.
        if (activity instanceof AudioFloatHost && !((AudioFloatHost) activity).isAudioFloatDisable()) {
            // 支持显示浮窗
            return getSideFloat().attachToActivity(activity);
        }
        return false;
    }

    public static boolean showFloatForCurrent() {
        return showFloatIfAllowed(currentActivity);
    }
}
