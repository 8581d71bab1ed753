/*
 * Draws a pointy-top hexagon scan frame over its children. It draws a translucent mask over the
 * view outside the hexagon, the hexagon outline, and a 1200 px segment that runs clockwise around
 * a smaller inner hexagon without end. onMeasure rebuilds the outline, inner path, animator and
 * mask whenever the measured size changes, and the animator moves progress from 0 to 1 every 1.5 s
 * for onDraw to read. Subclasses read radius, centerX and vertices, which describe the inner
 * hexagon once measurement has run.
 */
package cn.torvavel.ar.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import cn.torvavel.ar.R;

import com.selrovel.core.utils.DensityUtils;

import java.util.ArrayList;
import java.util.List;

public class ARScanStarsView extends FrameLayout {
    private static final int SWEEP_LENGTH = 1200;
    private static final int SWEEP_DURATION = 1500;
    private static final double HEXAGON_ANGLE = Math.PI / 3;
    private static final int STROKE_WIDTH = DensityUtils.dp2px(2f);
    private int strokeWidth = STROKE_WIDTH;
    protected int radius;
    private float vertexX, vertexY;
    private Paint outlinePaint;
    private Path hexagonPath;
    protected List<Point> vertices = new ArrayList<>();
    private Path sweepPath;
    private Paint sweepPaint;
    private PathMeasure pathMeasure;
    private float pathLength;
    private float progress;
    private ValueAnimator sweepAnimator;
    private Paint maskPaint;
    private Path maskPath;

    public ARScanStarsView(Context context) {
        this(context, null);
    }

    private void drawSweep(Canvas canvas) {
        sweepPath.reset();
        // Example: pathLength 3000 and progress 0.2 give stop 600, so the back piece runs 2400 to
        // 3000 and the front 0 to 600, 1200 px in all; at progress 0.8 the segment runs 1200 to
        // 2400.
        float stop = pathLength * progress;
        float start = stop > SWEEP_LENGTH
                ? stop - SWEEP_LENGTH
                : 0;
        // When the segment would begin before the path start, its tail wraps to the end of the
        // closed path.
        if (stop <= SWEEP_LENGTH) {
            float backStart = pathLength - (SWEEP_LENGTH - stop);
            pathMeasure.getSegment(backStart, pathLength, sweepPath, true);
            canvas.drawPath(sweepPath, sweepPaint);
            start = 0;
        }
        // getSegment appends to sweepPath, which is reset only at the top of this method, so in
        // the wrap case this path holds both pieces.
        pathMeasure.getSegment(start, stop, sweepPath, true);
        canvas.drawPath(sweepPath, sweepPaint);
    }

    private void drawMask(Canvas canvas) {
        canvas.drawPath(maskPath, maskPaint);
    }


    private void drawOutline(Canvas canvas) {
        canvas.drawPath(hexagonPath, outlinePaint);
    }

    private void buildMask() {
        Path mask = new Path();
        mask.addRect(0, 0, getMeasuredWidth(), getMeasuredHeight(), Path.Direction.CW);
        // Copies hexagonPath, so buildHexagon must run first.
        maskPath = new Path(hexagonPath);
        // XOR keeps the area inside exactly one of the two shapes; with the hexagon inside the
        // view, that is everything outside the hexagon.
        maskPath.op(mask, Path.Op.XOR);
    }

    /**
     * The inner radius is 50 px less than the outline's. This also refills vertices with the
     * rounded corner points that subclasses read, and replaces the running animator with a new
     * infinite one on every call.
     */
    private void startSweepAnimation() {
        radius = getMeasuredWidth() / 2 - 50;
        Path path = new Path();
        // The centre's y is offsetY + centerX. Vertex 0 is the top point, and because screen y
        // points down the index grows clockwise.
        path.moveTo(centerX, (offsetY + centerX) - radius);
        vertices.clear();
        for (int index = 0; index < 6; index++) {
            // For a 600 px wide view, radius is 250 and vertex 1 sits at x = 300 + 250 * sin 60°,
            // about 516.5, and y = centre - 125.
            vertexX = (float) (centerX + radius * Math.sin(index * HEXAGON_ANGLE));
            vertexY = (float) ((offsetY + centerX) - radius * Math.cos(index * HEXAGON_ANGLE));
            path.lineTo(vertexX, vertexY);
            vertices.add(new Point(Math.round(vertexX), Math.round(vertexY)));
        }
        path.close();
        pathMeasure = new PathMeasure();
        pathMeasure.setPath(path, false);
        pathLength = pathMeasure.getLength();
        sweepPath = new Path();
        // The old animator is cancelled so it stops writing progress once the new one takes over.
        if (sweepAnimator != null) {
            sweepAnimator.cancel();
        }
        ValueAnimator animator = ValueAnimator.ofFloat(0, 1);
        sweepAnimator = animator;
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                progress = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.setDuration(SWEEP_DURATION);
        animator.setInterpolator(new LinearInterpolator());
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.start();
    }

    private void buildHexagon() {
        // The outline uses half the width as radius, so its top and bottom points are one full
        // width apart.
        int radius = getMeasuredWidth() / 2;
        hexagonPath = new Path();
        hexagonPath.moveTo(centerX, (offsetY + centerX) - radius);
        for (int index = 0; index < 6; index++) {
            vertexX = (float) (centerX + radius * Math.sin(index * HEXAGON_ANGLE));
            vertexY = (float) ((offsetY + centerX) - radius * Math.cos(index * HEXAGON_ANGLE));
            hexagonPath.lineTo(vertexX, vertexY);
        }
        hexagonPath.close();
    }

    /**
     * Called from the constructor, so all three paints exist before the first draw.
     */
    public void initPaints(Context context) {
        outlinePaint = new Paint();
        outlinePaint.setStrokeWidth(strokeWidth);
        outlinePaint.setColor(context.getResources().getColor(R.color._5BFFF9));
        outlinePaint.setAntiAlias(true);
        outlinePaint.setStrokeCap(Paint.Cap.ROUND);
        outlinePaint.setStyle(Paint.Style.STROKE);
        sweepPaint = new Paint();
        sweepPaint.setStrokeWidth(DensityUtils.dp2px(1f));
        sweepPaint.setColor(context.getResources().getColor(R.color._15C7C1));
        sweepPaint.setAntiAlias(true);
        sweepPaint.setStyle(Paint.Style.STROKE);
        maskPaint = new Paint();
        maskPaint.setColor(getResources().getColor(R.color._5f000000));
        maskPaint.setAntiAlias(true);
        maskPaint.setStyle(Paint.Style.FILL);
    }

    public ARScanStarsView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    protected int centerX;
    private int offsetY;
    private int gravity = Gravity.CENTER;

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The mask is drawn first so the outline and sweep land on top of it.
        drawMask(canvas);
        drawOutline(canvas);
        drawSweep(canvas);
        // Invalidating inside onDraw keeps the view redrawing every frame, not only on animator
        // updates.
        invalidate();
    }

    private int lastWidth, lastHeight;

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

       // Rebuilding only on a size change avoids recreating the paths and restarting the animator
       // on every layout pass.
       if(getMeasuredWidth() != lastWidth||getMeasuredHeight() != lastHeight){
           lastWidth = getMeasuredWidth();
           lastHeight = getMeasuredHeight();
           centerX = getMeasuredWidth() / 2;
           if (gravity == Gravity.CENTER) {
               // Centres the hexagon vertically: a view 1000 high and 600 wide gives offset 200,
               // so the centre's y is 500.
               offsetY = getMeasuredHeight() / 2 - getMeasuredWidth() / 2;
           } else {
               offsetY = 0;//top
           }
           buildHexagon();
           startSweepAnimation();
           buildMask();
       }



    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // detach cancels the animator, and this restarts it after reattachment; before the first
        // measure it is still null.
        if (sweepAnimator != null && !sweepAnimator.isStarted()) {
            sweepAnimator.start();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (sweepAnimator != null) {
            sweepAnimator.cancel();
        }
        super.onDetachedFromWindow();
    }

    public ARScanStarsView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // FrameLayout skips onDraw by default; this turns it on.
        setWillNotDraw(false);
        initPaints(context);
    }
}
