/*
 * Receives the danmaku item a click is reported for.
 */
package com.obribex.dailyplayer.danmu.item;

import com.obribex.dailyplayer.danmu.model.DanmakuItem;

public interface DanmakuClickListener {
    void onDanmakuClick(DanmakuItem danmakuItem);
}
