/*
 * A small red-packet image that loads its picture from imageUrl and, on tap, logs an analytics
 * event and opens url. The four-argument constructor goes through the three-argument one, whose
 * loadImage runs before imageUrl is stored. So showRedPacket is what loads the given url, after
 * refreshing the container's bottom padding. setImageUrl and setPath only store values, used by
 * the next showRedPacket or tap.
 */
package com.selrovel.daily.news.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import cn.torvavel.news.analytics.Analytics;
import cn.torvavel.news.biz.core.nav.Nav;

import com.selrovel.core.common.glide.ImageLoader;
import com.selrovel.daily.news.R;

import java.util.HashMap;

public class SmallRedPacketView extends RelativeLayout {

    private ImageView imageView;
    String imageUrl;
    String url;
    /**
     * Modes 0 and 1 log the same event; any other value logs nothing but still navigates.
     */
    int clickMode;
    private SmallRedPacketContainer container;

    public SmallRedPacketView(Context context, String imageUrl, String url, int clickMode) {
        this(context, null);
        this.imageUrl = imageUrl;
        this.url = url;
        this.clickMode = clickMode;
    }

    public SmallRedPacketView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmallRedPacketView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
        loadImage();
    }

    private void loadImage() {
        imageView.setVisibility(VISIBLE);
        ImageLoader.withContext(getContext()).load(imageUrl).into(imageView);

    }


    private void initView(Context context) {

        View view = LayoutInflater.from(context).inflate(R.layout.module_news_redpacket_small, this, true);
        imageView = view.findViewById(R.id.iv);
        // showRedPacket calls this container directly, so the inflated layout must contain it.
        container = view.findViewById(R.id.small_red_packet_container);
        imageView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                HashMap<String, String> hashMap = new HashMap<>();
                hashMap.put("url", url);
                if (clickMode == 1) {
                    Analytics.newBuilder(getContext(), "210008", "AppContentClick", false)
                            .eventName("点击拆红包")
                            .pageType("弹框")
                            .linkUrl(url)
                            .componentName("活动组件")
                            .objectUrl(url)
                            .build().send();
                } else if (clickMode == 0) {
                    Analytics.newBuilder(getContext(), "210008", "AppContentClick", false)
                            .eventName("点击拆红包")
                            .pageType("弹框")
                            .linkUrl(url)
                            .componentName("活动组件")
                            .objectUrl(url)
                            .build().send();
                }
                // Reads url at tap time, so a later setPath changes where taps go.
                Nav.fromContext(getContext()).toUrl(url);
            }
        });
    }

    public void hideImage() {
        imageView.setVisibility(GONE);
    }

    public void showRedPacket() {
        // Padding is set before the image is made visible and loaded.
        container.adjustBottomPadding();
        loadImage();

    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setPath(String url) {
        this.url = url;
    }
}
