/*
 * Erases a circle of diameter 2 × radius from the canvas in onDraw, touching the right edge less
 * rightOffset and shifted down by the window's visible top plus this view's top. When an activity
 * is set, that top is read again on each draw from the decor view's visible display frame;
 * otherwise the last value, initially 0, is used. Nothing is drawn while radius is 0.
 */
package com.miredor.views;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class TranslateOvalLayout extends RelativeLayout {
  private Activity activity;
  private int windowTop = 0;
  private int rightOffset = 0;
  private int radius = 0;

  public TranslateOvalLayout(Context context) {
    super(context);
  }

  public TranslateOvalLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public TranslateOvalLayout(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  public void setActivity(Activity activity) {
    this.activity = activity;
  }

  @Override
  protected void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    if (radius > 0) {
      if (activity != null) {
        Rect frame = new Rect();
        // The visible display frame's top is where the window content starts below the top system
        // bar.
        activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
        windowTop = frame.top;
      }
      int l = 0;
      // Example: window top 50, getTop 100, radius 30, width 400, rightOffset 0 gives the box
      // 340,150 to 400,210.
      int t = windowTop + getTop();
      int r = getWidth() - rightOffset;
      int b = windowTop + getTop() + radius * 2;
      l = r - radius * 2;

      Paint paint = new Paint();
      paint.setAntiAlias(true);
      paint.setColor(Color.TRANSPARENT);
      // CLEAR mode sets the covered pixels to transparent whatever the paint color is.
      paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));

      canvas.drawOval(new RectF(l, t, r, b), paint);
    }
  }
}
