/*
 * Sends one ad request per AdIndexModel and merges the results into a single callback. Each
 * request reports back to this object through onAdLoaded or onLoadFailed. The batch ends in one of
 * two ways: successes plus failures reach the number of index models, or the optional timer fires
 * first. At that point dispatchResults sorts the loaded models, passes them and the failed slot
 * ids to the AdBatchListener, and sets finished so later callbacks are ignored. Call the setters,
 * including setIndexModels and setBatchListener, before load.
 */
package com.selrovel.daily.ad;

import android.app.Activity;

import androidx.annotation.CheckResult;

import com.selrovel.daily.ad.callback.AdBatchListener;
import com.selrovel.daily.ad.callback.AdLoadListener;
import com.selrovel.daily.ad.exposure.DelayTaskManager;
import com.selrovel.daily.ad.model.AdIndexModel;
import com.selrovel.daily.ad.model.AdModel;
import com.selrovel.daily.ad.model.AdType;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public class AdBatchLoader implements AdLoadListener {
    /**
     * Held weakly so a pending batch does not keep the activity alive; each request builder gets
     * whatever get() returns at load time.
     */
    private WeakReference<Activity> activityRef;
    private List<AdIndexModel> indexModels;
    private List<AdModel> models = new ArrayList<>();
    private List<String> failedSlotIds = new ArrayList<String>();
    private AdBatchListener batchListener;
    private AdType adType;
    private int sequence;
    /**
     * Set once results are dispatched; both callbacks and the timer check it, so the listener is
     * not called again after dispatch.
     */
    private boolean finished;
    /**
     * Timeout handed to DelayTaskManager.startTimer; zero starts no timer, so the batch then waits
     * for every request to report.
     */
    private int duration;
    /**
     * Taken from the size of the list given to setIndexModels. For example, with three index
     * models, two loads and one failure dispatch on the third callback.
     */
    private int expectedCount;

    /**
     * Base of the timer tag; each instance appends its own id, so cancel by tag is per batch.
     */
    private static final String DURATION_TAG = "request_duration";
    private static final AtomicInteger NEXT_ID = new AtomicInteger();
    /**
     * Two loaders created in turn get request_duration_0 and request_duration_1; NEXT_ID is
     * atomic, so concurrent construction still gives distinct tags.
     */
    private final String timerTag = DURATION_TAG + "_" + NEXT_ID.getAndIncrement();

    private AdBatchLoader(Activity activity) {
        activityRef = new WeakReference<>(activity);
    }

    /**
     * 初始化，不能为null
     */
    @CheckResult
    public static AdBatchLoader from(Activity activity) {
        return new AdBatchLoader(activity);
    }

    private void startTimeout() {
        if (duration == 0) return;
        DelayTaskManager.startTimer(timerTag, duration, new DelayTaskManager.OnTickListener() {
            @Override
            public void onTick(long millis) {
                // On timeout, the results gathered so far are dispatched; requests still pending
                // appear in neither list.
                if (!finished) dispatchResults();
            }
        });
    }

    private void dispatchResults() {
        // Sorting uses AdModel's natural ordering. finished is set and the timer cancelled only
        // after the listener returns.
        Collections.sort(models);
        batchListener.onBatchLoaded(models, failedSlotIds);
        finished = true;
        DelayTaskManager.cancel(timerTag);
    }

    @Override
    public void onLoadFailed(String slotId, int errorCode) {
        if (finished) return;
        failedSlotIds.add(slotId);
        // Each callback counts once toward expectedCount, whatever its slot id.
        if (models.size() + failedSlotIds.size() == expectedCount && !finished) {
            dispatchResults();
        }
    }

    @Override
    public void onAdLoaded(AdModel adModel) {
        if (finished) return;
        models.add(adModel);
        if (models.size() + failedSlotIds.size() == expectedCount && !finished) {
            dispatchResults();
        }
    }

    public void load() {
        // Does nothing until setIndexModels has been given a non-empty list; no timer starts and
        // the listener is never called.
        if (indexModels == null || expectedCount == 0) return;
        // The timer starts before any request, so a dispatch triggered by an early callback can
        // cancel it.
        startTimeout();
        for (int i = 0; i < indexModels.size(); i++) {
            AdIndexModel adIndexModel = indexModels.get(i);
            // Each index model becomes its own request. All of them share the batch's ad type and
            // sequence and use this loader as listener, and the slot id is the place id as a
            // string.
            AdRequestBuilder.from(activityRef.get())
                    .setSlotId(String.valueOf(adIndexModel.getAdv_place_id()))
                    .setAdType(adType)
                    .setPosition(adIndexModel.getPosition())
                    .setSequence(sequence)
                    .setListener(this)
                    .load();
        }
    }

    @CheckResult
    public AdBatchLoader setBatchListener(AdBatchListener listener) {
        this.batchListener = listener;
        return this;
    }

    @CheckResult
    public AdBatchLoader setDuration(int duration) {
        this.duration = duration;
        return this;
    }

    @CheckResult
    public AdBatchLoader setSequence(int sequence) {
        this.sequence = sequence;
        return this;
    }

    @CheckResult
    public AdBatchLoader setIndexModels(List<AdIndexModel> indexModels) {
        this.indexModels = indexModels;
        // A null list throws NullPointerException here, because size() is read at once.
        this.expectedCount = indexModels.size();
        return this;
    }

    @CheckResult
    public AdBatchLoader setAdType(AdType adType) {
        this.adType = adType;
        return this;
    }
}
