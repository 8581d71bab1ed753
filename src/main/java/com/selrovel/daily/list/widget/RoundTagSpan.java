/*
 * Draws a span's text as a tag: a stroked rounded rectangle around the text, with an optional
 * bitmap before it. Sizes passed in dp, and the text size in sp, are turned into pixels once in
 * the constructor. getSize measures the full width, with padding, margins and icon, and records
 * the ratio of the tag's text size to the line's. draw uses that ratio to center the tag
 * vertically, so getSize must have run first. Both methods change the passed Paint's text size,
 * color, style and stroke width.
 */
package com.selrovel.daily.list.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.style.ReplacementSpan;
import android.util.TypedValue;

import androidx.annotation.ColorRes;
import androidx.core.content.ContextCompat;

import com.selrovel.core.utils.DensityUtils;
import com.selrovel.daily.list.R;

/**
 * An {@link ReplacementSpan} to display rounded rectangle tag.
 * 支持图片 文字 边框色
 */
public class RoundTagSpan extends ReplacementSpan {

    private Context context;
    @ColorRes
    private int colorRes;
    private float paddingStart;
    private float paddingTop;
    private float paddingEnd;
    private float paddingBottom;
    private float marginStart;
    private float marginEnd;
    private float textSize;
    private float strokeWidth;
    private float cornerRadius;
    /**
     * Resource id of the border color. Zero means use colorRes, and draw writes colorRes into this
     * field when it finds zero.
     */
    private @ColorRes
    int strokeColor;
    private RectF bounds;
    /**
     * Tag text size divided by the line's text size, set in getSize. While it is still 0, the
     * offset in draw puts the tag's top at the line's vertical middle.
     */
    private float scale;
    boolean showIcon;
    /**
     * Decoded in the constructor even when showIcon stays false. Its pixel width is added to the
     * measured width and to the text start only while showIcon is true.
     */
    Bitmap icon;

    public RoundTagSpan(Context context, @ColorRes int colorRes,
                        float paddingStart, float paddingTop, float paddingEnd, float paddingBottom,
                        float marginStart, float marginEnd, float textSize) {
        // Uses a corner radius of 0, which gives square corners.
        this(context, colorRes, paddingStart, paddingTop, paddingEnd, paddingBottom, marginStart, marginEnd, textSize, 0f);
    }

    public RoundTagSpan(Context context, @ColorRes int colorRes,
                        float paddingStart, float paddingTop, float paddingEnd, float paddingBottom,
                        float marginStart, float marginEnd, float textSize, float cornerRadius) {
        // Uses a default stroke width of 0.5dp.
        this(context, colorRes, paddingStart, paddingTop, paddingEnd, paddingBottom, marginStart, marginEnd, textSize, 0.5f,
                cornerRadius);
    }

    public RoundTagSpan(Context context, @ColorRes int colorRes, float paddingStart,
                        float paddingTop, float paddingEnd, float paddingBottom,
                        float marginStart, float marginEnd, float textSize, float strokeWidth, float cornerRadius) {
        this.context = context;
        this.colorRes = colorRes;
        this.paddingStart = dpToPx(context, paddingStart);
        this.paddingTop = dpToPx(context, paddingTop);
        this.paddingEnd = dpToPx(context, paddingEnd);
        this.paddingBottom = dpToPx(context, paddingBottom);
        this.marginStart = dpToPx(context, marginStart);
        this.marginEnd = dpToPx(context, marginEnd);
        this.textSize = spToPx(context, textSize);
        this.strokeWidth = dpToPx(context, strokeWidth);
        this.cornerRadius = dpToPx(context, cornerRadius);
        this.bounds = new RectF();
        icon = BitmapFactory.decodeResource(DensityUtils.getResources(), R.mipmap.module_list_item_source_channel_local_icon);

    }

    static private float dpToPx(Context context, float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    static private float spToPx(Context context, float sp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, context.getResources().getDisplayMetrics());
    }

    /**
     * Total horizontal room the span needs, in pixels. For example, text 40px wide, padding 6+6,
     * margins 4+4 and no icon give 60. draw reuses this value to find the rectangle's right edge.
     */
    private float measureWidth(Paint paint, CharSequence text, int start, int end) {

        return
                //文字宽度
                paint.measureText(text, start, end)
                        //文字左右padding
                        + paddingStart + paddingEnd
                        //文字左右maring
                        + marginStart + marginEnd + (showIcon ? icon.getWidth() : 0);
    }

    private void applyTextColor(Paint paint) {
        if (context != null) {
            paint.setColor(ContextCompat.getColor(context, colorRes));
        }
    }

    public void setStrokeColor(int strokeColor) {
        this.strokeColor = strokeColor;
    }

    public void setShowIcon(boolean showIcon) {
        this.showIcon = showIcon;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float markStart,
                     int top, int y, int bottom, Paint paint) {
        paint.setTextSize(textSize);
        // setFlags replaces every flag on the paint with anti-aliasing alone.
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        Paint.FontMetrics fm = paint.getFontMetrics();
        //文字居中的处理
        float offsetY = top + (bottom - top) * (1 - this.scale) / 2;

        // offsetY shifts the tag down by half the height left over after scaling: top 0, bottom 60
        // and scale 0.5 give 15. Subtracting fm.top, which is negative, moves the baseline below
        // that point so the tallest glyph starts at offsetY.
        float textStart = offsetY - fm.top;
        //约束背景的宽度
        bounds.left = markStart + marginStart + strokeWidth / 2;
        // The rectangle runs from ascent minus top padding to descent plus bottom padding around
        // the baseline. Every edge is pulled in by half the stroke width so the stroke stays
        // inside the span's area.
        bounds.top = textStart + fm.ascent - paddingTop + strokeWidth / 2;
        bounds.bottom = textStart + fm.descent + paddingBottom - strokeWidth / 2;
        bounds.right = markStart + measureWidth(paint, text, start, end) - marginEnd - strokeWidth / 2;
        //画笔宽度
        paint.setStrokeWidth(strokeWidth);
        //设置文字颜色
        applyTextColor(paint);
        paint.setStyle(Paint.Style.STROKE);
        //设置边框
        if (strokeColor == 0) {
            // Falls back to the text color and stores it, so the border keeps that color until
            // setStrokeColor sets a non-zero value.
            strokeColor = colorRes;
        }
        // strokeColor is treated as a color resource id and resolved through ContextCompat.
        paint.setColor(ContextCompat.getColor(context, strokeColor));
        canvas.drawRoundRect(bounds, cornerRadius, cornerRadius, paint);
        //设置icon
        if (showIcon) {
            //绘制图标
            canvas.drawBitmap(icon, markStart + marginStart + paddingStart, offsetY, paint);
        }
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(ContextCompat.getColor(context, colorRes));
        // Text starts after the margin, the padding and, when shown, the icon's width, on the same
        // baseline used for the rectangle. FILL is restored first so the glyphs are filled rather
        // than outlined.
        canvas.drawText(text, start, end, markStart + marginStart + paddingStart + (showIcon ? icon.getWidth() : 0), textStart, paint);
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        //计算缩放比例
        scale = textSize / paint.getTextSize();
        // The ratio above is taken before the paint's text size is overwritten here.
        paint.setTextSize(textSize);
        // Rounds to the nearest pixel, so 52.6 becomes 53. fm is left untouched, so the span does
        // not change the line's height.
        return (int) (measureWidth(paint, text, start, end) + 0.5f);
    }
}
