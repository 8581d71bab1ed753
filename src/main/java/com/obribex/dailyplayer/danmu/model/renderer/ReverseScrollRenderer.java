/*
 * Moves items rightward by 1.5 times their speed on each move and marks them unavailable, without
 * moving them, once x reaches the display width plus the item's width.
 */
package com.obribex.dailyplayer.danmu.model.renderer;

import com.obribex.dailyplayer.danmu.model.DanmakuItem;
import com.obribex.dailyplayer.danmu.model.display.DanmuDisplayConfig;

/**
 * 滚动方向从左到右的渲染器
 */

public class ReverseScrollRenderer extends DanmuRenderer {

    @Override
    protected void moveItem(DanmakuItem item, DanmuDisplayConfig displayConfig) {
        if (item.getPositionX() >= displayConfig.width + item.getWidth()) {
            item.setAvailable(false);
        } else {
            item.setPositionX(item.getPositionX() + item.getSpeed() * 1.5f);
        }
    }
}
