/*
 * Shows an article body in a web view inside a recycler list and reports reading progress and page
 * load to the hosting screen. The constructor builds a web strategy that holds a JS bridge and a
 * page listener. bindView assembles an HTML page from an asset template, a theme stylesheet and
 * the article content, then loads it. Attach and detach pause and resume the web view, add and
 * remove a scroll listener on the parent list, and register and unregister a local receiver that
 * re-applies text zoom. Layout changes record the height used to turn scroll position into
 * progress.
 */
package com.selrovel.zjxw.detail.ui.normal.holder;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.torvavel.news.biz.core.FontSettings;
import cn.torvavel.news.biz.core.data.news.DraftDetailBean;
import cn.torvavel.news.biz.core.db.ThemeMode;
import cn.torvavel.news.biz.core.model.NativeLiveInfoBean;
import cn.torvavel.news.biz.core.model.ResourceBiz;
import cn.torvavel.news.biz.core.web.WebJsBridge;
import cn.torvavel.news.biz.core.web.WebStrategy;

import com.common.CommonWebView;
import com.selrovel.core.config.ConfigStore;
import com.selrovel.core.recycleView.BaseRecyclerViewHolder;
import com.selrovel.core.utils.DensityUtils;
import com.selrovel.zjxw.detail.R;
import com.selrovel.zjxw.detail.R2;
import com.selrovel.zjxw.detail.ui.normal.adapter.NewsDetailAdapter;

import java.util.Arrays;

public class NewsDetailWebViewHolder extends BaseRecyclerViewHolder<DraftDetailBean> implements NewsDetailAdapter.LifecycleAware {

    /**
     * These callbacks are delivered only when the list's or the web view's context implements this
     * interface; otherwise progress and completion are dropped.
     */
    public interface DetailHost {
        void onScrollProgress(float progress);

        void onPageComplete();
    }

   @BindView(R2.id.web_view)
   CommonWebView mWebView;

   @BindView(R2.id.top_container)
   RelativeLayout mContainer;

   /**
    * Height from the web view's last layout change; no progress is computed until it is above
    * zero.
    */
   private int containerHeight;
   /**
    * Highest progress seen so far, kept between 0 and 1; it never decreases while the holder
    * lives.
    */
   private float scrollProgress;
   private WebStrategy webStrategy;
   private TextSizeReceiver textSizeReceiver;
   private WebJsBridge jsBridge;

   private RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
      @Override
      public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
         if (containerHeight > 0) {
            // Progress is how far the list's height reaches past the container's top, as a share
            // of the web view height. With a list 2000 px tall, the container top at 1200 and a
            // height of 4000, progress is 800 / 4000 = 0.2.
            float progress = (recyclerView.getHeight() - mContainer.getTop()) * 1.0f / containerHeight;
            if (progress > scrollProgress) {
               scrollProgress = progress;
            }
            if (scrollProgress > 1f) {
               scrollProgress = 1f;
            }
            if (recyclerView.getContext() instanceof DetailHost) {
               ((DetailHost) recyclerView.getContext()).onScrollProgress(scrollProgress);
            }
         }
      }
   };


    public NewsDetailWebViewHolder(ViewGroup parent) {
        super(DensityUtils.inflate(R.layout.module_detail_layout_web, parent, false));
        ButterKnife.bind(this, itemView);
        // The holder is never recycled, so its web view and loaded page stay with this item.
        setIsRecyclable(false);
        itemView.addOnAttachStateChangeListener(new AttachStateListener());
        mWebView.addOnLayoutChangeListener(new LayoutChangeListener());
        webStrategy = new WebStrategy();

        // The bridge must exist before bindView runs, because bindView passes its name into
        // formatContent.
        jsBridge = new WebJsBridge(mWebView);
        webStrategy.setJSBridge(jsBridge);
        mWebView.setStrategy(webStrategy);
        webStrategy.addOnWebListener(new PageLoadListener());
    }

    private static class PageLoadListener implements com.common.listener.WebPageListener {

        @Override
        public void setReceivedTitle(WebView view, String title) {

        }

        @Override
        public void onWebPageComplete(WebView view, String url) {
            Context context = view.getContext();
            if (context instanceof DetailHost) {
                ((DetailHost) context).onPageComplete();
            }
        }
    }

    private class LayoutChangeListener implements View.OnLayoutChangeListener {
        @Override
        public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
            // Records the web view's own height, which the scroll listener divides by.
            containerHeight = bottom - top;
        }
    }

    private class TextSizeReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Turns the font factor into a percentage zoom; for example, 1.2 becomes 120.
            int textSize = Math.round(FontSettings.getInstance().getFontSize() * 100f);
            mWebView.getSettings().setTextZoom(textSize);
        }

    }


    private class AttachStateListener implements View.OnAttachStateChangeListener {

        @Override
        public void onViewAttachedToWindow(View v) {
            // Resuming on attach also re-applies the current text zoom.
            onResume();
            if (v == itemView && itemView.getParent() instanceof RecyclerView) {
                ((RecyclerView) itemView.getParent()).addOnScrollListener(scrollListener);
            }
            // A new receiver is made on each attach, and detach unregisters the latest one.
            textSizeReceiver = new TextSizeReceiver();
            LocalBroadcastManager.getInstance(v.getContext()).registerReceiver(textSizeReceiver, new IntentFilter("modify_text_size"));
        }

        @Override
        public void onViewDetachedFromWindow(View v) {
            onPause();
            if (v == itemView && itemView.getParent() instanceof RecyclerView) {
                ((RecyclerView) itemView.getParent()).removeOnScrollListener(scrollListener);
            }
            if (textSizeReceiver != null) {
                LocalBroadcastManager.getInstance(v.getContext()).unregisterReceiver(textSizeReceiver);
            }
        }
    }

    @Override
    public void bindView() {
        String html_code = com.selrovel.core.utils.AssetUtils.readAssetFile("html/html_standard_code.html");
        String css_style = ThemeMode.isNightMode()
                ? "file:///android_asset/css/night.css" : "file:///android_asset/css/day.css";

        StringBuilder body_code_sb = new StringBuilder();

        // Native live articles show only their intro. When the live info is absent, an empty intro
        // is still formatted and appended, while a null intro or null content adds nothing.
        boolean isNativeLive = mData.getArticle().isNative_live();
        if (isNativeLive) {
            NativeLiveInfoBean native_live_info = mData.getArticle().getNative_live_info();
            String intro = native_live_info != null ? native_live_info.getIntro() : "";
            if (intro != null) {
                body_code_sb.append(mWebView.formatContent(jsBridge.getName(), intro));
            }
        } else {
            String content = mData.getArticle().getContent();
            if (content != null) {
                body_code_sb.append(mWebView.formatContent(jsBridge.getName(), content));
            }
        }

        String basic_js = "file:///android_asset/js/basic.js";
        String html = null;
        ResourceBiz resources = (ResourceBiz) ConfigStore.getInstance().get("initialization_resources");
        if (resources != null) {
            // CSS and JS lists from the stored initialization resources take precedence; without
            // them the page uses a bundled stylesheet and script from the assets.
            html = com.common.web.HtmlBuilder.with(mWebView).buildFromResources(html_code, body_code_sb.toString(), css_style, basic_js, resources.css, resources.js, true);
        } else {
            html = com.common.web.HtmlBuilder.with(mWebView).buildFromAssets(html_code, body_code_sb.toString(), css_style, basic_js, Arrays.asList("file:///android_asset/css/zjxw.v6.css"), Arrays.asList("file:///android_asset/js/video.js"));
        }
        // The page is loaded as data with no base URL, so its stylesheet and script references are
        // full file URLs.
        mWebView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
    }

    public WebJsBridge getJsBridge() {
        return jsBridge;
    }

    public CommonWebView getWebView() {
        return mWebView;
    }

    @Override
    public void onPause() {
        if (mWebView != null) mWebView.onPause();
    }

    @Override
    public void onResume() {
        // The null checks cover calls made while the field is null, for example after unbind has
        // cleared it.
        if (mWebView != null) mWebView.onResume();

        if (mWebView != null) {
            int textSize = Math.round(FontSettings.getInstance().getFontSize() * 100f);
            mWebView.getSettings().setTextZoom(textSize);
        }
    }
}
