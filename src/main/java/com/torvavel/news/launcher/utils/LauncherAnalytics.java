/*
 * Sends click and start analytics events. Each method fills an Analytics builder with an event
 * type and, for clicks, a code, page area, clicked item and event name, then builds and sends the
 * event at once. Tab and update clicks are chosen by comparing a view id with launcher resource
 * ids, and an id that matches none of them sends nothing.
 */
package com.torvavel.news.launcher.utils;

import android.content.Context;

import cn.torvavel.news.analytics.Analytics;

import com.torvavel.news.launcher.R;

/**
 * 埋点工具类
 */
public class LauncherAnalytics {

    public static void trackAppStart(Context context, String openStyle) {
        // Passes null where the click events pass a numeric code string, and records only the open
        // style.
        new Analytics.AnalyticsBuilder(context, null, "AppStartStyle", false)
                .setStartStyle(openStyle)
                .build()
                .send();
    }

    public static void trackTabClick(Context context, int id) {
        // Ids are tested in order and the first match wins, so one recognised tab id sends exactly
        // one event.
        if (id == R.id.launcher_home) {
            new Analytics.AnalyticsBuilder(context, "100018", "AppTabClick", false)
                    .setEventName("点击新闻")
                    .setPageType("导航区")
                    .setClickItem("新闻")
                    .build()
                    .send();
        } else if (id == R.id.launcher_special) {
            new Analytics.AnalyticsBuilder(context, "100017", "AppTabClick", false)
                    .setEventName("点击专题")
                    .setPageType("导航区")
                    .setClickItem("专题")
                    .build()
                    .send();
        } else if (id == R.id.launcher_video) {
            // The video tab is logged with the event name for live streaming but the clicked item
            // for video.
            new Analytics.AnalyticsBuilder(context, "100020", "AppTabClick", false)
                    .setEventName("点击直播")
                    .setPageType("导航区")
                    .setClickItem("视频")
                    .build()
                    .send();
        } else if (id == R.id.launcher_discovery) {
            new Analytics.AnalyticsBuilder(context, "100022", "AppTabClick", false)
                    .setEventName("点击活动")
                    .setPageType("导航区")
                    .setClickItem("活动")
                    .build()
                    .send();
        } else if (id == R.id.launcher_my) {
            new Analytics.AnalyticsBuilder(context, "100016", "AppTabClick", false)
                    .setEventName("点击个人中心")
                    .setPageType("导航区")
                    .setClickItem("用户中心")
                    .build()
                    .send();
        } else if (id == R.id.launcher_special) {
            new Analytics.AnalyticsBuilder(context, "100017", "AppTabClick", false)
                    .setEventName("点击专题")
                    .setPageType("导航区")
                    .setClickItem("专题")
                    .build()
                    .send();
        }
    }

    public static void trackUpdateClick(Context context, int id) {
        // The update dialog buttons reuse the AppTabClick event type. They are told apart from
        // tabs by their codes and the guide-page area.
        if (id == R.id.update_ok) {
            new Analytics.AnalyticsBuilder(context, "100011", "AppTabClick", false)
                    .setPageType("引导页")
                    .setClickItem("升级")
                    .setEventName("升级弹框更新按钮点击")
                    .build()
                    .send();
        } else if (id == R.id.update_cancel) {
            new Analytics.AnalyticsBuilder(context, "100012", "AppTabClick", false)
                    .setPageType("引导页")
                    .setClickItem("取消升级")
                    .setEventName("升级弹框取消按钮点击")
                    .build()
                    .send();
        }
    }
    
}
