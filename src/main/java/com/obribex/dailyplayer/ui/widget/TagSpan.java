/*
 * Draws a run of text as a tag: a rounded rectangle with padding and outer margins around the
 * text, at the tag's own text size. All sizes are given in dp and sp and converted to pixels once
 * in the constructor. getSize reports the tag width to the text layout and stores the ratio of tag
 * text size to host text size, which draw uses to centre the tag vertically. A filled tag draws
 * its outline with the shared paint; an unfilled one uses a separate 1 dp white paint.
 */
package com.obribex.dailyplayer.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.text.style.ReplacementSpan;
import android.util.TypedValue;

import androidx.core.content.ContextCompat;

import com.obribex.dailyplayer.R;
import com.selrovel.core.utils.DensityUtils;

public class TagSpan extends ReplacementSpan {

    private Context context;
    private boolean filled;

    private float paddingLeft;
    private float paddingTop;
    private float paddingRight;
    private float paddingBottom;

    private float marginLeft;
    private float marginRight;

    private float textSize;
    private float cornerRadius;

    private float strokeWidth;

    private RectF rect;
    /**
     * Ratio of tag text size to the host paint size, set in getSize. draw relies on getSize having
     * run first.
     */
    private float scale;

    /**
     * Optional shader put on the paint before drawing. When it is null, the paint keeps only the
     * color from applyTextColor.
     */
    protected Shader shader;

    /**
     * Delegates through the cornerRadius overload, since the int 0 widens to float, giving corner
     * radius 0 and stroke width 0.5 dp.
     */
    public TagSpan(Context context, boolean filled, float paddingLeft, float paddingTop,
                   float paddingRight, float paddingBottom, float marginLeft, float marginRight, float textSize) {
        this(context, filled, paddingLeft, paddingTop, paddingRight, paddingBottom, marginLeft, marginRight, textSize, 0);
    }


    /**
     * Delegates with corner radius 0 and stroke width 0.5 dp, then keeps the shader for draw.
     */
    public TagSpan(Context context, boolean filled, float paddingLeft, float paddingTop, float paddingRight,
                   float paddingBottom, float marginLeft, float marginRight, float textSize, Shader shader) {
        this(context, filled, paddingLeft, paddingTop, paddingRight, paddingBottom, marginLeft, marginRight, textSize, 0);
        this.shader = shader;
    }

    /**
     * Uses a default stroke width of 0.5 dp.
     */
    public TagSpan(Context context, boolean filled, float paddingLeft, float paddingTop, float paddingRight,
                   float paddingBottom, float marginLeft, float marginRight, float textSize, float cornerRadius) {
        this(context, filled, paddingLeft, paddingTop, paddingRight, paddingBottom, marginLeft, marginRight, textSize, 0.5f, cornerRadius);
    }

    /**
     * Lengths arrive in dp and textSize in sp. Each is converted with this context's display
     * metrics, so every size field below holds pixels.
     */
    public TagSpan(Context context, boolean filled, float paddingLeft, float paddingTop, float paddingRight, float paddingBottom,
                   float marginLeft, float marginRight, float textSize, float strokeWidth, float cornerRadius) {
        this.context = context;
        this.filled = filled;
        this.paddingLeft = dpToPx(context, paddingLeft);
        this.paddingTop = dpToPx(context, paddingTop);
        this.paddingRight = dpToPx(context, paddingRight);
        this.paddingBottom = dpToPx(context, paddingBottom);
        this.marginLeft = dpToPx(context, marginLeft);
        this.marginRight = dpToPx(context, marginRight);
        this.textSize = spToPx(context, textSize);
        this.strokeWidth = dpToPx(context, strokeWidth);
        this.cornerRadius = dpToPx(context, cornerRadius);
        this.rect = new RectF();
    }

    private static float dpToPx(Context context, float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    private static float spToPx(Context context, float sp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, context.getResources().getDisplayMetrics());
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        // The paint takes the tag size before measuring, so the width comes from the tag text, not
        // the host text. For example, a 30 px tag size on a 42 px host paint gives a scale of
        // about 0.71.
        this.scale = textSize / paint.getTextSize();
        paint.setTextSize(textSize);
        // Adding 0.5 before the int cast rounds the width to the nearest pixel.
        return (int) (0.5f + measureTextWidth(paint, text, start, end));
    }

    private float measureTextWidth(Paint paint, CharSequence text, int start, int end) {
        // Width is the text plus both paddings and both margins. draw reuses this to place the
        // right edge.
        return paint.measureText(text, start, end) + paddingLeft + paddingRight + marginLeft + marginRight;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        //初始化文字字号
        paint.setTextSize(textSize);
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        Paint.FontMetrics fm = paint.getFontMetrics();
        // The baseline moves down by half of the line space the smaller text leaves, then by
        // -fm.top to go from the text box top to the baseline. For example, a line from 0 to 60
        // with scale 0.5 gives 15 - fm.top.
        float baseline = top + (bottom - top) * (1 - scale) / 2 - fm.top;
        //坐标设置
        rect.left = x + marginLeft + strokeWidth / 2;
        rect.top = baseline + fm.ascent - paddingTop + strokeWidth / 2;
        rect.bottom = baseline + fm.descent + paddingBottom - strokeWidth / 2;
        rect.right = x + measureTextWidth(paint, text, start, end) - marginRight - strokeWidth / 2;

        paint.setStrokeWidth(strokeWidth);
        applyTextColor(paint);
        if (shader != null) {
            paint.setShader(shader);
        }

        // Here the shared paint draws the outline in STROKE style, then switches to FILL for the
        // text.
        if (filled) {
            paint.setStyle(Paint.Style.STROKE);
            canvas.drawRoundRect(rect, cornerRadius, cornerRadius, paint);
            paint.setStyle(Paint.Style.FILL);
            canvas.drawText(text, start, end, x + marginLeft + paddingLeft, baseline, paint);
        } else {
            // Each call creates a fresh 1 dp white Paint for the outline. The text is still drawn
            // with the shared paint in whatever style it arrived with.
            Paint borderPaint = new Paint();
            borderPaint.setStyle(Paint.Style.STROKE);
            borderPaint.setStrokeWidth(DensityUtils.dp2px(1));
            borderPaint.setColor(Color.parseColor("#ffffff"));
            canvas.drawRoundRect(rect, cornerRadius, cornerRadius, borderPaint);
            canvas.drawText(text, start, end, x + marginLeft + paddingLeft, baseline, paint);
        }
    }

    /**
     * Applies the _ffffff color resource whatever filled is. With a null context the paint keeps
     * its incoming color.
     */
    private void applyTextColor(Paint paint) {
        if (context != null) {
            if (filled) {
                paint.setColor(ContextCompat.getColor(context, R.color._ffffff));
            } else {
                paint.setColor(ContextCompat.getColor(context, R.color._ffffff));
            }
        }
    }
}
