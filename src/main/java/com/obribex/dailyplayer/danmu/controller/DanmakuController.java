/*
 * Wraps a DanmuDisplayer built over the given render view and forwards insert, show, draw,
 * play-state, clear and seek calls to it. The constructor creates a random speed calculator and a
 * layouter, and hands the layouter to the displayer at once. The calculator reaches the displayer
 * only in prepareDanmakus, which must run with a real canvas before the width-scaled speeds and
 * the drawing size are known. After release the displayer field is null, so only start, setPaused
 * and setShowing may still be called then.
 */
package com.obribex.dailyplayer.danmu.controller;

import android.content.Context;
import android.graphics.Canvas;
import android.view.View;

import com.obribex.dailyplayer.danmu.controller.layout.DanmakuLayouter;
import com.obribex.dailyplayer.danmu.controller.speed.RandomSpeedCalculator;
import com.obribex.dailyplayer.danmu.controller.speed.SpeedCalculator;
import com.obribex.dailyplayer.danmu.item.DanmakuView;
import com.obribex.dailyplayer.danmu.model.DanmakuItem;
import com.obribex.dailyplayer.danmu.model.display.DanmuDisplayer;
import com.obribex.dailyplayer.danmu.model.renderer.DanmuRenderer;

import java.util.List;

public final class DanmakuController {

    private DanmakuLayouter layouter;
    private SpeedCalculator speedCalculator;
    private boolean initialized = false;
    public DanmuDisplayer displayer;

    /**
     * The view must also implement DanmakuView, or the cast throws ClassCastException.
     */
    public DanmakuController(View danmuRenderView) {
        if (speedCalculator == null) {
            speedCalculator = new RandomSpeedCalculator();
        }
        if (displayer == null) {
            displayer = new DanmuDisplayer(danmuRenderView.getContext(), (DanmakuView) danmuRenderView);
        }
        if (layouter == null) {
            layouter = new DanmakuLayouter(danmuRenderView.getContext());
        }
        displayer.setLayouter(layouter);
    }

    public void insertDanmaku(int startTime, DanmakuItem item) {
        displayer.insertDanmaku(startTime, item);
    }

    public void showDanmaku(DanmuRenderer config, int startTime) {
        displayer.showDanmaku(config, startTime);
    }

    public void drawDanmakus(Canvas canvas) {
        displayer.drawDanmakus(canvas);
    }

    public void stop() {
        displayer.stop();
    }

    public void start() {
        if (displayer != null) {
            displayer.start();
        }
    }

    public void setPaused(boolean paused) {
        if (displayer != null) {
            displayer.setPaused(paused);
        }
    }

    public void setShowing(boolean showing) {
        if (displayer != null) {
            displayer.setShowing(showing);
        }
    }

    /**
     * Only the first call has any effect: the calculator gets the canvas width so its speeds scale
     * with it, then the displayer gets the calculator and the canvas size. Later calls change
     * nothing, even with a canvas of another size.
     */
    public void prepareDanmakus(Canvas canvas, Context context) {
        if (!initialized) {
            speedCalculator.setWidth(canvas.getWidth());
            displayer.setSpeedCalculator(speedCalculator);
            displayer.setSize(canvas.getWidth(), canvas.getHeight());
            initialized = true;
        }
    }

    public boolean isInitialized() {
        return initialized;
    }

    public void addDanmakus(List<DanmakuItem> danmakuItems) {
        displayer.addDanmakus(danmakuItems);
    }

    public void clear() {
        displayer.clear();
    }

    /**
     * Nulling the displayer makes a second call skip it, while the layouter is kept and released
     * again on each call.
     */
    public void release() {
        if (displayer != null) {
            displayer.release();
            displayer = null;
        }
        if (layouter != null) {
            layouter.release();
        }
    }

    public void setSeeking(boolean seeking) {
        displayer.setSeeking(seeking);
    }

    /**
     * A null argument is ignored. A calculator set after prepareDanmakus has run never reaches the
     * displayer, and its width is never set, because only prepareDanmakus does both.
     */
    public void setSpeedCalculator(SpeedCalculator speedCalculator) {
        if (speedCalculator != null) {
            this.speedCalculator = speedCalculator;
        }
    }
}
