/*
 * Buffers periodic device readings into a JSON report that a caller drains with popReportJson.
 * start reads batch size, upload interval and collect period from ReportConfig, uses defaults for
 * zero values, and schedules a repeating task that asks SessionIdentity for four readings and
 * appends a timestamped item to dataArray. The task stops collection once the deadline passes or
 * the buffer grows past the batch size. The enabled flag is static and so shared by every
 * instance. The task and popReportJson both touch the buffer while holding the instance lock.
 */
package com.netease.mobsec.report;

import android.content.Context;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DataCollector {
    /**
     * One thread runs every collection tick, so ticks never overlap each other.
     */
    private static final ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor();
    private static volatile DataCollector instance = null;
    private Context context = null;
    /**
     * reportJson and dataArray stay null until start calls resetBuffer; together they hold the
     * pending report.
     */
    JSONObject reportJson = null;
    JSONArray dataArray = null;
    SessionIdentity identity;
    /**
     * Absolute wall-clock deadline in milliseconds, set by start; the first tick after it stops
     * collection.
     */
    private long nextUploadTime = 0L;
    private int maxBatchSize = 0;
    private final ReportConfig config;
    /**
     * While true, start returns at once, so repeated start calls do nothing until stop clears it.
     */
    private static volatile boolean enabled;
    private ScheduledFuture<?> uploadTask = null;

    private DataCollector(Context context) {
        this.context = context;
        if (this.identity == null) {
            this.identity = new SessionIdentity(context);
        }
        this.config = new ReportConfig(context);
    }

    /**
     * The first context passed wins; later calls return the same instance whatever context they
     * pass. The double check relies on instance being volatile.
     */
    public static DataCollector getInstance(Context context) {
        if (DataCollector.instance == null) {
            synchronized(DataCollector.class) {
                if (DataCollector.instance == null) {
                    DataCollector.instance = new DataCollector(context);
                }
            }
        }
        return DataCollector.instance;
    }

    /**
     * Swaps in new objects rather than clearing the old ones, so a report already serialised is
     * never touched by later ticks.
     */
    private void resetBuffer() {
        try {
            this.reportJson = null;
            this.dataArray = null;
            this.dataArray = new JSONArray();
            this.reportJson = new JSONObject();
        } catch (Exception e) {

        }
    }

    /**
     * Returns "" when the buffer was never created or it holds no items; items held when
     * collection stops stay until popped. Otherwise it serialises the buffer and starts a fresh
     * one, so each item is returned only once.
     */
    public String popReportJson() {
        if (this.reportJson != null && this.dataArray != null) {
            if (this.dataArray.length() > 0) {
                // The array is attached under "data" and serialised, then the buffer is replaced,
                // all under the lock that the collecting task also takes.
                synchronized (this) {
                    try {
                        this.reportJson.put("data", this.dataArray);
                    } catch (JSONException e) {
                    }
                    String result = this.reportJson.toString();
                    resetBuffer();
                    return result;
                }
            }
        }
        return "";
    }

    public void start() {
        if(enabled) {
            return;
        }
        // A zero from the config counts as unset. With all defaults (10 items, 300000 ms, 1000 ms)
        // and every reading non-empty, ticks at 0 to 10 s add 11 items, and the tick at 11 s sees
        // 11 > 10 and stops.
        this.maxBatchSize = this.config.getMaxBatchSize();
        long uploadInterval = this.config.getUploadInterval();
        long period = this.config.getCollectPeriod();
        if(this.maxBatchSize == 0) {
            this.maxBatchSize = 10;
        }
        if (uploadInterval == 0L) {
            uploadInterval = 300000L;
        }
        if (period == 0L) {
            period = 1000L;
        }
        // Set before scheduling because the first tick runs with zero delay and would otherwise
        // return early.
        enabled = true;
        this.nextUploadTime = System.currentTimeMillis() + uploadInterval;
        if (this.identity == null) {
            this.identity = new SessionIdentity(this.context);
        }
        this.identity.start();
        // Each start begins with an empty buffer, dropping anything not yet popped.
        this.resetBuffer();
        try {
            uploadTask = scheduler.scheduleAtFixedRate(new Runnable() {
                @Override
                public void run() {
                    try {
                        // check is started
                        if (!enabled) {
                            return;
                        }

                        // The check runs before an item is added, so the buffer can reach
                        // maxBatchSize + 1 items. stop cancels this same task.
                        if (System.currentTimeMillis() > nextUploadTime
                                || dataArray.length() > maxBatchSize) {
                            stop();
                            return;
                        }

                        String androidId = identity.getAndroidId();
                        String gaid = identity.getGaid();
                        String orientation = identity.getOrientation();
                        String lightSensor = identity.getLightSensorValue();
                        JSONObject item = new JSONObject();
                        // A tick adds nothing unless all four readings are non-empty. st records
                        // the capture time in milliseconds.
                        if (androidId.length() > 0 && gaid.length() > 0 && orientation.length() > 0 && lightSensor.length() > 0) {
                            item.put("ac", androidId);
                            item.put("gr", gaid);
                            item.put("or", orientation);
                            item.put("li", lightSensor);
                            item.put("st", System.currentTimeMillis());
                            synchronized (DataCollector.this) {
                                dataArray.put(item);
                                reportJson.put("data", dataArray);
                            }
                        }


                    } catch (Exception e) {
                    }
                }
            }, 0L, period, TimeUnit.MILLISECONDS);
        } catch (Exception e) {
        }
    }

    /**
     * Cancels with interruption, stops identity, then clears enabled so a later start can schedule
     * again. uploadTask is nulled, so repeated calls are harmless.
     */
    public void stop() {
        if (this.uploadTask != null) {
            this.uploadTask.cancel(true);
            this.uploadTask = null;
        }
        if (this.identity != null) {
            this.identity.stop();
        }
        enabled = false;
    }
}
