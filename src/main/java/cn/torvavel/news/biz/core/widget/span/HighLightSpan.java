/*
 * Foreground colour span that, at draw time, looks up the stored value as a colour resource
 * through its context and applies it to the text paint.
 */
package cn.torvavel.news.biz.core.widget.span;

import android.content.Context;
import android.os.Parcel;
import android.text.TextPaint;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;

public class HighLightSpan extends ForegroundColorSpan {

    private static TypedValue typedValue = new TypedValue();
    private int color;

    private Context context;

    public HighLightSpan(int color, Context context) {
        super(color);
        this.color = color;
        this.context = context;
    }

    public HighLightSpan(Parcel src) {
        super(src);
        color = getForegroundColor();
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // With no context, as after the Parcel constructor, or with no theme, the paint's colour
        // is left as it was.
        if (context != null && context.getTheme() != null) {
            ds.setColor(context.getResources().getColor(color));
        }
    }

}
