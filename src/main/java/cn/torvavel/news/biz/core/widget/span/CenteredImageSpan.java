/*
 * Image span that centres its drawable on the midpoint of the text's ascent and descent rather
 * than sitting it on the baseline. It can also reserve extra space after the image.
 */
package cn.torvavel.news.biz.core.widget.span;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class CenteredImageSpan extends ImageSpan {

    /**
     * Width added after the image in getSize. It is 0 unless the bitmap-and-padding constructor is
     * used.
     */
    private int horizontalPadding;

    public CenteredImageSpan(@NonNull Drawable d) {
        super(d);
    }

    public CenteredImageSpan(@NonNull Context context, @NonNull Bitmap b) {
        super(context, b);
    }

    public CenteredImageSpan(@NonNull Context context, int resourceId) {
        super(context, resourceId);
    }

    public CenteredImageSpan(Context context, Bitmap bitmap, int horizontalPadding) {
        super(context, bitmap);
        this.horizontalPadding = horizontalPadding;
    }

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text,
                     int start, int end, float x,
                     int top, int y, int bottom, @NonNull Paint paint) {

        Drawable b = getDrawable();
        Paint.FontMetricsInt fm = paint.getFontMetricsInt();
        // Midpoint between the ascent and descent lines, minus half the drawable's height (its
        // bounds' bottom). For y 100, ascent -40, descent 10 and bottom 30 this gives 85 - 15 =
        // 70.
        int transY = (y + fm.descent + y + fm.ascent) / 2 - b.getBounds().bottom / 2;
        canvas.save();
        canvas.translate(x, transY);
        b.draw(canvas);
        canvas.restore();
    }

    @Override
    public int getSize(@NonNull Paint paint, CharSequence text, int start, int end, @Nullable Paint.FontMetricsInt fmi) {
        Rect d = getDrawable().getBounds();
        // When metrics are requested, the line is made tall enough for the image. For an image 60
        // high and a font 48 high: half the image is 30 and a quarter of the font is 12. That sets
        // top and ascent to -47 and descent and bottom to 18.
        if (fmi != null) {
            Paint.FontMetricsInt fontMetrics = paint.getFontMetricsInt();
            int fontHeight = fontMetrics.bottom - fontMetrics.top;
            int halfImageHeight = (d.bottom - d.top) / 2;
            int quarterFontHeight = fontHeight / 4;
            int descent = halfImageHeight - quarterFontHeight;
            fmi.top = fmi.ascent = -(halfImageHeight + quarterFontHeight + 5);
            fmi.bottom = descent;
            fmi.descent = descent;
        }
        // The image is drawn at x, so the padding falls to its right.
        return d.right + horizontalPadding;
    }

}
