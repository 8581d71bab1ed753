/*
 * Shows a small badge with centered white 10sp text on a solid red background that can have a
 * white outline. The constructor and setStrokeWidth both re-apply the same GradientDrawable.
 * onSizeChanged sets the corner radius from the height, so the badge ends are fully round at any
 * size.
 */
package cn.torvavel.news.biz.core.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * The red badge on a tab: a round red background with white text, optionally outlined.
 */
public class MsgView extends AppCompatTextView {

    private final GradientDrawable background = new GradientDrawable();
    private int strokeWidth;

    public MsgView(Context context) {
        this(context, null);
    }

    public MsgView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setTextColor(Color.WHITE);
        setTextSize(10);
        background.setColor(Color.parseColor("#F5222D"));
        applyBackground();
    }

    public void setStrokeWidth(int strokeWidth) {
        this.strokeWidth = strokeWidth;
        applyBackground();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Setting the radius to half the height makes a pill shape, and a square badge becomes a
        // circle: for example, a height of 16 px gives a radius of 8.
        background.setCornerRadius(h / 2f);
    }

    private void applyBackground() {
        background.setStroke(strokeWidth, Color.WHITE);
        setBackground(background);
    }
}
