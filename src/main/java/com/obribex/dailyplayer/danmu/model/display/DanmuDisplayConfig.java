package com.obribex.dailyplayer.danmu.model.display;

/**
 * One line of the danmu area: where an item enters (x, y), the area width and the line height.
 */
public class DanmuDisplayConfig {
    public int x;
    public int y;
    public int width;
    public int lineHeight;
}
