/*
 * Background Android service that keeps the app's account data in step with the server. On each
 * start it makes sure a session exists; once one does, initData fires a batch of requests, each
 * tagged with logTag plus its own suffix. Replies and failures come back as EventBus events
 * (APIResult, APIResultList, VolleyError, AppEvent) to the onEvent overloads. Those overloads
 * route by tag or code to store results in AccountManager, preferences or the database, and post
 * follow-up AppEvents that this same service often handles again. SyncTask repeats a smaller
 * refresh every 60 seconds, and the session and navigation retry counters are shared between the
 * request methods and the reply handlers.
 */
package com.miredor.service;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Handler;
import android.os.IBinder;
import android.telephony.TelephonyManager;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.miredor.R;
import com.miredor.c.ErrorHandler;
import com.miredor.c.HttpDnsUtils;
import com.miredor.d.AccountManager;
import com.miredor.db.DBManager;
import com.miredor.f.AppEvent;
import com.miredor.f.ConnectivityReceiver;
import com.miredor.k.LogUtil;
import com.miredor.l.DataSyncManager;
import com.miredor.l.PushManager2;
import com.miredor.m.AdsCache;
import com.miredor.m.AndFixUtils;
import com.miredor.m.DateUtils;
import com.miredor.m.DeviceUtils;
import com.miredor.m.JsonUtils;
import com.miredor.m.Logger;
import com.miredor.m.NavigationUtils;
import com.miredor.m.NetworkUtils;
import com.miredor.m.PreferenceHelper;
import com.miredor.m.PreferenceReader;
import com.miredor.m.PreferenceWriter;
import com.miredor.m.ReactLifecycleUtils;
import com.miredor.m.StringUtils;
import com.miredor.model.APIResult;
import com.miredor.model.APIResultList;
import com.miredor.model.APIResultZmallTask;
import com.miredor.model.APISession;
import com.miredor.model.AdConfig;
import com.miredor.model.AdsModel;
import com.miredor.model.LogInfo;
import com.miredor.model.NetWorkLogInfo;
import com.miredor.model.ZBAccount;
import com.miredor.model.ZBCatalog;
import com.miredor.model.ZBCatalogGroup;
import com.miredor.model.ZBCatalogInfo;
import com.miredor.model.ZBCenterInfo;
import com.miredor.model.ZBInit;
import com.miredor.model.ZBLogConfig;
import com.miredor.model.ZBMallTask;
import com.miredor.views.ToastUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import de.greenrobot.event.EventBus;

/**
 * 服务
 *
 */
public class ZBService extends Service {

    /**
     * Prefix of every request tag sent from here. Handlers use startsWith(logTag) to pick out this
     * service's replies, and exact equality with logTag to recognise the session reply.
     */
    protected String logTag = ZBService.class.getSimpleName() + "_" + DeviceUtils.getDeviceId();
    /**
     * One-thread scheduler that runs SyncTask; onDestroy shuts it down with shutdownNow.
     */
    private ScheduledExecutorService executor;
    /**
     * Singleton that issues every request in this service. Its replies are not returned to the
     * caller but arrive later as EventBus events carrying the request's tag.
     */
    private ErrorHandler requestManager;
    //初始化
    private String initTag = null;
    //账户配置
    private String accountConfigTag = null;
    private String zmallTaskTag = null;//积分商场任务
    private String logConfigTag = null;//获取配置
    private String catalogsTag = null;//获取频道和分组列表
    private String navigationTag = null;//获取频道订阅
    private String notifyInfoTag = null;//获取各种订单总数
    private String newFoundTag = null; //获取是否有新发现
    private String imeiTag = null; //上传设备id
    private String reactZipTag = null; //下载react zip包
    private String andfixPatchTag = null; //下载andfix补丁包
    private String startPageTag = null;//获取初始化页
    /**
     * Created once on the first onStartCommand and reused by the fixed-rate schedule.
     */
    private SyncTask syncTask;
    /**
     * Built in onCreate, so it posts to the thread that ran onCreate, the service's main thread.
     * Toasts and the delayed background check run through it.
     */
    private Handler handler;
    /**
     * Registered in onCreate and unregistered in onDestroy. The two calls must stay paired.
     */
    private BroadcastReceiver connectivityReceiver;
    // 标识服务状态
    private boolean started = false;
    //获取session的次失败数
    private int sessionRetryCount = 0;
    // 获取频道的失败次数
    private int channelRetryCount = 0;
    //后台标识
    private boolean inBackground = false;

    /**
     * Returning null means clients cannot bind, so the service only runs through startService.
     */
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        // EventBus registration happens here, before onStartCommand sends any request, so no reply
        // event is posted before this service can receive it.
        super.onCreate();
        executor = Executors.newScheduledThreadPool(1);
        requestManager = ErrorHandler.getInstance();
        EventBus eventBus = EventBus.getDefault();
        eventBus.register(this);
        handler = new Handler();
        connectivityReceiver = new ConnectivityReceiver();
        registerConnectivityReceiver2();

        // Each suffix keeps the tag distinct yet still prefixed. For example, logTag "ZBService_x"
        // gives initTag "ZBService_x_get_init", which passes startsWith(logTag) but not
        // equals(logTag), so it is never taken for the session reply.
        initTag = logTag + "_get_init";
        accountConfigTag = logTag + "_get_account_config";
        zmallTaskTag = logTag + "_get_zmall_tasks";
        logConfigTag = logTag + "_get_log_config";
        catalogsTag = logTag + "_get_catalogs";
        navigationTag = logTag + "_get_navigation";
        notifyInfoTag = logTag + "_get_notify_info";
        newFoundTag = logTag + "_get_new_found";
        imeiTag = logTag + "_upload_imei";
        reactZipTag = logTag + "_load_react_zip";
        andfixPatchTag = logTag + "_load_andfix_patch";
        startPageTag = logTag + "_get_start_page";
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The started flag makes scheduling and cleanup run once per service instance, even though
        // repeated startService calls each land here. ensureSession below still runs on every
        // call.
        if (!started) {
            started = true;
            if (syncTask == null) {
                syncTask = new SyncTask();
                // Stored network logs are sent only on the first start. The initial delay of 0
                // makes SyncTask's first run immediate, then it repeats every 60 seconds.
                sendNetworkLogs();
            }
            // 定期任务
            executor.scheduleAtFixedRate(syncTask, 0, 60, TimeUnit.SECONDS);

            // Uses the current session's account id to clear that account's expired comments from
            // the database.
            String accountId = AccountManager.getInstance().getSession().getAccount_id();
            DBManager.getInstance().deleteExpiredComments(accountId);
        }
        // 获取SESSION_ID
        ensureSession();
        // START_REDELIVER_INTENT tells the system to recreate the service after its process is
        // killed and redeliver the last intent, which brings it back through this method.
        return Service.START_REDELIVER_INTENT;
    }

    /**
     * Dynamic registration for CONNECTIVITY_ACTION broadcasts. Unregistering a receiver that is
     * not registered throws IllegalArgumentException, so this must run before the unregister call
     * in onDestroy.
     */
    private void registerConnectivityReceiver2() {
        Logger.info("registerConnectivityReceiver()...");
        IntentFilter intFilter = new IntentFilter();
        intFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(connectivityReceiver, intFilter);
    }

    private void unregisterConnectivityReceiver2() {
        Logger.info("unregisterConnectivityReceiver()...");
        unregisterReceiver(connectivityReceiver);
    }

    /**
     * 设定API访问钥匙
     */
    private void ensureSession() {
        // 网络可用
        if (NetworkUtils.isNetworkAvailable()) {

            // Caps consecutive session requests. Each fetch adds one, and a failure re-enters here
            // through handleVolleyError. Trace: 0 → fetch → 1 → fail → fetch → 2 → fail → fetch →
            // 3 → fail → 3 > 2, so the counter resets to 0 and gives up until an event calls
            // ensureSession again. With no network, nothing is sent and the counter stays as it
            // is.
            if (sessionRetryCount > 2) {
                Logger.info("获取SESSION_ID次数:" + sessionRetryCount);
                sessionRetryCount = 0;
                return;
            } else if (AccountManager.getInstance().getSession().isEmpty()) {

                // No success listener is given, and the error listener only logs. The session
                // itself is taken from the APIResult tagged exactly logTag in handleApiResult,
                // which then calls initData.
                requestManager.fetchSession(null, ZBService::logSessionError, logTag);
                sessionRetryCount++;
            } else {

                // A session already exists, so the data requests can go out directly.
                initData();
            }
        }
    }

    private static void logSessionError(VolleyError error) {
        Logger.warn("获取session出错：" + error.getMessage());
    }

    private void initData() {

        // The session is checked again because initData is also reached from the session reply and
        // from AppEvent 50009.
        if (!AccountManager.getInstance().getSession().isEmpty()) {
            Logger.warn("初始化数据");

            // These requests all go out without waiting for each other, so their replies may be
            // handled in any order. Each reply's handler has to work on its own.
            fetchInit();

            fetchAccountConfig();
            //获取积分商城任务
            fetchZmallTasks();
            //获取日志配置
            fetchLogConfig();
            //获取未读通知
            fetchNotifyInfo();
            //查看是否有新发现
            fetchNewFound();
            // 上传设备ID
            uploadImei();
            // 获取初始化页
            fetchStartPage();
            //刷新推送
            PushManager2.getInstance().refresh();
        }
    }

    /**
     * 日志并发送
     */
    private void sendNetworkLogs() {
        // Integer.MAX_VALUE as the limit fetches every stored network log in one batch.
        final List<NetWorkLogInfo> logInfos = DBManager.getInstance().queryNetWorkLogs(Integer.MAX_VALUE);
        if (logInfos == null || logInfos.isEmpty()) {
            return;
        }
        // The logs are serialised before sending. They stay in the database until a successful
        // upload deletes them, so a failed send leaves them for the next service start.
        String jsonData = JsonUtils.toJson(logInfos);
        Logger.info("发送网络日志信息:" + jsonData);
        if (requestManager != null) {
            //发送网络日志
            requestManager.uploadNetworkLogs(jsonData, result -> logUploadResult(logInfos, result), null);
        }
    }


    /**
     * Deletes exactly the list that was sent, and only when the server reports success.
     */
    private static void logUploadResult(List logs, APIResult result) {
        Logger.info("发送网络日志结果:" + result);
        if (result.success()) {
            DBManager.getInstance().deleteNetWorkLogs(logs);
        }
    }

    /**
     * EventBus finds these handlers by the method name onEvent and the parameter type. The generic
     * overloads erase to APIResult and APIResultList, so every such event posted anywhere reaches
     * this service and is filtered by tag inside.
     */
    public void onEvent(AppEvent event) {
        handleAppEvent(event);
    }

    public <T> void onEvent(APIResult<T> event) {
        handleApiResult(event);
    }

    public <T> void onEvent(APIResultList<T> event) {
        handleApiResultList(event);
    }

    public void onEvent(VolleyError event) {
        handleVolleyError(event);
    }


    /**
     * Dispatch on the event's integer code. Codes not listed here are ignored. Several cases only
     * trigger requests whose replies come back through handleApiResult or handleApiResultList.
     */
    private void handleAppEvent(AppEvent event) {

        switch (event.getCode()) {
            case 50000:
                // Before re-running ensureSession, the counter is reset so the session gets a
                // fresh three attempts. This only happens when the network is up and ErrorHandler
                // says the session should be refreshed.
                if (NetworkUtils.isNetworkAvailable() && ErrorHandler.getInstance().shouldRefreshSession()) {
                    // 重置
                    sessionRetryCount = 0;
                    ensureSession();
                }
                break;
            case 9:
                // Code 9 is posted by handleApiResult right after a new ad config is saved.
                AdPreloader.preload();
                break;

            case 50010:
                // 重置
                sessionRetryCount = 0;
                ensureSession();
                break;
            // Codes 30005 and 30006 both clear account state and refetch it, and differ only in
            // the follow-up code they post.
            case 30005:
                resetAndRefetch();
                EventBus.getDefault().post(new AppEvent(70003));
                break;
            case 30006:
                resetAndRefetch();
                EventBus.getDefault().post(new AppEvent(70004));
                break;
            case 50009:
                initData();
                break;
            case 50002:
                fetchCatalogs();
                break;
            case 50004:
                // The instanceof test alone already excludes null.
                if (event.getData() != null && event.getData() instanceof LogInfo) {
                    uploadPointLog((LogInfo) event.getData());
                }
                break;
            case 40007:
                fetchNewFound();
                break;
            case 40006:
                fetchNotifyInfo();
                break;
            // After resetting the session retries, this case falls into 60006, so a non-null
            // String in the event data is also fetched. Data of another type would make the cast
            // throw.
            case 30007:
                // 重置
                sessionRetryCount = 0;
                ensureSession();
                // falls through
            case 60006:
                if (event.getData() != null) {
                    fetchRemote((String) event.getData());
                }
                break;
            // Code 90001 is posted after the account config reply. Three checks run independently.
            // The react zip is downloaded when a URL exists and the stored "react_sing_str"
            // differs from the config's verification string. Push settings are applied only while
            // push is off, each flag true only for "1". The andfix patch is downloaded when
            // SP_PATCH_INFO differs from its verification string.
            case 90001:
                if (ErrorHandler.appConfig != null && ErrorHandler.appConfig.getReactConfig() != null &&
                        ErrorHandler.appConfig.getReactConfig().getDownloadUrl() != null &&
                        !PreferenceHelper.getString("react_sing_str", "").equals(ErrorHandler.appConfig.getReactConfig().getVerfiStr())) {
                    ErrorHandler.getInstance().downloadZip(reactZipTag, ErrorHandler.appConfig.getReactConfig().getDownloadUrl());
                }
                if (ErrorHandler.appConfig != null && ErrorHandler.appConfig.getGc() != null) {
                    ZBAccount.GeTuiPushSetting pushSetting = ErrorHandler.appConfig.getGc();
                    if (!PushManager2.getInstance().isEnabled()) {
                        PushManager2.getInstance()
                                .setConfig("1".equals(pushSetting.getDh_open()),
                                        "1".equals(pushSetting.getCn_open()),
                                        "1".equals(pushSetting.getAm_open()));
                    }
                }
                if (ErrorHandler.appConfig != null && ErrorHandler.appConfig.getAndFixConfig() != null &&
                        ErrorHandler.appConfig.getAndFixConfig().getDownload_url() != null) {
                    String patchStr = PreferenceReader.getString("SP_PATCH_INFO");
                    if (!ErrorHandler.appConfig.getAndFixConfig().getVertify_str().equals(patchStr)) {
                        ErrorHandler.getInstance().downloadZip(andfixPatchTag, ErrorHandler.appConfig.getAndFixConfig().getDownload_url());
                    }
                }
                break;
        }
    }

    /**
     * Replies are routed first by the logTag prefix and then by exact tag. A failed reply with a
     * prefixed tag other than the session tag is ignored. The two ad tags carry no prefix and are
     * handled whether or not they succeeded.
     */
    private <T> void handleApiResult(APIResult<T> event) {
        if (event != null && event.getEventTag() != null) {
            //如果Event是这个类的
            if (event.getEventTag().toString().startsWith(logTag)) {
                if (event.success()) {
                    // A reply tagged exactly logTag carries the session. Storing it and calling
                    // initData starts the full batch of data requests.
                    if (event.getEventTag().equals(logTag)) {
                        // 获取session
                        APISession session = (APISession) event.getResult();
                        AccountManager.getInstance().setSession(session);
                        initData();
                    } else if (initTag.equals(event.getEventTag())) {
                        ZBInit init = (ZBInit) event.getResult();
                        AccountManager.getInstance().setInit(init);
                        AccountManager.getInstance().refreshAccount();

                        // Navigation is refetched when the server's nav_v is above the stored
                        // LAST_INIT_NAV_VERSION, or under the app-version and
                        // SP_NAVIGATION_FOR_STICK condition. The default is -1, so a first run
                        // fetches for any nav_v ≥ 0. Example: stored 5, server 6 → fetch; stored
                        // 6, server 6 → skip. The retry counter is reset first so this round gets
                        // three tries.
                        long localVersion = PreferenceReader.getLong("LAST_INIT_NAV_VERSION", -1L);
                        if (init.getNav_v() > localVersion
                                || ("3.5.0".equals(PreferenceReader.getAppVersion(getApplicationContext())) && PreferenceReader.getBoolean("SP_NAVIGATION_FOR_STICK"))) {
                            channelRetryCount = 0;
                            fetchNavigation();
                        }

                        // The catalog version is compared as a string and stored right here, so a
                        // later init with the same C_v skips the fetch.
                        String versionCatalog = PreferenceReader.getString("CATALOG_VERSION");
                        if (!versionCatalog.equals(init.getC_v())) {
                            // 获取频道
                            fetchCatalogs();
                            PreferenceWriter.put("CATALOG_VERSION", init.getC_v());
                        }
                        // Hs is saved for HTTP DNS only when it is non-empty and HttpDnsUtils
                        // accepts it as an IP.
                        if (StringUtils.isNotEmpty(init.getHs()) && HttpDnsUtils.isValidIp(init.getHs())) {
                            PreferenceWriter.put("SP_HTTPDNS_IP", init.getHs());
                        }

                    } else if (accountConfigTag.equals(event.getEventTag())) {
                        ZBAccount.ZBAccountConfig accountConfig = (ZBAccount.ZBAccountConfig) event.getResult();
                        ErrorHandler.setAccountConfig(accountConfig);
                        //处理服务器下发频道订阅列表
                        if (accountConfig != null && accountConfig.getSc() != null) {
                            String accountId = AccountManager.getInstance().getSession().getAccount_id();
                            List<ZBCatalog> zbCatalogs = DBManager.getInstance().queryCatalogs(accountId);
                            boolean isTrue = false;
                            for (ZBCatalog catalog : zbCatalogs) {
                                for (Long id : accountConfig.getSc()) {
                                    if (catalog.getId().equals(id)) {
                                        isTrue = true;
                                        break;
                                    }
                                }
                                catalog.setStatus(isTrue ? 1 : 0);
                                isTrue = false;
                            }
                            DBManager.getInstance().updateCatalogs(zbCatalogs, accountId);

                        }
                        // Posted whether or not Sc was present, so the download and push checks in
                        // case 90001 always follow an account config reply.
                        EventBus.getDefault().post(new AppEvent(90001));
                    } else if (zmallTaskTag.equals(event.getEventTag())) {
                        // Replacing tasks, coin and credit dailies together keeps them from one
                        // reply. 50005 then tells listeners to refresh.
                        APIResultZmallTask result = (APIResultZmallTask) event.getResult();
                        AccountManager.getInstance().setTaskItems(result.getApp_task_items());
                        AccountManager.getInstance().setCoin(result.getCoin());
                        AccountManager.getInstance().setCreditDailys(result.getCredit_dailys());
                        // 重新设置首页小红点
                        EventBus.getDefault().post(new AppEvent(50005));
                    } else if (newFoundTag.equals(event.getEventTag())) {
                        T result = event.getResult();
                        // Only the string "1" counts as new content. Any other result leaves the
                        // flag unchanged rather than clearing it.
                        if ("1".equals(result)) {
                            AccountManager.getInstance().setNewFound(true);
                            EventBus.getDefault().post(new AppEvent(40009));
                        }
                    } else if (imeiTag.equals(event.getEventTag())) {
                        // This flag makes uploadImei skip all later uploads.
                        PreferenceWriter.put("ALREADY_UPDATE_DEVICE_INFO", true);
                        Logger.info("IMEI上传成功");
                    } else if (reactZipTag.equals(event.getEventTag())) {
                        // The downloaded bytes are installed only if they pass verification
                        // against the config's string.
                        NetworkResponse networkResponse = (NetworkResponse) event.getResult();
                        if (ReactLifecycleUtils.verify(networkResponse.data, ErrorHandler.appConfig.getReactConfig().getVerfiStr())) {
                            ReactLifecycleUtils.install(networkResponse.data);
                        }
                    } else if (andfixPatchTag.equals(event.getEventTag())) {
                        NetworkResponse networkResponse = (NetworkResponse) event.getResult();
                        if (ReactLifecycleUtils.verify(networkResponse.data, ErrorHandler.appConfig.getAndFixConfig().getVertify_str())) {
                            AndFixUtils.install(networkResponse.data);
                        }
                    }
                } else if (event.getEventTag().equals(logTag)) {
                    // A session failure is shown as a toast, posted to the handler's thread.
                    handler.post(ZBService::showSessionFailure);
                }
            } else if ("TAG_GET_ADS".equals(event.getEventTag())) {
                // The ads tags come from requests made outside this service. The cache time is
                // saved even when the ad list is null. Ct and bst are multiplied by 1000L, so 30
                // is stored as 30000 in long arithmetic.
                AdsModel adsModel = (AdsModel) event.getResult();
                if (adsModel != null) {
                    PreferenceWriter.put("SP_AD_LASTCACHE_TIME", DateUtils.currentTime());
                    if (adsModel.getAds() != null) {
                        AdsCache.getInstance().saveAds(adsModel.getAds());
                        PreferenceWriter.put("SP_AD_CT", adsModel.getCt() * 1000L);
                        PreferenceWriter.put("SP_AD_BST", adsModel.getBst() * 1000L);
                    }
                }
            } else if ("TAG_GET_AD_CONFIG".equals(event.getEventTag())) {
                AdConfig config = (AdConfig) event.getResult();
                if (config != null) {
                    PreferenceWriter.put("SP_AD_CONFIG_LASTCACHE_TIME", DateUtils.currentTime());
                    AdsCache.getInstance().saveAdConfig(config);
                    // Triggers ad preloading through case 9 of handleAppEvent.
                    EventBus.getDefault().post(new AppEvent(9));
                }
            }
        }
    }

    /**
     * Package-private and static so it can be passed as a method reference to the handler.
     */
    static void showSessionFailure() {
        ToastUtils.showToast(R.string.get_session_fail);
    }

    /**
     * Only successful replies that carry this service's prefix are handled here. Failures arrive
     * separately as VolleyError events.
     */
    @SuppressWarnings("unchecked")
    private <T> void handleApiResultList(APIResultList<T> event) {
        if (event == null || event.getEventTag() == null) {
            return;
        }

        //如果Event是这个类的
        if (event.getEventTag().toString().startsWith(logTag) && event.success()) {
            if (logConfigTag.equals(event.getEventTag())) {
                List<ZBLogConfig> configs = (List<ZBLogConfig>) event.getResult();
                // Along with the configs, the reply's netlogon flag switches Logger's network
                // logging.
                Logger.netLogon = event.isNetlogon();
                AccountManager.getInstance().setLogConfigs(configs);
            } else if (navigationTag.equals(event.getEventTag())) {
                List<T> result = event.getResult();
                // An empty or null navigation list changes nothing, including the stored versions
                // and the stick flag.
                if (result == null || result.isEmpty()) {

                    return;
                }
                NavigationUtils.saveNavigation((List) result);
                EventBus.getDefault().post(new AppEvent(50001));

                // LAST_NAV_VERSION only moves forward. When it does, LAST_INIT_NAV_VERSION is set
                // to the current init's nav_v so the next init reply with the same value does not
                // refetch.
                long localVersion = PreferenceReader.getLong("LAST_NAV_VERSION", -1L);
                long version = event.getNav_v();
                if (version > localVersion) {
                    PreferenceWriter.put("LAST_NAV_VERSION", version);
                    PreferenceWriter.put("LAST_INIT_NAV_VERSION", Long.valueOf(AccountManager.getInstance().getInit().getNav_v()));
                }
                // Cleared after any non-empty save, so the app-version condition in the init
                // handler triggers at most one extra fetch.
                PreferenceWriter.put("SP_NAVIGATION_FOR_STICK", false);
            } else if (catalogsTag.equals(event.getEventTag())) {
                List<ZBCatalogInfo> catalogInfos = (List<ZBCatalogInfo>) event.getResult();
                List<ZBCatalogGroup> catalogGroups = new ArrayList<ZBCatalogGroup>();
                List<ZBCatalog> catalogs = new ArrayList<ZBCatalog>();
                // Flattens groups into two lists and stamps each catalog with its group's id.
                // Example: group 7 holding catalogs A and B gives catalogs [A(7), B(7)] and groups
                // [7].
                for (ZBCatalogInfo info : catalogInfos) {
                    for (ZBCatalog catalog : info.getCatalogs()) {
                        catalog.setGroupId(info.getGroup().getId());
                        catalogs.add(catalog);
                    }
                    catalogGroups.add(info.getGroup());
                }

                String accountId = AccountManager.getInstance().getSession().getAccount_id();
                DBManager.getInstance().saveCatalogGroups(catalogGroups, accountId);
                DBManager.getInstance().saveCatalogs(catalogs, accountId);

                EventBus.getDefault().post(new AppEvent(30016));
            } else if (notifyInfoTag.equals(event.getEventTag())) {
                List<ZBCenterInfo> centerInfos = (List<ZBCenterInfo>) event.getResult();
                for (ZBCenterInfo info : centerInfos) {
                    // Type 11 sets the notify count and type 10 the order count. Only positive
                    // increments overwrite, so 0 keeps the previous count. 40008 is posted in
                    // every case.
                    if (info.getType() == 11) {
                        if (info.getIncrement() > 0) {
                            int count = info.getIncrement();
                            AccountManager.getInstance().setNotifyCount(count);
                        }
                    } else if (info.getType() == 10) {
                        if (info.getIncrement() > 0) {
                            int count = info.getIncrement();
                            AccountManager.getInstance().setOrderCount(count);
                        }
                    }
                }
                EventBus.getDefault().post(new AppEvent(40008));
            } else if (startPageTag.equals(event.getEventTag())) {
                List<T> startPages = event.getResult();
                if (startPages != null) {
                    AdsCache.getInstance().saveStartPages((List) startPages);
                }
            }
        }
    }

    /**
     * A session failure re-enters ensureSession, which the session counter caps. An init or
     * navigation failure calls fetchNavigation, capped by channelRetryCount. Every prefixed error,
     * including catalog errors, then goes to ErrorHandler.handleError.
     */
    private void handleVolleyError(VolleyError error) {
        if (error != null && error.getTag() != null) {
            if (error.getTag().toString().startsWith(logTag)) {
                if (error.getTag().equals(logTag)) {
                    ensureSession();
                } else if (error.getTag().equals(initTag) || error.getTag().equals(navigationTag)) {
                    fetchNavigation();
                } else if (error.getTag().equals(catalogsTag)) {
                    // DO NOTHING
                }
                ErrorHandler.handleError(error, this);
            }
        }
    }

    /**
     * Runs every 60 seconds on the executor thread. In the foreground it fills in missing tasks
     * and log configs, uploads up to 50 stored logs, and posts 40006 and 40007, which
     * handleAppEvent turns into notify and new-found requests. Leaving the foreground starts the
     * check in onBackgrounded, once per background period.
     */
    public class SyncTask implements Runnable {
        @Override
        public void run() {
            if (DataSyncManager.getInstance().isForeground()) {
                inBackground = false;
                if (AccountManager.getInstance().getZmallTasks() == null) {
                    fetchZmallTasks();
                }
                if (AccountManager.getInstance().getLogConfigs().isEmpty()) {
                    fetchLogConfig();
                }

                // 记录时间统计
                LogUtil.record(ZBService.this, 50000);

                // At most 50 logs go per run, so a larger backlog drains over several runs.
                final List<LogInfo> logs = DBManager.getInstance().queryLogs(50);

                if (logs != null && !logs.isEmpty()) {
                    String jsonData = JsonUtils.toJson(logs);
                    Logger.info("发送日志信息:" + jsonData);
                    if (requestManager != null) {
                        // Successfully sent logs are deleted. On an error they stay stored and are
                        // sent again on a later run.
                        requestManager.uploadLogs(jsonData, result -> reportUploadResult(logs, result),
                                error -> reportUploadError(logs, error));
                    }
                }
                EventBus.getDefault().post(new AppEvent(40006));
                EventBus.getDefault().post(new AppEvent(40007));
            } else if (!inBackground) {
                // The 2000 ms delay lets onBackgrounded recheck. If the app returns to the
                // foreground within that time, the usage period is not ended.
                handler.postDelayed(this::onBackgrounded, 2000);
            }
        }

        private void reportUploadResult(List logs, APIResult result) {
            // Both outcomes pass the batch to Logger.saveLog: with no reason after a reply, and
            // with the cause after an error.
            Logger.saveLog(logs, null);
            Logger.info("发送日志结果:" + result);
            if (result.success()) {
                DBManager.getInstance().deleteLogs(logs);
            }
        }

        private void reportUploadError(List logs, VolleyError error) {
            Logger.saveLog(logs, "<错误原因：" + error.getCause() + ">");
            Logger.error("上传日志出错", error.getMessage() + "--" + error.getCause());
        }

        /**
         * Runs on the handler's thread. Setting inBackground stops run from scheduling this again
         * until the app is back in the foreground.
         */
        final void onBackgrounded() {
            if (!DataSyncManager.getInstance().isForeground()) {
                // 记录时间统计
                LogUtil.record(ZBService.this, 50001, null, null,
                        String.valueOf(DateUtils.elapsed(DataSyncManager.getInstance().getStartTime())), null);
                inBackground = true;
                DataSyncManager.getInstance().endUse();
                Logger.info("ForegroundDetector end use");
            }
        }
    }

    /**
     * Sends one point log immediately, outside SyncTask's batch. Without network, or without a
     * config for the log's id, the log is neither uploaded nor stored.
     */
    private void uploadPointLog(final LogInfo log) {
        if (NetworkUtils.isNetworkAvailable()) {
            ZBLogConfig config = AccountManager.getInstance().getLogConfig(log.getId());
            if (config != null) {
                List<LogInfo> logs = new ArrayList<LogInfo>();
                logs.add(log);

                String jsonData = JsonUtils.toJson(logs);
                String taskId = config.getTask_id();
                try {
                    // A task id that is null or not a number gives no task, so the log is still
                    // uploaded but no toast is shown.
                    ZBMallTask task = findMallTask(taskId);

                    if (requestManager != null) {
                        Logger.info("发送积分日志信息:" + jsonData);
                        // No success listener is given. If the upload fails, markLogUnsent puts
                        // the log into the table that SyncTask uploads from.
                        requestManager.uploadLogs(jsonData, null,
                                error -> markLogUnsent(log, error));
                        // show toast
                        if (task != null && task.getOn_show() == 1 && StringUtils.isNotBlank(task.getCoin_desc())
                                && task.getCount() == 0) {

                            String coinDesc = task.getCoin_desc();
                            handler.post(() -> showNormalPoint(coinDesc));
                            task.setCount(task.getCount() + 1);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Returns the task AccountManager holds for the parsed id.
     */
    private static ZBMallTask findMallTask(String taskId) {
        try {
            return AccountManager.getInstance().getMallTask(Long.valueOf(taskId));
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /**
     * The error is ignored. The log's key is reset to -1L before it is inserted into the log
     * table.
     */
    private static void markLogUnsent(LogInfo log, VolleyError error) {
        log.set_key(-1L);
        DBManager.getInstance().insertLog(log);
    }

    private static void showNormalPoint(String desc) {
        ToastUtils.showToast(desc, ToastUtils.ToastType.NORMAL_POINT);
    }

    /**
     * 获取频道列表
     */
    private void fetchCatalogs() {
        if (NetworkUtils.isNetworkAvailable()) {
            requestManager.fetchCatalogs(catalogsTag);
        }
    }

    /**
     * 获取频道订阅
     */
    private void fetchNavigation() {
        // Caps navigation attempts the same way as sessions. The count rises before each request,
        // and the fourth call resets it to 0 and sends nothing.
        if (NetworkUtils.isNetworkAvailable()) {
            if (channelRetryCount > 2) {
                Logger.info("获取频道次数:" + channelRetryCount);
                channelRetryCount = 0;
                return;
            }
            channelRetryCount++;
            // The casts pick the listener overload while passing null. The reply comes back as an
            // APIResultList tagged navigationTag.
            requestManager.requestNavigation((Response.Listener) null, (Response.ErrorListener) null, navigationTag);
        }
    }

    /**
     * 获取各种订单总数
     */
    private void fetchNotifyInfo() {
        if (NetworkUtils.isNetworkAvailable()) {
            requestManager.fetchNotifyInfo(notifyInfoTag);
        }
    }

    /**
     * 获取是否有新发现
     */
    private void fetchNewFound() {
        if (NetworkUtils.isNetworkAvailable()) {
            // The stored order defaults to 0 when none has been saved.
            Long order = PreferenceReader.getLong("FOUND_LAST_ORDER", 0l);
            requestManager.fetchNewFound(order, newFoundTag);
        }
    }

    /**
     * 积分商城任务
     */
    private void fetchZmallTasks() {
        // Only sent for a logged-in account.
        if (ZBAccount.isLogin() && NetworkUtils.isNetworkAvailable()) {
            requestManager.fetchZmallTasks(true, zmallTaskTag);
        }
    }

    /**
     * 获取打点日志配置
     */
    private void fetchLogConfig() {
        if (NetworkUtils.isNetworkAvailable()) {
            requestManager.fetchLogConfig(logConfigTag);
        }
    }

    /**
     * 获取初始化数据
     */
    private void fetchInit() {
        if (NetworkUtils.isNetworkAvailable()) {
            requestManager.fetchInit(initTag);
        }
    }

    private void fetchAccountConfig() {
        requestManager.fetchAccountConfig(accountConfigTag);
    }

    private void fetchStartPage() {
        requestManager.fetchStartPage(startPageTag);
    }

    /**
     * 上传设备id
     */
    private void uploadImei() {
        // Runs at most until one upload succeeds and sets the flag. A null device id is sent as an
        // empty string. TelephonyManager.getDeviceId needs the READ_PHONE_STATE permission.
        if (!PreferenceReader.getBoolean("ALREADY_UPDATE_DEVICE_INFO")) {
            TelephonyManager tm = (TelephonyManager) this.getSystemService(Context.TELEPHONY_SERVICE);
            String imei = tm.getDeviceId();
            if (imei == null) imei = "";
            requestManager.uploadDeviceId(imei, imeiTag);
            Logger.info("上传IMEI" + imei);
        }
    }

    /**
     * 获取页面
     */
    private void fetchRemote(String url) {
        // The URL comes from the data of AppEvent 30007 or 60006.
        requestManager.requestRemote(url);
    }

    /**
     * Sets LAST_INIT_NAV_VERSION to -1 so the next init reply refetches navigation. The counts,
     * flag and coin are cleared before the refetch so old values are not shown while replies are
     * pending.
     */
    private void resetAndRefetch() {
        // 重置
        PreferenceWriter.put("LAST_INIT_NAV_VERSION", -1L);
        AccountManager.getInstance().setOrderCount(0);
        AccountManager.getInstance().setNotifyCount(0);
        AccountManager.getInstance().setNewFound(false);
        AccountManager.getInstance().setTaskItems(null);
        AccountManager.getInstance().setCreditDailys(null);
        AccountManager.getInstance().setCoin(0L);

        fetchAccountConfig();
        fetchLogConfig();
        fetchZmallTasks();
        fetchCatalogs();
        fetchNotifyInfo();
        fetchNewFound();
    }

    @Override
    public void onDestroy() {
        Logger.info("关闭数据同步SERVICE...");
        // shutdownNow interrupts a running SyncTask and drops further runs. Unregistering from
        // EventBus stops late replies from reaching this instance.
        executor.shutdownNow();
        started = false;
        EventBus.getDefault().unregister(this);
        unregisterConnectivityReceiver2();
        // 记录时间统计
        LogUtil.record(this, 50001, null, null,
                String.valueOf(DateUtils.elapsed(DataSyncManager.getInstance().getStartTime())), null);
        DataSyncManager.getInstance().endUse();
        Logger.info("ForegroundDetector end use");
        super.onDestroy();
    }

}
