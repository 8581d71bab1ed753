/*
 * Operations a danmaku drawing view offers: adding, inserting and updating items, pausing and
 * resuming, visibility, clearing, release and touch state. DanmakuController casts its render view
 * to this type.
 */
package com.obribex.dailyplayer.danmu.item;

import com.obribex.dailyplayer.danmu.model.DanmakuItem;

import java.util.List;

/**
 * 弹幕View.
 *
 */
public interface DanmakuView {
    void addDanmakuList(List<DanmakuItem> items);

    void addDanmaku(DanmakuItem danmakuItem);

    void setVisible(boolean danmuVisibile);

    void clear();

    void insertDanmaku(DanmakuItem danmakuItem);

    void resume();

    void pause();

    void insertDanmakuAt(int index, DanmakuItem danmakuItem);

    boolean isShowing();

    void show();

    void updateDanmakus(List<DanmakuItem> danmakus);

    void setPaused(boolean paused);

    void release();

    boolean isTouched();
}
