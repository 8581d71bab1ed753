/*
 * Exposes native phone features to page scripts, both through a WebView JavaScript bridge
 * (@JavascriptInterface) and as the React Native module named by getName. The host must call
 * setJsInitParams before any bridge call, because the image, recording, upload and result-event
 * code uses the activity, root view, loading dialog, error handler and tag it stores;
 * releaseWebInterfaceRes clears them again. A file upload goes from zjxw_js_fileUpload to
 * jsFileUpload, which checks the inputs against the path set by setUploadFilePath, shows the
 * loading dialog and hands the file to the error handler's uploadFiles. Result strings are wrapped
 * in an AppEvent by sendMessageWhenFileUploadComplete.
 */
package com.miredor.jsnative;

import android.app.Activity;
import android.media.AudioManager;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JavascriptInterface;

import com.baidu.location.LocationClientOption;
import com.facebook.react.bridge.JavaScriptModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.miredor.R;
import com.miredor.MireDorApplication;
import com.miredor.api.ErrorHandler;
import com.miredor.event.AppEvent;
import com.miredor.model.UploadFile;
import com.miredor.views.LoadingDialog;
import com.miredor.views.RecordPopWindow;
import com.miredor.views.ToastUtils;

import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

public class BasicJSCallWebInterface extends ReactContextBaseJavaModule {
    protected ErrorHandler mAgent;

    protected Activity mActivity;

    /**
     * Result strings that sendMessageWhenFileUploadComplete puts into the AppEvent data; the code
     * in this class sends only these three.
     */
    private final static String FILE_UPLOAD_SUCCESS = "SUCCESS";
    private final static String FILE_UPLOAD_FAIL = "FAIL";
    private final static String FILE_UPLOAD_NO_FILE = "no file";

    /**
     * 前缀标志
     */
    public final static String JS_TAG = "zjxw";

    /**
     * 方法前缀
     */
    public final static String PREFIX_JS_METHOD_NAME = JS_TAG + "_js_";

    public final static String DEFAULT_TAG = "BasicJSCallWebInterface";

    protected LoadingDialog mLoadingDialog;

    protected ReactApplicationContext mRAContext;

    /**
     * The only file jsFileUpload accepts, compared by canonical path; while it is unset or empty,
     * every upload that reaches the path check reports FAIL.
     */
    private String uploadFilePath;

    protected View mRootView;

    protected String mTAG;

    public interface NativeJsEventEmitter extends JavaScriptModule {
        void emit(String eventName, @Nullable Object data);
    }

    public BasicJSCallWebInterface(ReactApplicationContext reactContext){
        super(reactContext);
        mRAContext = reactContext;
    }

    @Override
    public String getName() {
        // React Native registers this module under this name, so scripts reach it as JS_Native.
        return "JS_Native";
    }

    public ReactApplicationContext getReactAppContext(){
        return mRAContext;
    }

    /**
     * Must run before the bridge methods that use these fields, and activity must be non-null
     * because it is dereferenced at once. Routing volume to STREAM_MUSIC makes the hardware keys
     * change media volume while this activity is in front.
     */
    public void setJsInitParams(Activity activity,
                                View rootView,
                                LoadingDialog loadingDialog,
                                ErrorHandler agent,
                                String tag) {
        this.mActivity = activity;
        this.mLoadingDialog = loadingDialog;
        this.mAgent = agent;
        this.mRootView = rootView;
        this.mTAG = tag;

        this.mActivity.setVolumeControlStream(AudioManager.STREAM_MUSIC);
    }

    public void setUploadFilePath(String uploadFilePath) {
        this.uploadFilePath = uploadFilePath;
    }

    /**
     * Drops the activity, view, dialog, handler and tag references; setJsInitParams must be called
     * again before the bridge is used.
     */
    public void releaseWebInterfaceRes() {
        this.mAgent = null;
        this.mLoadingDialog = null;
        this.mRootView = null;
        this.mActivity = null;
        this.mTAG = null;
    }

    /**
     * 显示加载进度条
     */
    private void showDialog() {
        // runOnUiThread is needed because bridge calls arrive off the main thread; with a null
        // mActivity after release this throws, and the exception is only printed.
        try {
            ShowDialogRunnable runnable = new ShowDialogRunnable(this);
            mActivity.runOnUiThread(runnable);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @JavascriptInterface
    @ReactMethod
    public String zjxw_js_checkAPI() {
        // getMethods lists the public methods of the runtime class, inherited ones included, so a
        // subclass's zjxw_js_ methods appear too. Each overload appears once per signature, the
        // order is unspecified and the result ends with a comma, e.g.
        // "zjxw_js_selectImage,zjxw_js_startRecord,"; with no matches it is empty.
        Method methods[] = this.getClass().getMethods();
        String apis = "";
        if (methods != null && methods.length > 0) {
            for (Method method : methods) {
                if (method.getName() != null && method.getName().startsWith(PREFIX_JS_METHOD_NAME)) {
                    apis += method.getName();
                    apis += ",";
                }
            }
        }
        return apis;
    }

    @JavascriptInterface
    @ReactMethod
    public void zjxw_js_selectImage() {
        ImagePicker.getInstance().selectFile(mActivity, "image/*", "");
    }

    @JavascriptInterface
    @ReactMethod
    public void zjxw_js_startRecord(){
        // Shows the lazily created record window anchored to mRootView, so setJsInitParams must
        // have run.
        getRecordPopWindow().show(mRootView, 0);
    }

    @JavascriptInterface
    @ReactMethod
    public void zjxw_js_getLocationInfo(){
        // Only requests a high-accuracy location fix from the application; nothing is returned
        // here.
        MireDorApplication.getInstance().startLocation(LocationClientOption.LocationMode.Hight_Accuracy);
    }


    @JavascriptInterface
    @ReactMethod
    public void zjxw_js_fileUpload(String url, String filePath, String fileName, String fileType) {
        // All four arguments must be non-empty; otherwise the call returns without sending any
        // result event.
        if (!TextUtils.isEmpty(url) && !TextUtils.isEmpty(fileType) && !TextUtils.isEmpty(filePath) && !TextUtils.isEmpty(fileName)) {
            jsFileUpload(url, filePath, fileName, fileType);
        }
    }

    private void jsFileUpload(String url, String filePath, String fileName, String fileType) {
        if(TextUtils.isEmpty(url) || TextUtils.isEmpty(filePath)){
            return;
        }
        try {
            if(TextUtils.isEmpty(filePath)){
                ToastUtils.show(R.string.no_file_upload);
                sendMessageWhenFileUploadComplete(FILE_UPLOAD_NO_FILE);
                return;
            }
            File uploadFile = new File(filePath);
            // A missing file is reported as "no file" through both a toast and the event.
            if(uploadFile == null || !uploadFile.exists()){
                ToastUtils.show(R.string.no_file_upload);
                sendMessageWhenFileUploadComplete(FILE_UPLOAD_NO_FILE);
                return;
            }
            // The file must resolve to the same canonical path as uploadFilePath, so
            // "/sdcard/a/../b.jpg" matches "/sdcard/b.jpg". Any other file, or no stored path,
            // reports FAIL.
            if (TextUtils.isEmpty(uploadFilePath)
                    || !uploadFile.getCanonicalPath().equals(new File(uploadFilePath).getCanonicalPath())) {
                sendMessageWhenFileUploadComplete(FILE_UPLOAD_FAIL);
                return;
            }
            // Without an error handler nothing is uploaded and no event is sent.
            if (mAgent != null) {
                showDialog();
                List<UploadFile> files = new ArrayList<>();
                UploadFile file = new UploadFile();
                file.setFile(uploadFile);
                // The given name is used, and the file's own name only when the given name is
                // empty.
                if(TextUtils.isEmpty(fileName)){
                    file.setFileName(uploadFile.getName());
                }else{
                    file.setFileName(fileName);
                }
                file.setParam(fileType);
                files.add(file);
                // Both callbacks receive this module; the final argument is passed as null.
                mAgent.uploadFiles(url, files, new UploadSuccessCallback(this), new UploadErrorCallback(this), null);
            }
        }catch(Exception e){
            e.printStackTrace();
            sendMessageWhenFileUploadComplete(FILE_UPLOAD_FAIL);
        }
    }

    final void sendMessageWhenFileUploadComplete(String jsInfo) {
        // The result string goes into an AppEvent with code 60004 and the tag from
        // setJsInitParams, which is null after releaseWebInterfaceRes.
        AppEvent event = new AppEvent(60004);
        event.setData((Object) jsInfo);
        event.setTag(mTAG);
        de.greenrobot.a.c_2.a().c(event);
    }

    private RecordPopWindow recordPopWindow;

    /**
     * Built on first use with the activity current at that time and reused afterwards, so it keeps
     * that activity even after release.
     */
    private RecordPopWindow getRecordPopWindow(){
        if(recordPopWindow == null){
            recordPopWindow = new RecordPopWindow(mActivity);
        }
        return recordPopWindow;
    }
}
