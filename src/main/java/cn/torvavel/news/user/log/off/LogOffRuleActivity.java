/*
 * Shows the log-off agreement in a WebView and gates the next step on a checkbox. Checking the box
 * enables the next button, and tapping that button navigates to the confirm path. The WebView runs
 * JavaScript with DOM storage and fits the page to the screen width. Any page load that hits an
 * SSL error is cancelled.
 */
package cn.torvavel.news.user.log.off;

import android.net.http.SslError;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.torvavel.news.biz.core.DailyActivity;
import cn.torvavel.news.biz.core.nav.Nav;
import cn.torvavel.news.biz.core.toolsbar.ToolsBarHolderFactory;
import cn.torvavel.news.biz.core.utils.CommonUtils;
import cn.torvavel.news.user.R;

public class LogOffRuleActivity extends DailyActivity {

    private Unbinder unbinder;
    @BindView(R.id.web_view)
    WebView mWebView;
    @BindView(R.id.log_off_next)
    TextView mNextView;

    @OnClick(R.id.log_off_next)
    public void onNext() {
        Nav.fromContext(this)
                .toPath("/log/off/confirm");
    }

    @OnCheckedChanged(R.id.log_off_agree)
    public void onAgree(boolean agree) {
        // The button follows the checkbox both ways, so unchecking disables it again.
        mNextView.setEnabled(agree);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_log_off);
        // The unbinder is kept so that onDestroy can release the bound views and listeners.
        unbinder = ButterKnife.bind(this);
        WebSettings setting = mWebView.getSettings();
        setting.setJavaScriptEnabled(true);
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Cancelling refuses the certificate error, so the page is not loaded over a
                // connection that failed validation.
                handler.cancel();
            }
        });
        setting.setLoadWithOverviewMode(true);
        setting.setDomStorageEnabled(true);
        setting.setBlockNetworkImage(false);
        setting.setUseWideViewPort(true);

        // The page address passes through rewriteApiHost before it is loaded.
        mWebView.loadUrl(CommonUtils.rewriteApiHost("https://news.example/page/logoff_rule.html"));

    }

    @Override
    protected View onCreateTopBar(ViewGroup parent) {
        return ToolsBarHolderFactory.createDailyTopBar(parent, this, "注销协议").getView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
    }
}
