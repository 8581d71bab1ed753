/*
 * Shows a recommendation widget as an embedded web page with an optional title. The constructor
 * creates a WebView on the application context and places it in a ratio frame. bindView treats the
 * widget's ref_ids as the page URL. From its query it reads zj_width and zj_height for the frame's
 * aspect ratio, and zj_open for open-on-click mode. In that mode, link loads inside the page are
 * intercepted, and a tap on the container opens the widget's URL instead. Move events on the
 * WebView are consumed by the touch listener.
 */
package com.selrovel.daily.list.holder.recommend;

import android.net.Uri;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import cn.torvavel.news.biz.core.FontSettings;
import cn.torvavel.news.biz.core.model.RecommendWidgetBean;
import cn.torvavel.news.biz.core.nav.Nav;
import cn.torvavel.news.biz.core.web.BaseWebJsBridge;
import cn.torvavel.news.biz.core.web.WebStrategy;
import cn.torvavel.news.biz.core.widget.TextSizeHelper;

import com.obribex.view.ratio.RatioFrameLayout;
import com.selrovel.core.utils.DensityUtils;
import com.selrovel.core.utils.LogUtil2;
import com.selrovel.core.utils.click.ClickGuard;
import com.selrovel.daily.list.R;
import com.selrovel.daily.list.holder.SuperNewsHolder;
import com.selrovel.daily.list.widget.RecommendListWebView;

public class RecommendH5Holder extends SuperNewsHolder implements View.OnTouchListener, View.OnClickListener {

    private RatioFrameLayout ratioContainer;
    /**
     * Built in code on the application context, not inflated, so it is not tied to an Activity.
     */
    private RecommendListWebView webView;
    private TextView titleView2;
    private WebStrategy webClient;
    private LinearLayout containerLayout;
    /**
     * Read by the web strategy whenever a link loads, so it always reflects the most recent bind.
     */
    private boolean mOpenClick;

    public RecommendH5Holder(ViewGroup parent) {
        super(parent, R.layout.module_list_recommend_h5_list_holder);
        initViews();
    }

    private void initViews() {
        ratioContainer = (RatioFrameLayout) itemView.findViewById(R.id.fl_container);
        titleView2 = (TextView) itemView.findViewById(R.id.tv_title);
        containerLayout = (LinearLayout)itemView.findViewById(R.id.container);
        webView = new RecommendListWebView(DensityUtils.getAppContext());
        webView.setHorizontalScrollBarEnabled(false);
        webView.setVerticalScrollBarEnabled(false);
        // The WebView fills the ratio frame, so the page takes the frame's aspect ratio.
        webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);//开启硬件加速
        ratioContainer.addView(webView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    @CallSuper
    public void bindView() {
        if (mData == null) {
            return;
        }
        // The widget must be present, because its fields are read without a null check.
        RecommendWidgetBean recommendWidget = mData.getRecommend_widget();
        final boolean openClick;
        boolean hasTitle = recommendWidget.isTitle_show();
        // Hidden first so that a title from an earlier bind does not linger when title_show is
        // false.
        titleView2.setVisibility(View.GONE);
        if (hasTitle) {
            titleView2.setText(recommendWidget.getTitle());
            titleView2.setVisibility(TextUtils.isEmpty(recommendWidget.getTitle()) ? View.GONE : View.VISIBLE);
        }

        String url = recommendWidget.getRef_ids();
        // With an empty ref_ids the method returns early after hiding the web area and clearing
        // the container listener.
        if (TextUtils.isEmpty(url)) {
            webView.loadUrl("about:blank");
            ratioContainer.setVisibility(View.GONE);
            containerLayout.setOnClickListener(null);
            return;
        }
        ratioContainer.setVisibility(View.VISIBLE);

        String width = Uri.parse(url).getQueryParameter("zj_width");
        String height = Uri.parse(url).getQueryParameter("zj_height");
        String zj_open = Uri.parse(url).getQueryParameter("zj_open");
        // Only the exact value "1" turns on open-on-click mode, so "true" or "0" leave it off.
        openClick = !TextUtils.isEmpty(zj_open) && zj_open.equals("1");
        mOpenClick = openClick;
        if (!TextUtils.isEmpty(width) && !TextUtils.isEmpty(height)) {
            // For example, zj_width=750 and zj_height=300 give a ratio of 2.5. If either is
            // absent, the previous ratio stays, and a non-numeric value throws
            // NumberFormatException.
            float ratio = Float.parseFloat(width) / Float.parseFloat(height);
            this.ratioContainer.setRatio(ratio);
        }
        final String zj_open1 = zj_open;
        LogUtil2.debug("demo_dev", "loadUrl==" + mData.getUrl()+zj_open1);
        webView.loadUrl(url);
        // Created once per holder. The override reads the open-on-click flag of the current bind;
        // the logged zj_open1 stays from the first bind.
        if(webClient == null) {
            webClient = new WebStrategy() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView webView, String url, boolean isBackOrForward) {
                    LogUtil2.debug("demo_dev", "shouldOverrideUrlLoading==" + url+zj_open1);
                    if (mOpenClick) {
                        LogUtil2.debug("demo_dev", "拦截==");
                        return true;
                    }
                    // With open-on-click off, the strategy's default handling applies.
                    return super.shouldOverrideUrlLoading(webView, url, isBackOrForward);
                }
            };
            // The JS bridge is attached together with the strategy, once per holder.
            webClient.setJSBridge(new BaseWebJsBridge(webView));
            webView.setStrategy(webClient);
        }
        // Reapplied on every bind.
        webView.setOnTouchListener(this);
        webView.setEnableClick(!openClick);
        // The listener is set only when a target URL exists, and removed otherwise.
        if(openClick&&!TextUtils.isEmpty(mData.getRecommend_widget().getUrl())){
            containerLayout.setOnClickListener(this);
        } else {
            containerLayout.setOnClickListener(null);
        }

    }

    /**
     * A font size of 0 leaves the title at its layout size. Otherwise the XL size is scaled by the
     * user's font factor.
     */
    @Override
    public void bindContent() {
        super.bindContent();
        float fontSize = FontSettings.getInstance().getFontSize();
        if (fontSize != 0) {
            titleView2.setTextSize(TypedValue.COMPLEX_UNIT_PX,TextSizeHelper.TEXT_SIZE_XL * fontSize);
        }
    }

    @Override
    public void onClick(View v) {
        // Fast repeated taps are ignored.
        if (ClickGuard.isFastClick()) {
            return;
        }
        // Reached only in open-on-click mode with a non-empty widget URL, because only then is
        // this listener set.
        Nav.fromContext(v.getContext()).to(mData.getRecommend_widget().getUrl());
    }

    /**
     * Returns true only for ACTION_MOVE, so drags never reach the WebView. Down and up events pass
     * through, so taps still reach it.
     */
    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        return motionEvent.getAction() == MotionEvent.ACTION_MOVE;
    }
}
