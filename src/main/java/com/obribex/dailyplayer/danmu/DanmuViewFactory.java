/*
 * Builds a DailyDanmuView from the player builder.
 */
package com.obribex.dailyplayer.danmu;

import com.obribex.dailyplayer.manager.DailyPlayerManager;

public class DanmuViewFactory {

    public static DailyDanmuView create(DailyPlayerManager.Builder builder) {
        return new DailyDanmuView(builder);
    }

}
