/*
 * Draws a row or column of small dot views that marks which item of a set is selected.
 * Construction reads XML attributes into an IndicatorConfig and applies it, which creates four
 * animators: select and unselect, each in an animated and an instant zero-duration form.
 * createIndicators sets the number of dots and snaps them to their states with the instant pair;
 * setCurrentItem then moves the selection with the animated pair. currentPosition is shared state
 * between the two, and applyConfig must have run first, since both call methods on the animators.
 */
package cn.torvavel.news.robot.widget;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Interpolator;
import android.widget.LinearLayout;

import cn.torvavel.news.robot.R;

class BaseCircleIndicator extends LinearLayout {

    /**
     * Fallback in dp for width, height and margin when the config holds a negative value.
     */
    private static final int DEFAULT_SIZE_DP = 5;
    protected int itemMargin = -1;
    protected int itemWidth = -1;
    protected int itemHeight = -1;
    /**
     * Stays -1 until something is selected, which tells setCurrentItem that no dot needs
     * unselecting.
     */
    protected int currentPosition = -1;
    protected int selectedDrawableRes, unselectedDrawableRes;
    /**
     * Called once for each dot on every createIndicators pass, after that dot's background is set.
     */
    private OnIndicatorCreatedListener indicatorCreatedListener;

    protected Animator selectAnimator;
    protected Animator unselectAnimator;
    /**
     * The instant pair gets duration 0 in applyConfig, so start followed by end applies the final
     * frame at once.
     */
    protected Animator selectInstantAnimator;
    protected Animator unselectInstantAnimator;

    public BaseCircleIndicator(Context context) {
        super(context);
        init(context, null);
    }

    public BaseCircleIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public BaseCircleIndicator(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    @TargetApi(21)
    public BaseCircleIndicator(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        super(context, attrs, defStyle, defStyleRes);
        init(context, attrs);
    }

    /**
     * Without attrs the IndicatorConfig defaults are returned. With attrs, absent sizes,
     * orientation and gravity read as -1, which applyConfig maps to its defaults.
     */
    private IndicatorConfig parseConfig(Context context, AttributeSet attrs) {
        IndicatorConfig config = new IndicatorConfig();
        if (attrs == null) {
            return config;
        }
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.BaseCircleIndicator);
        config.width = ta.getDimensionPixelSize(R.styleable.BaseCircleIndicator_ci_width, -1);
        config.height = ta.getDimensionPixelSize(R.styleable.BaseCircleIndicator_ci_height, -1);
        config.margin = ta.getDimensionPixelSize(R.styleable.BaseCircleIndicator_ci_margin, -1);

        config.selectAnimatorRes = ta.getResourceId(R.styleable.BaseCircleIndicator_ci_animator,
                R.animator.scale_with_alpha);
        // A value of 0 means no reverse animator was given; createUnselectAnimator then plays the
        // select animator backwards.
        config.unselectAnimatorRes = ta.getResourceId(R.styleable.BaseCircleIndicator_ci_animator_reverse, 0);
        config.selectedDrawableRes = ta.getResourceId(R.styleable.BaseCircleIndicator_ci_drawable,
                R.drawable.article_indicator_unselected);
        // Defaults to the selected drawable just read, so without ci_drawable_unselected both
        // states look the same and only the animators tell them apart.
        config.unselectedDrawableRes = ta.getResourceId(R.styleable.BaseCircleIndicator_ci_drawable_unselected,
                config.selectedDrawableRes);

        config.orientation = ta.getInt(R.styleable.BaseCircleIndicator_ci_orientation, -1);
        config.gravity = ta.getInt(R.styleable.BaseCircleIndicator_ci_gravity, -1);

        // The TypedArray is returned here; the values already read are plain ints and stay valid.
        ta.recycle();
        return config;
    }

    private void init(Context context, AttributeSet attrs) {
        applyConfig(parseConfig(context, attrs));
        // In a layout editor preview, three dots are drawn with the middle one, index 1, selected.
        if (isInEditMode()) {
            createIndicators(3, 1);
        }
    }

    /**
     * Each dot is a bare View whose look comes only from the background set later. Margins go on
     * both sides along the axis, so neighbouring dots sit 2 * itemMargin apart.
     */
    protected void addIndicatorItem(int orientation) {
        final View indicator = new View(getContext());
        final LayoutParams params = generateDefaultLayoutParams();
        params.width = itemWidth;
        params.height = itemHeight;

        if (orientation == HORIZONTAL) {
            params.leftMargin = itemMargin;
            params.rightMargin = itemMargin;
        } else {  // VERTICAL
            params.topMargin = itemMargin;
            params.bottomMargin = itemMargin;
        }

        addView(indicator, params);
    }

    /**
     * A position with no child, for example before createIndicators, changes no view but is still
     * stored.
     */
    public void setCurrentItem(int viewPosition) {

        if (currentPosition == viewPosition) {
            return;
        }
        // Ending a running animation jumps it to its final values before the animator is
        // retargeted, so no dot is left midway.
        if (unselectAnimator.isRunning()) {
            unselectAnimator.end();
            unselectAnimator.cancel();
        }

        if (selectAnimator.isRunning()) {
            selectAnimator.end();
            selectAnimator.cancel();
        }

        View currentIndicator;
        // -1 means nothing is selected yet, so the unselect step is skipped.
        if (currentPosition >= 0) {

            currentIndicator = getChildAt(currentPosition);
            if (currentIndicator != null) {
                currentIndicator.setBackgroundResource(unselectedDrawableRes);

                unselectAnimator.setTarget(currentIndicator);
                unselectAnimator.start();
            }
        }

        currentIndicator = getChildAt(viewPosition);
        if (currentIndicator != null) {
            currentIndicator.setBackgroundResource(selectedDrawableRes);

            selectAnimator.setTarget(currentIndicator);
            selectAnimator.start();
        }

        currentPosition = viewPosition;
    }

    /**
     * When ci_animator_reverse is 0, the select animator resource is loaded again and played in
     * reverse for unselecting.
     */
    protected Animator createUnselectAnimator(IndicatorConfig config) {
        if (config.unselectAnimatorRes == 0) {
            Animator animator = AnimatorInflater.loadAnimator(getContext(), config.selectAnimatorRes);
            animator.setInterpolator(new ReverseInterpolator());
            return animator;
        } else {
            return AnimatorInflater.loadAnimator(getContext(), config.unselectAnimatorRes);
        }
    }

    protected Animator createSelectAnimator(IndicatorConfig config) {
        return AnimatorInflater.loadAnimator(getContext(), config.selectAnimatorRes);
    }

    /**
     * Example: with 5 children and count 3, children 3 and 4 are removed; with 2 children and
     * count 5, three dots are added in the current orientation. Either way, children 0..count-1
     * exist afterwards, so getChildAt in the loop below returns a view.
     */
    public void createIndicators(int count, int viewPosition) {

        if (selectInstantAnimator.isRunning()) {
            selectInstantAnimator.end();
            selectInstantAnimator.cancel();
        }

        if (unselectInstantAnimator.isRunning()) {
            unselectInstantAnimator.end();
            unselectInstantAnimator.cancel();
        }

        int childCount = getChildCount();
        if (count < childCount) {
            removeViews(count, childCount - count);
        } else if (count > childCount) {
            int addCount = count - childCount;
            int orientation = getOrientation();
            for (int i = 0; i < addCount; i++) {
                addIndicatorItem(orientation);
            }
        }

        View currentIndicator;
        for (int i = 0; i < count; i++) {
            currentIndicator = getChildAt(i);

            // If viewPosition is outside 0..count-1, every dot ends unselected, yet
            // currentPosition still takes the value.
            if (viewPosition == i) {
                currentIndicator.setBackgroundResource(selectedDrawableRes);

                selectInstantAnimator.setTarget(currentIndicator);
                selectInstantAnimator.start();
                selectInstantAnimator.end();
            } else {
                currentIndicator.setBackgroundResource(unselectedDrawableRes);

                unselectInstantAnimator.setTarget(currentIndicator);
                unselectInstantAnimator.start();
                unselectInstantAnimator.end();
            }

            if (indicatorCreatedListener != null) {
                indicatorCreatedListener.onIndicatorCreated(currentIndicator, i);
            }
        }
        currentPosition = viewPosition;
    }

    public void applyConfig(IndicatorConfig config) {

        // Example: 5 dp at density 2.75 is 13.75 px; adding 0.5 and truncating rounds it to 14.
        int defaultSize = (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                DEFAULT_SIZE_DP, getResources().getDisplayMetrics()) + 0.5f);

        itemWidth = config.width < 0 ? defaultSize : config.width;
        itemHeight = config.height < 0 ? defaultSize : config.height;

        itemMargin = config.margin < 0 ? defaultSize : config.margin;

        // Every animator is loaded fresh from its resource, so the four instances are independent
        // and can target different dots.
        selectAnimator = createSelectAnimator(config);
        selectInstantAnimator = createSelectAnimator(config);
        selectInstantAnimator.setDuration(0);

        unselectAnimator = createUnselectAnimator(config);
        unselectInstantAnimator = createUnselectAnimator(config);
        unselectInstantAnimator.setDuration(0);

        // Zero means no drawable, so the same drawable used as the parse default is taken.
        selectedDrawableRes = config.selectedDrawableRes == 0 ? R.drawable.article_indicator_unselected
                : config.selectedDrawableRes;
        // The fallback reads the config's selected drawable as given, not the field set on the
        // line above.
        unselectedDrawableRes = config.unselectedDrawableRes == 0 ? config.selectedDrawableRes
                : config.unselectedDrawableRes;

        // Any value other than VERTICAL, including the -1 from parseConfig, gives HORIZONTAL; a
        // negative gravity gives CENTER.
        setOrientation(config.orientation == VERTICAL ? VERTICAL : HORIZONTAL);
        setGravity(config.gravity >= 0 ? config.gravity : Gravity.CENTER);
    }

    /**
     * Takes effect from the next createIndicators call.
     */
    public void setIndicatorCreatedListener(OnIndicatorCreatedListener l) {
        indicatorCreatedListener = l;
    }

    /**
     * Maps progress p to |1 - p|: 0 gives 1, 0.25 gives 0.75 and 1 gives 0, so the animation runs
     * from its end values back to its start.
     */
    protected class ReverseInterpolator implements Interpolator {
        @Override
        public float getInterpolation(float value) {
            return Math.abs(1.0f - value);
        }
    }

    public interface OnIndicatorCreatedListener {
        void onIndicatorCreated(View view, int position);
    }
}
