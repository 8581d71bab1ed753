/*
 * Adds a mute toggle overlay to the list-play video controls and keeps it in step with the shared
 * MuteState flags. Toggling the check box sets the player volume to 0 or 1, rewrites the hint and
 * stores both flags; bottom progress updates show the overlay while the volume is 0 and hide it
 * otherwise. A tag on the box marks changes made by code or through the overlay, and those skip
 * the mute analytics report.
 */
package com.obribex.dailyplayer.controllers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.obribex.dailyplayer.R;
import com.obribex.dailyplayer.callback.PlayerStateListener;
import com.obribex.dailyplayer.manager.DailyPlayerManager;
import com.obribex.dailyplayer.utils.MuteState;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.resource.gif.GifOptions;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.selrovel.core.common.glide.ImageLoader;

public class DailyVideoProgressListPlayControllerView extends DailyVideoProgressControllerView {

    /**
     * Key of the check box tag; TRUE_TAG suppresses the next mute report, and the mute branch then
     * sets it to "false".
     */
    private static final int TAG_KEY = R.id.auto_click_key;
    private static final Object TRUE_TAG = "true";
    private TextView volumeText;
    private CheckBox volumeCheckBox;
    private View volumeView;
    private BroadcastReceiver muteReceiver;
    /**
     * Hides only the hint text; the toggle itself stays.
     */
    private Runnable hideTextRunnable = new Runnable() {
        @Override
        public void run() {
            volumeText.setVisibility(View.GONE);
        }
    };
    private boolean muted;

    public DailyVideoProgressListPlayControllerView(DailyPlayerManager.Builder builder,
                                                    SimpleExoPlayer player,
                                                    PlayerStateListener listener) {
        super(builder, player, listener);

    }


    /**
     * Called from initView after super.initView; it uses handler, hideControlsTask and loadingView
     * from the superclass.
     */
    private void initVolumeView(Context context) {
        // Inflated without attaching, then added as the last child, so it draws above the
        // superclass controls.
        volumeView = LayoutInflater.from(
                context).inflate(R.layout.module_player_layout_list_play_volumn, this, false);
        handler.post(hideControlsTask);
        addView(volumeView);
        volumeText = (TextView) volumeView.findViewById(R.id.text);
        volumeCheckBox = (CheckBox) volumeView.findViewById(R.id.cb_volumn);
        // The hint text shows only while the shared list-play mute flag is on.
        muted = MuteState.isListPlayMuted();
        if (muted) {
            volumeText.setVisibility(View.VISIBLE);
        } else {
            volumeText.setVisibility(View.GONE);
        }
        // An IllegalArgumentException from the image load is only logged, so the toggle setup
        // still finishes.
        try {
            // 加载 loading 动图
            ImageLoader.with(loadingView).applyDefaultRequestOptions(new RequestOptions().set(GifOptions.DECODE_FORMAT, DecodeFormat.PREFER_ARGB_8888)).asGif().load(R.mipmap.module_player_vertical_footer_loadmore_loading).into(loadingView);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
        volumeCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    player.setVolume(0f);
                    volumeText.setText("点击开启声音");

                    // Mute is reported only when the change did not come with TRUE_TAG; unmute is
                    // always reported and leaves the tag untouched.
                    if (builder.getPlayAnalyCallBack() != null && !buttonView.getTag(TAG_KEY).equals(TRUE_TAG)) {
                        builder.getPlayAnalyCallBack().onMuteClick(buttonView);
                    }
                    buttonView.setTag(TAG_KEY, "false");
                } else {
                    player.setVolume(1f);
                    volumeText.setText("");

                    if (builder.getPlayAnalyCallBack() != null) {
                        builder.getPlayAnalyCallBack().onUnmuteClick(buttonView);
                    }
                }
                // Both shared flags follow every change; the state methods below and the receiver
                // read them back.
                MuteState.setMuted(isChecked);
                MuteState.setListPlayMuted(isChecked);
            }
        });
        volumeView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // TRUE_TAG makes a mute through the overlay send no report; performClick then
                // flips the box and runs the listener.
                volumeCheckBox.setTag(TAG_KEY, TRUE_TAG);
                volumeCheckBox.performClick();
                // Only after unmuting, with the volume back at 1, are the controls rescheduled to
                // hide 3 s later.
                if (player.getVolume() != 0 && player.getVolume() == 1) {
                    handler.removeCallbacks(hideControlsTask);
                    handler.postDelayed(hideControlsTask, 3000L);
                }
            }
        });

        // Keeps the hint text in step with the shared list-play mute flag when other screens broadcast a
        // change.
        muteReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (MuteState.isListPlayMuted()) {
                    volumeText.setVisibility(View.VISIBLE);
                } else {
                    volumeText.setVisibility(View.GONE);
                }
            }
        };
        // releaseReceiver must run when this view goes away, or the registration outlives it.
        LocalBroadcastManager.getInstance(context).registerReceiver(muteReceiver, new IntentFilter("update_player_mute_notify_receiver"));


    }

    @Override
    protected void updateBottomProgressBar() {
        super.updateBottomProgressBar();
        // Volume 0 shows the toggle synced to MuteState.isMuted, tagged so no report is sent, and
        // hides the hint 3 s after the latest call; any other volume hides the overlay.
        if (volumeView != null && player != null) {
            if (player.getVolume() == 0) {
                boolean isMuted = MuteState.isMuted();
                volumeCheckBox.setTag(TAG_KEY, TRUE_TAG);
                volumeCheckBox.setChecked(isMuted);
                volumeCheckBox.setVisibility(View.VISIBLE);
                volumeView.setVisibility(VISIBLE);
                handler.removeCallbacks(hideTextRunnable);
                handler.postDelayed(hideTextRunnable, 3000);
            } else {
                volumeView.setVisibility(GONE);
            }
        }
    }

    @Override
    protected void initView(Context context) {
        super.initView(context);
        initVolumeView(context);

    }

    @Override
    protected void showControls(boolean autoHide) {
        super.showControls(autoHide);
        // Showing the full controls hides the overlay; a later updateBottomProgressBar at volume 0
        // shows it again.
        volumeView.setVisibility(GONE);
    }

    public void releaseReceiver() {
        // Does nothing if no receiver was created.
        if (muteReceiver != null) {
            LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(muteReceiver);
        }
    }

    @Override
    public void showBuffering() {
        hideAllViews();
        llBuffering.setVisibility(VISIBLE);
        // While the list-play mute flag is on, every state change forces mute without reporting a click.
        if (MuteState.isListPlayMuted()) {
            // setChecked runs the listener only on a real change, so an already checked box leaves
            // the volume alone and TRUE_TAG stays set.
            volumeCheckBox.setTag(TAG_KEY, TRUE_TAG);
            volumeCheckBox.setChecked(true); //通知静音播放
        }
    }

    @Override
    public void showStatePause() {
        hideAllViews();
        ivPause.setVisibility(VISIBLE);
        if (MuteState.isListPlayMuted()) {
            volumeCheckBox.setTag(TAG_KEY, TRUE_TAG);
            volumeCheckBox.setChecked(true); //通知静音播放
        }
    }

    @Override
    public void showStatePlay() {
        hideAllViews();
        ivPlay.setVisibility(VISIBLE);
        if (MuteState.isListPlayMuted()) {
            volumeCheckBox.setTag(TAG_KEY, TRUE_TAG);
            volumeCheckBox.setChecked(true); //通知静音播放
        }
    }


}
