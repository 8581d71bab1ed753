package cn.torvavel.news.biz.core.web;

import com.common.BaseWebClient;
import com.common.CommonWebView;

/**
 * The app's web client for its web views: zoom on or off as the caller sets it.
 */
public class WebStrategy extends BaseWebClient {
    private boolean supportZoom;

    public void setSupportZoom(boolean supportZoom) {
        this.supportZoom = supportZoom;
    }

    @Override
    public void setWebViewSetting(CommonWebView commonWebView) {
        commonWebView.getSettings().setSupportZoom(supportZoom);
        commonWebView.getSettings().setBuiltInZoomControls(supportZoom);
        commonWebView.getSettings().setDisplayZoomControls(false);
    }

    @Override
    public String getUserAgent() {
        return null;
    }
}
