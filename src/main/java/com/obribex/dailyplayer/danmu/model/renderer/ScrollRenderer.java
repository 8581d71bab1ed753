/*
 * Scrolls items right to left by their speed on each move. An item whose next step would reach
 * minus its own width is marked unavailable and left in place.
 */
package com.obribex.dailyplayer.danmu.model.renderer;

import com.obribex.dailyplayer.danmu.model.DanmakuItem;
import com.obribex.dailyplayer.danmu.model.display.DanmuDisplayConfig;

/**
 * 滚动方向从右到左的渲染器
 */

public class ScrollRenderer extends DanmuRenderer {

    /**
     * 每次左移 speed；完全移出左边界时标记为不可用
     */
    @Override
    protected void moveItem(DanmakuItem item, DanmuDisplayConfig displayConfig) {
        // For width 100, x -95 and speed 5: -95 - 5 = -100 <= -100, so the item is retired.
        if (item.getPositionX() - item.getSpeed() <= -item.getWidth()) {
            item.setAvailable(false);
        } else {
            item.setPositionX(item.getPositionX() - item.getSpeed());
        }
    }
}
