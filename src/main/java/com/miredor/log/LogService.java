/*
 * Keeps app data in sync with a server through ApiClient and uploads usage logs as a background
 * service. Requests carry per-device event tags. Responses, errors and app-wide EventMessages come
 * back through the EventBus onEvent methods, where they are routed by tag or code into AppCache,
 * preferences, DBManager or further requests. syncAll fetches nothing until a session exists, so a
 * missing session triggers a bounded series of session requests. onStartCommand starts a repeating
 * SyncTask on a single-thread scheduler once per service instance, and onDestroy stops it and
 * unregisters the three listeners registered in onCreate.
 */
package com.miredor.log;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Handler;
import android.os.IBinder;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

import com.android.volley.VolleyError;
import com.miredor.api.ApiClient;
import com.miredor.cache.AppCache;
import com.miredor.event.EventMessage;
import com.miredor.event.NetworkReceiver;
import com.miredor.event.PhoneStateListenerImpl;
import com.miredor.db.DBManager;
import com.miredor.tracking.ForegroundDetector;
import com.miredor.tracking.LogStore;
import com.miredor.util.DeviceUtils;
import com.miredor.util.JsonUtils;
import com.miredor.util.Logger;
import com.miredor.util.NavigationStore;
import com.miredor.util.NetworkUtils;
import com.miredor.util.Preferences;
import com.miredor.util.PreferencesWriter;
import com.miredor.util.SummaryCalculator;
import com.miredor.model.APIResult;
import com.miredor.model.APIResultList;
import com.miredor.model.APIResultZmallTask;
import com.miredor.model.APISession;
import com.miredor.model.LogInfo;
import com.miredor.model.NetWorkLogInfo;
import com.miredor.model.ZBAccount;
import com.miredor.model.ZBCenterInfo;
import com.miredor.model.ZBInit;
import com.miredor.model.ZBLogConfig;
import com.miredor.model.ZBMallTask;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class LogService extends Service {
    /**
     * Prefix of every event tag. The handlers ignore results and errors whose tag does not start
     * with it, and the bare value itself tags session requests.
     */
    protected String tag = LogService.class.getSimpleName() + "_" + DeviceUtils.getDeviceTag();

    /**
     * Single-threaded, so SyncTask runs never overlap.
     */
    private ScheduledExecutorService executor;

    ApiClient apiClient;
    /**
     * Created in onCreate, so posted tasks run on the main thread.
     */
    Handler handler;
    private SyncTask syncTask;
    private TelephonyManager telephonyManager;
    private BroadcastReceiver networkReceiver;
    private PhoneStateListener phoneStateListener;

    private String initEventTag = null;
    private String zmallTasksEventTag = null;
    private String logConfigEventTag = null;
    private String catalogsEventTag = null;
    private String navigationEventTag = null;
    private String notifyInfoEventTag = null;
    private String newFoundEventTag = null;
    private String uploadImeiEventTag = null;

    /**
     * Keeps repeated start intents from scheduling the sync task more than once.
     */
    private boolean started = false;

    /**
     * Counts the session requests sent since the last reset; requestSession stops after three.
     */
    private int sessionRetryCount = 0;

    boolean syncFlag = false;

    @Override
    public void onCreate() {
        super.onCreate();

        executor = Executors.newScheduledThreadPool(1);
        apiClient = ApiClient.getInstance(this);

        // Registering here lets the onEvent handlers receive events from now until onDestroy
        // unregisters them.
        EventBus.getDefault().register(this);
        handler = new Handler();

        telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);

        networkReceiver = new NetworkReceiver();
        phoneStateListener = new PhoneStateListenerImpl();

        registerConnectivityReceiver2();

        // Each request type has its own tag so the result handlers can tell responses apart with
        // equals; every tag shares the prefix.
        initEventTag = tag + "_get_init";
        zmallTasksEventTag = tag + "_get_zmall_tasks";
        logConfigEventTag = tag + "_get_log_config";
        catalogsEventTag = tag + "_get_catalogs";
        navigationEventTag = tag + "_get_navigation";
        notifyInfoEventTag = tag + "_get_notify_info";
        newFoundEventTag = tag + "_get_new_found";
        uploadImeiEventTag = tag + "_upload_imei";
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onDestroy() {
        Logger.log("关闭数据同步SERVICE...");

        // shutdownNow cancels the repeating schedule and interrupts a SyncTask that is running.
        executor.shutdownNow();
        started = false;
        EventBus.getDefault().unregister(this);
        unregisterConnectivityReceiver2();

        // Reports the summarized foreground usage time under code 50001; this must happen before
        // the detector is released below.
        EventReporter.report(this, 50001, null, null,
                String.valueOf(SummaryCalculator.calculate(ForegroundDetector.getInstance().getUsageTime())), null);
        ForegroundDetector.getInstance().release();
        Logger.log("ForegroundDetector end use");

        super.onDestroy();
    }

    /**
     * EventBus dispatches by parameter type, so these four overloads separate network errors, app
     * messages, single results and list results.
     */
    public void onEvent(VolleyError error) {
        handleVolleyError(error);
    }

    public void onEvent(final EventMessage msg) {
        handleEventMessage(msg);
    }

    public <T> void onEvent(APIResult<T> result) {
        handleApiResult(result);
    }

    public <T> void onEvent(APIResultList<T> result) {
        handleApiResultList(result);
    }

    private void registerConnectivityReceiver2() {
        Logger.log("registerConnectivityReceiver()...");

        // Both data-connection state changes and connectivity broadcasts are observed, and
        // unregisterConnectivityReceiver2 must undo both.
        telephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_DATA_CONNECTION_STATE);

        // 注册广播接收器
        IntentFilter filter = new IntentFilter();
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(networkReceiver, filter);
    }

    private void unregisterConnectivityReceiver2() {
        Logger.log("unregisterConnectivityReceiver()...");

        telephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_NONE);

        unregisterReceiver(networkReceiver);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (!started) {
            started = true;
            if (syncTask == null) {
                syncTask = new SyncTask(LogService.this);
                // Runs only when syncTask is first created, so network logs are sent once per
                // service instance.
                uploadNetworkLogs(); // 网络日志只在启动时上传
            }
            // With an initial delay of 0 the first sync runs at once, then every 60 seconds. On
            // one thread, a late run delays the next run instead of overlapping it.
            executor.scheduleAtFixedRate(syncTask, 0, 60, TimeUnit.SECONDS);

            // Points DBManager at the current session's account.
            String account_id = AppCache.getInstance().getSession().getAccount_id();
            DBManager.getInstance().setAccount(account_id);
        }
        // Asks the system to recreate the service and redeliver the last intent if the process is
        // killed.
        return START_REDELIVER_INTENT;
    }

    private void handleVolleyError(VolleyError error) {
        // Only errors tagged by this service are handled; all others are ignored here.
        if (error != null && error.getTag() != null && error.getTag().toString().startsWith(tag)) {
            if (error.getTag().equals(tag)) {
                // A failed session request tries again through requestSession, which caps the
                // number of attempts.
                requestSession();
            } else if (error.getTag().equals(initEventTag)) {
                // A failed init still triggers a navigation fetch.
                fetchNavigation();
            } else if (error.getTag().equals(navigationEventTag)) {

            } else if (error.getTag().equals(catalogsEventTag)) {

            }

            // Every tagged error, whichever branch it took, also goes to the shared error
            // handling.
            ApiClient.handleError(error, this);
        }
    }

    private void handleEventMessage(EventMessage msg) {
        switch (msg.getCode()) {
            // Codes 30005 and 30006 both clear the cached sync state and refetch, then post
            // different follow-up codes.
            case 30005:
                resetSyncState();
                EventBus.getDefault().post(new EventMessage(70003));
                break;
            case 30006:
                resetSyncState();
                EventBus.getDefault().post(new EventMessage(70004));
                break;
            case 30007:
                // Resets the retry budget so a fresh series of up to three session requests can
                // start. It then falls into the 60006 case, which uploads the message data as text
                // when present.
                sessionRetryCount = 0;
                requestSession();
                // falls through
            case 60006:
                if (msg.getData() != null) {
                    uploadLogText((String) msg.getData());
                }
                break;
            case 40006:
                fetchNotifyInfo();
                break;
            case 40007:
                fetchNewFound();
                break;
            case 50000:
                requestSession();
                break;
            case 50002:
                fetchCatalogs();
                break;
            case 50004:
                if (msg.getData() != null && msg.getData() instanceof LogInfo) {
                    uploadLogInfo((LogInfo) msg.getData());
                }
                break;
            case 50009:
                syncAll();
                break;
            default:
                break;
        }
    }

    private <T> void handleApiResult(APIResult<T> result) {
        if (result != null && result.getEventTag() != null && result.getEventTag().toString().startsWith(tag)) {
            if (result.success()) {
                // 获取首个SESSION
                if (result.getEventTag().equals(tag)) {
                    // The session is stored before syncAll runs, because syncAll does nothing
                    // while the session is empty.
                    APISession session = (APISession) result.getResult();
                    AppCache.getInstance().setSession(session);
                    syncAll();
                } else if (initEventTag.equals(result.getEventTag())) {
                    ZBInit init = (ZBInit) result.getResult();
                    AppCache.getInstance().setInit(init);
                    AppCache.getInstance().persist();
                    // Navigation is refetched only when the init nav version is greater than the
                    // one recorded at the last navigation save. The default of -1 means any
                    // version of 0 or more triggers a fetch on first run.
                    long lastVersion = Preferences.getLong("LAST_INIT_NAV_VERSION", -1L);
                    if (init.getNav_v() > lastVersion) {
                        fetchNavigation();
                    }
                } else if (zmallTasksEventTag.equals(result.getEventTag())) {
                    APIResultZmallTask r = (APIResultZmallTask) result.getResult();
                    AppCache.getInstance().setAppTaskItems(r.getApp_task_items());
                    AppCache.getInstance().setCoin(r.getCoin());
                    AppCache.getInstance().setCreditDailys(r.getCredit_dailys());
                    EventBus.getDefault().post(new EventMessage(50005));
                } else if (newFoundEventTag.equals(result.getEventTag())) {
                    // The result is compared with the string "1"; any other value leaves the
                    // new-found flag unchanged.
                    if ("1".equals(result.getResult())) {
                        AppCache.getInstance().setNewFoundUpdated(true);
                        EventBus.getDefault().post(new EventMessage(40009));
                    }
                } else if (uploadImeiEventTag.equals(result.getEventTag())) {
                    // uploadImei checks only whether this key exists, so writing it marks the
                    // upload as done.
                    PreferencesWriter.put("ALREADY_UPDATE_DEVICE_INFO", Boolean.valueOf(true));
                    Logger.log("IMEI上传成功");
                }
            } else {
                // Only a failed session request is acted on; failed responses for other tags are
                // dropped.
                if (result.getEventTag().equals(tag)) {
                    // Schedules SessionRetryTask on the handler; the count in requestSession
                    // limits how many requests go out.
                    handler.post(new SessionRetryTask(this));
                }
            }
        }
    }

    private <T> void handleApiResultList(APIResultList<T> result) {
        if (result != null && result.getEventTag() != null && result.getEventTag().toString().startsWith(tag)) {
            if (result.success()) {
                if (logConfigEventTag.equals(result.getEventTag())) {
                    List<T> items = result.getResult();
                    // The list response also carries the netlog switch, which is applied globally
                    // to Logger.
                    Logger.netLogOn = result.isNetlogon();
                    AppCache.getInstance().setLogConfigs((List) items);
                } else if (navigationEventTag.equals(result.getEventTag())) {
                    List<T> navs = result.getResult();
                    // A null or empty navigation list leaves the saved navigation and both version
                    // keys untouched.
                    if (navs != null && !navs.isEmpty()) {
                        NavigationStore.save((List) navs);
                        EventBus.getDefault().post(new EventMessage(50001));
                        // Example: with init nav_v 5 and a response nav_v of 5 against a stored
                        // -1, both keys become 5, so a later init that reports 5 does not refetch.
                        long lastVersion = Preferences.getLong("LAST_NAV_VERSION", -1L);
                        long version = result.getNav_v();
                        if (version > lastVersion) {
                            PreferencesWriter.put("LAST_NAV_VERSION", Long.valueOf(version));
                            PreferencesWriter.put("LAST_INIT_NAV_VERSION", Long.valueOf(AppCache.getInstance().getInit().getNav_v()));
                        }
                    }
                } else if (catalogsEventTag.equals(result.getEventTag())) {
                    List<T> groups = result.getResult();
                    // Catalogs are saved under the session's account id, and the LogStore is
                    // cleared before listeners are told through code 30016.
                    DBManager.getInstance().saveCatalogs((List) groups, AppCache.getInstance().getSession().getAccount_id());
                    LogStore.getInstance().clear();
                    EventBus.getDefault().post(new EventMessage(30016));
                } else if (notifyInfoEventTag.equals(result.getEventTag())) {
                    List<ZBCenterInfo> notifications = (List<ZBCenterInfo>) result.getResult();
                    // Only type 11 (credits) and type 10 (coins) with a positive increment change
                    // a balance. Example: increments of 3 on type 11 and 2 on type 10 add 3
                    // credits and 2 coins; a 0 is skipped.
                    for (ZBCenterInfo notification : notifications) {
                        if (notification.getType() == 11) {
                            if (notification.getIncrement() > 0) {
                                int credit = notification.getIncrement();
                                AppCache.getInstance().addCredits(credit);
                            }
                        } else if (notification.getType() == 10) {
                            if (notification.getIncrement() > 0) {
                                int coin = notification.getIncrement();
                                AppCache.getInstance().addCoins(coin);
                            }
                        }
                    }
                    // Posted after the loop even when no balance changed.
                    EventBus.getDefault().post(new EventMessage(40008));
                }
            }
        }
    }

    private void requestSession() {
        // Counts 0, 1 and 2 each send a request, so three go out. The fourth call sees 3, logs it,
        // resets the count to 0 and sends nothing, so the next call starts a new series.
        if (sessionRetryCount > 2) { // 最多重试3次
            Logger.log("获取SESSION_ID次数:" + sessionRetryCount);
            sessionRetryCount = 0;
        } else {
            // When a session already exists, no request is sent and the count stays as it is.
            if (AppCache.getInstance().getSession().isEmpty()) {
                apiClient.requestSession(null, null, tag);
                sessionRetryCount++;
            } else {
                syncAll();
            }
        }
    }

    private void uploadLogInfo(final LogInfo logInfo) {
        // When offline, or when no log config matches the log's id, the log is dropped without
        // being queued.
        if (NetworkUtils.isNetworkAvailable()) {

            ZBLogConfig config = AppCache.getInstance().getLogConfig(logInfo.getId());
            if (config != null) {
                List<LogInfo> logs = new ArrayList<LogInfo>();
                logs.add(logInfo);

                // The single log is wrapped in a list so that it serializes as a JSON array.
                String json = JsonUtils.toJson(logs);
                String missionId = config.getTask_id();
                try {
                    // Long.valueOf throws on a non-numeric task id. The catch then skips the post
                    // as well, because this lookup comes before it.
                    ZBMallTask mallTask = AppCache.getInstance().getMallTask(Long.valueOf(missionId));

                    // 发送日志
                    if (apiClient != null) {
                        Logger.log("发送积分日志信息:" + json);
                        apiClient.postLogInfo(json, null, new LogInfoUploadListener(this, logInfo));
                        // The coin toast appears at most once per cached task: the check requires
                        // a count of 0, and the count then becomes 1.
                        if (mallTask != null && mallTask.getOn_show() == 1
                                && org.a.a.c.b.b(mallTask.getCoin_desc()) && mallTask.getCount() == 0) {
                            String coin_desc = mallTask.getCoin_desc();
                            handler.post(new CoinToastTask(this, coin_desc));
                            mallTask.setCount((mallTask.getCount() + 1));
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    private void uploadLogText(String logInfo) {
        apiClient.postLogText(logInfo);
    }

    private void uploadNetworkLogs() {
        // A limit of Integer.MAX_VALUE reads every stored network log in one batch.
        List<NetWorkLogInfo> networkLogs = DBManager.getInstance().queryNetworkLogs(Integer.MAX_VALUE);
        if (networkLogs != null && !networkLogs.isEmpty()) {

            String json = JsonUtils.toJson(networkLogs);
            Logger.log("发送网络日志信息:" + json);
            if (apiClient != null) {
                // The listener receives the same list that was serialized.
                apiClient.postNetworkLogs(json, new NetworkLogListener(this, networkLogs), null);
            }
        }
    }

    private void syncAll() {
        // Every fetch needs a session. Each one then checks connectivity on its own, and
        // fetchZmallTasks also requires a login, so some requests may be skipped while others go
        // out.
        if (!AppCache.getInstance().getSession().isEmpty()) {
            fetchInit();
            fetchZmallTasks();
            fetchLogConfig();
            fetchCatalogs();
            fetchNotifyInfo();
            fetchNewFound();
            uploadImei();
        }
    }

    private void fetchInit() {
        if (NetworkUtils.isNetworkAvailable()) {
            apiClient.fetchInit(initEventTag);
        }
    }

    final void fetchZmallTasks() {
        if (ZBAccount.isLogin() && NetworkUtils.isNetworkAvailable()) {
            apiClient.fetchZmallTasks(true, zmallTasksEventTag);
        }
    }

    final void fetchLogConfig() {
        if (NetworkUtils.isNetworkAvailable()) {
            apiClient.fetchLogConfig(logConfigEventTag);
        }
    }

    private void fetchCatalogs() {
        if (NetworkUtils.isNetworkAvailable()) {
            apiClient.fetchCatalogs(catalogsEventTag);
        }
    }

    private void fetchNavigation() {
        if (NetworkUtils.isNetworkAvailable()) {
            apiClient.fetchNavigation(null, null, navigationEventTag);
        }
    }

    private void fetchNotifyInfo() {
        if (NetworkUtils.isNetworkAvailable()) {
            apiClient.fetchNotifyInfo(notifyInfoEventTag);
        }
    }

    private void fetchNewFound() {
        if (NetworkUtils.isNetworkAvailable()) { // 发现
            // Sends the stored FOUND_LAST_ORDER, or 0 if none has been stored.
            apiClient.fetchNewFound(Long.valueOf(Preferences.getLong("FOUND_LAST_ORDER", 0L)), newFoundEventTag);// 获取服务器上最新的发现排序
        }
    }

    private void uploadImei() {
        // Sent on every sync until a successful response writes the key. Unlike the fetches, it
        // makes no network check.
        if (!Preferences.contains("ALREADY_UPDATE_DEVICE_INFO")) {
            TelephonyManager telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
            String deviceId = telephonyManager.getDeviceId();

            // A null device id is replaced, so the request always carries a string.
            if (deviceId == null) {
                deviceId = "";
            }
            apiClient.uploadImei(deviceId, uploadImeiEventTag);
            Logger.log("上传IMEI" + deviceId);
        }
    }

    private void resetSyncState() {
        // Setting -1 makes the next init response refetch navigation for any nav version of 0 or
        // more.
        PreferencesWriter.put("LAST_INIT_NAV_VERSION", Long.valueOf(-1L));
        AppCache.getInstance().addCoins(0);
        AppCache.getInstance().addCredits(0);
        AppCache.getInstance().setNewFoundUpdated(false);
        AppCache.getInstance().setAppTaskItems(null);
        AppCache.getInstance().setCreditDailys(null);
        AppCache.getInstance().setCoin(0L);
        // Refetches what syncAll fetches except init and the IMEI upload, without checking for a
        // session first.
        fetchLogConfig();
        fetchZmallTasks();
        fetchCatalogs();
        fetchNotifyInfo();
        fetchNewFound();
    }
}
