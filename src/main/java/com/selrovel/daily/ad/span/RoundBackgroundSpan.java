/*
 * Draws a run of text in its own size and color on a rounded, stroked background, in place of the
 * normal text rendering. getSize switches the paint to the span's text size, records the ratio to
 * the line's original size, and reports the width of the text plus padding and margins. draw
 * reuses that ratio to center the block vertically in the line, paints the rounded rect, then
 * draws the text. Every dimension is converted once, from dp or sp to pixels, in the constructor.
 */
package com.selrovel.daily.ad.span;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.style.ReplacementSpan;
import android.util.DisplayMetrics;
import android.util.TypedValue;

import androidx.annotation.ColorRes;
import androidx.core.content.ContextCompat;

/**
 * 圆角背景的文字 Span
 */
public class RoundBackgroundSpan extends ReplacementSpan {
    private Context context;
    private RectF rect;
    private float textSize;
    private float textScale;
    private float paddingLeft;
    private float offsetTop;
    private float paddingRight;
    private float offsetBottom;
    private float marginLeft;
    private float marginRight;
    private float strokeWidth;
    private float cornerRadius;
    private int backgroundColor;
    private int textColor;

    public RoundBackgroundSpan(Context context,
                               @ColorRes int textColor,
                               @ColorRes int backgroundColor,
                               float paddingLeft,
                               float paddingTop,
                               float paddingRight,
                               float paddingBottom,
                               float marginLeft,
                               float marginRight,
                               float textSize) {

        // Passes a corner radius of 0, giving square corners.
        this(context, textColor, backgroundColor, paddingLeft, paddingTop, paddingRight, paddingBottom, marginLeft, marginRight, textSize, 0);
    }


    public RoundBackgroundSpan(Context context,
                               @ColorRes int textColor,
                               @ColorRes int backgroundColor,
                               float paddingLeft,
                               float paddingTop,
                               float paddingRight,
                               float paddingBottom,
                               float marginLeft,
                               float marginRight,
                               float textSize,
                               float cornerRadius) {
        // Supplies a default stroke width of 0.5 dp.
        this(context, textColor, backgroundColor, paddingLeft, paddingTop, paddingRight, paddingBottom, marginLeft, marginRight, textSize, .5f, cornerRadius);
    }

    public RoundBackgroundSpan(Context context,
                               @ColorRes int textColor,
                               @ColorRes int backgroundColor,
                               float paddingLeft,
                               float paddingTop,
                               float paddingRight,
                               float paddingBottom,
                               float marginLeft,
                               float marginRight,
                               float textSize,
                               float strokeWidth,
                               float cornerRadius) {
        this.context = context;
        this.textColor = textColor;
        // Color resource ids are kept as ids and resolved through the context on every draw.
        this.backgroundColor = backgroundColor;
        this.paddingLeft = dpToPx(context, paddingLeft);
        // Top and bottom padding become offsets that push the background past the font's ascent
        // and descent. They change neither the reported width nor the line height.
        this.offsetTop = dpToPx(context, paddingTop);
        this.paddingRight = dpToPx(context, paddingRight);
        this.offsetBottom = dpToPx(context, paddingBottom);
        this.marginLeft = dpToPx(context, marginLeft);
        this.marginRight = dpToPx(context, marginRight);
        this.textSize = spToPx(context, textSize);
        this.strokeWidth = dpToPx(context, strokeWidth);
        this.cornerRadius = dpToPx(context, cornerRadius);

        rect = new RectF();
    }

    private static float dpToPx(Context c, float dp) {
        DisplayMetrics m = c.getResources().getDisplayMetrics();
        int unit = TypedValue.COMPLEX_UNIT_DIP;
        return TypedValue.applyDimension(unit, dp, m);
    }

    private static float spToPx(Context c, float sp) {
        DisplayMetrics m = c.getResources().getDisplayMetrics();
        int unit = TypedValue.COMPLEX_UNIT_SP;
        return TypedValue.applyDimension(unit, sp, m);
    }

    private float measureTextWidth(Paint paint, CharSequence text, int start, int end) {
        // getSize uses this width for layout and draw uses it for the rect's right edge, so both
        // agree on the span's extent.
        return paint.measureText(text, start, end)
                + paddingLeft + paddingRight + marginLeft + marginRight;
    }

    /**
     * 设置颜色，代码复用
     */
    private void setPaintColor(Paint paint, @ColorRes int colorId) {
        // Without a context, the paint keeps whatever color it already had.
        if (context != null)
            paint.setColor(ContextCompat.getColor(context, colorId));
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        // Read before setTextSize below, so the ratio is the span size over the line's size; for
        // example, a 10 px span in 20 px text gives 0.5. draw reads this value, relying on getSize
        // having run first.
        textScale = textSize / paint.getTextSize();
        paint.setTextSize(textSize);//覆盖原来画笔的textSize。
        /**给定一个宽度用于显示：Span宽度+内边距+外边距*/
        float totalWidth = measureTextWidth(paint, text, start, end);
        // Rounds to the nearest pixel; for example, 57.4 becomes 57 and 57.6 becomes 58.
        return (int) (0.5f + totalWidth);
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end,
                     float x, int top, int y, int bottom, Paint paint) {
        paint.setTextSize(textSize);
        // setFlags replaces every other paint flag, leaving anti-aliasing alone.
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        // The baseline drops by half the space the smaller text leaves in the line, then by
        // -fm.top so the glyph tops start there. For example, a line from 0 to 60 at scale 0.5
        // adds 15 before the font offset.
        Paint.FontMetrics fm = paint.getFontMetrics();
        /**Span在行内上下居中*/
        float baseY = top + ((bottom - top) * (1 - textScale) / 2) - fm.top;
        /**Span的背景效果*/
        rect.left = x + marginLeft + strokeWidth / 2;
        // Each edge moves inward by half the stroke width, because the stroke straddles the path;
        // this keeps the outline inside the padded box.
        rect.top = baseY + fm.ascent - offsetTop + strokeWidth / 2;
        rect.bottom = baseY + fm.descent + offsetBottom - strokeWidth / 2;
        rect.right = x + measureTextWidth(paint, text, start, end) - marginRight - strokeWidth / 2;
        paint.setStrokeWidth(strokeWidth);
        setPaintColor(paint, backgroundColor);
        // FILL_AND_STROKE widens the filled background by the stroke, in the same color.
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        canvas.drawRoundRect(rect, cornerRadius, cornerRadius, paint);
        /**Span的TextSpanColor效果*/
        paint.setStyle(Paint.Style.FILL);
        setPaintColor(paint, textColor);
        // The text starts after the left margin and padding, on the same baseline used to place
        // the rect.
        canvas.drawText(text, start, end, x + marginLeft + paddingLeft, baseY, paint);
    }
}
