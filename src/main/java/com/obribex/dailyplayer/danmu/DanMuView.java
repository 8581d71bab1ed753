/*
 * Draws danmu by handing each frame to a DanmakuController: onDraw asks it to prepare and draw its
 * items, then requests the next animation frame, so drawing repeats for as long as the controller
 * has a displayer. Touches are hit-tested against the displayer's running items on the down event,
 * and the first item hit gets its click listener called. The controller is created only by
 * prepare(), so every DanmakuView method here that forwards to it needs prepare() to have run
 * first.
 */
package com.obribex.dailyplayer.danmu;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.obribex.dailyplayer.danmu.controller.DanmakuController;
import com.obribex.dailyplayer.danmu.item.DanmakuView;
import com.obribex.dailyplayer.danmu.model.DanmakuItem;

import java.util.List;

/**
 * The view that draws the danmu of a DanmakuController, one frame after another while it shows.
 */
public class DanMuView extends View implements DanmakuView {

    /**
     * Created by prepare(); null before that.
     */
    public DanmakuController danMuController;
    /**
     * Whether the last ACTION_DOWN hit a running item; kept for the later events of the same
     * gesture.
     */
    private boolean touched;

    public DanMuView(Context context) {
        super(context);
    }

    public DanMuView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * A new call starts from a fresh controller; items held by the previous one are no longer
     * drawn.
     */
    public void prepare() {
        danMuController = new DanmakuController(this);
    }

    public void setPause(boolean pause) {
        setPaused(pause);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Returns before requesting the next frame, so no frame loop runs until something calls
        // invalidate() once a displayer exists.
        if (danMuController == null || danMuController.displayer == null) {
            return;
        }
        danMuController.prepareDanmakus(canvas, getContext());
        danMuController.drawDanmakus(canvas);
        // Schedules the next frame so the animation keeps moving without outside calls.
        postInvalidateOnAnimation();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only the down event runs the hit test; returning false there means the view gets no more
        // events of that gesture, so the stored value covers the rest of it.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            touched = false;
            if (danMuController != null && danMuController.displayer != null) {
                // getRunning hands back a copy, so a click listener that changes the items cannot
                // disturb this loop; the first item hit wins.
                for (DanmakuItem item : danMuController.displayer.getRunning()) {
                    if (item.hitTest(event.getX(), event.getY())) {
                        touched = true;
                        if (item.getClickListener() != null) {
                            item.getClickListener().onDanmakuClick(item);
                        }
                        break;
                    }
                }
            }
        }
        return touched;
    }

    @Override
    public boolean isTouched() {
        return touched;
    }

    @Override
    public void addDanmakuList(List<DanmakuItem> items) {
        danMuController.addDanmakus(items);
        invalidate();
    }

    @Override
    public void addDanmaku(DanmakuItem danmakuItem) {
        danMuController.insertDanmaku(0, danmakuItem);
        invalidate();
    }

    @Override
    public void setVisible(boolean visible) {
        danMuController.setShowing(visible);
    }

    @Override
    public void clear() {
        danMuController.clear();
    }

    /**
     * Does the same as addDanmaku.
     */
    @Override
    public void insertDanmaku(DanmakuItem danmakuItem) {
        danMuController.insertDanmaku(0, danmakuItem);
        invalidate();
    }

    @Override
    public void resume() {
        danMuController.start();
        invalidate();
    }

    @Override
    public void pause() {
        danMuController.stop();
    }

    @Override
    public void insertDanmakuAt(int index, DanmakuItem danmakuItem) {
        danMuController.insertDanmaku(index, danmakuItem);
        invalidate();
    }

    @Override
    public boolean isShowing() {
        // Reports false until the controller has a displayer.
        return danMuController.displayer != null && danMuController.displayer.isShowing();
    }

    @Override
    public void show() {
        danMuController.setShowing(true);
        invalidate();
    }

    @Override
    public void updateDanmakus(List<DanmakuItem> danmakus) {
        // Clearing first makes the given list replace the current items instead of extending them.
        danMuController.clear();
        danMuController.addDanmakus(danmakus);
        invalidate();
    }

    @Override
    public void setPaused(boolean paused) {
        danMuController.setPaused(paused);
    }

    @Override
    public void release() {
        danMuController.release();
    }
}
