/*
 * Replaces a run of text with an outlined, filled rounded box, drawn at its own fixed text size.
 * getSize sets the paint to that size, stores the ratio of that size to the paint's incoming size
 * in scale, and returns the box width. draw, which the layout calls afterwards, uses scale to
 * place the box vertically, then paints the outline, the fill and finally the text. Outline and
 * text colours come from fixed colour resources; the fill colour comes from colorRes.
 */
package cn.torvavel.news.biz.core.widget.span;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.style.ReplacementSpan;
import android.util.TypedValue;

import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import cn.torvavel.news.biz.core.R;

public class BorderTextSpan extends ReplacementSpan {

    private Context context;
    /**
     * Ratio of the span's text size to the surrounding paint's size, written by getSize and read
     * by draw; it stays 0 until getSize has run.
     */
    private float scale;
    private @ColorRes int colorRes;
    /**
     * All of these hold pixels: the constructor converts paddings, margins, stroke width and
     * corner radius from dp, and the text size from sp.
     */
    private float paddingLeft, paddingTop, paddingRight, paddingBottom,
            marginLeft, marginRight, cornerRadius, textSize, strokeWidth;

    /**
     * Reused across draw calls and fully rewritten each time, so drawing allocates no rectangles.
     */
    private RectF fillRect, strokeRect;

    /**
     * Delegates with a corner radius of 0, and that constructor in turn supplies a 0.5 dp stroke.
     */
    public BorderTextSpan(Context context, @ColorRes int colorRes, float paddingLeft, float paddingTop, float paddingRight, float paddingBottom,
                          float marginLeft, float marginRight, float textSize) {

        this(context, colorRes, paddingLeft, paddingTop, paddingRight, paddingBottom,
                marginLeft, marginRight, textSize, 0f);
    }

    public BorderTextSpan(Context context, @ColorRes int colorRes, float paddingLeft, float paddingTop, float paddingRight, float paddingBottom, float marginLeft,
                          float marginRight, float textSize, float cornerRadius) {
        // Supplies a stroke width of 0.5 dp and passes every other value through unchanged.
        this(context, colorRes, paddingLeft, paddingTop, paddingRight, paddingBottom, marginLeft,
                marginRight, textSize, 0.5f, cornerRadius);
    }

    public BorderTextSpan(Context context, @ColorRes int colorRes, float paddingLeft, float paddingTop, float paddingRight, float paddingBottom, float marginLeft,
                          float marginRight, float textSize, float strokeWidth, float cornerRadius) {
        super();
        this.context = context;
        this.colorRes = colorRes;
        this.paddingLeft = dipToPx(context, paddingLeft);
        this.paddingTop = dipToPx(context, paddingTop);
        this.paddingRight = dipToPx(context,paddingRight);
        this.paddingBottom = dipToPx(context,paddingBottom);
        this.marginLeft = dipToPx(context,marginLeft);
        this.marginRight = dipToPx(context,marginRight);
        this.textSize = spToPx(context,textSize);
        this.strokeWidth = dipToPx(context, strokeWidth);
        this.cornerRadius = dipToPx(context, cornerRadius);
        fillRect = new RectF();
        strokeRect = new RectF();
    }

    private static float dipToPx(Context context, float dip) {
        return TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                dip,
                context.getResources().getDisplayMetrics());
    }

    /**
     * Total horizontal room for the span: the text width at the paint's current size plus both
     * paddings and both margins. getSize and draw both call it after setting the paint to
     * textSize, so the measured and drawn widths agree.
     */
    private float measureWidth(Paint paint, CharSequence text, int start, int end) {
        return paint.measureText(text, start, end)
                + paddingLeft + paddingRight
                + marginLeft + marginRight;
    }

    private static float spToPx(Context context, float sp) {
        return TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_SP,
                sp,
                context.getResources().getDisplayMetrics());
    }

    /**
     * With a null context the paint keeps whatever colour it already had.
     */
    private void applyColor(Paint paint) {
        if (context != null) {
            paint.setColor(ContextCompat.getColor(context, colorRes));
        }
    }

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, @NonNull Paint paint) {
        paint.setTextSize(textSize);
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);

        Paint.FontMetrics fontMetrics = paint.getFontMetrics();

        // 中心点
        float center = top + (bottom - top) * (1.0f - scale) / 2.0f;
        // center is the top of the span's glyph box, placed by splitting the unused fraction of
        // the line height evenly above and below. For top 0, bottom 60 and scale 0.5 it is 15.
        // Subtracting the negative fontMetrics.top moves down to the baseline.
        float base = center - fontMetrics.top;

        // 填充范围
        fillRect.left = x + marginLeft + strokeWidth / 2;
        // The fill is inset by half the stroke width on every side, so its edge lies on the middle
        // of the outline.
        fillRect.top = base + fontMetrics.ascent - paddingTop + strokeWidth / 2;
        fillRect.bottom = base + fontMetrics.descent + paddingBottom - strokeWidth / 2;
        fillRect.right = x + measureWidth(paint, text, start, end)
                - marginRight - strokeWidth / 2;

        // 描边范围
        strokeRect.left = x + marginLeft;
        // The outline runs from the left margin to the right margin, and from ascent minus top
        // padding to descent plus bottom padding. The stroke is centred on this edge.
        strokeRect.top = base + fontMetrics.ascent - paddingTop;
        strokeRect.bottom = base + fontMetrics.descent + paddingBottom;
        strokeRect.right = x + measureWidth(paint, text, start, end)
                - marginRight;

        // 描边
        paint.setStrokeWidth(strokeWidth);
        // The outline is drawn first and the fill after it. The fill therefore covers the inner
        // half of the stroke, leaving only the outer half visible.
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(context.getResources().getColor(R.color._FCD2D2));
        canvas.drawRoundRect(strokeRect, cornerRadius, cornerRadius, paint);

        // 填充
        applyColor(paint);
        paint.setStyle(Paint.Style.FILL);
        canvas.drawRoundRect(fillRect, cornerRadius, cornerRadius, paint);

        // 在背景上方绘制文本
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(context.getResources().getColor(R.color._d12324));
        // The text starts after the left margin and padding, with its baseline at the same base
        // used for both boxes.
        canvas.drawText(text, start, end, x + marginLeft + paddingLeft, center - fontMetrics.top, paint);
    }

    @Override
    public int getSize(@NonNull Paint paint, CharSequence text, int start, int end, @Nullable Paint.FontMetricsInt fm) {
        // This must run before draw because it stores scale, and it leaves the caller's paint at
        // textSize. fm is left untouched, so the line height comes from the surrounding text. The
        // width is rounded to the nearest pixel.
        scale = textSize / paint.getTextSize();
        paint.setTextSize(textSize);

        return (int) (measureWidth(paint, text, start, end) + 0.5f);
    }

}
