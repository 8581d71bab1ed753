/*
 * Rotates through a list of strings, one MarqueeFindTextView per string inside a ViewFlipper, with
 * a slide animation between items. The constructor reads the XML attributes once and creates the
 * flipper. setDatas then rebuilds the children from the list. start posts a task that shows the
 * first child and schedules FlipRunnable. FlipRunnable advances with showNext and reschedules
 * itself. Each delay is the interval, plus the current item's marquee duration when it overflows,
 * plus the animation duration, so long items get time to scroll before the next flip. Attaching to
 * a window starts the rotation and detaching stops it, with the running and detached flags
 * preventing a second loop. A click reports the shown string and its index.
 */
package com.selrovel.daily.find.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;
import android.widget.ViewFlipper;

import androidx.annotation.AnimRes;

import com.selrovel.core.utils.DensityUtils;
import com.selrovel.daily.find.callback.FindCallback;
import com.selrovel.daily.news.R;

import java.util.List;

public class TextBannerView extends RelativeLayout {

    // region attribute

    private static final int FLAG_STRIKE_THRU = 0;
    /**
     * Attribute enum values. readAttributes maps them to Paint, Typeface and Gravity constants, so
     * the fields below hold the mapped values rather than these indexes.
     */
    private static final int FLAG_UNDERLINE = 1;

    private static final int TYPEFACE_NORMAL = 0;
    private static final int TYPEFACE_BOLD = 1;
    private static final int TYPEFACE_ITALIC = 2;
    private static final int TYPEFACE_BOLD_ITALIC = 3;

    /**
     * The direction value picks the in/out animation pair, for example up gives bottom-in with
     * top-out.
     */
    private static final int DIRECTION_UP = 0;
    private static final int DIRECTION_DOWN = 1;
    private static final int DIRECTION_LEFT = 2;
    private static final int DIRECTION_RIGHT = 3;

    private static final int GRAVITY_START = 0;
    private static final int GRAVITY_CENTER = 1;
    private static final int GRAVITY_END = 2;


    /**
     * Base pause in ms between flips, to which the marquee time and animDuration are added.
     */
    private int interval = 1000;
    private boolean singleLine = false;
    private int textColor = Color.BLACK;
    /**
     * Kept in sp, because bindItem passes it to TextView.setTextSize(float), which reads a bare
     * number as sp.
     */
    private int textSize = 16;
    private int gravity = Gravity.LEFT | Gravity.CENTER_VERTICAL;

    /**
     * True only when the XML sets a direction; otherwise the right-in/left-out pair is used.
     */
    private boolean hasDirection = false;
    private int direction = DIRECTION_UP;
    @AnimRes
    private int inAnimRes = R.anim.anim_right_in;
    @AnimRes
    private int outAnimRes = R.anim.anim_left_out;
    /**
     * Applied to both animations in setAnimations and also added to every flip delay, so the
     * default 8000 ms alone spaces flips at least 9 s apart.
     */
    private int animDuration = 8000;


    /**
     * After readAttributes this holds Paint flags, which bindItem writes over the item paint's
     * flags.
     */
    private int flags = -1;
    /**
     * Typeface style passed to setTypeface in bindItem; the attribute indexes 0 to 3 line up with
     * Typeface.NORMAL, BOLD, ITALIC and BOLD_ITALIC.
     */
    private int typeface = TYPEFACE_NORMAL;
    // endregion

    private ViewFlipper flipper;

    /**
     * Index i matches flipper child i, because setDatas adds children in list order; the click
     * handler and the delay calculations look texts up by the displayed child index.
     */
    private List<String> texts;
    private boolean running;
    private boolean detached;

    private FindCallback itemClickListener;
    /**
     * A single instance, so removeCallbacks in start and stop can cancel the pending flip.
     */
    private FlipRunnable flipRunnable = new FlipRunnable();


    public TextBannerView(Context context) {
        this(context, null);
    }

    public TextBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // readAttributes also creates the flipper, so every constructor must reach it.
        readAttributes(context, attrs, 0);
    }

    private void readAttributes(Context context, AttributeSet attrs, int defStyleAttr) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.TextBannerViewStyle, defStyleAttr, 0);

        interval = typedArray.getInteger(R.styleable.TextBannerViewStyle_setInterval, interval);
        singleLine = typedArray.getBoolean(R.styleable.TextBannerViewStyle_setSingleLine, false);
        textColor = typedArray.getColor(R.styleable.TextBannerViewStyle_setTextColor, textColor);

        if (typedArray.hasValue(R.styleable.TextBannerViewStyle_setTextSize)) {
            // getDimension returns pixels, which px2sp turns back into sp for setTextSize.
            textSize = (int) typedArray.getDimension(R.styleable.TextBannerViewStyle_setTextSize, textSize);
            textSize = (int) DensityUtils.px2sp(textSize);
        }

        // Any value other than 0, 1 or 2 keeps the left, vertically centred default.
        switch (typedArray.getInt(R.styleable.TextBannerViewStyle_setGravity, GRAVITY_START)) {
            case GRAVITY_START:
                gravity = Gravity.LEFT | Gravity.CENTER_VERTICAL;
                break;
            case GRAVITY_CENTER:
                gravity = Gravity.CENTER;
                break;
            case GRAVITY_END:
                gravity = Gravity.RIGHT | Gravity.CENTER_VERTICAL;
                break;
        }

        animDuration = typedArray.getInt(R.styleable.TextBannerViewStyle_setAnimDuration, animDuration);

        hasDirection = typedArray.hasValue(R.styleable.TextBannerViewStyle_setDirection);
        direction = typedArray.getInt(R.styleable.TextBannerViewStyle_setDirection, direction);
        typedArray.recycle();

        if (hasDirection) {
            switch (direction) {
                case DIRECTION_UP:
                    inAnimRes = R.anim.anim_bottom_in;
                    outAnimRes = R.anim.anim_top_out;
                    break;
                case DIRECTION_DOWN:
                    inAnimRes = R.anim.anim_top_in;
                    outAnimRes = R.anim.anim_bottom_out;
                    break;
                case DIRECTION_LEFT:
                    inAnimRes = R.anim.anim_right_in;
                    outAnimRes = R.anim.anim_left_out;
                    break;
                case DIRECTION_RIGHT:
                    inAnimRes = R.anim.anim_left_in;
                    outAnimRes = R.anim.anim_right_out;
                    break;
                default:
                    break;
            }
        } else {
            inAnimRes = R.anim.anim_right_in;
            outAnimRes = R.anim.anim_left_out;
        }

        flags = typedArray.getInt(R.styleable.TextBannerViewStyle_setFlags, flags);
        switch (flags) {
            case FLAG_STRIKE_THRU:
                flags = Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG;
                break;
            case FLAG_UNDERLINE:
                flags = Paint.UNDERLINE_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG;
                break;
            default:
                flags = Paint.ANTI_ALIAS_FLAG;
                break;
        }

        typeface = typedArray.getInt(R.styleable.TextBannerViewStyle_setTypeface, typeface);
        switch (typeface) {
            case TYPEFACE_BOLD:
                typeface = Typeface.BOLD;
                break;
            case TYPEFACE_ITALIC:
                typeface = Typeface.ITALIC;
                break;
            case TYPEFACE_BOLD_ITALIC:
                typeface = Typeface.BOLD_ITALIC;
                break;
            default:
                break;
        }

        // Added as the only child built here, filling this layout; its children come later from
        // setDatas.
        flipper = new ViewFlipper(getContext());
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        flipper.setLayoutParams(layoutParams);
        addView(flipper);

        flipper.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The displayed index maps directly to texts because the children were built from
                // that list in order.
                int position = flipper.getDisplayedChild();
                if (itemClickListener!=null){
                    itemClickListener.onResult(texts.get(position),position);
                }
            }
        });
    }

    /**
     * Loads new Animation objects and overrides their XML durations with animDuration; it is
     * called before every showNext.
     */
    private void setAnimations(@AnimRes int inAnimation, @AnimRes int outAnimation) {
        Animation animation = AnimationUtils.loadAnimation(getContext(), inAnimation);
        animation.setDuration(animDuration);
        flipper.setInAnimation(animation);

        animation = AnimationUtils.loadAnimation(getContext(), outAnimation);
        animation.setDuration(animDuration);
        flipper.setOutAnimation(animation);
    }

    /**
     * 设置播放条目
     */
    private void bindItem(MarqueeFindTextView itemView, int position) {
        // Every style value is copied onto each item, so styling changes made after setDatas only
        // apply to items bound later.
        itemView.setText(texts.get(position));
        itemView.setSingleLine(singleLine);
        itemView.setTextColor(textColor);
        itemView.setTextSize(textSize);
        itemView.setGravity(gravity);
        // setFlags replaces the whole flag set, including anti-aliasing, with the computed value.
        itemView.getPaint().setFlags(flags);
        itemView.setTypeface(null, typeface);
    }

    public void start() {
        // Ignored when already running or detached, so repeated calls never start a second loop.
        if (!running && !detached) {
            running = true;

            // Deferred through the message queue. The delay calculation calls getScrollDuration,
            // which reads the child's measured width.
            post(new Runnable() {
                @Override
                public void run() {
                    // Every start restarts from the first item.
                    flipper.setDisplayedChild(0);
                    int displayedChild = flipper.getDisplayedChild();
                    View currentView = flipper.getChildAt(displayedChild);

                    // With no children, getChildAt returns null, the instanceof check fails and
                    // texts is never read, so the delay is just the interval.
                    int count = interval;
                    if (currentView instanceof MarqueeFindTextView) {
                        MarqueeFindTextView flashTextView = (MarqueeFindTextView) currentView;
                        int scrollDuration = flashTextView.getScrollDuration(texts.get(displayedChild));
                        if (scrollDuration == 0) {
                            count = interval;
                        } else {
                            // Example: interval 1000, marquee 2223 ms and animDuration 8000 give a
                            // first flip after 11223 ms.
                            count = interval + flashTextView.getScrollDuration(texts.get(displayedChild));
                        }
                    }
                    // Drops a flip left over from an earlier run before scheduling a new one.
                    removeCallbacks(flipRunnable);
                    postDelayed(flipRunnable, count + animDuration);
                }
            });

        }
    }

    public void stop() {
        if (running) {
            // Only cancels the pending flip; the current child stays on screen.
            removeCallbacks(flipRunnable);
            running = false;
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        detached = false;
        // Re-attaching restarts the rotation from the first item.
        start();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        detached = true;
        stop();
    }

    /**
     * A null or empty list is ignored and the old items stay. The list is held by reference for
     * later index lookups. The loop is not restarted, so a running banner flips into the new
     * children on its next tick.
     */
    public void setDatas(List<String> texts) {
        if (texts != null && texts.size() > 0) {
            this.texts = texts;
            flipper.removeAllViews();
            for (int i = 0; i < this.texts.size(); i++) {
                // 创建item
                MarqueeFindTextView itemView = new MarqueeFindTextView(getContext());
                // setup data
                bindItem(itemView, i);
                // 添加item
                flipper.addView(itemView, i);
            }
        }
    }

    public void setOnItemClickListener(FindCallback listener) {
        itemClickListener = listener;

    }

    /**
     * One tick of the rotation: animate to the next child, then schedule the next tick using that
     * child's timing.
     */
    private class FlipRunnable implements Runnable {
        @Override
        public void run() {
            if (running) {
                setAnimations(inAnimRes, outAnimRes);
                // ViewFlipper wraps from the last child back to the first, so the rotation loops
                // without end.
                flipper.showNext();

                int displayedChild = flipper.getDisplayedChild();
                View currentView = flipper.getChildAt(displayedChild);

                int count = interval;
                if (currentView instanceof MarqueeFindTextView) {
                    MarqueeFindTextView flashTextView = (MarqueeFindTextView) currentView;
                    int scrollDuration = flashTextView.getScrollDuration(texts.get(displayedChild));
                    if (scrollDuration == 0) {
                        count = interval;
                    } else {
                        count = interval + flashTextView.getScrollDuration(texts.get(displayedChild));
                    }
                }
                // Reposts itself; only stop or a false running flag ends the chain.
                postDelayed(this, count + animDuration);
            } else {
                stop();
            }
        }
    }

}
