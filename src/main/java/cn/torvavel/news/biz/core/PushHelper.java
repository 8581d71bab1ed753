/*
 * Starts the push SDK's connection once from the Application and, for a received push, opens the
 * URL of its first news entry through Nav. A push with no body, an empty news list or an empty
 * first URL does nothing.
 */
package cn.torvavel.news.biz.core;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import cn.torvavel.news.biz.core.data.push.PushBody;
import cn.torvavel.news.biz.core.nav.Nav;

import com.igexin.sdk.PushManager;

/**
 * Push entry points: starts the push connection, and opens the article a push carries.
 */
public final class PushHelper {

    private PushHelper() {
    }

    public static void initialize(Application application) {
        PushManager.getInstance().initialize(application);
    }

    public static void handlePush(Context context, PushBody body) {
        // Only the first news entry is used; any later entries in the same push are ignored.
        if (body == null || body.getNews() == null || body.getNews().isEmpty()) return;
        String url = body.getNews().get(0).getUrl();
        if (!TextUtils.isEmpty(url)) {
            Nav.with(context).toUrl(url);
        }
    }
}
