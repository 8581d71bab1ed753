/*
 * Runs RxJava timers whose ticks are delivered on the Android main thread. A static map keeps one
 * Disposable per string key, so callers can cancel a timer by key. startTimer repeats until
 * cancelled, while startTimerWithDelay fires once. Entries leave the map through cancel,
 * cancelAll, or the timer's own completion or error.
 */
package com.selrovel.daily.ad.exposure;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

public class DelayTaskManager {
    private static Map<String, Disposable> activeDisposables = new HashMap<>();

    /**
     * Disposing stops further ticks; an unknown key does nothing.
     */
    public static void cancel(String key) {
        Disposable disposable = activeDisposables.get(key);
        if (disposable != null) {
            disposable.dispose();
        }
        activeDisposables.remove(key);
    }

    public static void cancelAll() {
        Set<Map.Entry<String, Disposable>> entries = activeDisposables.entrySet();
        for (Map.Entry<String, Disposable> entry : entries) {
            Disposable value = entry.getValue();
            if (value != null) {
                value.dispose();
            }
        }
        // Disposing does not call onComplete, so no callback touches the map while it is iterated.
        // Clearing happens once, after the loop.
        activeDisposables.clear();
    }

    public static void startTimer(final String key, long interval, final OnTickListener listener) {
        // Emits 0, 1, 2, … starting one interval after subscription and never completes on its
        // own, so the entry stays until cancelled. For example, with an interval of 1000 it ticks
        // 0 at 1 s and 1 at 2 s.
        Observable.interval(interval, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {

                    @Override
                    public void onComplete() {
                        cancel(key);
                    }

                    @Override
                    public void onNext(@NonNull Long aLong) {
                        if (listener != null) {
                            listener.onTick(aLong);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        cancel(key);
                    }

                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        // Whatever timer the key already mapped to is disposed before this one
                        // takes its place, so restarting a key stops its previous timer.
                        cancel(key);
                        activeDisposables.put(key, d);
                    }
                });
    }

    public static void startTimerWithDelay(final String key, long delay, final OnTickListener listener) {
        // Emits a single 0 after delay milliseconds and then completes.
        Observable.timer(delay, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    private Disposable self;

                    @Override
                    public void onComplete() {
                        // Removes the entry only if it still belongs to this subscription, so a
                        // newer timer registered under the same key in the meantime is kept.
                        if (activeDisposables.get(key) == self) {
                            cancel(key);
                        }
                    }

                    @Override
                    public void onNext(@io.reactivex.annotations.NonNull Long aLong) {
                        if (listener != null) {
                            listener.onTick(aLong);
                        }
                    }

                    @Override
                    public void onError(@io.reactivex.annotations.NonNull Throwable e) {
                        cancel(key);
                    }

                    @Override
                    public void onSubscribe(@io.reactivex.annotations.NonNull Disposable d) {
                        self = d;
                        activeDisposables.put(key, d);
                    }
                });
    }

    public interface OnTickListener {
        void onTick(long tick);
    }
}
