/*
 * Replaces a run of text with a rounded background box and an optional outline, drawn at a text
 * size and in colours taken from a Builder. getSize sets the paint to the configured size, stores
 * its ratio to the incoming size in scale and returns the box width. draw, called afterwards by
 * the layout, uses scale to place the box vertically, then fills it, strokes it and paints the
 * text over it. The Builder converts lengths to pixels as each setter runs, so it needs a non-null
 * context before any length setter is called.
 */
package cn.torvavel.news.biz.core.widget.span;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.style.ReplacementSpan;
import android.util.TypedValue;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class RoundedBackgroundSpan extends ReplacementSpan {

    /**
     * Written by getSize and read by draw; it stays 0 until getSize has run.
     */
    private float scale;
    private RectF backgroundRect = new RectF();
    /**
     * Held by reference, so setters called on the Builder after construction change how this span
     * measures and draws.
     */
    private Builder config;

    public RoundedBackgroundSpan(Builder config) {
        super();
        this.config = config;
    }

    private static float dipToPx(Context context, float dip) {
        return TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                dip,
                context.getResources().getDisplayMetrics());
    }

    /**
     * Text width at the paint's current size plus both paddings and both margins. getSize and draw
     * both call it after setting the paint to config.textSize, so the reported width matches the
     * drawn box.
     */
    private float measureWidth(Paint paint, CharSequence text, int start, int end) {
        return paint.measureText(text, start, end)
                + config.paddingLeft + config.paddingRight
                + config.marginLeft + config.marginRight;
    }

    private static float spToPx(Context context, float sp) {
        return TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_SP,
                sp,
                context.getResources().getDisplayMetrics());
    }

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, @NonNull Paint paint) {
        paint.setTextSize(config.textSize);
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);

        Paint.FontMetrics fontMetrics = paint.getFontMetrics();

        // 中心点
        float center = top + (bottom - top) * (1.0f - scale) / 2.0f;
        // The unused fraction of the line height is split evenly above and below the glyph box;
        // for example, top 0, bottom 60 and scale 0.5 give center 15. base then steps down to the
        // baseline.
        float base = center - fontMetrics.top;

        // 计算背景矩阵
        backgroundRect.left = x + config.marginLeft + config.strokeWidth / 2;
        backgroundRect.top = base + fontMetrics.ascent - config.paddingTop + config.strokeWidth / 2;
        backgroundRect.bottom = base + fontMetrics.descent + config.paddingBottom - config.strokeWidth / 2;
        backgroundRect.right = x + measureWidth(paint, text, start, end)
                - config.marginRight - config.strokeWidth / 2;

        // 填充背景颜色
        if (config.backgroundColor != Color.TRANSPARENT) {
            paint.setColor(config.backgroundColor);
            paint.setStyle(Paint.Style.FILL);
            canvas.drawRoundRect(backgroundRect, config.cornerRadius, config.cornerRadius, paint);
        }

        // 填充描边颜色
        if (config.strokeColor != Color.TRANSPARENT) {
            paint.setColor(config.strokeColor);
            paint.setStrokeWidth(config.strokeWidth);
            paint.setStyle(Paint.Style.STROKE);
            canvas.drawRoundRect(backgroundRect, config.cornerRadius, config.cornerRadius, paint);
        }

        // 在背景上方绘制文本
        paint.setColor(config.textColor);
        paint.setStyle(Paint.Style.FILL);
        canvas.drawText(text, start, end, x + config.marginLeft + config.paddingLeft, center - fontMetrics.top, paint);
    }

    @Override
    public int getSize(@NonNull Paint paint, CharSequence text, int start, int end, @Nullable Paint.FontMetricsInt fm) {
        // Leaves the caller's paint at config.textSize and does not touch fm, so the line height
        // comes from the surrounding text. The width is rounded to the nearest pixel.
        scale = config.textSize / paint.getTextSize();
        paint.setTextSize(config.textSize);

        return (int) (measureWidth(paint, text, start, end) + 0.5f);
    }

    /**
     * Collects the span's settings. Colours are stored as given, lengths as pixels converted from
     * dp, and the text size as pixels converted from sp.
     */
    public static class Builder {
        private Context context;
        private int backgroundColor, textColor, strokeColor;
        private float cornerRadius, paddingLeft, paddingTop, paddingRight, paddingBottom,
                marginLeft, marginRight, textSize, strokeWidth;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setBackgroundColor(int color) {
            this.backgroundColor = color;
            return this;
        }

        public Builder setMarginLeft(float marginLeft) {
            this.marginLeft = dipToPx(context, marginLeft);
            return this;
        }

        public Builder setMarginRight(float marginRight) {
            this.marginRight = dipToPx(context, marginRight);
            return this;
        }

        public Builder setPaddingBottom(float paddingBottom) {
            this.paddingBottom = dipToPx(context, paddingBottom);
            return this;
        }

        public Builder setPaddingLeft(float paddingLeft) {
            this.paddingLeft = dipToPx(context, paddingLeft);
            return this;
        }

        public Builder setPaddingRight(float paddingRight) {
            this.paddingRight = dipToPx(context,paddingRight);
            return this;
        }

        public Builder setPaddingTop(float paddingTop) {
            this.paddingTop = dipToPx(context, paddingTop);
            return this;
        }

        public Builder setCornerRadius(float cornerRadius) {
            this.cornerRadius = dipToPx(context, cornerRadius);
            return this;
        }

        public Builder setStrokeColor(int color) {
            this.strokeColor = color;
            return this;
        }

        public Builder setStrokeWidth(float width) {
            this.strokeWidth = dipToPx(context, width);
            return this;
        }

        public Builder setTextColor(int color) {
            this.textColor = color;
            return this;
        }

        public Builder setTextSize(float textSize) {
            this.textSize = spToPx(context, textSize);
            return this;
        }
    }

}
