/*
 * Declares the calls a danmaku renderer exposes: drawing an item onto a canvas with display
 * settings, hiding everything or only bottom items, reset, and alpha. It is package-private, so
 * only classes in this package can extend it.
 */
package com.obribex.dailyplayer.danmu.model.renderer;

import android.graphics.Canvas;

import com.obribex.dailyplayer.danmu.model.DanmakuItem;
import com.obribex.dailyplayer.danmu.model.display.DanmuDisplayConfig;

/**
 * 弹幕渲染器基类
 */

abstract class DanmuRendererBase {

    /**
     * 渲染的方法
     */
    public abstract void drawItem(Canvas canvas, DanmakuItem item,
                                  DanmuDisplayConfig displayConfig);

    /**
     * 是否渲染
     */
    public abstract void setHidden(boolean hidden);

    /**
     * 是否渲染底部
     */
    public abstract void setHideBottom(boolean hidden);

    public abstract void reset();

    /**
     * 设置 Alpha 值
     */
    public abstract void setAlpha(int alpha);

}
