package cn.torvavel.news.biz.core.span;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.style.ReplacementSpan;
import android.util.TypedValue;

import androidx.annotation.ColorRes;
import androidx.core.content.ContextCompat;

/**
 * Draws the span's text at its own size, inside an outlined rounded box or a filled square box.
 * The width returned by getSize and the box drawn in draw both come from measureWidth, so the box
 * fills exactly the space the span reserves.
 */
public class RoundedTextSpan extends ReplacementSpan {

    // 默认颜色
    private @ColorRes
    int defaultColorRes;
    // 文字颜色
    private @ColorRes
    int textColorRes = -1;

    // 是否填充背景
    private boolean filled = false;

    // 左侧内边距
    private float paddingLeft;
    // 顶部内边距
    private float offsetTop;
    // 右侧内边距
    private float paddingRight;
    // 底部内边距
    private float offsetBottom;
    // 左侧外边距
    private float marginLeft;
    // 右侧外边距
    private float marginRight;

    private RectF bounds;
    private float cornerRadius;
    private float strokeWidth;
    private float textSize;
    private float scale;
    private Context context;

    public RoundedTextSpan(/* Context to use to read the dimension of dp and sp*/
            Context context,
            /* The color resource id of the drawn rectangle */
            @ColorRes int colorRes,
            /* Internal horizontal padding for the text */
            float paddingHorDp,
            /* Internal vertical padding for the text */
            float offsetTopDp,
            /* Internal horizontal padding for the text */
            float paddingHorDpR,
            /* Internal vertical padding for the text */
            float offsetBottomDp,
            /* Left margin for the whole text */
            float marginLeftDp,
            float marginRightDp,
            /* Text size in sp */
            float textSizeSp) {
        // Uses a corner radius of 0, which the next constructor pairs with a 0.5 dp stroke.
        this(context, colorRes, paddingHorDp, offsetTopDp, paddingHorDpR, offsetBottomDp, marginLeftDp, marginRightDp, textSizeSp, 0);
    }

    private static float dpToPx(Context context, float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    /**
     * Text width plus both paddings and both margins. For example, 40 px of text with 4 px padding
     * and 2 px margin on each side gives 52 px.
     */
    private float measureWidth(Paint paint, CharSequence text, int start, int end) {
        return paint.measureText(text, start, end) + paddingLeft + paddingRight + marginLeft + marginRight;
    }

    private static float spToPx(Context context, float sp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, context.getResources().getDisplayMetrics());
    }

    private void applyDefaultColor(Paint paint) {
        if (context != null) {
            paint.setColor(ContextCompat.getColor(context, defaultColorRes));
        }
    }

    private @ColorRes
    int borderColorRes;

    public void setBorderColorRes(int borderColorRes) {
        this.borderColorRes = borderColorRes;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end,
            float x, int top, int y, int bottom, Paint paint) {
        paint.setTextSize(textSize);
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        Paint.FontMetrics fm = paint.getFontMetrics();
        // Depends on getSize having run first, because that is where scale is set. This centres
        // the smaller text box in the line. With a line height of 60 and a scale of 0.5, dy = top
        // + 15.
        float dy = top + (bottom - top) * (1 - scale) / 2;
        // fm.top is negative, so subtracting it gives the baseline that puts the glyph tops at dy.
        float ty = dy - fm.top;

        // A stroke is centred on its path, so insetting every edge by half the stroke keeps the
        // outline inside the reserved area.
        bounds.left = x + marginLeft + strokeWidth / 2;
        bounds.top = ty + fm.ascent - offsetTop + strokeWidth / 2;
        bounds.bottom = ty + fm.descent + offsetBottom - strokeWidth / 2;
        bounds.right = x + measureWidth(paint, text, start, end) - marginRight - strokeWidth / 2;
        paint.setStrokeWidth(strokeWidth);
        applyDefaultColor(paint);
        // A border colour of 0 means it was never set, so the border uses the default colour.
        if (borderColorRes == 0) {
            borderColorRes = defaultColorRes;
        }
        // Only the outline uses cornerRadius. Filled mode draws a square-cornered rectangle.
        if (!filled) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(ContextCompat.getColor(context, borderColorRes));
            canvas.drawRoundRect(bounds, cornerRadius, cornerRadius, paint);
        } else {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(ContextCompat.getColor(context, borderColorRes));
            canvas.drawRect(bounds, paint);
        }
        // The style goes back to FILL so the text is not drawn as an outline.
        paint.setStyle(Paint.Style.FILL);
        // A text colour of -1 means none was given, so the text uses the default colour.
        if (textColorRes != -1) {
            paint.setColor(ContextCompat.getColor(context, textColorRes));
        } else {
            paint.setColor(ContextCompat.getColor(context, defaultColorRes));
        }
        // The text starts after the left margin and padding, on the same baseline used for the
        // box.
        canvas.drawText(text, start, end, x + marginLeft + paddingLeft, dy - fm.top, paint);
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end,
            Paint.FontMetricsInt fm) {
        // scale must be taken from the line's paint before its size is overwritten. If these two
        // lines were swapped, scale would always be 1.
        scale = textSize / paint.getTextSize();
        paint.setTextSize(textSize);
        // Rounds to the nearest whole pixel, so 51.6 becomes 52.
        return (int) (measureWidth(paint, text, start, end) + 0.5f);
    }


    public RoundedTextSpan(/* Context to use to read the dimension of dp and sp*/
            Context context,
            /* The color resource id of the drawn rectangle */
            @ColorRes int colorRes,
            /* Internal horizontal padding for the text */
            float paddingHorDp,
            /* Internal vertical padding for the text */
            float offsetTopDp,
            /* Internal horizontal padding for the text */
            float paddingHorDpR,
            /* Internal vertical padding for the text */
            float offsetBottomDp,
            /* Left margin for the whole text */
            float marginLeftDp,
            float marginRightDp,
            /* Text size in sp */
            float textSizeSp,
            float cornerRadiusDp) {
        // The stroke defaults to 0.5 dp.
        this(context, colorRes, paddingHorDp, offsetTopDp, paddingHorDpR, offsetBottomDp, marginLeftDp, marginRightDp, textSizeSp, 0.5F, cornerRadiusDp);
    }

    public RoundedTextSpan(/* Context to use to read the dimension of dp and sp*/
            Context context,
            /* The color resource id of the drawn rectangle */
            @ColorRes int colorRes,
            /* Internal horizontal padding for the text */
            float paddingHorDp,
            /* Internal vertical padding for the text */
            float offsetTopDp,
            /* Internal horizontal padding for the text */
            float paddingHorDpR,
            /* Internal vertical padding for the text */
            float offsetBottomDp,
            /* Left margin for the whole text */
            float marginLeftDp,
            float marginRightDp,
            /* Text size in sp */
            float textSizeSp,
            /* border width in dp */
            float strokeWidth,
            float cornerRadiusDp) {
        // Every dp and sp value is converted to pixels once, here, using this context's display
        // metrics.
        this.context = context;
        defaultColorRes = colorRes;
        paddingLeft = dpToPx(context, paddingHorDp);
        offsetTop = dpToPx(context, offsetTopDp);
        paddingRight = dpToPx(context, paddingHorDpR);
        offsetBottom = dpToPx(context, offsetBottomDp);
        marginLeft = dpToPx(context, marginLeftDp);
        marginRight = dpToPx(context, marginRightDp);
        textSize = spToPx(context, textSizeSp);
        this.strokeWidth = dpToPx(context, strokeWidth);
        cornerRadius = dpToPx(context, cornerRadiusDp);
        bounds = new RectF();
    }


    public RoundedTextSpan(/* Context to use to read the dimension of dp and sp*/
            Context context,
            /* The color resource id of the drawn rectangle */
            @ColorRes int colorRes,
            /* Internal horizontal padding for the text */
            float paddingHorDp,
            /* Internal vertical padding for the text */
            float offsetTopDp,
            /* Internal horizontal padding for the text */
            float paddingHorDpR,
            /* Internal vertical padding for the text */
            float offsetBottomDp,
            /* Left margin for the whole text */
            float marginLeftDp,
            float marginRightDp,
            /* Text size in sp */
            float textSizeSp,
            @ColorRes int textColorRes,
            boolean filled) {
        // The corner radius is 0, and filled mode draws square corners whatever the radius.
        this(context, colorRes, paddingHorDp, offsetTopDp, paddingHorDpR, offsetBottomDp, marginLeftDp, marginRightDp, textSizeSp, 0);
        this.filled = filled;
        this.textColorRes = textColorRes;
    }
}
