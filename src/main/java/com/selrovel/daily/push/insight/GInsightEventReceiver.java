/*
 * Listens for broadcasts whose action extra matches the device-id-generated action, compared
 * case-insensitively, and forwards the carried id to analytics as an extra parameter.
 */
package com.selrovel.daily.push.insight;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.torvavel.news.analytics.Analytics;

import com.selrovel.core.utils.LogUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 接收个推 GInsight 广播，GIUID 生成后作为设备标识交给统计
 */
public class GInsightEventReceiver extends BroadcastReceiver {

    public GInsightEventReceiver() {
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getStringExtra("action");
        if(action != null && action.equalsIgnoreCase("com.getui.gis.action.GIUID_GENERATED")) {
            String giuid = intent.getStringExtra("giuid");
            LogUtils.log(giuid);
            // The id is logged before this check, but only a non-null id reaches analytics, as a
            // one-entry map under the key gxDeviceId.
            if(giuid!=null){
                Map<String,String> map=new HashMap<>();
                map.put("gxDeviceId",giuid);
                Analytics.setExtraParams(map);
            }
        }
    }
}
