/*
 * Mutable state of one danmaku on screen: its content (text, rich text, bitmap, drawable), its
 * styling (colours, stroke, margins, paddings, typeface) and the fields that layout and drawing
 * fill in. DanmakuLayouter sets its width, height, position, style index and the laid-out and
 * available flags. hitTest checks a point against the box those fields describe. release drops the
 * image, drawable and listener references, and setAvailable(false) calls it as well.
 */
package com.obribex.dailyplayer.danmu.model;

import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;

import com.obribex.dailyplayer.bean.TaskTag;
import com.obribex.dailyplayer.danmu.item.DanmakuClickListener;
import com.obribex.dailyplayer.danmu.item.DanmakuHitTester;

/**
 * Danmaku Model Class.
 *
 */
public class DanmakuItem implements DanmakuHitTester {
    public static final int TYPE_SCROLL = 1;
    public static final int TYPE_FIXED = 2;
    public static final int PRIORITY_PLAYER = 100;
    public static final int PRIORITY_NORMAL = 50;

    /**
     * 是否可见
     */
    public boolean enabled = true;

    /**
     * 文本
     */
    public CharSequence text;

    /**
     * 文字颜色
     */
    public int textColor;

    /**
     * 文字大小
     */
    public float textSize;

    /**
     * Stroke color of the text
     */
    public int strokeColor;

    /**
     * Stroke width of the text
     */
    public int borderWidth;

    /**
     * 图片
     */
    public Bitmap bitmap;

    /**
     * bitmap 原始高度
     */
    public int bitmapHeight;

    /**
     * Drawable
     */
    public Drawable drawable;

    public CharSequence richText;

    /**
     * 底图显示缓存
     */
    public Bitmap cachedBitmap;

    /**
     * 渐变
     */
    public float alphaValue;

    /**
     * 外边距
     */
    public int marginTop;
    public int marginRight;
    public int marginLeft;
    public int marginEnd;

    /**
     * 内边距
     */
    public int paddingLeft;
    public int paddingRight;
    public int paddingBottom;
    public int paddingTop;

    /**
     * 左上角坐标
     */
    public int startX;
    public int startY;
    public int gap;
    public int gapY;

    /**
     * 序列号
     */
    public int sequence;

    /**
     * 出现时间
     */
    public int timestamp;

    /**
     * 字体
     */
    public Typeface typeface;

    private DanmakuClickListener clickListener;

    /**
     * Starts at PRIORITY_NORMAL, and setPriority accepts only the two priority constants.
     */
    private int priority = PRIORITY_NORMAL;
    private int styleIndex;
    private float speed;
    /**
     * Both coordinates start at -1 until set. The layouter adds positionX into the width, so an
     * item laid out before being placed has a width one smaller than its padded content.
     */
    private float positionX = -1;
    private float positionY = -1;
    /**
     * Starts at 0, which matches neither TYPE_SCROLL nor TYPE_FIXED, so the layouter then leaves x
     * unchanged.
     */
    private int displayMode;
    private int width;
    private int height;
    /**
     * Only clipping and availability start true, and every other flag below starts false.
     */
    private boolean clipEnabled = true;
    private boolean available = true;
    private boolean ended;
    private boolean visible;
    private boolean drawn;
    private boolean laidOut;

    private TaskTag taskTag;

    public void setClickListener(DanmakuClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * Any other value throws IllegalArgumentException and keeps the previous priority.
     */
    public void setPriority(int priority) {
        if (priority != PRIORITY_NORMAL && priority != PRIORITY_PLAYER) {
            throw new IllegalArgumentException("there\'s no such number of priority");
        }

        this.priority = priority;
    }

    public void setSpeed(float speed) {
        this.speed = speed;
    }

    public void setPositionX(float positionX) {
        this.positionX = positionX;
    }

    public void setPositionY(float positionY) {
        this.positionY = positionY;
    }

    public void setTaskTag(TaskTag taskTag) {
        this.taskTag = taskTag;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    /**
     * The box includes all four edges. At position (100, 50) with width 80 and height 30, x 100 to
     * 180 and y 50 to 80 hit, while x 181 misses. Before layout the size is 0 and the position is
     * -1, so only the point (-1, -1) hits.
     */
    @Override
    public boolean hitTest(float x, float y) {
        return x >= getPositionX() && x <= getPositionX() + getWidth()
                && y >= getPositionY() && y <= getPositionY() + getHeight();
    }

    public void setClipEnabled(boolean clipEnabled) {
        this.clipEnabled = clipEnabled;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }


    public boolean isVisible() {
        return this.visible;
    }

    public int getStyleIndex() {
        return styleIndex;
    }

    public int getDisplayMode() {
        return displayMode;
    }

    public int getHeight() {
        return height;
    }

    public DanmakuClickListener getClickListener() {
        return clickListener;
    }

    public int getPriority() {
        return priority;
    }

    public float getSpeed() {
        return speed;
    }

    public TaskTag getTaskTag() {
        return taskTag;
    }

    public int getWidth() {
        return width;
    }


    public float getPositionX() {
        return positionX;
    }

    public float getPositionY() {
        return positionY;
    }

    public boolean isAvailable() {
        return available;
    }

    public boolean isEnded() {
        return ended;
    }

    public boolean isDrawn() {
        return drawn;
    }

    public boolean isLaidOut() {
        return laidOut;
    }

    public boolean isClipEnabled() {
        return clipEnabled;
    }

    /**
     * Only these four references are cleared. The text, flags and positions stay, and the item
     * still counts as available unless setAvailable(false) is used.
     */
    @Override
    public void release() {
        bitmap = null;
        cachedBitmap = null;
        drawable = null;
        clickListener = null;
    }


    public void setStyleIndex(int styleIndex) {
        this.styleIndex = styleIndex;
    }


    /**
     * Passing false releases the references before the flag is cleared. Passing true later does
     * not bring back a released bitmap or drawable.
     */
    public void setAvailable(boolean available) {
        if (!available) {
            release();
        }
        this.available = available;
    }


    public void setEnded(boolean ended) {
        this.ended = ended;
    }

    public void setDrawn(boolean drawn) {
        this.drawn = drawn;
    }

    public void setDisplayMode(int displayMode) {
        this.displayMode = displayMode;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setLaidOut(boolean laidOut) {
        this.laidOut = laidOut;
    }
}
