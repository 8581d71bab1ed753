/*
 * Shows either a news-detail page or a city page, chosen by the HEAR_JUMP_TYPE extra, with an HTML
 * description in a WebView and, for cities, a background image. initViews reads the extras, sets
 * up the WebView and posts delayed MSG_LOAD_HTML and MSG_LOAD_IMAGE messages to a handler built
 * around this activity. showBackground lets code outside the class hand a bitmap back to
 * applyBackground. onDestroy drops pending messages and tears the WebView down.
 */
package com.miredor;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;

import com.miredor.m.ScreenUtils;
import com.miredor.views.BindableView;
import com.miredor.views.ProgressBarView;

public class ZBHereDetailActivity extends BaseActivity {

    /**
     * Both the handler and the WebView client get a reference to this activity; the handler
     * receives the two MSG_ codes declared at the end of the class.
     */
    private Handler handler = new ZBHeadlineHandler(this);
    private WebViewClient webViewClient = new HeadlineWebViewClient(this);

    private ViewGroup container;

    int screenWidth;
    int imageHeight;
    /**
     * Set only on the city path, from HEAR_CITY_BACKGROUND; it stays null for news detail.
     */
    String backgroundUrl;


    /**
     * Read from HEAR_CITY_CONTENT on both paths, just before initWebView posts the HTML load
     * message.
     */
    String cityContent;

    // 供外部类设置背景图
    static void showBackground(ZBHereDetailActivity activity, Bitmap bitmap) {
        activity.applyBackground(bitmap);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.v3_activity_city_detail);
        initHeader(true);
        initViews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears every queued message, including the 30 ms load messages if the screen closes
        // before they are handled.
        handler.removeCallbacksAndMessages(null);
        if (null != container) {
            container.removeAllViews();
        }
        // The WebView is destroyed only after the container's children have been removed.
        if (null != descriptionView) {
            descriptionView.destroy();
        }
    }

    WebView descriptionView;
    View backgroundView;

    @Override
    protected void initViews() {
        container = (ViewGroup) findViewById(R.id.activity_containner);
        backgroundView = findViewById(R.id.city_background);


        BackClickListener l = new BackClickListener(this);
        ((BindableView) (viewFinder.find(R.id.btn_left_menu))).setClickListener(l);
        progressBar = (ProgressBarView) findViewById(R.id.progress_container);

        Bundle bundle = getIntent().getExtras();
        String type = (String)bundle.getString("HEAR_JUMP_TYPE");
        cityContent = bundle.getString("HEAR_CITY_CONTENT");
        initWebView();


        imageHeight = getResources().getDimensionPixelSize(R.dimen.here_city_detail_image_height);
        screenWidth = ScreenUtils.getDisplayMetrics().widthPixels;

        // Any other value, including a missing type, takes the city branch.
        if("HEAR_JUMP_TYPE_NEWS_DETAIL".equals(type)){
            //新闻详情
            ((BindableView)viewFinder.find(R.id.header_title)).setText(bundle.getString("HEAR_CITY_NAME"));
            backgroundView.setVisibility(View.GONE);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) progressBar.getLayoutParams();
            // With the background hidden, the progress bar gets a top margin equal to the title
            // bar height so it starts below the header.
            layoutParams.setMargins(0, getResources().getDimensionPixelOffset(R.dimen.title_bar_height), 0, 0);
            progressBar.setLayoutParams(layoutParams);
        } else {
            //城市
            ((BindableView)viewFinder.find(R.id.header_title)).setTextRes(R.string.city_title);
            ((BindableView)viewFinder.find(R.id.city_name)).setText(bundle.getString("HEAR_CITY_NAME"));
            String subName = bundle.getString("HEAR_CITY_SUB_NAME");
            ((BindableView)viewFinder.find(R.id.city_sub_name)).setText(subName);
            backgroundUrl = bundle.getString("HEAR_CITY_BACKGROUND");
            // The image load is posted with a 30 ms delay, while the default colour is applied at
            // once so the area has a fill until a bitmap arrives.
            handler.sendEmptyMessageDelayed(MSG_LOAD_IMAGE, 30);
            applyBackground(null);
        }

    }


    private void initWebView(){

        descriptionView = (WebView) findViewById(R.id.city_description);
        descriptionView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        // Network images inside the HTML are blocked from loading, while JavaScript and DOM
        // storage are turned on.
        descriptionView.getSettings().setBlockNetworkImage(true);
        descriptionView.getSettings().setDomStorageEnabled(true);
        descriptionView.getSettings().setJavaScriptEnabled(true);
        descriptionView.setWebViewClient(webViewClient);
        handler.sendEmptyMessageDelayed(MSG_LOAD_HTML, 30);
    }

    final void hideProgress() {
        if (null != progressBar) {
            progressBar.setVisibility(View.GONE);
        }
    }

    private ProgressBarView progressBar;

    /**
     * A null or recycled bitmap falls back to the here_default_image colour, which is also how the
     * city path starts.
     */
    private void applyBackground(Bitmap bmp) {
        if (null != bmp && !bmp.isRecycled()) {
            // SDK_INT above 15 means API 16 or later, where setBackground exists; older versions
            // use setBackgroundDrawable.
            if (Build.VERSION.SDK_INT > 15) {
                backgroundView.setBackground(createBackground(bmp));
            } else {
                backgroundView.setBackgroundDrawable(createBackground(bmp));
            }
        } else {
            backgroundView.setBackgroundColor(getResources().getColor(R.color.here_default_image));
        }
    }

    /**
     * Layers the default colour under the bitmap and starts a 200 ms cross-fade, so the image
     * fades in over the placeholder colour applied earlier.
     */
    private Drawable createBackground(Bitmap bitmap) {
        Drawable[] drawables = {
                new ColorDrawable(getResources().getColor(R.color.here_default_image)),
                new BitmapDrawable(bitmap)
        };

        TransitionDrawable transitionDrawable = new TransitionDrawable(drawables);
        transitionDrawable.startTransition(200);
        return transitionDrawable;
    }

    /**
     * Both codes are posted with a 30 ms delay, the image one from initViews and the HTML one from
     * initWebView.
     */
    private static final int MSG_LOAD_IMAGE = 1;//加载图片
    private static final int MSG_LOAD_HTML = 2;//加载HTML
}
