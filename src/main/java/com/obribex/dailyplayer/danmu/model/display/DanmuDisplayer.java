/*
 * Keeps the danmu items of one view in two lists: added items wait in waiting, and each draw call
 * moves those whose line is free into running, lays them out, draws every running item through the
 * renderer and removes those no longer available. setSize must run before anything is drawn, and a
 * Layouter must be set before the first dispatch. When both lists empty after items were added,
 * the nested Dispatcher asks its LoadMoreListener for more, once per emptying. The methods that
 * change the lists, and drawing itself, are synchronized on this object.
 */
package com.obribex.dailyplayer.danmu.model.display;

import android.content.Context;
import android.graphics.Canvas;

import com.obribex.dailyplayer.R;
import com.obribex.dailyplayer.callback.LoadMoreListener;
import com.obribex.dailyplayer.danmu.controller.layout.Layouter;
import com.obribex.dailyplayer.danmu.controller.speed.SpeedCalculator;
import com.obribex.dailyplayer.danmu.item.DanmakuView;
import com.obribex.dailyplayer.danmu.model.DanmakuItem;
import com.obribex.dailyplayer.danmu.model.renderer.DanmuRenderer;
import com.obribex.dailyplayer.danmu.model.renderer.ScrollRenderer;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Holds the waiting and the running danmu items of one DanmakuView, lays each waiting item into a
 * free line and draws the running ones with the renderer.
 */
public class DanmuDisplayer {

    private final Context context;
    private final DanmakuView view;
    private final List<DanmakuItem> waiting = new ArrayList<>();
    private final List<DanmakuItem> running = new ArrayList<>();
    private Layouter layouter;
    private SpeedCalculator speedCalculator;
    private DanmuRenderer renderer = new ScrollRenderer();
    /**
     * One config per line of the area, built by setSize; item.sequence and getStyleIndex both
     * index into it.
     */
    private DanmuDisplayConfig[] lines;
    private boolean paused;
    private boolean showing = true;
    private boolean seeking;
    /**
     * stop() halts dispatch and drawing entirely, while paused only reaches the renderer.
     */
    private boolean started = true;
    /**
     * Set when the lists empty and onEmpty fires; adding items clears it, so loadMore fires once
     * per emptying and not on every frame.
     */
    private boolean drained = true;
    public final Dispatcher danMuDispatcher = new Dispatcher();

    public DanmuDisplayer(Context context, DanmakuView view) {
        this.context = context;
        this.view = view;
    }

    public void setLayouter(Layouter layouter) {
        this.layouter = layouter;
    }

    public void setSpeedCalculator(SpeedCalculator speedCalculator) {
        this.speedCalculator = speedCalculator;
    }

    /**
     * Splits the height into whole lines of the dimension's height, at least one: height 250 with
     * line height 60 gives 4 lines at y 0, 60, 120 and 180. Every line starts at x = width, the
     * right edge.
     */
    public synchronized void setSize(int width, int height) {
        int lineHeight = context.getResources().getDimensionPixelSize(R.dimen.player_danmu_line_height);
        int count = Math.max(1, height / lineHeight);
        lines = new DanmuDisplayConfig[count];
        for (int i = 0; i < count; i++) {
            DanmuDisplayConfig line = new DanmuDisplayConfig();
            line.x = width;
            line.y = i * lineHeight;
            line.width = width;
            line.lineHeight = lineHeight;
            lines[i] = line;
        }
    }

    /**
     * Stores the start time on the item and puts it at the front of the waiting list, so the next
     * dispatch looks at it first.
     */
    public synchronized void insertDanmaku(int startTime, DanmakuItem item) {
        item.timestamp = startTime;
        waiting.add(0, item);
        drained = false;
    }

    public synchronized void addDanmakus(List<DanmakuItem> items) {
        waiting.addAll(items);
        drained = false;
    }

    /**
     * Replaces the renderer used by later draws.
     */
    public void showDanmaku(DanmuRenderer renderer, int startTime) {
        this.renderer = renderer;
    }

    public synchronized void drawDanmakus(Canvas canvas) {
        // Nothing is drawn before setSize or after stop().
        if (lines == null || !started) {
            return;
        }
        // While seeking, waiting items stay queued and only the ones already running are drawn.
        if (!seeking) {
            dispatch();
        }
        renderer.setPaused(paused);
        renderer.setHidden(!showing);
        Iterator<DanmakuItem> iterator = running.iterator();
        while (iterator.hasNext()) {
            DanmakuItem item = iterator.next();
            renderer.drawItem(canvas, item, lines[item.getStyleIndex()]);
            // An item no longer available after this frame's draw is marked ended and leaves
            // running, which frees its line for the next dispatch.
            if (!item.isAvailable()) {
                item.setEnded(true);
                iterator.remove();
            }
        }
    }

    private void dispatch() {
        Iterator<DanmakuItem> iterator = waiting.iterator();
        while (iterator.hasNext()) {
            DanmakuItem item = iterator.next();
            DanmuDisplayConfig line = lines[item.sequence % lines.length];
            if (!isLineFree(line)) {
                continue;
            }
            layouter.layout(item, lines);
            if (speedCalculator != null) {
                item.setSpeed(speedCalculator.randomSpeed());
            }
            running.add(item);
            iterator.remove();
        }
        // Fires only on the change to empty; drained blocks repeats until new items arrive.
        if (waiting.isEmpty() && running.isEmpty() && !drained) {
            drained = true;
            danMuDispatcher.onEmpty();
        }
    }

    /**
     * A line is busy while any running item on it still reaches past the line width: with width
     * 1080, an item at x 1000 that is 200 wide ends at 1200 and keeps the line busy.
     */
    private boolean isLineFree(DanmuDisplayConfig line) {
        for (DanmakuItem item : running) {
            if (lines[item.getStyleIndex()] == line && item.getPositionX() + item.getWidth() > line.width) {
                return false;
            }
        }
        return true;
    }

    /**
     * Returns a copy so callers such as touch handling can iterate while drawing changes running.
     */
    public synchronized List<DanmakuItem> getRunning() {
        return new ArrayList<>(running);
    }

    public void start() {
        started = true;
    }

    public void stop() {
        started = false;
    }

    public void setPaused(boolean paused) {
        this.paused = paused;
    }

    public boolean isPaused() {
        return paused;
    }

    public void setShowing(boolean showing) {
        this.showing = showing;
    }

    public boolean isShowing() {
        return showing;
    }

    public void setSeeking(boolean seeking) {
        this.seeking = seeking;
    }

    public synchronized void clear() {
        waiting.clear();
        running.clear();
    }

    /**
     * Also drops the callback, so no loadMore follows.
     */
    public synchronized void release() {
        clear();
        danMuDispatcher.setDanmuCallback(null);
    }

    /**
     * Asks its callback for more danmu once nothing is waiting or running.
     */
    public static class Dispatcher {
        private LoadMoreListener danmuCallback;

        public LoadMoreListener getDanmuCallback() {
            return danmuCallback;
        }

        public void setDanmuCallback(LoadMoreListener danmuCallback) {
            this.danmuCallback = danmuCallback;
        }

        /**
         * Called from dispatch on the draw path, while the displayer's lock is held.
         */
        void onEmpty() {
            if (danmuCallback != null) {
                danmuCallback.loadMore();
            }
        }
    }
}
