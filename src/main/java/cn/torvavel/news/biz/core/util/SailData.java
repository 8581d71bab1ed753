package cn.torvavel.news.biz.core.util;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

/**
 * Finds the screen a view's context belongs to.
 */
public final class SailData {

    private SailData() {
    }

    /**
     * The activity behind context, unwrapping wrappers; null when there is none.
     */
    public static Activity getActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
