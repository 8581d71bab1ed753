/*
 * Contract for setting an item's size and position from display configs.
 */
package com.obribex.dailyplayer.danmu.controller.layout;

import com.obribex.dailyplayer.danmu.model.DanmakuItem;
import com.obribex.dailyplayer.danmu.model.display.DanmuDisplayConfig;

public interface Layouter {
    void layout(DanmakuItem item, DanmuDisplayConfig[] config);
}
