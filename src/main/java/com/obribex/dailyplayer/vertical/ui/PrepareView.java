/*
 * Preparation overlay for a vertical video item that shows a cover image with a start button, a
 * replay button, a mobile-data hint or an error layout. showStartState, showTrafficHint,
 * showRestartState and resetToStart each make one of start, replay or error visible and hide the
 * other two. bind loads the cover and installs the click listeners, which check connectivity, the
 * network type and a per-URL consent flag in VerticalStateCache before calling startFullscreen to
 * open VFullscreenActivity with the URL and title. bind must run before any tap, because the
 * listeners are set only there.
 */
package com.obribex.dailyplayer.vertical.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import com.obribex.dailyplayer.R;
import com.obribex.dailyplayer.utils.NetworkUtils;
import com.obribex.dailyplayer.utils.ToastUtils;
import com.obribex.dailyplayer.vertical.VFullscreenActivity;
import com.obribex.dailyplayer.vertical.VerticalStateCache;
import com.selrovel.core.common.glide.ImageLoader;

/**
 * 准备View，显示开始、重播、流量提示及错误状态
 */
public class PrepareView extends RelativeLayout {

    private LinearLayout startLayout;
    /**
     * The click listeners read this view's visibility and text to decide whether the user has
     * already been shown the mobile-data prompt.
     */
    public TextView netHintText;
    private LinearLayout restartLayout;
    private LinearLayout errorLayout;
    ImageView coverImage;
    private TextView durationText;
    /**
     * Set by bind, but the listeners use the bind parameter they captured, which shadows this
     * field.
     */
    private Activity activity;


    public PrepareView(Context context) {
        this(context, null);
    }

    public PrepareView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PrepareView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    private void initViews(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_prepare, this, true);

        durationText = view.findViewById(R.id.tv_duration);
        coverImage = view.findViewById(R.id.iv);
        startLayout = view.findViewById(R.id.ll_start);
        netHintText = view.findViewById(R.id.tv_net_hint);
        restartLayout = view.findViewById(R.id.ll_restart);
        errorLayout = view.findViewById(R.id.ll_play_error);
    }

    private boolean isNetHintShowing() {
        return netHintText.getVisibility() == VISIBLE;
    }

    public void showStartState() {
        errorLayout.setVisibility(View.GONE);
        startLayout.setVisibility(View.VISIBLE);
        restartLayout.setVisibility(View.GONE);
        netHintText.setVisibility(View.GONE);
    }

    /**
     * Acts only while the hint is already showing. On mobile data it re-applies the hint state,
     * hiding error and replay and showing start. On any other network, or with the hint hidden,
     * nothing changes.
     */
    public void checkTrafficHint() {
        if (netHintText.getVisibility() != View.VISIBLE) {
            return;
        }
        Context context = getContext();
        //如果是移动网络
        if (NetworkUtils.isMobileNetwork(context)) {
            showTrafficHint("用流量播放");
        }
    }

    public void bind(Activity activity, String url, String coverUrl, String title) {
        this.activity = activity;
        ImageLoader.with(getContext()).load(coverUrl).centerCrop().into(coverImage);
        startLayout.setVisibility(VISIBLE);
        durationText.setVisibility(VISIBLE);
        // On mobile data without stored consent, playing takes two taps. The first tap reveals the
        // hint and returns. On the second tap the hint is visible, so the check below records
        // consent for this url and fullscreen opens. After that, one tap plays.
        startLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                //判断网络
                if (!NetworkUtils.isConnected(v.getContext())) {
                    errorLayout.setVisibility(View.VISIBLE);
                    startLayout.setVisibility(View.GONE);
                    restartLayout.setVisibility(View.GONE);
                    return;
                }

                //移动网络
                if (netHintText.getVisibility() != View.VISIBLE
                    && NetworkUtils.isMobileNetwork(v.getContext())
                    && !VerticalStateCache.getBoolean(url)) {
                    netHintText.setVisibility(View.VISIBLE);
                    netHintText.setText("用流量播放");
                    return;
                }

                // Consent is stored only when the start layout and hint are both visible and the
                // hint text is exactly the mobile-data prompt.
                if (startLayout.getVisibility() == View.VISIBLE
                    && netHintText.getText().toString().equals("用流量播放")
                    && netHintText.getVisibility() == View.VISIBLE) {
                    VerticalStateCache.putBoolean(url, true);
                    ToastUtils.resetThrottle();
                }

                startFullscreen(activity, url, title);
            }
        });
        // Replay on mobile data without consent does not play. It swaps to the start layout with
        // the hint, so the next start tap records consent and plays.
        restartLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!NetworkUtils.isConnected(v.getContext())) {
                    errorLayout.setVisibility(View.VISIBLE);
                    startLayout.setVisibility(View.GONE);
                    restartLayout.setVisibility(View.GONE);
                    return;
                }

                //移动网络
                if (!VerticalStateCache.getBoolean(url) && NetworkUtils.isMobileNetwork(v.getContext())) {
                    startLayout.setVisibility(View.VISIBLE);
                    restartLayout.setVisibility(View.GONE);
                    netHintText.setVisibility(View.VISIBLE);
                    netHintText.setText("用流量播放");
                    return;
                }

                if (startLayout.getVisibility() == View.VISIBLE
                    && netHintText.getText().toString().equals("用流量播放")
                    && netHintText.getVisibility() == View.VISIBLE) {
                    VerticalStateCache.putBoolean(url, true);
                    ToastUtils.resetThrottle();
                }

                startFullscreen(activity, url, title);
            }
        });

        // Retry chooses by network type. Wi-Fi plays directly, and mobile data plays only with
        // stored consent, otherwise showing the hint. Any other connected type plays, and no
        // connection shows a short toast.
        errorLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NetworkUtils.isWifiNetwork(v.getContext())) {
                    startFullscreen(activity, url, title);
                } else if (NetworkUtils.isMobileNetwork(v.getContext())) {
                    if (VerticalStateCache.getBoolean(url)) {
                        startFullscreen(activity, url, title);
                    } else {
                        showTrafficHint("用流量播放");
                    }
                } else if (NetworkUtils.isConnected(v.getContext())) {
                    startFullscreen(activity, url, title);
                } else {
                    ToastUtils.showShort(errorLayout.getContext(), "网络连接不可用");
                }
            }
        });

    }

    public void showTrafficHint(String trafficHint) {
        errorLayout.setVisibility(View.GONE);
        startLayout.setVisibility(VISIBLE);
        restartLayout.setVisibility(View.GONE);
        netHintText.setVisibility(VISIBLE);
        netHintText.setText(trafficHint);
    }

    public void showRestartState() {
        errorLayout.setVisibility(View.GONE);
        startLayout.setVisibility(View.GONE);
        restartLayout.setVisibility(View.VISIBLE);
        netHintText.setVisibility(View.GONE);
    }

    public void resetToStart() {

        errorLayout.setVisibility(View.GONE);
        startLayout.setVisibility(VISIBLE);
        restartLayout.setVisibility(View.GONE);
        netHintText.setVisibility(View.GONE);
    }

    /**
     * The result comes back to the given activity's onActivityResult with request code 0x17.
     */
    public void startFullscreen(Activity activity, String url, String title) {
        Intent i = new Intent(activity, VFullscreenActivity.class);
        i.putExtra("key_url", url);
        i.putExtra("key_title", title);
        ActivityCompat.startActivityForResult(activity, i, 0x17, null);
    }
}
