/*
 * Thin progress strip for short videos. It switches between three displays (a plain progress bar,
 * a seek bar, and a buffering line) and turns horizontal swipes on the view into seek requests.
 * The owner feeds the playback position through updateProgress and receives onUpdate, onSeek and
 * onComplete through a ProgressListener. On touch down the seek bar's progress is recorded; moves
 * shift it in proportion to finger travel across the screen width and show a DragInfoPopup with
 * the times. On release the view either seeks or completes, then schedules a return to the plain
 * bar two seconds later.
 */
package com.obribex.dailyplayer.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.torvavel.news.biz.core.ui.widget.LineProgressBar;

import com.obribex.dailyplayer.R;
import com.obribex.dailyplayer.R2;
import com.obribex.dailyplayer.callback.ProgressListener;
import com.selrovel.core.utils.DensityUtils;

public class ShortVideoProgressView extends FrameLayout {


    public static final String TAG = "ShortVideoProgressView";
    @BindView(R2.id.progress_bar_with_scroll)
    SeekBar progressBarWithScroll;
    @BindView(R2.id.progress_bar)
    ProgressBar progressBar;
    /**
     * Records whether the seek bar was already showing when the finger went down. A tap seeks only
     * if it was, so a first tap on the plain bar reports onComplete instead of jumping.
     */
    private boolean seekVisibleOnDown;
    @BindView(R2.id.buffer_view)
    LineProgressBar bufferView;
    @BindView(R2.id.buffer_view_background)
    View bufferViewBackground;
    /**
     * Set on touch down and by SeekListener, and cleared on release, so isDragging reports an
     * active gesture to the owner.
     */
    private boolean dragging;
    /**
     * Last position from updateProgress. Release compares each target against it and treats
     * differences of 1000 or less as no seek.
     */
    private long currentPosition;
    private float touchX;
    private float touchY;
    /**
     * Progress delta of the current drag, reset to 0 after every release.
     */
    private float seekOffset;
    private ProgressListener progressListener;
    /**
     * Posted two seconds after each release and removed whenever a new drag passes the threshold,
     * so the seek bar stays up while the user keeps interacting.
     */
    private Runnable showLoadingTask = new Runnable() {
        @Override
        public void run() {
            showLoading();
        }
    };

    private DragInfoPopup dragPopup;

    public ShortVideoProgressView(@NonNull Context context) {
        this(context, null);
    }

    public ShortVideoProgressView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShortVideoProgressView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // initView must run before bindSeekBarListener, because ButterKnife.bind is what assigns
        // progressBarWithScroll.
        initView(context);
        bindSeekBarListener();
    }

    private void bindSeekBarListener() {
        progressBarWithScroll.setOnSeekBarChangeListener(new SeekListener());
    }

    private void initView(Context context) {
        View root = LayoutInflater.from(context).inflate(R.layout.module_player_short_video_progress_view, this, true);
        ButterKnife.bind(this, root);
        dragPopup = new DragInfoPopup(getContext());

        // The seek bar does not handle touches itself. Its position is set only by the code in
        // this class.
        progressBarWithScroll.setClickable(false);
        progressBarWithScroll.setEnabled(false);
        progressBarWithScroll.setFocusable(false);
    }


    /**
     * Field initialisers run after the FrameLayout super constructor, so getContext() is already
     * available here.
     */
    private int touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();

    /**
     * True when the pointer ended within the system touch slop of the down point on both axes, so
     * the gesture counts as a tap rather than a drag.
     */
    private boolean isTapWithinSlop() {
        return Math.abs(touchX - downX) <= touchSlop && Math.abs(touchY - downY) <= touchSlop;
    }


    public boolean isDragging() {
        return dragging;
    }


    /**
     * 高度
     */
    public void setLineHeight(float height) {
        // Only the height in the existing layout params changes and no layout is requested here,
        // so the new height shows on the next layout pass.
        progressBar.getLayoutParams().height = (int) height;
        bufferView.getLayoutParams().height = (int) height;
    }

    public void showDragInfo(long progress, long total) {
        if (dragPopup.isShowing()) {
            dragPopup.setTimeText(progress, total);
        } else {
            dragPopup.setTimeText(progress, total);
            // The popup is anchored below this view, centred horizontally and lifted 60 dp. For
            // example, a 1080 px view with a 200 px popup gives an x offset of 540 - 100 = 440.
            dragPopup.showAsDropDown(this, getMeasuredWidth() / 2 - dragPopup.getWidth() / 2, -DensityUtils.dp2px(60));

        }
    }

    public void dismissDragInfo() {
        if (dragPopup.isShowing()) {
            dragPopup.dismiss();
        }
    }

    public void dismissDragInfo(long progress) {
        if (dragPopup.isShowing()) {
            dragPopup.dismiss();
        }
    }

    /**
     * showBuffering, showLoading and showSeekBar each set all four child views, so after any of
     * them only that mode's views are visible.
     */
    public void showBuffering() {
        progressBar.setVisibility(GONE);
        progressBarWithScroll.setVisibility(GONE);
        bufferViewBackground.setVisibility(VISIBLE);
        bufferView.setVisibility(VISIBLE);
    }

    public void showLoading() {
        progressBar.setVisibility(VISIBLE);
        bufferView.setVisibility(GONE);
        bufferViewBackground.setVisibility(GONE);
        progressBarWithScroll.setVisibility(GONE);
    }

    public void showSeekBar() {
        progressBar.setVisibility(GONE);
        progressBarWithScroll.setVisibility(VISIBLE);
        bufferView.setVisibility(GONE);
        bufferViewBackground.setVisibility(GONE);
    }

    public void updateProgress(long progress, long duration, long buffering) {
        // currentPosition keeps the long value for the release checks, while both bars get int
        // casts of the same max and progress.
        currentPosition = progress;
        progressBar.setMax((int) duration);
        progressBar.setProgress((int) progress);
        progressBarWithScroll.setMax((int) duration);
        progressBarWithScroll.setProgress((int) progress);
    }


    float downX = 0;
    float downY = 0;

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Asks ancestors not to intercept the rest of this gesture, so a scrolling parent does not
        // take a horizontal swipe away from this view.
        requestDisallowInterceptTouchEvent(true);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                dragging = true;
                seekVisibleOnDown = progressBarWithScroll.getVisibility() == View.VISIBLE;
                downX = event.getX();
                downY = event.getY();
                touchX = downX;
                touchY = downY;
                // Anchors the drag: each move sets the progress to this start plus the offset,
                // rather than adding up deltas from move to move.
                startProgress = progressBarWithScroll.getProgress();
                break;
            case MotionEvent.ACTION_MOVE:
                touchX = event.getX();
                touchY = event.getY();
                float transX = touchX - downX;
                // Horizontal travel of 25 px or less leaves the progress untouched, which filters
                // jitter before a drag starts.
                if (Math.abs(transX) > 25) {
                    // The offset is the fraction of the screen width travelled, times the bar max.
                    // For example, 270 px on a 1080 px screen with max 60000 gives 15000.
                    // ProgressBar clamps the sum to its range.
                    seekOffset = (transX / DensityUtils.getScreenWidth()) * progressBarWithScroll.getMax();
                    progressBarWithScroll.setProgress((int) (startProgress + seekOffset));
                    showSeekBar();
                    removeCallbacks(showLoadingTask);
                    if (progressListener != null) {
                        progressListener.onUpdate(progressBarWithScroll.getProgress(), progressBarWithScroll.getMax());
                        showDragInfo(progressBarWithScroll.getProgress(), progressBarWithScroll.getMax());
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:

                // A tap seeks to an absolute spot taken from the finger's x over the screen width.
                // For example, x 540 on a 1080 px screen with max 60000 gives 30000.
                float toSeekProgress = (event.getX() / DensityUtils.getScreenWidth()) * progressBarWithScroll.getMax();

                if (isTapWithinSlop()) { // 移动距离小区域
                    // A tap seeks only when the seek bar was showing at touch down and the target
                    // differs from the current position by more than 1000. Otherwise a listener
                    // gets onComplete.
                    if (Math.abs(currentPosition - toSeekProgress) > 1000 && progressListener != null && seekVisibleOnDown) {
                        progressListener.onSeek((long) toSeekProgress);
                        dismissDragInfo((long) toSeekProgress);
                    } else if (progressListener != null) {
                        progressListener.onComplete();
                        dismissDragInfo();
                    }
                } else {
                    // The drag target is clamped to 0..max. For example, start 50000 plus offset
                    // 15000 with max 60000 gives 60000.
                    float dragTarget = Math.max(0, Math.min(seekOffset + startProgress, progressBarWithScroll.getMax()));
                    if (Math.abs(currentPosition - dragTarget) > 1000 && progressListener != null) {
                        progressListener.onSeek((long) dragTarget);
                        dismissDragInfo((long) toSeekProgress);
                    } else if (progressListener != null) {
                        progressListener.onComplete();
                        dismissDragInfo();
                    }
                }
                // Every release, whether it seeks or not, schedules the return to the plain bar in
                // two seconds and clears the drag state.
                postDelayed(showLoadingTask, 2000);
                dragging = false;
                seekOffset = 0;
                break;
        }
        // Returning true claims the whole gesture, including the down event, so MOVE and UP events
        // keep arriving here.
        return true;
    }

    /**
     * Tracks the seek bar's own touch tracking. It mirrors the dragging flag and seeks on stop,
     * separately from the swipe handling in onTouchEvent.
     */
    private class SeekListener implements SeekBar.OnSeekBarChangeListener {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
            dragging = true;
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            dragging = false;
            if (progressListener != null) {
                progressListener.onSeek(seekBar.getProgress());
            }
            dismissDragInfo(seekBar.getProgress());
        }
    }

    /**
     * Progress captured on ACTION_DOWN and used as the base for every move and for the drag
     * release target.
     */
    int startProgress = 0;

    /**
     * A null listener is allowed, because every callback site checks for it first.
     */
    public void setProgressListener(ProgressListener progressListener) {
        this.progressListener = progressListener;
    }
}
