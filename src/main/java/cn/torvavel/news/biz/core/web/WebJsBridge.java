/*
 * Exposes native actions to JavaScript running in a CommonWebView; each public method marked
 * @JavascriptInterface can be called from the page. A method either returns its value straight to
 * the calling script or answers later through the OptionListener in jsHandler, whose send methods
 * deliver the result to the page. Several calls open native screens through Nav with fixed request
 * codes: 20 for login, 22 for binding a mobile number, 23 for changing it, 28 for selecting media
 * and 29 for comment input. Work that touches the WebView itself is posted to its thread, because
 * bridge calls arrive on a separate thread.
 */
package cn.torvavel.news.biz.core.web;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import androidx.fragment.app.FragmentActivity;

import cn.torvavel.news.biz.core.UserSessionManager;
import cn.torvavel.news.biz.core.account.AccountDetailRequest;
import cn.torvavel.news.biz.core.account.CollectNewsRequest;
import cn.torvavel.news.biz.core.account.UrlCheckRequest;
import cn.torvavel.news.biz.core.db.ThemeMode;
import cn.torvavel.news.biz.core.model.NewAccountBean;
import cn.torvavel.news.biz.core.model.UrlCheckBean;
import cn.torvavel.news.biz.core.nav.Nav;
import cn.torvavel.news.biz.core.network.BaseUrlResolver;
import cn.torvavel.news.biz.core.network.compatible.ProgressCallback;
import cn.torvavel.news.biz.core.network.compatible.SimpleApiCallback;
import cn.torvavel.news.biz.core.share.ShareHelper;
import cn.torvavel.news.biz.core.share.UmengShareBean;
import cn.torvavel.news.biz.core.toast.ToastUtil;
import cn.torvavel.news.biz.core.ui.dialog.ConfirmContentDialog;
import cn.torvavel.news.biz.core.ui.widget.AudioDialog;
import cn.torvavel.news.biz.core.utils.LocationHelper;

import com.common.CommonWebView;
import com.common.WebLifecycleFragment;
import com.common.clicks.ClickThrottle;
import com.selrovel.core.R;
import com.selrovel.core.config.ConfigStore;
import com.selrovel.core.domain.AccountBean;
import com.selrovel.core.load.LoadCallback;
import com.selrovel.core.permission.Permission;
import com.selrovel.core.permission.PermissionCallback;
import com.selrovel.core.permission.PermissionHost;
import com.selrovel.core.permission.PermissionManager;
import com.selrovel.core.utils.AppUtils;
import com.selrovel.core.utils.DensityUtils;
import com.selrovel.core.utils.EncryptUtils;
import com.selrovel.core.utils.JsonUtils;
import com.selrovel.core.utils.ToastHelper;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.Set;

/**
 * 桥接js和原生操作回调具体实现
 */
public class WebJsBridge extends BaseWebJsBridge {

    // 分享bean对象的存储key值
    public static final String SHARE_BEAN_KEY = "zjxw_js_share_bean";
    /**
     * Module name returned by getModuleName; it matches the zjxw_js_ prefix that the page-facing
     * method names carry.
     */
    public static final String MODULE_NAME = "zjxw";
    // 页面存的键值对单独存放，不与应用自己的配置混在一起
    private static final String KEY_VALUE_STORE = "zjxw_js_key_value";
    /**
     * Extras for the bind-mobile screen. It is created on first use and reused afterwards, so
     * values put into it carry over to later calls.
     */
    private Bundle navBundle;
    /**
     * Built around the same web view; every asynchronous reply to the page goes through its send
     * methods.
     */
    private OptionListener jsHandler; // js op handler
    private CommonWebView webView;
    /**
     * Path of the file that the latest zjxw_js_fileUpload call will send; it is cleared at the
     * start of each call.
     */
    private String uploadPath = "";

    public WebJsBridge(CommonWebView webView) {
        super(webView);
        this.webView = webView;
        jsHandler = new OptionListener(webView);
    }


    /**
     * Renames the file to newName inside its own directory and returns the new path, or the
     * unchanged path if the rename fails. Example: "/sdcard/a/tmp.jpg" with "b.jpg" gives
     * "/sdcard/a/b.jpg". A path without "/" gets the directory prefix "", because lastIndexOf
     * returns -1.
     */
    private String renameFile(String filePath, String newName) {
        File f = new File(filePath);
        String path = filePath.substring(0, filePath.lastIndexOf("/") + 1);
        boolean result = f.renameTo(new File(path + newName));
        return result ? path + newName : filePath;
    }

    /**
     * Compares canonical paths, so ".." segments and symbolic links are resolved before checking
     * whether the file lies under the app's data directory. The separator suffix stops a sibling
     * directory such as "<dataDir>2" from matching. If canonicalisation throws, the file counts as
     * private.
     */
    private boolean isAppPrivate(String filePath) {
        try {
            String dataDir = new File(DensityUtils.getContext().getApplicationInfo().dataDir).getCanonicalPath();
            return new File(filePath).getCanonicalPath().startsWith(dataDir + File.separator);
        } catch (IOException e) {
            return true;
        }
    }

    /**
     * Resolves both the url and "/" with BaseUrlResolver and compares their hosts. A null url is
     * rejected before any resolving.
     */
    private boolean isAppHost(String url) {
        BaseUrlResolver resolver = new BaseUrlResolver();
        return url != null && TextUtils.equals(Uri.parse(resolver.resolve(url)).getHost(), Uri.parse(resolver.resolve("/")).getHost());
    }

    public OptionListener getJsHandler() {
        return jsHandler;
    }

    @JavascriptInterface
    public void imageABrowse(int index) {
        if (ClickThrottle.isThrottled()) {
            return;
        }
        // Stays "" when the entry at index is null or empty.
        String ireferencedId = "";
        if (webView.getLinkImageUrl().get(index) != null && !webView.getLinkImageUrl().get(index).isEmpty()) {
            Set<String> keys = webView.getLinkImageUrl().get(index).keySet();
            if (keys != null) {
                // Keeps whichever key the iteration visits last, so with a single-entry map it is
                // that entry's key.
                for (String key : keys) {
                    ireferencedId = key;
                }
            }
        }
        browseLinkImage(index, ireferencedId, webView.getLinkImageArray());

    }

    @JavascriptInterface
    public void imageBrowse(int position) {
        if (ClickThrottle.isThrottled()) {
            return;
        }
        // position must be a valid index into getImageUrl(); the URL at that index goes to
        // browseImage together with the full image array.
        browseImage(position, webView.getImageUrl()[position], webView.getImageArray());
    }

    /**
     * 后退事件
     */
    @JavascriptInterface
    public void zjxw_js_back() {
        if (webView != null) {
            // Posted because canGoBack and goBack must run on the web view's thread while bridge
            // methods are called from another. Nothing happens when there is no history.
            webView.post(new Runnable() {
                @Override
                public void run() {
                    if (webView.canGoBack()) {
                        webView.goBack();
                    }
                }
            });
        }

    }

    /**
     * 绑定手机号码
     */
    @JavascriptInterface
    public void zjxw_js_bindmobile() {
        // When a number is already bound, the page gets true at once and no screen is opened.
        if (UserSessionManager.getInstance().isPhoneBound()) {
            jsHandler.sendMobileBound(true);
        } else if (webView == null || webView.getFragment() == null) {
        } else {
            // Opening the bind screen sends no reply here; the screen is started for result with
            // code 22. With no web view or fragment, nothing is sent at all.
            WebLifecycleFragment fragment = webView.getFragment();
            if (navBundle == null) {
                navBundle = new Bundle();
            }
            // The flag stays set in the reused navBundle for every later bind request.
            navBundle.putBoolean("is_comment_activity", true);
            Nav.fromFragment(fragment)
                    .withExtras(navBundle)
                    .navigateForResult("/login/ZBBindMobileActivity", 22);
        }
    }

    /**
     * 关闭页面
     */
    @JavascriptInterface
    public void zjxw_js_close() {
        Context context = webView.getContext();
        // Walks down the ContextWrapper chain to the hosting Activity and finishes it. If the
        // chain ends without reaching an Activity, nothing is closed.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                ((Activity) context).finish();
                break;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
    }

    /**
     * 文件上传
     *
     * @param url 应用层接口host
     * @param sdCardPath sdCard上的地址
     * @param fileName 文件名
     * @param attach 字段名
     */
    @JavascriptInterface
    public void zjxw_js_fileUpload(final String url, String sdCardPath, String fileName, String attach) {
        // Cleared first so that a refused or partial call cannot upload the previous call's file.
        uploadPath = "";
        // 应用私有目录下的文件不交给页面上传，文件只传到应用自己的接口
        if (!TextUtils.isEmpty(sdCardPath) && isAppPrivate(sdCardPath) || !isAppHost(url)) {
            jsHandler.sendUploadResult("FAIL", "");
            return;
        }
        if (!(TextUtils.isEmpty(sdCardPath) || TextUtils.isEmpty(fileName))) {
            // Renames the file to the base name of fileName, so any directory parts in fileName
            // are dropped; for example "x/photo.png" gives "photo.png". If either value is empty,
            // uploadPath stays "" and that is what the task receives.
            uploadPath = renameFile(sdCardPath, new File(fileName).getName());
        }
        // Form field name for the file, which is "file" when the page gives none.
        final String field = TextUtils.isEmpty(attach) ? "file" : attach;
        // The top activity must implement PermissionHost, or the cast throws. The upload starts
        // only after storage read and write permissions are granted.
        PermissionManager.getInstance().requestPermissions((PermissionHost) DensityUtils.getTopActivity(), new PermissionCallback() {
            @Override
            public void onGranted(boolean isAlreadyDef) {
                // 文件上传
                new FileUploadTask(new ProgressCallback<String>() {
                    @Override
                    public void onSuccess(String s) {
                        jsHandler.sendUploadResult("SUCCESS", s);
                    }

                    @Override
                    public void onError(String message, int code) {
                        // Runs the base error handling first, then reports FAIL with an empty
                        // body.
                        super.onError(message, code);
                        jsHandler.sendUploadResult("FAIL", "");
                    }
                }, field, url).exe(uploadPath);
            }

            @Override
            public void onDenied(List<String> permissions) {
                // Denial only shows a toast; the page receives no upload result in this branch or
                // in onElse.
                ToastHelper.show(DensityUtils.getContext(), DensityUtils.getContext().getString(R.string.module_core_tip_permission_denied));
            }

            @Override
            public void onElse(List<String> permissionsDenied, List<String> permissionsNoAsk) {

            }

        }, Permission.STORAGE_READE, Permission.STORAGE_WRITE);
    }

    @JavascriptInterface
    public void zjxw_js_follow(String columnID, final int isFollow, String accountID) {
        // isFollow 1 means follow and any other value means unfollow. The outcome reaches the page
        // as SUCCESS or FAIL.
        new CollectNewsRequest(new SimpleApiCallback<Void>() {
            @Override
            public void onSuccess(Void t) {
                jsHandler.sendFollowResult("SUCCESS");
            }

            @Override
            public void onError(String error, int code) {
                if (code == 50013) { // 该错误码也按成功返回
                    jsHandler.sendFollowResult("SUCCESS");
                } else {
                    jsHandler.sendFollowResult("FAIL");
                }
            }
        }).setTag(this).exe(columnID, isFollow == 1, accountID);
    }

    /**
     * 获取 AccountId 方法说明
     *
     * @return String mAccountId String类型 1
     */
    @JavascriptInterface
    public String zjxw_js_getAccountID() {
        // Returned synchronously to the calling script, unlike zjxw_js_getRealAccountId, which
        // replies through jsHandler.
        return UserSessionManager.getInstance().getAccountId();
    }


    /**
     * 获取应用Version Code
     *
     * @return String AppVersion String类型 1
     */
    @JavascriptInterface
    public String zjxw_js_getAppVersionCode() {
        return String.valueOf(AppUtils.getVersionCode());
    }

    /**
     * 获取设备信息
     */
    @JavascriptInterface
    public void zjxw_js_getDeviceId() {
        // 签名内容 deviceId&&timestamp&&key
        String timeStamp = System.currentTimeMillis() + "";
        String deviceId = AppUtils.getDeviceId();
        String secretKey = "YOUR_SIGN_KEY";
        String result = String.format("%s&&%s&&%s", deviceId, timeStamp, secretKey);
        String sign = EncryptUtils.md5(result);
        // The timestamp and device id that went into the hash are sent alongside the signature.
        jsHandler.sendDeviceInfo(timeStamp, deviceId, sign);
    }

    /**
     * 获取外部键值对
     *
     * @param flag 0 内存; 1 缓存
     */
    @JavascriptInterface
    public void zjxw_js_getKeyValue(int flag, String keyName, String defaultValue) {
        // Flag 0 reads the process-wide map from DensityUtils and flag 1 reads the persistent
        // store named by KEY_VALUE_STORE; both fall back to defaultValue when the key is absent.
        // Any other flag sends nothing to the page.
        if (flag == 0) {
            String value = DensityUtils.getKeyValueMap().get(keyName);
            jsHandler.sendKeyValue(value == null ? defaultValue : value);
        } else if (flag == 1) {
            jsHandler.sendKeyValue(ConfigStore.getInstance(KEY_VALUE_STORE).getString(keyName, defaultValue));
        }
    }

    /**
     * 定位
     */
    @JavascriptInterface
    public void zjxw_js_getLocationInfo() {
        // jsHandler is passed as the location listener, so the result goes from LocationHelper
        // straight to the page.
        LocationHelper.getInstance().requestLocation(jsHandler);
    }

    /**
     * 获取分组的accountID
     */
    @JavascriptInterface
    public void zjxw_js_getRealAccountId() {
        jsHandler.sendAccountId(UserSessionManager.getInstance().getAccountId());
    }


    /**
     * 获取 用户昵称
     */
    @JavascriptInterface
    public void zjxw_js_getRealLoginName() {
        // A missing account or nickname gives an empty name, so the page never receives null.
        AccountBean account = UserSessionManager.getInstance().getAccount();
        String name = "";
        if (account != null && account.getNick_name() != null) {
            name = account.getNick_name();
        }
        jsHandler.sendLoginName(name);
    }

    /**
     * 获取分组的sessionID
     */
    @JavascriptInterface
    public void zjxw_js_getRealSessionId() {
        jsHandler.sendSessionId(UserSessionManager.getInstance().getSessionId());
    }

    /**
     * 获取 用户昵称
     */
    @JavascriptInterface
    public String zjxw_js_getScreenName() {
        // Follows the same rule as zjxw_js_getRealLoginName, but returns the name directly, and an
        // empty nickname also yields "".
        if (UserSessionManager.getInstance().getAccount() != null) {
            if (!TextUtils.isEmpty(UserSessionManager.getInstance().getAccount().getNick_name())) {
                return UserSessionManager.getInstance().getAccount().getNick_name();
            }
        }
        return "";
    }

    /**
     * 获取 sessionID
     *
     * @return sessionID null|valid 1
     */
    @JavascriptInterface
    public String zjxw_js_getSessionID() {
        return UserSessionManager.getInstance().getSessionId();
    }

    @JavascriptInterface
    public void zjxw_js_getUserInfo() {
        // Fetches fresh account details. On success the account is saved to the session first and
        // the stored account is then serialised, so the page gets what the session now holds. A
        // null payload or an error sends ""; a cancellation sends nothing.
        new AccountDetailRequest(new LoadCallback<NewAccountBean>() {
            @Override
            public void onSuccess(NewAccountBean data) {
                if (data != null) {
                    UserSessionManager.getInstance().saveAccount(data.getAccount());
                    jsHandler.sendUserInfo(JsonUtils.toJson(UserSessionManager.getInstance().getAccount()));
                } else {
                    jsHandler.sendUserInfo("");
                }
            }

            @Override
            public void onError(String message, int code) {
                jsHandler.sendUserInfo("");
            }

            @Override
            public void onCancel() {

            }
        }).setTag(webView.getContext()).exe();
    }

    /**
     * 评论编辑
     *
     * @param cn_news_id 评论id
     * @param comment_id 被回复的xsf
     */
    @JavascriptInterface
    public void zjxw_js_inputComment(String cn_news_id, String comment_id) {
        // 打开评论界面
        Bundle bundle = new Bundle();
        bundle.putString("id", cn_news_id);
        // A blank comment_id, meaning no comment is being replied to, is put as a null parent_id.
        bundle.putString("parent_id", TextUtils.isEmpty(comment_id) ? null : comment_id);
        // Opened for result with request code 29 from the web view's fragment.
        Nav.fromFragment(webView.getFragment()).withExtras(bundle).navigateForResult("/input/comment", 29);
    }

    /**
     * 获取应用夜间交互主题设置状况
     */
    @JavascriptInterface
    public void zjxw_js_isAppOpenNightTheme() {
        jsHandler.sendNightMode(ThemeMode.isNightMode());
    }

    /**
     * 是否已绑定手机号码
     */
    @JavascriptInterface
    public void zjxw_js_isUserBindMobile() {
        if (UserSessionManager.getInstance().isPhoneBound()) {
            jsHandler.sendMobileBound(true);
        } else {
            jsHandler.sendMobileBound(false);
        }
    }

    /**
     * 用户登录状态
     **/
    @JavascriptInterface
    public boolean zjxw_js_isUserLogin() {
        // Registered status counts as logged in; the value is returned synchronously.
        return UserSessionManager.getInstance().isRegistered();
    }

    /**
     * 是否真实登录
     */
    @JavascriptInterface
    public boolean zjxw_js_isUserRealLogin() {
        // Answers twice, through jsHandler and as the return value, both taken from isRegistered.
        if (UserSessionManager.getInstance().isRegistered()) {
            jsHandler.sendRealLogin(true);
        } else {
            jsHandler.sendRealLogin(false);
        }
        return UserSessionManager.getInstance().isRegistered();
    }

    /**
     * 用户登录
     */
    @JavascriptInterface
    public void zjxw_js_login() {
        // Only an unregistered user with a fragment available is sent to the login screen, with
        // request code 20; every other case reports SUCCESS straight away.
        if (webView != null && webView.getFragment() != null
                && !UserSessionManager.getInstance().isRegistered()) {
            Nav.fromFragment(webView.getFragment())
                    .navigateForResult("/login/LoginActivity", 20);
        } else {
            jsHandler.sendLoginResult("SUCCESS");
        }
    }

    /**
     * 改绑手机
     */
    @JavascriptInterface
    public void zjxw_js_modifyMobile() {
        // Nothing happens without a web view fragment; otherwise the change-phone screen opens
        // with request code 23.
        if (webView == null || webView.getFragment() == null) {
        } else {
            Nav.fromFragment(webView.getFragment())
                    .navigateForResult("/user/center/modify/phone/num", 23);
        }
    }


    /**
     * 微站：转发 图文 组图 视频
     *
     * @param shareTitle 分享标题
     * @param shareSummary 分享摘要
     * @param shareUrl 分享链接
     * @param imageUrl 分享图片
     */
    @JavascriptInterface
    public void zjxw_js_reweet(String shareTitle, String shareSummary,
            String shareUrl, String imageUrl, boolean isImageText) {
        // Repost share: it is marked as a reweet, copy link is disabled, no score is needed, and
        // this bridge is the callback. isImageText chooses picture sharing.
        UmengShareBean umengShareBean = UmengShareBean.getInstance()
                .setSingle(false)
                .setNeedScored(false)
                .setCallback(this)
                .setPicShare(isImageText)
                .setImgUri(imageUrl)
                .setTextContent(shareSummary)
                .setTitle(shareTitle)
                .setCopyLinkEnable(false)
                .setReweetShare(true)
                .setTargetUrl(shareUrl)
                .setEventName("NewsShare")
                .setShareType("文章");
        ShareHelper.newInstance()
                .share(umengShareBean);
    }

    /**
     * 选择图片
     */
    @JavascriptInterface
    public void zjxw_js_selectImage() {
        // Started for result with request code 28 from the web view's fragment.
        Nav.fromFragment(webView.getFragment())
                .navigateForResult("/core/MediaSelectActivity", 28);
    }

    /**
     * 设置外部键值对
     */
    @JavascriptInterface
    public int zjxw_js_setKeyValue(int flag, String keyName, String keyValue) {
        // Uses the same flag meanings as zjxw_js_getKeyValue. With flag 1 the value is committed
        // to the persistent store at once.
        if (flag == 0) {
            DensityUtils.getKeyValueMap().put(keyName, keyValue);
        } else if (flag == 1) {
            ConfigStore.getInstance(KEY_VALUE_STORE).put(keyName, keyValue).commit();
        }
        // Returns 1 for every flag, including flags that store nothing.
        return 1;
    }

    @JavascriptInterface
    public void zjxw_js_showAlert(String module, String title, String message, String leftBtn, String rightBtn) {
        // The dialog is built on the context from DensityUtils and given jsHandler and module; the
        // two labels become its first and second choices.
        new ConfirmContentDialog(DensityUtils.getContext(), jsHandler, module)
                .setTitleText(title)
                .setContentText(message)
                .setFirstChoice(leftBtn)
                .setSecondChoice(rightBtn).show();
    }

    /**
     * 打开评论
     *
     * @param newsID 微站的ID
     * @param title 微站 title
     */
    @JavascriptInterface
    public void zjxw_js_showCommentList(String newsID, String title, int commentSum) {
        Bundle bundle = new Bundle();
        bundle.putString("id", newsID);
        bundle.putString("title", title);
        // Opened with plain navigate, so no result returns. Only id and title are passed on.
        Nav.fromContext(DensityUtils.getContext())
                .withExtras(bundle).navigate("/detail/CommentActivity");
    }

    /**
     * 显示提示
     *
     * @param msg 提示语
     */
    @JavascriptInterface
    public void zjxw_js_showTips(String msg) {
        ToastUtil.showTextToast(DensityUtils.getContext(), msg);
    }

    /**
     * 积分商城
     *
     * @param redirectUrl 跳转链接
     */
    @JavascriptInterface
    public void zjxw_js_showZmallWeb(String redirectUrl) {
        // JavaScript's undefined arrives as the string "undefined", so it is treated like null and
        // opens the shop home.
        if (redirectUrl == null || "undefined".equals(redirectUrl)) { // redirectUrl为空时跳到商城首页
            Nav.fromContext(DensityUtils.getContext())
                    .navigate("/user/center/score/shop");
        } else {
            // The redirect is URI-encoded into a single query value; for example "a b&c" becomes
            // "a%20b%26c", so its own '&' cannot split the query.
            Nav.fromContext(DensityUtils.getContext())
                    .navigate("/user/center/score/shop?redirect=" + Uri.encode(redirectUrl));
        }
    }

    /**
     * 开始录音
     */
    @JavascriptInterface
    public void zjxw_js_startRecord() {
        // Requires the top activity to be a FragmentActivity, because the dialog is shown through
        // its support fragment manager.
        AudioDialog.newInstance()
                .setOptionListener(jsHandler)
                .show(((FragmentActivity) DensityUtils.getTopActivity())
                        .getSupportFragmentManager(), "MoreDialog");
    }

    /**
     * 微站分享标题 摘要 图片 链接以及类型组图、图文、视频
     *
     * @param shareTitle 分享标题
     * @param shareSummary 分享摘要
     * @param shareUrl 分享链接
     * @param shareImage 分享图片
     * @param icon 分享图标
     * @param isImageText 是否组图 true 或者是 false
     */
    @JavascriptInterface
    public void zjxw_js_updateShareInfo(final String shareTitle, final String shareSummary,
                                        final String shareUrl,
                                        final String shareImage, String icon,
                                        final boolean isImageText) {
        // Needs either image-text mode or a non-empty share URL; otherwise the page gets "false".
        // When webView is null, no reply is sent.
        if (isImageText || !TextUtils.isEmpty(shareUrl)) {
            if (webView != null) {
                // Inside WebPageActivity the current page URL is checked by UrlCheckRequest before
                // the share data is stored; on any other screen the data is stored without that
                // check.
                if (DensityUtils.getTopActivity() instanceof WebPageActivity) {
                    // Posted because webView.getUrl() must be read on the web view's thread.
                    webView.post(new Runnable() {

                        @Override
                        public void run() {
                            new UrlCheckRequest(new SimpleApiCallback<UrlCheckBean>() {
                                @Override
                                public void onSuccess(UrlCheckBean bean) {
                                    // Only a pass value of exactly "true" stores the share data;
                                    // any other value sends "false".
                                    if (TextUtils.equals(bean.getPass(), "true")) {
                                        UmengShareBean umengShareBean = UmengShareBean.getInstance()
                                                .setImgUri(shareImage)
                                                .setPicShare(isImageText).setTextContent(shareSummary)
                                                .setTitle(shareTitle)
                                                .allowShareSummary()
                                                .setTargetUrl(shareUrl);
                                        // Saved under SHARE_BEAN_KEY in the default ConfigStore
                                        // and committed before the page is told "true".
                                        ConfigStore.getInstance().put(SHARE_BEAN_KEY, umengShareBean).commit();
                                        jsHandler.sendShareResult("true");
                                    } else {
                                        jsHandler.sendShareResult("false");
                                    }
                                }

                                @Override
                                public void onError(String message, int code) {
                                    super.onError(message, code);
                                    jsHandler.sendShareResult("false");
                                }
                            }).setTag(this).exe(webView.getUrl());
                        }
                    });
                } else {
                    UmengShareBean umengShareBean = UmengShareBean.getInstance()
                            .setImgUri(shareImage)
                            .setPicShare(isImageText).setTextContent(shareSummary)
                            .setTitle(shareTitle)
                            .allowShareSummary()
                            .setTargetUrl(shareUrl);
                    ConfigStore.getInstance().put(SHARE_BEAN_KEY, umengShareBean).commit();
                    jsHandler.sendShareResult("true");
                }
            }
        } else {
            jsHandler.sendShareResult("false");
        }
    }

    /**
     * 微站分享标题 摘要 图片 链接以及类型组图、图文、视频
     *
     * @param shareTitle 分享标题
     * @param shareSummary 分享摘要
     * @param shareUrl 分享链接
     * @param shareImage 分享图片
     * @param icon 分享图标
     * @param shareType 分享类型组图、图文、视频
     */
    @JavascriptInterface
    public void zjxw_js_reweet(String shareTitle, String shareSummary,
                               String shareUrl, String shareImage, String icon,
                               int shareType) {
        // Same repost setup as the other overload, but without picture-share mode. shareType 9
        // also allows the summary to be shared.
        final UmengShareBean umengShareBean = UmengShareBean.getInstance()
                .setSingle(false)
                .setNeedScored(false)
                .setCallback(this)
                .setImgUri(shareImage)
                .setTextContent(shareSummary)
                .setTitle(shareTitle)
                .setCopyLinkEnable(false)
                .setReweetShare(true)
                .setTargetUrl(shareUrl)
                .setEventName("NewsShare")
                .setShareType("文章");
        if (shareType == 9) {
            umengShareBean.allowShareSummary();
        }
        ShareHelper.newInstance()
                .share(umengShareBean);
    }

    @Override
    public String getModuleName() {
        return MODULE_NAME;
    }
}
