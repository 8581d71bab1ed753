/*
 * Adds page-facing features to the base bridge: closing the page, comments, sharing, follow and
 * login, alerts, account queries, key-value storage and video playback. setJsInitParams must run
 * first, because it fills the base fields, creates the main-thread handler and registers this
 * object as CommentController's callback. Calls that need UI work (comment input, alerts, video)
 * do not touch views directly; they post a Message with a what code and a "#:#"-joined string to
 * that handler. Results flow back to the host through the ExtendedCallback set by
 * setExtendedJSCallWebCallback. Overloads without @ReactMethod are reachable only from the WebView
 * bridge.
 */
package com.miredor.jsnative;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.JavascriptInterface;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactMethod;
import com.miredor.NewsDetailActivity;
import com.miredor.R;
import com.miredor.MireDorApplication;
import com.miredor.account.AccountManager;
import com.miredor.api.ErrorHandler;
import com.miredor.model.FollowType;
import com.miredor.model.ZBAccount;
import com.miredor.model.ZBNews;
import com.miredor.util.CommentController;
import com.miredor.util.IntentUtils;
import com.miredor.util.PreferenceReader;
import com.miredor.util.PreferenceWriter;
import com.miredor.util.StringUtils;
import com.miredor.views.LoadingDialog;
import com.miredor.views.LoadingDialog2;
import com.miredor.views.ShareDialog;
import com.miredor.views.ToastUtils;

public class ExtendedJSCallWebInterface extends BasicJSCallWebInterface implements CommentController.CommentCallback {

    /**
     * The what codes posted to mainHandler here are 1 on init, 2 on release, 3 for comment input,
     * MSG_SHOW_ALERT_DIALOG for alerts and MSG_SHOW_VIDEO for video.
     */
    public static final int MSG_SHOW_ALERT_DIALOG = 4;
    /**
     * SUCCESS_SHARE is also reused as the login result passed to onLoginResult.
     */
    public static final String SUCCESS_SHARE = "SUCCESS";
    public static final String FAIL_SHARE = "FAIL";
    /**
     * Tag placed in the comment payload when the caller gives none.
     */
    public static final String NULL_INPUT_COMMENT = "NULL";


    public final static int MSG_SHOW_VIDEO = 1406;


    private ZBNews mNews;

    /**
     * String form of mNews's id, used by jsCallInputComment when the page gives no id; setNews
     * with a null news or id leaves the previous value.
     */
    private String mNewsId;

    public static final String REQUEST_SPERATE_SIG = "#:#";//请求参数之间的分隔标志

    private static final String PAGE_KEY_PREFIX = "zjxw_page_";//页面存取的键值加此前缀，与应用自己的键值分开

    /**
     * Implemented by the host to receive results; the calls in this class check for null and skip
     * it while unset.
     */
    public interface ExtendedCallback{
        void onLoginResult(String loginResult);
        void onCommentResult(String commentResult);
        void onDataResult(String dataType, String dataJSON);
    }

    ExtendedCallback mExtendedJSCallWebCallback;

    /**
     * This is separate from the base class field of the same name: subclass methods read this one
     * and base methods read the inherited one. setJsInitParams and releaseWebInterfaceRes set and
     * clear both.
     */
    Activity mActivity;

    public void setExtendedJSCallWebCallback(ExtendedCallback extendedJSCallWebCallback) {
        this.mExtendedJSCallWebCallback = extendedJSCallWebCallback;
    }

    /**
     * Created in setJsInitParams on the activity's main looper, so every method that posts to it
     * needs that call first.
     */
    private Handler mainHandler = null;

    private String mFollowTag;

    /**
     * Passed to ShareDialog.setShareNews with every share.
     */
    Integer mLogPlace;

    private ShareDialog sharePopWindow;

    String mCommentTag;

    public ExtendedJSCallWebInterface(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    /**
     * Order matters: the base fields are set before the handler is built from mActivity, and
     * message 1 is posted once the handler exists.
     */
    public void setJsInitParams(Activity activity,
                                ErrorHandler agent,
                                LoadingDialog loadingDialog,
                                ShareDialog sharePopWindow,
                                View rootView,
                                String tag,
                                Integer logPlace) {

        super.setJsInitParams(activity, rootView, loadingDialog, agent, tag);
        this.mLogPlace = logPlace;
        this.sharePopWindow = sharePopWindow;
        this.mActivity = activity;
        mainHandler = new MainHandler(this,mActivity.getMainLooper());
        mainHandler.sendEmptyMessage(1);
        // Registers this object so that comment results come back through handleCommentResult.
        CommentController.getInstance().setCallback(this);
        mCustomChoiceDialog = LoadingDialog2.newInstance(mActivity);
    }

    LoadingDialog2 mCustomChoiceDialog;

    public void setFollowTag(String mFollowTag) {
        this.mFollowTag = mFollowTag;
    }

    public void setCommentTag(String mCommentTag){
        this.mCommentTag = mCommentTag;
    }
    public void setNews(ZBNews mNews) {
        this.mNews = mNews;
        if(this.mNews!=null && this.mNews.getId()!=null){
            mNewsId = String.valueOf(this.mNews.getId());
        }
    }

    /**
     * 释放资源
     */
    @Override
    public void releaseWebInterfaceRes(){
        // mainHandler is still null if setJsInitParams was never called, so this throws in that
        // case.
        mainHandler.sendEmptyMessage(2);
        if (sharePopWindow != null) {
            sharePopWindow.release();
        }
        super.releaseWebInterfaceRes();
        mCustomChoiceDialog = null;
        mExtendedJSCallWebCallback = null;
        mActivity = null;
        mFollowTag = null;
        mCommentTag = null;
    }

    @JavascriptInterface
    @ReactMethod
    public void zjxw_js_close() {
        IntentUtils.closeActivity(mActivity);
    }

    @JavascriptInterface
    public void zjxw_js_inputComment(String textContent) {
        // The single argument is used as the news id, with no tag.
        jsCallInputComment(textContent, null);
    }

    @JavascriptInterface
    @ReactMethod
    public void zjxw_js_inputComment(String textContent, String shareInfo) {
        // textContent is used as the news id and shareInfo as the comment tag.
        jsCallInputComment(textContent, shareInfo);
    }

    @JavascriptInterface
    @ReactMethod
    public void zjxw_js_showCommentList(String newsID, String newsTitle, int newsType){
        if(TextUtils.isEmpty(newsID) || TextUtils.isEmpty(newsTitle)){
            return;
        }
        ZBNews news = new ZBNews();
        // A non-numeric id such as "abc" throws before setId and setType, so the comment list
        // still opens with only the title set.
        try{
            long nID = Long.parseLong(newsID);
            news.setId(nID);
            news.setType(newsType);
        } catch (Exception e) {
            e.printStackTrace();
        }
        news.setTitle(newsTitle);
        IntentUtils.startCommentList(news, mActivity);
    }

    @JavascriptInterface
    public void zjxw_js_reweet(String shareTitle, String shareTxt, String shareUrl) {
        // Shares with no big image, no news id and type -1.
        jsReweet(shareTitle, shareTxt, shareUrl, null, null, -1);
    }

    @JavascriptInterface
    @ReactMethod
    public void zjxw_js_reweet(String shareTitle, String shareTxt, String shareUrl, String shareBigImgUrl) {
        jsReweet(shareTitle, shareTxt, shareUrl, shareBigImgUrl, null, -1);
    }

    @JavascriptInterface
    public void zjxw_js_reweet(String shareTitle, String shareTxt, String shareUrl, String shareBigImgUrl, int type) {
        // Here the fourth argument goes into jsReweet's id slot, not the picture slot, and the top
        // picture is null.
        jsReweet(shareTitle, shareTxt, shareUrl, null, shareBigImgUrl, type);
    }

    @JavascriptInterface
    public void zjxw_js_reweet(String shareTitle, String shareTxt, String shareUrl, String shareBigImgUrl, String newsId, int type) {
        // All fields are passed in order: picture URL, news id and type.
        jsReweet(shareTitle, shareTxt, shareUrl, shareBigImgUrl, newsId, type);
    }

    @JavascriptInterface
    @ReactMethod
    public void zjxw_js_follow(String specialChannelID,  int source){
        // A user who is not logged in is sent to login with request code 1009 instead, and the
        // follow is not retried here.
        if(ZBAccount.isLogin()){
            followNews(specialChannelID, source);
        }else{
            IntentUtils.startLogin(mActivity, 1009);
        }
    }

    @JavascriptInterface
    @ReactMethod
    public void zjxw_js_login(){
        // If already logged in, SUCCESS is reported at once; otherwise login opens with request
        // code 1014 and no callback is made here.
        if(ZBAccount.isLogin()){
            if (mExtendedJSCallWebCallback != null) {
                mExtendedJSCallWebCallback.onLoginResult(ExtendedJSCallWebInterface.SUCCESS_SHARE);
            }
        }else{
            IntentUtils.startLogin(mActivity, 1014);
        }
    }

    @JavascriptInterface
    @ReactMethod
    public void zjxw_js_showTips(String tipString){
        ToastUtils.show(tipString);
    }

    @JavascriptInterface
    public void zjxw_js_showAlert(String title, String message, String okBtnStr, String cancelBtnStr) {
        jsShowAlert(title, message, okBtnStr, cancelBtnStr, null);
    }

    @JavascriptInterface
    @ReactMethod
    public void zjxw_js_showAlert(String title, String message, String okBtnStr, String cancelBtnStr, String tag) {
        jsShowAlert(title, message, okBtnStr, cancelBtnStr, tag);
    }

    private void jsShowAlert(String title, String message, String okBtnStr, String cancelBtnStr, String tag) {
        // All four texts are required; only the tag is optional.
        if (TextUtils.isEmpty(cancelBtnStr) || TextUtils.isEmpty(title) || TextUtils.isEmpty(message) || TextUtils.isEmpty(okBtnStr)) {
            return;
        }
        Message alertMsg = new Message();
        alertMsg.what = MSG_SHOW_ALERT_DIALOG;
        if (TextUtils.isEmpty(tag)) {
            // For example, "Hi", "Sure?", "OK", "No" becomes "Hi#:#Sure?#:#OK#:#No"; with a tag it
            // gets a fifth field.
            alertMsg.obj = title + REQUEST_SPERATE_SIG + message + REQUEST_SPERATE_SIG + okBtnStr + REQUEST_SPERATE_SIG + cancelBtnStr;
        } else {
            alertMsg.obj = title + REQUEST_SPERATE_SIG + message + REQUEST_SPERATE_SIG + okBtnStr + REQUEST_SPERATE_SIG
                    + cancelBtnStr + REQUEST_SPERATE_SIG + tag;
        }
        // Posting to the main looper lets the dialog be built on the UI thread.
        mainHandler.sendMessage(alertMsg);
    }

    @JavascriptInterface
    @ReactMethod
    public String zjxw_js_getSessionID(){
        return AccountManager.getInstance().getSession().getSession_id();
    }

    @JavascriptInterface
    @ReactMethod
    public String zjxw_js_getAccountID(){
        ZBAccount account = ZBAccount.getAccount();
        // Returns an empty string, not null, when no account exists.
        return account != null ? account.getId() : "";
    }

    @JavascriptInterface
    @ReactMethod
    public String zjxw_js_getScreenName(){
        ZBAccount account = ZBAccount.getAccount();
        return account != null && StringUtils.isNotEmpty(account.getScreen_name()) ? account.getScreen_name() : "";
    }

    @JavascriptInterface
    public void zjxw_js_showZmallWeb(){
        IntentUtils.startZmallWeb(mActivity, null);
    }

    @JavascriptInterface
    @ReactMethod
    public void zjxw_js_showZmallWeb(String zmallUrl){
        // The literal "undefined" is treated like an empty URL, so null is passed on.
        if(TextUtils.isEmpty(zmallUrl) || "undefined".equals(zmallUrl)){
            zmallUrl = null;
        }
        IntentUtils.startZmallWeb(mActivity, zmallUrl);
    }

    @JavascriptInterface
    @ReactMethod
    public void zjxw_js_showTaskList(){
        // Requires login; otherwise only a toast is shown.
        if(ZBAccount.isLogin()){
            IntentUtils.startTaskList(mActivity);
        }else{
            ToastUtils.show(R.string.please_login);
        }
    }

    @JavascriptInterface
    @ReactMethod
    public String zjxw_js_getAppVersionCode(){
        return PreferenceReader.getVersionCode()+"";
    }

    @JavascriptInterface
    @ReactMethod
    public boolean zjxw_js_isUserLogin(){
        return ZBAccount.isLogin();
    }

    @Override
    public void handleCommentResult(String result) {
        if (mExtendedJSCallWebCallback != null) {
            mExtendedJSCallWebCallback.onCommentResult(result);
        }
    }

    private void jsReweet(String shareTitle, String shareTxt, String shareUrl, String shareBigImgUrl, String shareBigImgData, int type) {
        // Title and text are required; the URL and picture may be empty.
        if (TextUtils.isEmpty(shareTxt)||TextUtils.isEmpty(shareTitle)) {
            return;
        }
        ZBNews news = new ZBNews();
        news.setShare_url(shareUrl);
        news.setTitle(shareTitle);
        news.setSummary(shareTxt);
        news.setTop_pic(shareBigImgUrl);
        // The id slot is parsed only when it is present and not "undefined". Type is set before
        // parsing, so "abc" leaves type set but no id, while an empty slot sets neither.
        if(!TextUtils.isEmpty(shareBigImgData) && !"undefined".equals(shareBigImgData)){
            news.setType(type);
            try{
                long newsId = Long.parseLong(shareBigImgData);
                news.setId(newsId);
            }catch(Exception e){
                e.printStackTrace();
            }
        }
        ShareDialog sharePopWindow = getSharePopWindow(news);
        sharePopWindow.show(mRootView, 0);
    }

    /**
     * Reuses the dialog given in setJsInitParams, or builds one on the first share; each call
     * replaces its news.
     */
    private ShareDialog getSharePopWindow(ZBNews news) {
        if (sharePopWindow == null) {
            sharePopWindow = new ShareDialog(mActivity);
        }
        sharePopWindow.setShareNews(news, mLogPlace, true);
        return sharePopWindow;
    }

    private void jsCallInputComment(String newsViewId, String cTag) {
        // An empty id falls back to the page's news from setNews; with neither, no comment box is
        // requested.
        if (TextUtils.isEmpty(newsViewId)) {
            if(TextUtils.isEmpty(mNewsId)){
                return;
            }else {
                newsViewId = mNewsId;
            }
        }
        if (TextUtils.isEmpty(cTag)) {
            cTag = NULL_INPUT_COMMENT;
        }
        Message commentMsg = new Message();
        commentMsg.what = 3;
        // The payload has three fields, the id, a fixed "0" and the tag, e.g. "1024#:#0#:#NULL".
        commentMsg.obj = newsViewId + REQUEST_SPERATE_SIG + "0" + REQUEST_SPERATE_SIG +cTag;
        mainHandler.sendMessage(commentMsg);
    }

    public void followNews(String newsId, int source) {
        try {
            FollowType followType = FollowType.FOLLOW_NEWS;
            // source 4 follows a special, 6 a gallery, and any other value a news item.
            if (4 == source) {
                followType = FollowType.FOLLOW_SPECIAL;
            } else if (6 == source) {
                followType = FollowType.FOLLOW_GALLERY;
            }
            // A non-numeric id or a null mAgent throws and is only printed, so nothing is
            // followed.
            Long newsID = Long.parseLong(newsId);
            mAgent.follow(newsID, followType, null, null, mFollowTag);
        }catch(Exception e){
            e.printStackTrace();
        }
    }

    @JavascriptInterface
    @ReactMethod
    public String zjxw_js_getServerHost(){
        return ErrorHandler.SERVER_HOST;
    }

    @JavascriptInterface
    @ReactMethod
    public int zjxw_js_setKeyValue(int persist, String key, String value){
        // Always returns 1, even when persist is neither 0 nor 1 and nothing is stored.
        int result = 1;
        // For example, "token" becomes "zjxw_page_token", the same form that zjxw_js_getKeyValue
        // looks up.
        key = PAGE_KEY_PREFIX + key;
        if(persist == 1){
            PreferenceWriter.putString(key, value);
        } else if(persist == 0){
            // persist 0 keeps the value in the application's getHeaders map rather than in
            // preferences.
            MireDorApplication.getInstance().getHeaders().put(key, value);
        }
        return result;
    }

    @JavascriptInterface
    @ReactMethod
    public String zjxw_js_getKeyValue(int persist, String key){
        String result = null;
        key = PAGE_KEY_PREFIX + key;
        // Returns null when the key is absent, when persist is neither 0 nor 1, or when the stored
        // preference is an empty string.
        if(persist == 0){
            if(MireDorApplication.getInstance().getHeaders().containsKey(key)){
                result = MireDorApplication.getInstance().getHeaders().get(key);
            }
        }else if(persist == 1){
            if(!"".equals(PreferenceReader.getString(key))){
                result = PreferenceReader.getString(key);
            }
        }
        return result;
    }

    @JavascriptInterface
    @ReactMethod
    public void zjxw_js_video_play(String videoUrl){
        // Ignored on any other activity; otherwise the URL goes to the handler as MSG_SHOW_VIDEO.
        if(mActivity instanceof NewsDetailActivity) {
            Log.i("zjxw_js_video_play","url:"+videoUrl);
            Message videoMsg = new Message();
            videoMsg.what = ExtendedJSCallWebInterface.MSG_SHOW_VIDEO;
            videoMsg.obj = videoUrl;
            mainHandler.sendMessage(videoMsg);
        }
    }
}
