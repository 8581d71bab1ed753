package com.obribex.dailyplayer.utils.cache;

import android.util.Log;

import com.obribex.dailyplayer.bean.Record;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * A singleton that records URLs with abort flags and starts a preload for each one, except the
 * last played URL.
 */
public class PreloadManager {

    public static final String TAG = "video";
    private HashMap<String, AtomicBoolean> pendingFlags = new HashMap<>();
    private HashMap<String, Observable<Record>> pendingRequests = new HashMap<>();

    public static PreloadManager getInstance() {
        return InstanceHolder.instance;
    }

    /**
     * Registering the same URL again replaces its flag.
     */
    public void register(String url, AtomicBoolean abort) {
        pendingFlags.put(url, abort);
    }

    private Disposable disposable;

    /**
     * lastUrl is removed first so it is not preloaded. The flags are cleared at the end, so each
     * registration is used once. Requests that have produced no Record stay in pendingRequests and
     * are included again on the next call.
     */
    public void reloadPending(String lastUrl) {
        if (pendingFlags.isEmpty()) return;

        pendingFlags.remove(lastUrl);
        for (Map.Entry<String, AtomicBoolean> entry : pendingFlags.entrySet()) {
            final String url = entry.getKey();
            final AtomicBoolean abort = entry.getValue();
            final Record record = new Record(url, abort);
            Observable<Record> request = Observable.create(new ObservableOnSubscribe<Record>() {
                @Override
                public void subscribe(ObservableEmitter<Record> emitter) throws Exception {
                    VideoCacheManager.getInstance().loadRecord(record, emitter);
                }
            }).subscribeOn(Schedulers.io());
            pendingRequests.put(url, request);
        }
        // This is replaced below, so the previous one is disposed first and only the newest batch
        // is held.
        if (disposable != null) {
            disposable.dispose();
        }
        List<Observable<Record>> requestList = new ArrayList<>();
        requestList.addAll(pendingRequests.values());
        disposable = Observable.merge(requestList).subscribe(new Consumer<Record>() {
            @Override
            public void accept(Record record) throws Exception {
                // A URL that produced a Record is dropped so that later calls do not request it
                // again.
                pendingRequests.remove(record.url);
                Log.e(TAG, record.toString());
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                Log.e(TAG, "", throwable);
            }
        });
        pendingFlags.clear();
    }

    public void dispose() {
        if (disposable != null) disposable.dispose();
    }

    private PreloadManager() {
    }

    private static class InstanceHolder {
        private static PreloadManager instance = new PreloadManager();
    }
}
