/*
 * Runs the SDK's start-up and material-preparation steps on the looper given at construction, one
 * step per message code. Each message carries its callback in obj, and for two codes a flag or a
 * timestamp in arg1. handleMessage casts obj to the expected callback type and hands it to the
 * BizFlowPresenter built in the constructor. The context and app key fixed at construction, and
 * the preview option set later, are shared by every step. INIT is the step that starts HandlerUtil
 * and calls loadSoByMode.
 */
package com.netease.insightar.biz;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.netease.analytics.HandlerUtil;
import com.netease.insightar.PreviewOption;
import com.netease.insightar.callback.OnLibraryDownloadListener;
import com.netease.insightar.callback.OnPreparingListener;
import com.netease.insightar.callback.OnResultBackListener;
import com.netease.insightar.utils.DeviceUtil;
import com.netease.insightar.utils.LogUtil;
import com.netease.insightar.utils.NPreferences;

public class BizFlowHandler extends Handler {
    private final String TAG = BizFlowHandler.class.getSimpleName();

    /**
     * Values of msg.what. Code 1 has no case, so it falls to default and does nothing, as does any
     * other unknown code.
     */
    public static final int MESSAGE_INIT = 0;
    public static final int MESSAGE_ON_LINE_MODE = 2;
    public static final int MESSAGE_LOCAL_MODE = 3;
    /**
     * Package-private, unlike the other codes, so only classes in this package can name it.
     */
    static final int MESSAGE_GET_EVENT_DATA = 4;
    public static final int MESSAGE_GET_RECOGNIZE_PACKAGE = 5;

    private Context context;
    private String appKey;
    /**
     * Read when a message is handled, not when it is sent, so setPreviewOption must run before the
     * mode or event-data messages are processed.
     */
    private PreviewOption previewOption;

    private BizFlowPresenter presenter;

    public void setPreviewOption(PreviewOption previewOption){
        this.previewOption = previewOption;
    }

    public BizFlowHandler(Context context, String appKey, Looper mainLooper) {
        super(mainLooper);
        this.context = context;
        this.appKey = appKey;
        // One presenter per handler; every message case delegates its work to it.
        presenter = new BizFlowPresenter(this);
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        try {
            switch (msg.what) {
                case MESSAGE_INIT:
                    LogUtil.d(TAG, "Message init");
                    // Records the host package name before HandlerUtil is initialised and started.
                    NPreferences.getInstance().putSettingItem("app_package_name", context.getPackageName());
                    HandlerUtil.init(context, appKey, "1.4.5", null, false, false);
                    HandlerUtil.getInstance().start();
                    com.netease.a.a.a.a(context,null);
                    DeviceUtil.trackEvent(context, null, "ar_open_success", "打开", null, null);
                    // arg1 is a flag: 0 selects online loading, and any other value selects local
                    // mode.
                    boolean localMode = (msg.arg1 != 0);
                    // obj must be an OnLibraryDownloadListener. Any other type throws
                    // ClassCastException, which the catch below swallows.
                    presenter.loadSoByMode(context, localMode, (OnLibraryDownloadListener) msg.obj);
                    break;
                case MESSAGE_ON_LINE_MODE:
                    LogUtil.d(TAG, "Message on line mode");
                    // initContext runs before each prepare or update call here; the event-data
                    // case skips it.
                    presenter.initContext(context);
                    presenter.prepareMaterialWithUpdate(appKey, previewOption, (OnPreparingListener) msg.obj);
                    break;
                case MESSAGE_LOCAL_MODE:
                    LogUtil.d(TAG, "Message local mode");
                    presenter.initContext(context);
                    presenter.prepareMaterial(previewOption, (OnPreparingListener) msg.obj);
                    break;
                case MESSAGE_GET_EVENT_DATA:
                    LogUtil.d(TAG, "Message get event data");
                    presenter.requestProducts(previewOption, appKey, (OnPreparingListener) msg.obj);
                    break;
                case MESSAGE_GET_RECOGNIZE_PACKAGE:
                    LogUtil.d(TAG, "Message get recognize package");
                    presenter.initContext(context);
                    // arg1 carries the timestamp, so it is limited to an int's range because
                    // Message.arg1 is an int.
                    presenter.checkUpdateWithTimestamp(appKey, msg.arg1, (OnResultBackListener) msg.obj);
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            // An exception from any step is only printed, so the callback in obj is never told of
            // it.
            e.printStackTrace();
        }
    }

}
