/*
 * Runs repeating tasks on one Handler. Each TickTask gets an id that is both its key in a
 * SparseArray and its message's what, and each handled message calls onTick and posts the next one
 * after interval. cancel removes a task's pending message and its entry, and a message whose id
 * has no entry ends the chain.
 */
package cn.torvavel.news.biz.core.utils;

import android.os.Handler;
import android.os.Message;
import android.util.SparseArray;

public class TimerManager {
    private static SparseArray<TickTask> tasks = new SparseArray<>();
    private static int nextId = 0;

    public static void cancel(TickTask tickTask) {
        if (tickTask == null) return;
        handler.removeMessages(tickTask.id);
        tasks.delete(tickTask.id);
    }

    public static void cancelAll() {
        handler.removeCallbacksAndMessages(null);
        tasks.clear();
    }

    /**
     * Hands out 0, 1 and so on up to Integer.MAX_VALUE, then starts again at 0.
     */
    private static int generateId(){
        if (nextId == Integer.MAX_VALUE) {
            nextId = 0;
            return Integer.MAX_VALUE;
        }else{
            nextId++;
            return nextId-1;
        }
    }

    public static TickTask schedule(TickTask task) {
        if (task == null) return null;
        tasks.append(task.id, task);
        // A delay of 0, the default with the one-argument constructor, queues the first tick at
        // once.
        if (task.delay <= 0L) {
            handler.sendEmptyMessage(task.id);
        } else {
            handler.sendEmptyMessageDelayed(task.id, task.delay);
        }
        return task;
    }

    /**
     * Built during class setup with the current thread's looper, so ticks run on whichever thread
     * first uses TimerManager.
     */
    private static Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            TickTask task = tasks.get(msg.what);
            if (task != null) {
                // count is 1 on the first tick. A task cancelled inside onTick still gets one more
                // message, which finds no entry and stops.
                task.onTick(++task.executedCount);
                sendEmptyMessageDelayed(task.id, task.interval);
            }
        }
    };

    public static abstract class TickTask {
        private int id;
        private long executedCount = 0;
        private long delay;
        private long interval;

        public TickTask(long interval) {
            id = generateId();
            this.interval = interval;
        }

        public TickTask(long interval, long delay) {
            id = generateId();
            this.interval = interval;
            this.delay = delay;
        }

        /**
         * 定时器回调
         */
        public abstract void onTick(long count);
    }
}
