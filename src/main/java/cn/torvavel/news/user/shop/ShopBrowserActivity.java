/*
 * Shows a shop web page in a CommonWebView with its own title bar and share, close and back
 * buttons. restoreData picks the URL, onCreate wires strategy, JS bridge and clients in that
 * order, then loads it. After each page finishes, injected script reads a share meta tag and calls
 * ShopJavaScriptObject.onShare, which hands share texts to setShareInfo on the UI thread. Sharing
 * uses either a share bean kept in ConfigStore under "zjxw_js_share_bean" (cleared on create, new
 * intent and destroy, and announced by a local broadcast while resumed) or the page's texts. A
 * stack of ShareHistoryEntry records share-button visibility, and onBackPressed restores it.
 */
package cn.torvavel.news.user.shop;

import android.content.BroadcastReceiver;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.torvavel.android.statusbar.StatusBarHelper;
import cn.torvavel.news.analytics.Analytics;
import cn.torvavel.news.analytics.ObjectType;
import cn.torvavel.news.biz.core.DailyActivity;
import cn.torvavel.news.biz.core.nav.Nav;
import cn.torvavel.news.biz.core.share.ShareHelper;
import cn.torvavel.news.biz.core.share.UmengShareBean;
import cn.torvavel.news.biz.core.web.WebJsBridge;
import cn.torvavel.news.biz.core.web.WebPageActivity;
import cn.torvavel.news.user.R;
import cn.torvavel.news.user.R2;

import com.common.CommonWebView;
import com.common.bridge.JSCallback;
import com.common.bridge.bean.ZBJTOpenAppShareMenuBean;
import com.selrovel.core.config.ConfigStore;
import com.selrovel.core.utils.AppManager;
import com.selrovel.core.utils.DensityUtils;
import com.selrovel.core.utils.click.ClickGuard;

import java.util.ArrayList;
import java.util.List;

public class ShopBrowserActivity extends DailyActivity implements WebPageActivity {

    /**
     * Set by initStrategy; initJsBridge dereferences it, so initStrategy must run before
     * setupWebView.
     */
    public ShopWebViewClient strategy;
    @BindView(R2.id.web_view)
    CommonWebView mWebView;
    @BindView(R2.id.tv_red_title)
    TextView mTvRedTitle;//标题
    @BindView(R2.id.iv_red_share)
    ImageView mIvRedShare;//分享
    @BindView(R2.id.iv_close)
    ImageView mClose;//关闭窗口
    /**
     * Created in initStrategy from the web view; onShareClick uses the stored-bean path only while
     * this is non-null.
     */
    private WebJsBridge jsBridge;//页面通信
    private String url;//当前页面的url
    private String linkTitle;//外链标题
    /**
     * Stack of share-button states: addShareHistory pushes, onBackPressed pops the last entry.
     * Created in onCreate before anything reads it.
     */
    private List<ShareHistoryEntry> shareHistory;//跳转历史
    /**
     * Read only when it has more than 3 elements: index 0 target URL, 1 image, 2 title, 3 text.
     */
    private String[] shareInfo;//链接带的分享信息
    /**
     * Created in onCreate, registered in onResume and unregistered in onPause, so updates only
     * arrive while the activity is in the foreground.
     */
    private BroadcastReceiver shareReceiver;

    class ShareHistoryEntry {
        public String title;
        public boolean visible;
    }

    private void initJsBridge() {
        // Hands the bridge to the strategy again (initStrategy already did), then registers the JS
        // object under "duiba_app", the name the script in onPageFinished calls.
        strategy.setJSBridge(jsBridge);
        //挂载提供的JS接口
        mWebView.addJavascriptInterface(new ShopJavaScriptObject(), "duiba_app");
    }

    /**
     * 根据标题文字宽度调整对齐方式
     */
    private void adjustTitleGravity() {
        // Waits for the next layout pass so getWidth and the measured text reflect the new title,
        // then removes itself, so each call adds one one-shot listener.
        mTvRedTitle.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                double max_width = mTvRedTitle.getWidth();
                //当前的text占的宽度
                float text_width = mTvRedTitle.getPaint().measureText(mTvRedTitle.getText().toString());
                // Example: a 300px wide view with 420px of text wraps, so CENTER_VERTICAL drops
                // horizontal centring and the lines start at the leading edge; 200px of text stays
                // fully centred.
                if (text_width >= max_width) {
                    //文字超越最大宽度换行了
                    mTvRedTitle.setGravity(Gravity.CENTER_VERTICAL);
                } else {
                    mTvRedTitle.setGravity(Gravity.CENTER);
                }
                mTvRedTitle.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
    }

    /**
     * Order: saved state first, then the intent's "data" extra, then the intent's data URI. The
     * intent is read only while url is still empty, so a deep link without the extra gets its URL
     * from getData().
     */
    private void restoreData(Bundle savedInstanceState) {
        //优先从saveInstant中获取url
        if (savedInstanceState != null) {
            url = savedInstanceState.getString("data");
            linkTitle = savedInstanceState.getString("link_title");
        }
        //如果没有url  说明不是页面恢复,获取intent
        if (TextUtils.isEmpty(url)) {
            Intent intent = getIntent();
            if (intent != null) {
                url = intent.getStringExtra("data");
                linkTitle = intent.getStringExtra("link_title");
                if (TextUtils.isEmpty(url)) {
                    Uri uri = getIntent().getData();
                    if (uri != null) {
                        url = uri.toString();
                    }
                }
            }
        }
    }

    private void setupWebView() {
        initJsBridge();
        mWebView.setWebChromeClient(new ShopWebChromeClient());
        mWebView.setWebViewClient(new WebViewClient() {

            @Override
            public void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
                super.doUpdateVisitedHistory(view, url, isReload);
                // When the flag is set, the next history update wipes the back stack, so goBack
                // cannot return past this page; resetting it limits that to one update.
                if (clearHistoryPending) {
                    view.clearHistory();
                    clearHistoryPending = false;
                }

            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                //页面加载完毕后发送一个获取页面分享链接的消息
                view.loadUrl("javascript:window.duiba_app.onShare(document.querySelector('meta[name=\"duiba-share-url\"]').getAttribute('content'));");
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }
        });
    }

    /**
     * Public so other code can set it; read and reset by doUpdateVisitedHistory.
     */
    public boolean clearHistoryPending = false;

    public void updateCloseButton(WebView view, String url) {
        // Show the close icon only when the previous page is the shop
        if (AppManager.getInstance().getPreviousActivity(this) != null
                && AppManager.getInstance().getPreviousActivity(this).getClass().getName().contains("ShopActivity")) {
            mClose.setVisibility(View.VISIBLE);
        } else {
            mClose.setVisibility(View.INVISIBLE);
        }
    }

    public void addShareHistory(WebView view, String title) {
        // Saves the current share-button state with the title, then hides the button so the next
        // page starts without sharing until it supplies share info.
        ShareHistoryEntry last = new ShareHistoryEntry();
        last.visible = mIvRedShare.getVisibility() == View.VISIBLE;
        last.title = title;
        shareHistory.add(last);
        mIvRedShare.setVisibility(View.INVISIBLE);
    }

    public void finishIfNoHistory() {
        // With an empty stack there is nothing to restore, so the activity closes.
        if (shareHistory.size() == 0) {
            finish();
        }
    }

    @Override
    public boolean isShowTopBar() {
        return false;
    }

    @Override
    public String getUrl() {
        return url;
    }

    public String getTitleText() {
        // The shown title, used by onShareClick as the fallback share title.
        return mTvRedTitle.getText() != null ? mTvRedTitle.getText().toString() : null;
    }

    public void initStrategy() {
        // Zoom is turned off and the bridge is bound to the web view before the strategy is
        // attached, so mWebView must already be bound by ButterKnife.
        strategy = new ShopWebViewClient();
        strategy.setSupportZoom(false);
        jsBridge = new WebJsBridge(mWebView);
        strategy.setJSBridge(jsBridge);
        mWebView.setStrategy(strategy);
    }

    /**
     * 从shop页面中获取分享链接
     */
    protected void setShareInfo(String[] split) {
        this.shareInfo = split;
        // Shorter arrays are still stored, but the button is left in whatever state it had.
        if (this.shareInfo != null && shareInfo.length > 3) {
            mIvRedShare.setVisibility(View.VISIBLE);
        }
    }

    public void updateTitle(String view_title, String link_title) {
        // The fixed link title wins over the page title: link "Points" with page title "Mall"
        // shows "Points"; with no link title, "Mall".
        mTvRedTitle.setText(link_title != null ? link_title : view_title);
        adjustTitleGravity();
    }

    private class ShopWebChromeClient extends WebChromeClient {
        private static final int maxProgress = 90;

        @Override
        public void onReceivedTitle(WebView view, String title) {
            // Runs for every title the page reports, so later pages still show linkTitle when one
            // was given.
            updateTitle(title, linkTitle);
        }
    }


    @OnClick(R2.id.iv_close)
    public void closeBrowser(View view) {
        // ClickGuard drops rapid repeated taps before anything is closed.
        if (ClickGuard.isDoubleClick()) {
            return;
        }
        // Asks AppManager to finish the ShopActivity instance rather than calling finish() on this
        // activity.
        AppManager.getInstance().finishActivity(ShopActivity.class);
    }

    private class ShopJavaScriptObject {
        /**
         * Index 2 holds a default share title and the rest are empty. The array is reused across
         * calls, so fields a later page leaves empty keep earlier values.
         */
        private String shareTexts[] = new String[]{"", "", "看远山资讯，拿积分好礼", ""};

        @JavascriptInterface
        public void onShare(String share_urls) {
            if (TextUtils.isEmpty(share_urls)) {
                return;
            }
            // Split on a literal pipe. Example: "u|null||x" replaces index 0 with "u" and index 3
            // with "x"; index 1 keeps its prior value and index 2 keeps the default title.
            String[] split = TextUtils.split(share_urls, "\\|");
            if (split != null && split.length > 0) {
                for (int i = 0; i < split.length; i++) {
                    if (!TextUtils.isEmpty(split[i]) && !TextUtils.equals("null", split[i])) {
                        this.shareTexts[i] = split[i];
                    }
                }
                // JavascriptInterface methods run off the UI thread, so the view update is posted;
                // the same array reference is passed, so shareInfo aliases shareTexts.
                cn.torvavel.news.user.shop.ShopBrowserActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        outerActivity().setShareInfo(shareTexts);
                    }
                });
            }
        }

        /**
         * Puts the code on the clipboard as plain text and confirms with a long toast.
         */
        @JavascriptInterface
        public void copyCode(String code) {
            //获取剪贴板管理器：
            ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            // 创建普通字符型ClipData
            ClipData mClipData = ClipData.newPlainText(null, code);
            // 将ClipData内容放到系统剪贴板里。
            cm.setPrimaryClip(mClipData);
            Toast.makeText(DensityUtils.getContext(), "复制券码成功!", Toast.LENGTH_LONG).show();
        }

        @JavascriptInterface
        public void login() {
            Uri.Builder builder = new Uri.Builder();
            builder.authority(getString(R.string.data_host))
                    .scheme(getString(R.string.data_scheme))
                    .path("/login/LoginActivity");
            Nav.fromContext(getActivity()).to(builder.build().toString());
        }

        final cn.torvavel.news.user.shop.ShopBrowserActivity outerActivity() {
            return cn.torvavel.news.user.shop.ShopBrowserActivity.this;
        }
    }

    @OnClick(R2.id.iv_red_share)
    public void onShareClick(View view) {
        if (ClickGuard.isDoubleClick()) {
            return;
        }
        String titleText = getTitleText();
        // A bean present here takes priority over page-supplied texts; it is removed on create,
        // new intent and destroy so an earlier page's bean is not reused.
        UmengShareBean umengShareBean = (UmengShareBean) ConfigStore.getInstance().getObject("zjxw_js_share_bean");
        if (umengShareBean == null || jsBridge == null) {
            // Page texts from the meta tag are used when the bean or the bridge is missing.
            if (shareInfo != null && shareInfo.length > 3) {
                // 使用页面提供的分享内容
                ShareHelper.newInstance().share(UmengShareBean.getInstance().setSingle(false).setNeedScored(false)
                        .setTargetUrl(shareInfo[0])
                        .setImgUri(shareInfo[1])
                        .setTitle(shareInfo[2])
                        .setTextContent(shareInfo[3]).setNeedScored(false));
                return;
            }
            // Last fallback: the web view's current URL, with the title text or a default title;
            // nothing is shared when there is no URL.
            String shareUrl = mWebView.getUrl();
            if (TextUtils.isEmpty(shareUrl)) {
                return;
            }
            ShareHelper.newInstance().share(UmengShareBean.getInstance().setSingle(false).setNeedScored(false)
                    .setTitle(TextUtils.isEmpty(titleText) ? "晨光资讯积分商城" : titleText)
                    .setTargetUrl(shareUrl)
                    .setShareType("文章"));
            return;
        }
        //商城分享接口
        ZBJTOpenAppShareMenuBean bean = umengShareBean.getBean();
        // The JS callback and setShareUpdate(true) go with the bean's data to the share call.
        JSCallback jsCallback = jsBridge.getJsCallback();
        ShareHelper.newInstance().share(UmengShareBean.getInstance().setSingle(false).setNeedScored(false).setBean(bean)
                .setShareUpdate(true)
                .setJsCallback(jsCallback)
                .setImgUri(umengShareBean.getImgUri()).setNeedScored(false)
                .setTitle(TextUtils.isEmpty(umengShareBean.getTitle()) ? "晨光资讯积分商城" : umengShareBean.getTitle())
                .setTargetUrl(umengShareBean.getTargetUrl()).setShareType("文章"));


    }

    @OnClick(R2.id.iv_red_back)
    public void onBackClick(View view) {
        // Sends a back-click analytics event before the usual back handling.
        new Analytics.AnalyticsBuilder(DensityUtils.getAppContext(), "800001",
                "AppTabClick", false)
                .setEventName("点击返回")
                .setObjectType(ObjectType.C01)
                .setPageType("外链页")
                .build()
                .send();
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // The entry is popped even when the activity then finishes. Example: after two pushes and
        // one back, one entry remains.
        if (shareHistory.size() > 0) {
            ShareHistoryEntry last = shareHistory.remove(shareHistory.size() - 1);
            mIvRedShare.setVisibility(last.visible ? View.VISIBLE : View.INVISIBLE);
        }
        // Navigates back inside the web view while it has history; otherwise closes the activity.
        if (mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        //删除原来的分享信息bean
        ConfigStore.getInstance().remove("zjxw_js_share_bean");
        super.onCreate(savedInstanceState);
        // The status bar helper is applied only on API 23 and above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            StatusBarHelper.getInstance().apply(this);
        }
        setContentView(R.layout.activity_shop_browser);
        // Views must be bound before initStrategy and setupWebView use mWebView, and the URL must
        // be resolved before loadUrl.
        ButterKnife.bind(this);
        shareHistory = new ArrayList<>();
        restoreData(savedInstanceState);
        initStrategy();
        setupWebView();
        mWebView.loadUrl(url);
        // Shows the share button once a stored bean exists after the
        // "action_update_share_data_finish" broadcast.
        shareReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                UmengShareBean umengShareBean = (UmengShareBean) ConfigStore.getInstance().getObject("zjxw_js_share_bean");
                if (umengShareBean != null) {
                    mIvRedShare.setVisibility(View.VISIBLE);
                }
            }
        };
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //删除原来的分享信息bean
        ConfigStore.getInstance().remove("zjxw_js_share_bean");
        // Hides the web view and detaches it from its parent before destroying it.
        mWebView.setVisibility(View.GONE);
        if (mWebView.getParent() != null && mWebView.getParent() instanceof ViewGroup) {
            ((ViewGroup) mWebView.getParent()).removeView(mWebView);
        }
        mWebView.removeAllViews();
        mWebView.destroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        //删除原来的分享信息bean
        ConfigStore.getInstance().remove("zjxw_js_share_bean");
        // setIntent makes getIntent return the new intent; then the clients are set up again and
        // url is reloaded.
        setIntent(intent);
        restoreData(null);
        setupWebView();
        mWebView.loadUrl(url);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pauses and resumes the web view together with the activity.
        mWebView.onPause();
        if (shareReceiver != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(shareReceiver);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        mWebView.onResume();
        if (shareReceiver != null) {
            LocalBroadcastManager.getInstance(this).registerReceiver(shareReceiver, new IntentFilter("action_update_share_data_finish"));

        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only non-empty values are saved under the keys restoreData reads back.
        if (!TextUtils.isEmpty(url)) {
            outState.putString("data", url);
        }
        if (!TextUtils.isEmpty(linkTitle)) {
            outState.putString("link_title", linkTitle);
        }
    }
}
