/*
 * Requests middle tab channels from the app navigation channel list, choosing the tab by type. The
 * static load tags the request and the static cancel stops it by that same tag, so the two are
 * meant to be used as a pair.
 */
package cn.torvavel.news.biz.core.task;

import cn.torvavel.news.biz.core.data.launcher.MiddleTabResponse;
import cn.torvavel.news.biz.core.network.compatible.GetRequest2;
import cn.torvavel.news.biz.core.network.compatible.RequestManager;

import com.selrovel.core.load.LoadCallback;

public class MiddleTabTask extends GetRequest2<MiddleTabResponse> {
    /**
     * These are the values for the type parameter. TYPE_DEFAULT is the fallback used when no
     * argument is given.
     */
    public static final String TYPE_DEFAULT = "-1";
    public static final String TYPE_FIRST = "1";
    public static final String TYPE_SECOND = "2";
    public static final String TYPE_THIRD = "3";

    public MiddleTabTask(LoadCallback<MiddleTabResponse> cb) {
        super(cb);
    }

    public static void load(Object tag, LoadCallback<MiddleTabResponse> cb) {
        // The tag is set before exe so that cancel(tag) can find this request later.
        new MiddleTabTask(cb).setTag(tag).exe();
    }

    @Override
    public void onSetupParams(Object... params) {
        if (params != null && params.length >= 1) {
            // The first argument must be a String or null because it is cast. Any other type
            // throws ClassCastException.
            put("type", (String) params[0]);
        } else {
            put("type", TYPE_DEFAULT);
        }
    }

    @Override
    public String getApi() {
        return "/api/app_nav/list_channel";
    }

    /**
     * 取消
     *
     * @param tag 标签
     */
    public static void cancel(Object tag) {
        // Hands the tag to RequestManager, so pass the same object that was given to load.
        RequestManager.getInstance().cancel(tag);
    }

}
