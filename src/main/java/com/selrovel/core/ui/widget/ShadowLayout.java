/*
 * Draws a white rounded rectangle with a shadow layer behind its children, covering the area
 * inside the padding. The shadow radius is also used as the corner radius. Setting a radius of 0
 * or less turns the shadow off.
 */
package com.selrovel.core.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Container that draws a soft shadow of the given radius and color around its content area.
 */
public class ShadowLayout extends FrameLayout {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private float shadowRadius;
    private int shadowColor = Color.parseColor("#1a000000");

    public ShadowLayout(Context context) {
        this(context, null);
    }

    public ShadowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShadowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // FrameLayout skips onDraw by default, so this is needed for the shadow to be drawn.
        setWillNotDraw(false);
        // A software layer is used because setShadowLayer on shapes other than text is not
        // rendered by hardware acceleration on older API levels.
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        paint.setColor(Color.TRANSPARENT);
    }

    public void setShadowRadius(float radius) {
        shadowRadius = radius;
        invalidate();
    }

    public void setShadowColor(int color) {
        shadowColor = color;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (shadowRadius > 0) {
            // The shadow spreads outward past the rectangle, so padding of about the radius is
            // needed for it to show inside the view's bounds.
            paint.setShadowLayer(shadowRadius, 0, 0, shadowColor);
            paint.setColor(Color.WHITE);
            rect.set(getPaddingLeft(), getPaddingTop(), getWidth() - getPaddingRight(), getHeight() - getPaddingBottom());
            canvas.drawRoundRect(rect, shadowRadius, shadowRadius, paint);
        }
        super.onDraw(canvas);
    }
}
