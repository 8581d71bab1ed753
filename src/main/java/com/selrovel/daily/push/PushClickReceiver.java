/*
 * Handles a tap on a push notification: the body in the "push_data" extra is either handed to the
 * push helper or carried into the launcher route, and an analytics event is then sent for it. Type
 * 6 bodies are logged as one event, with optional column fields taken from their red-packet JSON.
 * All other types are logged as a click on a notification article.
 */
package com.selrovel.daily.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;

import cn.torvavel.news.analytics.Analytics;
import cn.torvavel.news.biz.core.PushHelper;
import cn.torvavel.news.biz.core.data.push.PushBody;
import cn.torvavel.news.biz.core.nav.Nav;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.selrovel.core.utils.AppManager;

/**
 * 用于从通知栏进入app时分析数据
 */
public class PushClickReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {

        Parcelable input = intent.getParcelableExtra("push_data");
        // Extras that are missing or hold some other Parcelable type are ignored, so nothing is
        // routed or logged.
        if (input instanceof PushBody) {

            PushBody pushBody = (PushBody) input;

            // With at least one live activity the app is already running and the body is handled
            // in place; otherwise the app is started through "/launcher/main" with the body and
            // the style "push" in the extras.
            if (AppManager.get().getActivityCount() > 0) {
                PushHelper.handlePush(context, pushBody);
            } else {
                Bundle data = new Bundle();
                data.putParcelable("push_data", pushBody);
                data.putString("style", "push");
                Nav.fromContext(context).setExtras(data).toPath("/launcher/main");
            }

            String eventId = "710007";
            String name = "点击去领取";
            String columnId = null;
            String columnName = null;
            String pageType = "弹框";
            if (pushBody.getType() == 6) {
                if (pushBody.getRed_packet_json() != null) {
                    try {
                        // Malformed JSON or missing scene fields are caught here. When that happens,
                        // the column stays null and the event goes out without column fields.
                        JsonObject asJsonObject = new JsonParser().parse(pushBody.getRed_packet_json()).getAsJsonObject();
                        columnId = asJsonObject.get("scene_id").getAsString();
                        columnName = asJsonObject.get("scene_name").getAsString();

                    } catch (RuntimeException e) {
                        e.printStackTrace();
                    }
                }
            } else {
                eventId = "210007";
                name = "从通知栏中，点击推送文章";
                pageType = "通知栏";
            }
            Analytics.AnalyticsBuilder builder = new Analytics.AnalyticsBuilder(context, eventId, "Notification", false)
                    .setEventName(name).setPageType(pageType);

            // The push id fills both the notification id and the object id of the event.
            builder.setActionSource("从推送打开").setNotificationId(String.valueOf(pushBody.getId()));
            builder.setObjectId(String.valueOf(pushBody.getId()));

            // Column fields are set only when both scene values were read and are non-empty.
            if (!TextUtils.isEmpty(columnId) && !TextUtils.isEmpty(columnName)) {
                builder.setColumnId(columnId);
                builder.setColumnName(columnName);
            }
            builder.build().send();


        }
    }
}
