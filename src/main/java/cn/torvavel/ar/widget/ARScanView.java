/*
 * Draws a hexagonal scanner: an outline in the configured colour, a translucent fill outside the
 * hexagon, and a horizontal line that moves down through the hexagon's middle band. XML attributes
 * set the duration, padding, line width and colour. Attaching starts an infinite ObjectAnimator on
 * the progress property, whose setter stores the value and invalidates, and onDraw turns progress
 * into the line's height. All drawing shares one Paint, so each step sets the colour and style it
 * needs.
 */
package cn.torvavel.ar.widget;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import cn.torvavel.ar.R;

public class ARScanView extends View {

    private static final int DEFAULT_SIZE = 100;
    private static final int DEFAULT_DURATION = 1000;
    private static final int DEFAULT_PADDING = 30;
    private static final int DEFAULT_LINE_WIDTH = 2;
    private static final double HEXAGON_ANGLE = Math.PI / 3;
    private Paint paint;
    private Point center = new Point();
    private float vertexX, vertexY;
    private float lineStartX, lineEndX, lineY, lineLimitY;
    private float progress = 0;
    private ObjectAnimator animator;
    private int duration = DEFAULT_DURATION;
    private int centerPadding = DEFAULT_PADDING;
    private int color = Color.RED;
    private int lineWidth = DEFAULT_LINE_WIDTH;
    private PorterDuffXfermode xfermode;

    public ARScanView(Context context) {
        super(context);
        initAttributes(null, 0);

    }

    private void drawScanLine(Canvas canvas, float radius, float progress2) {
        paint.setColor(color);
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        // Angles 300° and 60° fall on the upper-left and upper-right vertices, so the line spans
        // between the slanted sides, inset by centerPadding; radius 200, centre x 200 and padding
        // 30 give x from 56.8 to 343.2.
        lineStartX = (float) (center.x + radius * Math.sin(HEXAGON_ANGLE * 5)) + centerPadding;
        lineEndX = (float) (center.x + radius * Math.sin(HEXAGON_ANGLE * 1)) - centerPadding;
        // The line starts level with those upper vertices, r/2 above the centre, and moves down by
        // progress2.
        lineY = (float) (center.y - radius * Math.cos(HEXAGON_ANGLE * 5)) + progress2;
        lineLimitY = (float) (center.y - radius * Math.cos(HEXAGON_ANGLE * 4));
        // lineLimitY is r/2 below the centre (cos 240° is -0.5); a line past it snaps back to the
        // start height.
        if (lineY > lineLimitY) {
            lineY = (float) (center.y - radius * Math.cos(HEXAGON_ANGLE * 5));
        }
        canvas.drawLine(lineStartX, lineY, lineEndX, lineY, paint);
    }

    private void drawHexagon(Canvas canvas, float radius, boolean isFill) {
        Path hexagonPath = new Path();
        hexagonPath.setFillType(Path.FillType.WINDING);
        hexagonPath.moveTo(center.x, center.y - radius);
        for (int index = 0; index < 6; index++) {
            vertexX = (float) (center.x + radius * Math.sin(index * HEXAGON_ANGLE));
            vertexY = (float) (center.y - radius * Math.cos(index * HEXAGON_ANGLE));
            hexagonPath.lineTo(vertexX, vertexY);
        }
        hexagonPath.close();
        // Overwrites the shared paint's colour and style, so later steps set them again.
        paint.setColor(isFill ? getResources().getColor(R.color._5f000000) : color);
        paint.setAntiAlias(true);
        paint.setStyle(isFill ? Paint.Style.FILL : Paint.Style.STROKE);
        canvas.drawPath(hexagonPath, paint);
    }

    private void initAttributes(AttributeSet attrs, int defStyle) {
        // With the null attrs from the one-argument constructor, every value falls back to its
        // default; recycle must follow the last read.
        TypedArray array = getContext().obtainStyledAttributes(attrs, R.styleable.ARScanView, defStyle, 0);
        duration = array.getInt(R.styleable.ARScanView_duration, DEFAULT_DURATION);
        centerPadding = array.getDimensionPixelSize(R.styleable.ARScanView_center_padding, DEFAULT_PADDING);
        lineWidth = array.getDimensionPixelSize(R.styleable.ARScanView_line_width, DEFAULT_LINE_WIDTH);
        color = array.getColor(R.styleable.ARScanView_color, Color.RED);
        array.recycle();
        paint = new Paint();
        paint.setStrokeWidth(lineWidth);
        paint.setColor(color);
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        // SRC_OUT keeps source pixels only where the destination is transparent.
        xfermode = new PorterDuffXfermode(PorterDuff.Mode.SRC_OUT);

    }

    public void startAnimation() {
        // Each call builds a new animator; the "progress" property resolves to setProgress, so
        // every animation frame invalidates the view.
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        animator = ObjectAnimator.ofFloat(this, "progress", 0, 1);
        animator.setDuration(duration);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.start();
    }

    public void stopAnimation() {
        // Only a running animator is cancelled.
        if (animator != null && animator.isRunning()) {
            animator.cancel();
        }
    }

    public float getProgress() {
        return progress;
    }


    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        startAnimation();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stopAnimation();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        center.set(getMeasuredWidth() / 2, getMeasuredHeight() / 2);
        drawHexagon(canvas, getMeasuredWidth() / 2, false);
        // Inside this offscreen layer the filled hexagon is the destination, so drawing the whole
        // canvas with SRC_OUT paints only outside it and the hexagon stays clear when the layer is
        // composited.
        int saveCount = canvas.saveLayer(0, 0, getMeasuredWidth(), getMeasuredHeight(), null, Canvas.ALL_SAVE_FLAG);
        drawHexagon(canvas, getMeasuredWidth() / 2, true);
        paint.setXfermode(xfermode);
        paint.setColor(color);
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        // This colour replaces the one set three lines above, so the outside area uses the mask
        // colour.
        paint.setColor(getResources().getColor(R.color._5f000000));
        canvas.drawPaint(paint);
        // Clearing the xfermode keeps the scan line and the next frame's outline drawn normally.
        paint.setXfermode(null);
        canvas.restoreToCount(saveCount);
        // progress * center.x runs from 0 to half the width, which is the radius, so at progress 1
        // the line reaches the limit exactly.
        drawScanLine(canvas, getMeasuredWidth() / 2, progress * center.x);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

    }

    public void setProgress(float progress) {
        this.progress = progress;
        invalidate();
    }

    public ARScanView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(attrs, 0);

    }

    public ARScanView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initAttributes(attrs, defStyle);
    }
}
