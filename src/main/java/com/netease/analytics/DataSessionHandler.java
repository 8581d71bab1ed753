/*
 * Serializes all analytics work onto one looper: callers post message codes, and handleMessage
 * dispatches them to private methods that open, resume and close sessions, record events and build
 * upload batches in the EventStore. Session and upload state live in plain fields that only this
 * dispatch path touches, so they need no locking. An upload is built inside a store transaction
 * and then handed to an UploadHandler on a static background thread. That handler posts
 * MSG_UPLOAD_DONE or MSG_UPLOAD_FAILED back here to clear the uploading flag. Events that require
 * a session are dropped while none is open.
 */
package com.netease.analytics;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

class DataSessionHandler extends Handler {
    public static final String TAG                  = DataSessionHandler.class.getSimpleName();

    static final int MSG_CLEAR_EVENTS               = 0x0000;   // clear stored events

    static final int MSG_OPEN_SESSION               = 0x0001;   // open session
    static final int MSG_CLOSE_SESSION              = 0x0002;   // close session
    static final int MSG_UPLOAD                     = 0x0003;   // upload data
    static final int MSG_TRACK_EVENT                = 0x0004;   // track a event

    static final int MSG_RESUME_SESSION             = 0x0005;   // resume a session closed within 60 seconds

    static final int MSG_UPLOAD_DONE                = 0x0006;   // callback when upload done
    static final int MSG_UPLOAD_FAILED              = 0x0007;   // callback when upload failed

    static final int MSG_SET_UPLOAD_IMMEDIATELY     = 0x0016;   // set if uploading events immediately
    static final int MSG_SET_WIFI_ONLY              = 0x0017;   // set if only uploading data on WIFI

    static final int MSG_LOCATION                   = 0x0018;   // send location info
    static final int MSG_SCREEN                     = 0x0019;   // send screen info

    /**
     * Started once and shared by every instance; each instance's UploadHandler runs on its looper,
     * so network posts run there rather than inside handleMessage.
     */
    private static final HandlerThread sessionThread = HandlerUtil.createHandlerThread(UploadHandler.class.getSimpleName());

    private Context context;

    private String appKey;
    private String appSecret;
    private String channel;

    private String sessionId;
    private long sessionStartTime;
    /**
     * Seconds since the epoch, set when a session closes; its initial 0 makes the first resume
     * open a new session.
     */
    private long lastActiveTime;

    private String userId;

    /**
     * Also changed through MSG_SET_UPLOAD_IMMEDIATELY and MSG_SET_WIFI_ONLY; the public
     * constructor starts them at true and false.
     */
    boolean uploadImmediately;
    boolean wifiOnly;

    /**
     * Touched only from handleMessage's call chain; uploading stays true from batch creation until
     * UploadHandler reports back or queuing fails.
     */
    private boolean sessionOpen;
    private boolean uploading;

    private String lastScreenName;

    private Handler uploadHandler;

    public DataSessionHandler(Context context, String appKey, String appSecret, String channel, Looper looper) {
        this(context, appKey, appSecret, channel, looper, true, false);
    }

    DataSessionHandler(Context context, String appKey, String appSecret, String channel, Looper looper, boolean uploadImmediately, boolean wifiOnly) {
        super(looper);

        this.context = context;
        this.appKey = appKey;
        this.appSecret = appSecret;
        this.channel = channel;
        this.uploadImmediately = uploadImmediately;
        this.wifiOnly = wifiOnly;

        this.userId = "";
        this.lastScreenName = "";

        sessionOpen = false;
        uploading = false;

        uploadHandler = new UploadHandler(this, sessionThread.getLooper());
    }

    public String getAppKey() {
        return this.appKey;
    }

    private void clearEvents() {
        EventStore.getInstance(context).clearEvents(appKey);
    }

    private void openSession() {
        if (isSessionOpen()) {
            Log.e(TAG, "Session is already opened, abort");
            return;
        }

        EventStore eventStore = EventStore.getInstance(context);  // get instance object

        // When the store reports a size above 500000, no session is opened and only a da_db_full
        // event is recorded.
        if (eventStore.getDatabaseSize() > 500000L) {
            Log.e(TAG, "Database is over size, abort open");

            // Raised just long enough for trackEvent's session check to pass, then lowered so the
            // session stays closed.
            setSessionOpen(true);
            trackEvent("da_db_full", 0, 0.0D, 0.0D, "", "", null, true);
            setSessionOpen(false);

            return;
        }

        // A session payload left in the store is moved into the event payloads; if that insert
        // fails it is handed back to writeSession instead.
        String openSessionId = eventStore.getOpenSession();

        if (openSessionId != null) {
            if (!eventStore.insertPayload(openSessionId)) {
                eventStore.writeSession(openSessionId);
            }
        }
        // If any step throws, endTransaction runs without setTransactionSuccessful and sessionOpen
        // stays false.
        eventStore.beginTransaction();
        try
        {
            long lastSessionStartTime = eventStore.getLastSessionStartTime();
            sessionStartTime = System.currentTimeMillis()/1000;
            eventStore.setSessionStartTime(sessionStartTime);
            // This local value comes from the store, not from the lastActiveTime field.
            long lastActiveTime = eventStore.getLastActiveTime();
            sessionId = UUID.randomUUID().toString().toUpperCase();

            // Example: previous start 1000 and now 1600 give 600; with no previous start (0) it is
            // 0.
            long backGroundTime = lastSessionStartTime > 0 ? sessionStartTime - lastSessionStartTime : 0;
            eventStore.insertPayload(PayloadBuilder.buildSessionOpen(sessionId, sessionStartTime, lastActiveTime, backGroundTime, 0, 0));
            eventStore.setTransactionSuccessful();
            setSessionOpen(true);
        }
        finally
        {
            eventStore.endTransaction();
        }
    }

    private void resumeSession() {
        if (isSessionOpen()) {
            return;
        }

        // Example: closed at 1000 and resumed at 1045 gives 45, so the earlier sessionId
        // continues; resumed at 1100 gives 100 and a new session opens.
        long delta = System.currentTimeMillis()/1000 - lastActiveTime;

        if (delta <= 60) {
            setSessionOpen(true);

            EventStore eventStore = EventStore.getInstance(context);
            eventStore.writeSession(null);
        } else {
            openSession();

            // A freshly opened session triggers an upload only when uploadImmediately is set.
            if (uploadImmediately) {
                uploadEvents();
            }
        }
    }

    private void closeSession() {
        if (!isSessionOpen()) {
            Log.e(TAG, "Session is not opened, abort");
            return;
        }

        String payload = null;

        lastActiveTime = System.currentTimeMillis()/1000;

        payload = PayloadBuilder.buildSessionClose(sessionId, sessionStartTime, lastActiveTime, userId, 0, 0);

        boolean success = EventStore.getInstance(context).writeSession(payload);

        if (!success) {
            Log.e(TAG, "Failed to close session");
        }

        // The session is marked closed even when writeSession reports failure.
        setSessionOpen(false);
    }

    private void trackEvent(String eventId, int value, double latitude, double longitude, String extra1, String extra2, Map<String, String> extra, boolean requiresSession) {
        // With requiresSession false the event is stored even with no open session, carrying
        // whatever sessionId currently holds.
        if (requiresSession && !isSessionOpen()) {
            return;
        }

        String payload = PayloadBuilder.buildEvent(eventId, sessionId, System.currentTimeMillis()/1000, value, userId, latitude, longitude, extra1, extra2, extra);

        EventStore.getInstance(context).insertPayload(payload);
    }

    private void uploadEvents() {
        // Nothing is built while a batch is in flight, while wifiOnly is set off wifi, or when the
        // store has no events.
        if (isUploading()) {
            return;
        }

        if (wifiOnly) {
            if (!DeviceUtil2.getNetworkType(this.context).equals("wifi")) {
                return;
            }
        }

        EventStore eventStore = EventStore.getInstance(this.context);

        if (eventStore.getEventCount() <= 0) {
            return;
        }

        // Batch id, payload, insert and commit succeed or roll back together; the return inside
        // try still runs endTransaction, discarding the work.
        eventStore.beginTransaction();

        try {
            setUploading(true);

            long batchId = eventStore.getNextBatchId();
            String payload = PayloadBuilder.buildUpload(batchId, eventStore.getPendingEvents(), System.currentTimeMillis()/1000, appKey, appSecret, channel, this.context);
            long rowId = eventStore.insertUpload(payload, batchId);
            // insertUpload signals failure with -1, so commitUpload is only tried on a real row
            // id.
            boolean flag = rowId != -1;
            flag = flag ? eventStore.commitUpload(rowId) : flag;

            if (flag) {
                eventStore.setTransactionSuccessful();
            } else {
                setUploading(false);
                return;
            }
        } catch (RuntimeException e) {
            // Reset before rethrowing so a later MSG_UPLOAD can try again; handleMessage catches
            // and logs the exception.
            setUploading(false);
            throw e;
        } finally {
            eventStore.endTransaction();
        }

        String content = eventStore.getUploadContent();
        HandlerUtil.DataPayload dp = new HandlerUtil.DataPayload(content, "https://analytics.example/da");
        // If the message cannot be queued no reply will arrive, so the flag is cleared here.
        if (!uploadHandler.sendMessage(uploadHandler.obtainMessage(UploadHandler.MSG_UPLOAD, dp))) {
            setUploading(false);
        }
    }

    @Override
    public void handleMessage(Message message) {
        super.handleMessage(message);

        // The catch below keeps an exception from any message, such as a wrong obj type, from
        // reaching the looper.
        try {
            int protocol = message.what;

            switch(protocol) {
                case MSG_CLEAR_EVENTS: {
                    clearEvents();

                    break;
                }
                case MSG_OPEN_SESSION: {
                    openSession();

                    break;
                }
                case MSG_CLOSE_SESSION: {
                    closeSession();

                    break;
                }
                case MSG_UPLOAD: {
                    uploadEvents();

                    break;
                }
                case MSG_TRACK_EVENT: {
                    EventPayload ep = (EventPayload)message.obj;

                    String eventId = ep.getEventId();
                    Integer value = ep.getValue();
                    double latitude = ep.getLatitude();
                    double longitude = ep.getLongitude();
                    String extra1 = ep.getExtra1();
                    String extra2 = ep.getExtra2();
                    Map<String, String> extra = ep.getExtra();
                    boolean requiresSession = ep.isSessionRequired();

                    trackEvent(eventId, value, latitude, longitude, extra1, extra2, extra, requiresSession);

                    break;
                }
                case MSG_RESUME_SESSION: {
                    resumeSession();

                    break;
                }
                // No break: after clearing uploaded rows this falls into the next case, so both
                // replies end by clearing the uploading flag.
                case MSG_UPLOAD_DONE: {
                    EventStore eventStore = EventStore.getInstance(context);
                    eventStore.clearUploaded();
                }
                case MSG_UPLOAD_FAILED: { // taking same action with MSG_UPLOAD_DONE
                    setUploading(false);

                    break;
                }
                case MSG_SET_UPLOAD_IMMEDIATELY: {
                    this.setUploadImmediately((Boolean)message.obj);

                    break;
                }
                case MSG_SET_WIFI_ONLY: {
                    this.setWifiOnly((Boolean)message.obj);

                    break;
                }
                case MSG_LOCATION:
                {
                    HandlerUtil.DataPayload dp = (HandlerUtil.DataPayload)message.obj;
                    double latitude = (Double)dp.first;
                    double longitude = (Double)dp.second;
                    this.trackEvent("da_location", 0, latitude, longitude, "", "", null, true);
                    break;
                }
                case MSG_SCREEN: {
                    // Example: screens A then B give events (A, "") then (B, A); lastScreenName
                    // advances even when the event is dropped.
                    String screenName = (String)message.obj;
                    Map<String, String> extra = new HashMap<String, String>();
                    extra.put("screenName", screenName);
                    extra.put("lastScreenName", this.lastScreenName);
                    this.lastScreenName = screenName;
                    this.trackEvent("da_screen", 0, 0.0D, 0.0D, "", "", extra, true);
                    break;
                }
                default: {
                    Log.d(DataSessionHandler.class.getName(), "Can't handle this message");

                    break;
                }
            }
        } catch (Throwable e) {
            Log.d(TAG, "Exception occurs, name: " + e.toString() + " reason: " + e.getLocalizedMessage());
        }
    }

    private void setSessionOpen(boolean sessionOpen) {
        this.sessionOpen = sessionOpen;
    }

    private boolean isSessionOpen() {
        return sessionOpen;
    }

    private void setUploading(boolean uploading) {
        this.uploading = uploading;
    }

    private boolean isUploading() {
        return uploading;
    }

    private void setUploadImmediately(Boolean value) {
        this.uploadImmediately = value.booleanValue();
    }

    private void setWifiOnly(Boolean value) {
        this.wifiOnly = value.booleanValue();
    }
}
