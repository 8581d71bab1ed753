/*
 * Screen that shows one web page in a WebView. onCreate inflates the layout, binds the WebView
 * with ButterKnife, enables JavaScript and DOM storage, and cancels loads on SSL errors. It then
 * loads the "data" extra after passing it through CommonUtils.rewriteApiHost. The top bar title
 * comes from the "title" extra, and the binding is released in onDestroy.
 */
package cn.torvavel.news.user.base;

import android.content.Intent;
import android.net.http.SslError;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.torvavel.news.biz.core.DailyActivity;
import cn.torvavel.news.biz.core.toolsbar.ToolsBarHolderFactory;
import cn.torvavel.news.biz.core.utils.CommonUtils;
import cn.torvavel.news.user.R;
import cn.torvavel.news.user.R2;

public class UserCenterBrowserActivity extends DailyActivity {
    @BindView(R2.id.web_view)
    WebView mWebView;
    private Unbinder unbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_center_browser);
        // Binding has to come before mWebView is used on the next line; until then the field is
        // null.
        unbinder = ButterKnife.bind(this);
        WebSettings webSettings = mWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // 证书无效时拒绝加载
                handler.cancel();
            }
        });
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setBlockNetworkImage(false);
        // With overview mode on, a wide viewport makes pages zoom out to fit the screen width.
        webSettings.setUseWideViewPort(true);
        Intent intent = getIntent();
        // Without extras nothing is loaded and the WebView stays blank.
        if (intent != null && intent.getExtras() != null) {
            String data = intent.getExtras().getString("data");
            mWebView.loadUrl(CommonUtils.rewriteApiHost(data));
        }
    }

    @Override
    protected View onCreateTopBar(ViewGroup parent) {
        // Stays empty only when there are no extras; if extras exist without a "title" key,
        // getString returns null.
        String toolbarTitle = "";
        Intent intent = getIntent();
        if (intent != null && intent.getExtras() != null) {
            toolbarTitle = intent.getExtras().getString("title");
        }
        return ToolsBarHolderFactory.createDailyTopBar(parent, this, toolbarTitle).getView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears mWebView through the binding, so the field must not be used after this.
        unbinder.unbind();
    }
}
