/*
 * Draws and animates an on/off toggle: a rounded track whose fill fades from grey to the on color,
 * a white inner track that shrinks to the center when on, and a round knob that slides between the
 * ends. Three rates from 0 to 1 (knob position, knob stretch, inner-track scale) each have a
 * Property that ObjectAnimator drives; every setter rebuilds knobRect or innerRect and
 * invalidates, and onDraw paints from those rectangles. onMeasure must run before the setters, as
 * it fixes the size, center and knob dimensions they read. A tap flips targetState in the gesture
 * listener; onTouchEvent's up handling then commits it and notifies.
 */
package com.miredor.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import com.nineoldandroids.animation.ObjectAnimator;
import com.nineoldandroids.util.Property;
import com.miredor.R;
import com.miredor.util.DeviceUtils;

import java.lang.ref.SoftReference;

@SuppressLint("InlinedApi")
public class SwitchView extends View {

  private static final int ON_DEFAULT_COLOR = 0xffe62f17;
  private static final int OFF_DEFAULT_COLOR = 0xffe4e4e4;

  /**
   * Full-travel duration in milliseconds; knob moves use only the remaining fraction of it.
   */
  private static final int ANIMATION_TIME = 300;

  /**
   * Turns a completed tap into a toggle by setting targetState and starting the knob and
   * inner-track animators; committing the state happens in onTouchEvent.
   */
  private static class KnobGestureListener extends GestureDetector.SimpleOnGestureListener {
    /**
     * Held softly, so onSingleTapUp returns early once the reference has been cleared.
     */
    private SoftReference<SwitchView> switchViewRef;

    public KnobGestureListener(SwitchView switchView) {
      this.switchViewRef = new SoftReference<SwitchView>(switchView);
    }

    /**
     * Because this listener also handles double taps, the second tap of a quick pair is reported
     * here instead of to onSingleTapUp, so it does not toggle.
     */
    @Override
    public boolean onDoubleTap(MotionEvent e) {
      return true;
    }

    /**
     * Returning true on down makes the press count as handled, so onTouchEvent returns true and
     * the view keeps receiving the rest of the gesture.
     */
    @Override
    public boolean onDown(MotionEvent e) {
      return true;
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
      SwitchView switchView = switchViewRef.get();
      if (switchView == null) {
        return true;
      }
      // Records the committed state before the toggle, so the up handling can tell whether it
      // changed.
      switchView.lastState = switchView.state;

      Log.d("action", "single:" + e.getX() + "," + e.getY() + "," + switchView.getWidth() + "," +
          switchView.viewWidth + "," + switchView.knobExpandRate);
      Log.d("rect", switchView.innerRect.toString());
      // With y strictly inside the view, a tap toggles when x is strictly inside innerRect's
      // current animated span, or within the right-edge strip as wide as border plus padding.
      if (e.getY() > 0 && e.getY() < switchView.viewHeight) {
        if ((e.getX() < switchView.innerRect.right && e.getX() > switchView.innerRect.left)
            || (e.getX() <= switchView.viewWidth && e.getX() >= switchView.viewWidth -
            switchView.borderWidth - switchView.padding)) {
          Log.d("action", "inside");
          if (switchView.targetState) {
            switchView.targetState = false;
            switchView.knobMoveAnimator = ObjectAnimator.ofFloat(switchView, switchView
                .knobMoveProperty, switchView.knobMoveRate, 0.0f);
            // Duration scales with the distance left: going from knobMoveRate 0.6 back to 0 takes
            // 0.6 × 300 = 180 ms.
            switchView.knobMoveAnimator.setDuration((int) ((switchView.knobMoveRate) *
                ANIMATION_TIME));
            switchView.knobMoveAnimator.setInterpolator(new DecelerateInterpolator());
            switchView.knobMoveAnimator.start();

            switchView.innerBoundAnimator = ObjectAnimator.ofFloat(switchView, switchView
                .innerBoundProperty, switchView.innerContentRate, 1.0f);
            switchView.innerBoundAnimator.setDuration((int) ((switchView.knobMoveRate) *
                ANIMATION_TIME));
            switchView.innerBoundAnimator.setInterpolator(new DecelerateInterpolator());
            switchView.innerBoundAnimator.start();
          } else {
            // Turning on moves the knob to 1 and collapses the inner track to 0 over the remaining
            // (1 - rate) share, e.g. rate 0.2 gives 240 ms.
            switchView.targetState = true;
            switchView.knobMoveAnimator = ObjectAnimator.ofFloat(switchView, switchView
                .knobMoveProperty, switchView.knobMoveRate, 1.0f);
            switchView.knobMoveAnimator.setDuration((int) ((1 - switchView.knobMoveRate) *
                ANIMATION_TIME));
            switchView.knobMoveAnimator.setInterpolator(new DecelerateInterpolator());
            switchView.knobMoveAnimator.start();

            switchView.innerBoundAnimator = ObjectAnimator.ofFloat(switchView, switchView
                .innerBoundProperty, switchView.innerContentRate, 0.0f);
            switchView.innerBoundAnimator.setDuration((int)((1 - switchView.knobMoveRate) *
                ANIMATION_TIME));
            switchView.innerBoundAnimator.setInterpolator(new DecelerateInterpolator());
            switchView.innerBoundAnimator.start();
          }
        }
      } else {
        // Up beyond the view's height runs the same settle-and-commit steps as onTouchEvent's up
        // case.
        Log.d("action", "outside");
        if (!switchView.targetState) {
          switchView.innerBoundAnimator = ObjectAnimator.ofFloat(switchView, switchView
              .innerBoundProperty, switchView.innerContentRate, 1.0f);
          switchView.innerBoundAnimator.setDuration(ANIMATION_TIME);
          switchView.innerBoundAnimator.setInterpolator(new DecelerateInterpolator());
          switchView.innerBoundAnimator.start();
        }
        switchView.knobExpandAnimator = ObjectAnimator.ofFloat(switchView, switchView
            .knobExpandProperty, switchView.knobExpandRate, 0.0f);
        switchView.knobExpandAnimator.setDuration(ANIMATION_TIME);
        switchView.knobExpandAnimator.setInterpolator(new DecelerateInterpolator());
        switchView.knobExpandAnimator.start();
        switchView.state = switchView.targetState;
        if (switchView.switchListener != null && switchView.state != switchView.lastState) {
          switchView.switchListener.onStateChanged(switchView.state);
        }
      }
      return true;
    }
  }

  public interface OnSwitchStateChangeListener {
    public void onStateChanged(boolean state);
  }

  /**
   * Called only when a committed state differs from the one before the gesture; may be null.
   */
  OnSwitchStateChangeListener switchListener;

  public void setOnSwitchStateChangeListener(OnSwitchStateChangeListener switchListener) {
    this.switchListener = switchListener;
  }

  public OnSwitchStateChangeListener getOnSwitchStateChangeListener() {
    return switchListener;
  }

  private int viewWidth;
  private int viewHeight;
  int centerX;
  private int centerY;
  /**
   * Corner radius of the outer track, half its height; the knob uses this minus borderWidth.
   */
  private float radius;
  private float innerWidth;
  private float innerHeight;
  private float knobHeight;
  /**
   * Width the knob reaches at knobExpandRate 1; at 0 it is square, knobHeight wide.
   */
  private float maxKnobWidth;
  private RectF knobRect;
  private RectF innerRect;
  private RectF arcRect;
  private Path path;
  private Paint paint;

  private int onColor = ON_DEFAULT_COLOR;
  /**
   * Holds the current track fill rather than a fixed color: every knob move re-blends it from the
   * grey default toward onColor.
   */
  private int offColor = OFF_DEFAULT_COLOR;
  private int borderWidth;
  private int padding;

  /**
   * State committed before the current tap, compared with state to decide whether to notify.
   */
  boolean lastState;
  /**
   * Committed value returned by getState; it changes only when a touch ends or through setState.
   */
  boolean state;
  /**
   * Value the animations are heading for; a tap flips it before the touch ends.
   */
  boolean targetState;
  /**
   * 0 puts the knob at the left end with a grey fill, 1 at the right end with the full on color.
   */
  float knobMoveRate;
  /**
   * 0 keeps the knob square, 1 stretches it to maxKnobWidth.
   */
  float knobExpandRate;
  /**
   * Scale of the white inner track about the center: 1 fills innerWidth by innerHeight, 0
   * collapses it to a point.
   */
  float innerContentRate = 1.f;

  private GestureDetector gestureDetector;
  private GestureDetector.SimpleOnGestureListener gestureListener = new KnobGestureListener(this);

  /**
   * Each Property routes animator updates into the matching setter, which rebuilds geometry and
   * invalidates.
   */
  private Property<SwitchView, Float> innerBoundProperty = new Property<SwitchView, Float>
      (Float.class, "innerBound") {
    @Override
    public Float get(SwitchView switchView) {
      return switchView.getInnerContentRate();
    }

    @Override
    public void set(SwitchView switchView, Float value) {
      switchView.setInnerContentRate(value);
    }
  };

  private Property<SwitchView, Float> knobExpandProperty = new Property<SwitchView, Float>
      (Float.class, "knobExpand") {
    @Override
    public Float get(SwitchView switchView) {
      return switchView.getKnobExpandRate();
    }

    @Override
    public void set(SwitchView switchView, Float value) {
      switchView.setKnobExpandRate(value);
    }
  };

  private Property<SwitchView, Float> knobMoveProperty = new Property<SwitchView, Float>
      (Float.class, "knobMove") {

    @Override
    public Float get(SwitchView switchView) {
      return switchView.getKnobMoveRate();
    }

    @Override
    public void set(SwitchView switchView, Float value) {
      switchView.setKnobMoveRate(value);
    }
  };

  /**
   * Replaced by a fresh animator on each use, starting from the current rate so an interrupted
   * animation picks up where it stopped.
   */
  ObjectAnimator innerBoundAnimator;
  ObjectAnimator knobExpandAnimator;
  ObjectAnimator knobMoveAnimator;

  public SwitchView(Context context) {
    this(context, null);
  }

  public SwitchView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public SwitchView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    // Indices 0, 1 and 2 are positions in the SwitchView styleable array, read here as color,
    // border width and padding, so reordering its attributes changes which value lands where.
    TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.SwitchView);

    onColor = typedArray.getColor(0, ON_DEFAULT_COLOR);

    // Defaults of 1.5 dp and 5 dp converted to pixels and truncated: at density 2 they become 3
    // and 10.
    int defaultBorderWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1.5f,
        context.getResources().getDisplayMetrics());
    int defaultPadding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5.f, context
        .getResources().getDisplayMetrics());
    borderWidth = (int) typedArray.getDimensionPixelOffset(1, defaultBorderWidth);
    padding = (int) typedArray.getDimensionPixelOffset(2, defaultPadding);
    // The typed array must be recycled once its values are read.
    typedArray.recycle();

    knobRect = new RectF();
    innerRect = new RectF();
    arcRect = new RectF();
    paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    path = new Path();

    gestureDetector = new GestureDetector(context, gestureListener);
    // With long press off, a slow press still ends in onSingleTapUp and toggles.
    gestureDetector.setIsLongpressEnabled(false);

    // onDraw gives the knob a paint shadow layer, which some hardware-accelerated pipelines do not
    // draw on shapes.
    if (DeviceUtils.needsSoftwareLayer()) {
      setLayerType(LAYER_TYPE_SOFTWARE, null);
    }

    // Built from the initial rates but not started here; touch handling replaces each one before
    // starting it.
    innerBoundAnimator = ObjectAnimator.ofFloat(this, innerBoundProperty, innerContentRate, 1.0f);
    innerBoundAnimator.setDuration(ANIMATION_TIME);
    innerBoundAnimator.setInterpolator(new DecelerateInterpolator());

    knobExpandAnimator = ObjectAnimator.ofFloat(this, knobExpandProperty, knobExpandRate, 1.0f);
    knobExpandAnimator.setDuration(ANIMATION_TIME);
    knobExpandAnimator.setInterpolator(new DecelerateInterpolator());

    knobMoveAnimator = ObjectAnimator.ofFloat(this, knobMoveProperty, knobMoveRate, 1.0f);
    knobMoveAnimator.setDuration(ANIMATION_TIME);
    knobMoveAnimator.setInterpolator(new DecelerateInterpolator());
  }

  /**
   * Sets both values with no animation and no listener call; the on position is laid out only in
   * onMeasure, so the knob moves at the next measure pass.
   */
  public void setState(boolean state){
    this.targetState = this.state = state;
  }

  public boolean getState() {
    return state;
  }

  void setInnerContentRate(float rate) {
    innerContentRate = rate;
    // Example: innerWidth 100 at rate 0.5 gives a 50-wide rect centered on centerX.
    float contentWidthHalf = innerWidth / 2 * rate;
    float contentHeightHalf = innerHeight / 2 * rate;
    innerRect.left = centerX - contentWidthHalf;
    innerRect.top = centerY - contentHeightHalf;
    innerRect.right = centerX + contentWidthHalf;
    innerRect.bottom = centerY + contentHeightHalf;
    invalidate();
  }

  float getInnerContentRate() {
    return innerContentRate;
  }

  void setKnobExpandRate(float rate) {
    knobExpandRate = rate;
    // Linear from knobHeight to maxKnobWidth: with 36 and 45, rate 0.5 gives 40.5.
    float knobWidth = knobHeight + (maxKnobWidth - knobHeight) * rate;
    // A knob right of center grows leftward by keeping its right edge; otherwise its left edge
    // stays put.
    boolean isScrollToLeft = knobRect.left + knobRect.width() / 2 > centerX;
    if (isScrollToLeft) {
      knobRect.left = knobRect.right - knobWidth;
    } else {
      knobRect.right = knobRect.left + knobWidth;
    }
    invalidate();
  }

  float getKnobExpandRate() {
    return knobExpandRate;
  }

  void setKnobMoveRate(float rate) {
    knobMoveRate = rate;
    // Reads the current width first so a stretched knob keeps its stretch while moving.
    float knobWidth = knobRect.width();
    // Travel is the view width minus the knob and the insets on both sides. Example: width 150,
    // knob 36, padding 5, border 2 gives 100, so rate 0.5 puts left at 50 + 7 = 57.
    float left = (viewWidth - knobWidth - 2 * (padding + borderWidth)) * rate;

    offColor = blendColor(rate, OFF_DEFAULT_COLOR, onColor);
    knobRect.left = left + (padding + borderWidth);
    knobRect.right = knobRect.left + knobWidth;
    invalidate();
  }

  float getKnobMoveRate() {
    return knobMoveRate;
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    viewWidth = MeasureSpec.getSize(widthMeasureSpec);
    viewHeight = MeasureSpec.getSize(heightMeasureSpec);
    // Height is raised to at least a third of the width: 300 by 60 becomes 300 by 99, since 300 ×
    // 0.33333 truncates to 99.
    if ((float) viewHeight / (float) viewWidth < 0.33333f) {
      viewHeight = (int) (viewWidth * 0.33333f);
      super.setMeasuredDimension(MeasureSpec.makeMeasureSpec(viewWidth, MeasureSpec
          .getMode(widthMeasureSpec)), MeasureSpec.makeMeasureSpec
          (viewHeight, MeasureSpec.getMode(heightMeasureSpec)));
    }
    centerX = viewWidth / 2;
    centerY = viewHeight / 2;
    // The track runs from padding to viewHeight - padding, so this is half its height and the
    // track ends are semicircles.
    radius = centerY - padding;

    innerRect.left = borderWidth + padding;
    innerRect.top = borderWidth + padding;
    innerRect.right = viewWidth - borderWidth - padding;
    innerRect.bottom = viewHeight - borderWidth - padding;
    innerWidth = innerRect.width();
    innerHeight = innerRect.height();

    // The knob starts as a square at the left, its side being viewHeight minus twice the border
    // and padding.
    knobRect.left = borderWidth + padding;
    knobRect.top = borderWidth + padding;
    knobRect.right = viewHeight - borderWidth - padding;
    knobRect.bottom = viewHeight - borderWidth - padding;
    knobHeight = knobRect.height();
    // Capped at 70% of the view width and at 1.25 times the knob side, whichever is smaller.
    maxKnobWidth = viewWidth * 0.7f;
    if (maxKnobWidth > knobRect.width() * 1.25f) {
      maxKnobWidth = knobRect.width() * 1.25f;
    }
    // Reapplies the on layout after each measure without animation: knob at the right end, full on
    // color, inner track collapsed.
    if(SwitchView.this.state == true){
      knobMoveRate = 1.0f;
      float knobWidth = knobRect.width();
      float left = (viewWidth - knobWidth - 2 * (padding + borderWidth)) *knobMoveRate;

      knobRect.left = left + (padding + borderWidth);
      knobRect.right = knobRect.left + knobWidth;
      offColor = blendColor(1.f, OFF_DEFAULT_COLOR, onColor);
      innerContentRate = 0.0f;
      innerRect.left = centerX;
      innerRect.top = centerY;
      innerRect.right = centerX;
      innerRect.bottom = centerY;
    }
  }



  @Override
  public boolean onTouchEvent(MotionEvent event) {
    boolean handled = gestureDetector.onTouchEvent(event);

    switch (event.getAction()) {
      case MotionEvent.ACTION_DOWN:
        break;
      case MotionEvent.ACTION_UP:
      // This runs after the detector sees the same event, so onSingleTapUp's change to
      // targetState is visible here.
      case MotionEvent.ACTION_CANCEL:
        Log.d("action", "outside");
        // Only when ending off does the inner track grow back to full; ending on, it stays as the
        // tap animation left it.
        if(!targetState) {
          innerBoundAnimator = ObjectAnimator.ofFloat(SwitchView.this, innerBoundProperty, innerContentRate, 1.0f);
          innerBoundAnimator.setDuration(ANIMATION_TIME);
          innerBoundAnimator.setInterpolator(new DecelerateInterpolator());
          innerBoundAnimator.start();
        }
        // Any knob stretch relaxes back to a square.
        knobExpandAnimator = ObjectAnimator.ofFloat(SwitchView.this, knobExpandProperty, knobExpandRate, 0.0f);
        knobExpandAnimator.setDuration(ANIMATION_TIME);
        knobExpandAnimator.setInterpolator(new DecelerateInterpolator());
        knobExpandAnimator.start();
        // Commits whatever target the gesture left; a touch without a tap commits the unchanged
        // value, so no notification follows.
        state = targetState;
        if(switchListener != null && state != lastState){
          switchListener.onStateChanged(state);
        }
        // Updated here so a later touch compares against the newly committed value.
        lastState = state;
        break;
      default:
        break;
    }
    return handled;
  }

  @Override
  public void onDraw(Canvas canvas) {
    super.onDraw(canvas);

    // Layers from bottom to top: colored track, white inner track, shadowed knob, knob outline.
    paint.setColor(offColor);
    paint.setStyle(Paint.Style.FILL);
    drawRoundRectPath(padding, padding, viewWidth - padding, viewHeight - padding, radius, canvas,
        paint);
    paint.setColor(Color.WHITE);
    drawRoundRect(innerRect, innerRect.height() / 2, canvas, paint);
    // Integer division: padding 10 gives a 5 px blur and a 5 px downward offset.
    paint.setShadowLayer(padding/2, 0.f, padding/2, 0x44000000);
    paint.setColor(Color.WHITE);
    // The corner radius equals half the knob's side, so the unstretched knob draws as a circle.
    drawRoundRect(knobRect, radius - borderWidth, canvas, paint);
    paint.setColor(0xffffffff);
    // The shared paint must lose its shadow here, or the outline and the next frame's track would
    // be drawn with it.
    paint.setShadowLayer(0.f, 0.f, 0.f, 0);
    paint.setStyle(Paint.Style.STROKE);
    paint.setStrokeWidth(1);
    drawRoundRect(knobRect, radius - borderWidth, canvas, paint);
  }

  private void drawRoundRect(RectF rect, float radius, Canvas canvas, Paint paint) {
    drawRoundRectPath(rect.left, rect.top, rect.right, rect.bottom, radius, canvas, paint);
  }

  /**
   * Reuses the path and arcRect fields, so calls must not overlap; the radius should be at most
   * half the rect's width and height or the corner arcs cross.
   */
  private void drawRoundRectPath(float left, float top, float right, float bottom, float
      radius, Canvas canvas, Paint paint) {
    path.reset();
    float diameter = radius * 2;

    // Goes clockwise from the left edge; each arc sweeps 90 degrees, starting at 180, 270, 0 and
    // 90 in Android's y-down angles, and lineTo joins them.
    path.moveTo(left, top + radius);
    arcRect.set(left, top, left + diameter, top + diameter);
    // False joins each arc to the current point with a line instead of starting a new contour.
    path.arcTo(arcRect, 180, 90, false);

    path.lineTo(right - radius, top);
    arcRect.set(right - diameter, top, right, top + diameter);
    path.arcTo(arcRect, 270, 90, false);

    path.lineTo(right, bottom - radius);
    arcRect.set(right - diameter, bottom - diameter, right, bottom);
    path.arcTo(arcRect, 0, 90, false);

    path.lineTo(left + radius, bottom);
    arcRect.set(left, bottom - diameter, left + diameter, bottom);
    path.arcTo(arcRect, 90, 90, false);

    path.close();
    canvas.drawPath(path, paint);
  }

  /**
   * Per-channel linear blend with alpha forced opaque; casts truncate toward zero. Rate 0.5 from
   * 0xe4e4e4 to 0xe62f17 gives R 229, G 228 - 90 = 138, B 228 - 102 = 126, i.e. 0xffe58a7e.
   */
  private int blendColor(float rate, int fromColor, int toColor) {
    int fromR = fromColor >> 16 & 0xff;
    int fromG = fromColor >> 8 & 0xff;
    int fromB = fromColor & 0xff;
    int toR = toColor >> 16 & 0xff;
    int toG = toColor >> 8 & 0xff;
    int toB = toColor & 0xff;
    int blendR = fromR + (int) ((toR - fromR) * rate);
    int blendG = fromG + (int) ((toG - fromG) * rate);
    int blendB = fromB + (int) ((toB - fromB) * rate);
    return blendR << 16 | 0xff000000 | blendG << 8 | blendB;
  }
}
