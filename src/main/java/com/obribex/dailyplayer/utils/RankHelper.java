/*
 * Reads the columns_rank feature switch from the configuration object stored under
 * initialization_resources, and sends a local broadcast when a rank hit succeeds.
 */
package com.obribex.dailyplayer.utils;

import android.content.Context;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import cn.torvavel.news.biz.core.model.ResourceBiz;

import com.selrovel.core.config.ConfigStore;

public class RankHelper {

    public static boolean isColumnsRankEnabled() {
        ResourceBiz resourceBiz = (ResourceBiz) ConfigStore.getInstance().get("initialization_resources");
        if (resourceBiz != null && resourceBiz.feature_list != null && resourceBiz.feature_list.size() > 0) {
            for (ResourceBiz.FeatureListBean bean : resourceBiz.feature_list) {
                if ("columns_rank".equals(bean.name)) {
                    // The first entry named columns_rank decides; any later duplicates are
                    // ignored.
                    return bean.enabled;
                }
            }
        }
        // 默认打开栏目排行
        return true;
    }

    public static void sendHitRankSuccess(Context context, String id, int score) {
        Intent intent = new Intent("hit_rank_success");
        // Long.parseLong throws NumberFormatException when id is null or not a decimal number, and
        // it does so before anything is sent.
        intent.putExtra("id", Long.parseLong(id));
        intent.putExtra("score", score);
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }
}
