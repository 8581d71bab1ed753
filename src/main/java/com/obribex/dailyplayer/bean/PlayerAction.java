/*
 * Serializable flag holder for one player event: whether playback ended, whether the screen should
 * rotate, whether to pause, and which page sent it. Because it is Serializable, it can be carried
 * in an Intent or Bundle as a whole object.
 */
package com.obribex.dailyplayer.bean;

import java.io.Serializable;

public class PlayerAction implements Serializable {

    /**
     * Intended values for from, naming the detail, full-screen and vertical pages; setFrom itself
     * accepts any string, including null.
     */
    public static final String ACTIVITY_DETAIL = "activity_detail";
    public static final String ACTIVITY_FULL_SCREEN = "activity_full_screen";
    public static final String ACTIVITY_VERTICAL = "activity_vertical";

    /**
     * 是否播放完
     */
    private boolean isPlayEnd;
    /**
     * 是否旋转屏幕
     */
    private boolean isRotateScreen;
    /**
     * 是否应该暂停
     */
    private boolean shouldPause;

    /**
     * 来自哪个页面
     */
    private String from;

    public String getFrom() {
        return from;
    }

    public boolean isPlayEnd() {
        return isPlayEnd;
    }

    public boolean isRotateScreen() {
        return isRotateScreen;
    }

    public boolean isShouldPause() {
        return shouldPause;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public void setPlayEnd(boolean playEnd) {
        isPlayEnd = playEnd;
    }

    public void setRotateScreen(boolean rotateScreen) {
        isRotateScreen = rotateScreen;
    }

    public void setShouldPause(boolean shouldPause) {
        this.shouldPause = shouldPause;
    }
}
