/*
 * Replaces the spanned text with the same text drawn at a fixed size inside a stroked rounded
 * rectangle, like a tag. The constructor converts every size from dp, and the text size from sp,
 * to pixels once. getSize reports the width as text width plus padding on both sides and both
 * margins, and widens the line's ascent and descent by fontExtra. draw then places the outline and
 * the text inside that width.
 */
package cn.torvavel.news.user.widget;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.style.ReplacementSpan;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selrovel.core.utils.DensityUtils;

public class RoundedBackgroundSpan extends ReplacementSpan {

    private int cornerRadius;
    private float inset, bottomInset;
    private int strokeColor;
    private int textSize;
    private int horizontalPadding;
    private int fontExtra;
    private int marginLeft, marginRight;
    public RoundedBackgroundSpan(int cornerRadius, float inset, float bottomInset,
                                 @ColorInt int strokeColor, int textSize, int horizontalPadding, int fontExtra,
                                 int marginLeft, int marginRight) {
        super();
        this.cornerRadius = DensityUtils.dp2px(cornerRadius);
        this.inset = DensityUtils.dp2px(inset);
        this.bottomInset = DensityUtils.dp2px(bottomInset);
        this.strokeColor = strokeColor;
        this.textSize = DensityUtils.sp2px(textSize);
        this.horizontalPadding = DensityUtils.dp2px(horizontalPadding);
        this.fontExtra = DensityUtils.dp2px(fontExtra);


        this.marginLeft = DensityUtils.dp2px(marginLeft);
        this.marginRight = DensityUtils.dp2px(marginRight);
    }

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x,
                     int top, int y, int bottom, @NonNull Paint paint) {
        // getSize and draw both set the text size, so the width measured for layout matches the
        // text drawn here.
        paint.setTextSize(textSize);
        // setFlags replaces all existing flags on the paint with anti-aliasing alone.
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);

        RectF rect = new RectF();
        rect.left = x + marginLeft + inset;
        rect.top = top + inset;
        // bottom is a line coordinate compared with twice the text size. With textSize 36 px and
        // bottom 80, the rectangle ends at 80 - bottomInset; with bottom 60, it ends at 60 -
        // inset.
        rect.bottom = bottom > textSize * 2 ? bottom - bottomInset : bottom - inset;
        // The outline covers text plus both paddings. marginRight stays outside the rectangle as
        // space before the next character.
        rect.right = rect.left + (int)paint.measureText(text, start, end) + horizontalPadding * 2;


        // The stroke is as thick as the inset, so the outline width matches its offset from the
        // span's edges.
        paint.setStrokeWidth(inset);
        paint.setColor(strokeColor);
        paint.setStyle(Paint.Style.STROKE);

        canvas.drawRoundRect(rect, cornerRadius, cornerRadius, paint);
        paint.setStyle(Paint.Style.FILL);
        // The text starts after the margin, inset and padding. On lines whose bottom is at most
        // twice the text size, the baseline is raised by 1.5 px plus the inset.
        canvas.drawText(text, start, end, x + (horizontalPadding + inset + marginLeft),
                y - (bottom > textSize * 2 ? 0 : (1.5f + inset)), paint);
    }

    @Override
    public int getSize(@NonNull Paint paint, CharSequence text, int start, int end, @Nullable Paint.FontMetricsInt fontMetricsInt) {
        paint.setTextSize(textSize);
        if (fontMetricsInt != null) {
            fontMetricsInt.ascent -= (fontExtra);
            fontMetricsInt.descent += (fontExtra);
        }
        return (int) paint.measureText(text, start, end) + horizontalPadding * 2 + marginLeft + marginRight;
    }
}
