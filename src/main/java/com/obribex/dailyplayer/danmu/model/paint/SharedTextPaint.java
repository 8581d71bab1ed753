/*
 * Lazily builds one static TextPaint that every getSharedPaint call returns, so settings one
 * caller changes on it stay in place for the next caller.
 */
package com.obribex.dailyplayer.danmu.model.paint;

import android.graphics.Paint;
import android.text.TextPaint;

/**
 * 共享画笔。
 * 单例复用
 * 注 : 抗锯齿, 线条3.5f
 */

public class SharedTextPaint {

    private static TextPaint sharedPaint;

    public static TextPaint getSharedPaint() {
        if (sharedPaint == null) {
            sharedPaint = new TextPaint();
            sharedPaint.setFlags(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
            sharedPaint.setStrokeWidth(3.5f);
        }
        return sharedPaint;
    }
}
