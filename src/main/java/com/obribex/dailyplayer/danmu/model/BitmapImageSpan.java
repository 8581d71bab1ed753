/*
 * Draws a bitmap inside text as a drawable with fixed bounds: a size-by-size square when size is
 * positive, otherwise the drawable's intrinsic size. draw centres the image vertically between the
 * line's top and bottom. getSize reports the image width and rewrites the line's font metrics so
 * the line height matches the image height.
 */
package com.obribex.dailyplayer.danmu.model;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class BitmapImageSpan extends ImageSpan {

    private int size;
    private Drawable drawable;
    private Context context;

    public BitmapImageSpan(Context context, Bitmap bitmap, int size) {
        super(context, bitmap);
        this.context = context;
        this.size = size;
        this.drawable = context != null ? new BitmapDrawable(context.getResources(), bitmap) : new BitmapDrawable(bitmap);

        // A size of zero or less falls back to the intrinsic bounds.
        if (this.size > 0) {
            drawable.setBounds(0, 0, this.size, this.size);
        } else {
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        }
    }

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, @NonNull Paint paint) {

        Drawable drawable = getDrawable();
        canvas.save();
        // With top 0, bottom 60 and a drawable 40 high, the offset is (60 - 0 - 40) / 2 + 0 = 10,
        // leaving 10 px above and 10 below.
        canvas.translate(x, (bottom - top - drawable.getBounds().bottom) / 2 + top);
        drawable.draw(canvas);
        canvas.restore();
    }

    @Override
    public Drawable getDrawable() {
        return drawable;
    }

    /**
     * With a drawable 40 high and a font 32 high, top = 20 - 8 = 12 and bottom = 20 + 8 = 28.
     * Ascent and top become -28 and descent and bottom become 12, so the line spans 40 px. The
     * returned width is the bounds' right edge.
     */
    @Override
    public int getSize(@NonNull Paint paint, CharSequence text,
                       int start, int end,
                       @Nullable Paint.FontMetricsInt fm) {
        Rect rect = getDrawable().getBounds();
        if (fm != null) {
            Paint.FontMetricsInt fmPaint = paint.getFontMetricsInt();
            int fontHeight = fmPaint.bottom - fmPaint.top;
            int drHeight = rect.bottom - rect.top;
            int top = drHeight / 2 - fontHeight / 4;
            int bottom = drHeight / 2 + fontHeight / 4;

            fm.ascent = -bottom;
            fm.top = -bottom;
            fm.bottom = top;
            fm.descent = top;
        }
        return rect.right;
    }
}
