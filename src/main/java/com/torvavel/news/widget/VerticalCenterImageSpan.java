/*
 * Provides an ImageSpan that centres its drawable on the text line. getSize reserves width and
 * adjusts line metrics around the drawable's height, and draw places the drawable on the midpoint
 * between the paint's ascent and descent.
 */
package com.torvavel.news.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * 自定义图文混排图片文字垂直居中ImageSpan
 *
 */
public class VerticalCenterImageSpan extends ImageSpan {

    /**
     * Extra horizontal space added after the drawable in getSize; it is 0 unless the
     * Bitmap-plus-width constructor is used.
     */
    private int extraWidth;

    public VerticalCenterImageSpan(@NonNull Drawable drawable) {
        super(drawable);
    }

    public VerticalCenterImageSpan(@NonNull Context context, int resourceId) {
        super(context, resourceId);
    }

    public VerticalCenterImageSpan(@NonNull Context context, @NonNull Bitmap b, int extraWidth) {
        super(context, b);
        this.extraWidth = extraWidth;
    }


    public VerticalCenterImageSpan(@NonNull Context context, @NonNull Bitmap b) {
        super(context, b);
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {

        Drawable d = getDrawable();
        //居中画法
        Paint.FontMetricsInt fm = paint.getFontMetricsInt();
        // Text midpoint minus half the drawable height; for example, y=100, ascent=-30 and
        // descent=8 give a midpoint of (108+70)/2=89, so a 40px-tall drawable is translated to 69.
        int transY = ((y + fm.descent + y + fm.ascent) / 2 - d.getBounds().bottom / 2);

        canvas.save();
        canvas.translate(x, transY);
        d.draw(canvas);
        canvas.restore();

        Log.e("span_debug", "yyy==" + y);
    }

    /**
     * 设置图文混排文字上下居中
     */
    @Override
    public int getSize(@NonNull Paint paint, CharSequence text, int start, int end,
                       @Nullable Paint.FontMetricsInt fm) {
        Drawable d = getDrawable();
        Rect rect = d.getBounds();
        // With a 40px drawable and a 44px font height, centerY is 11, ascent becomes
        // -(20+11+5)=-36 and descent becomes 20-11=9, which keeps the line tall enough for the
        // image.
        if (fm != null) {
            Paint.FontMetricsInt fmPaint = paint.getFontMetricsInt();
            int fontHeight = fmPaint.bottom - fmPaint.top;        //文字的高度
            int drHeight = rect.bottom - rect.top;//图片(drawable)的高度
            int centerY = fontHeight / 4;
            int top = drHeight / 2 - centerY;
            int bottom = top;

            fm.ascent = -(drHeight / 2 + centerY + 5);
            fm.top = fm.ascent;
            fm.bottom = bottom;
            fm.descent = bottom;
        }
        // The reported width is the drawable's right bound, so non-zero left bounds widen the
        // span.
        return rect.right + extraWidth;
    }


}
