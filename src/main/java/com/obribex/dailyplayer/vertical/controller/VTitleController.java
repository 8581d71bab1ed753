/*
 * Binds the title bar: a back button that resets the shared VerticalManager view and then notifies
 * the callback, a title text, and a mute checkbox tied to a player. bindViews must run before any
 * other method, since each one uses the views it looks up. The mute state is read from and written
 * to MuteState, so it carries across players.
 */
package com.obribex.dailyplayer.vertical.controller;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obribex.dailyplayer.R;
import com.obribex.dailyplayer.utils.MuteState;
import com.obribex.dailyplayer.vertical.VerticalManager;
import com.google.android.exoplayer2.SimpleExoPlayer;

/**
 * 竖直播放 标题展示及处理类。
 **/
public class VTitleController {

    private View rootView;

    private TextView titleText;
    private CheckBox volumeCheckBox;
    private ImageView backButton;

    private TitleCallback callback;

    public VTitleController(TitleCallback callback) {
        this.callback = callback;
    }

    private void bindBackClick() {
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With a null callback the click does nothing, not even the prepare-view reset.
                if (callback != null) {
                    VerticalManager.getInstance().resumePrepare();
                    callback.onBackClick();
                }
            }
        });
    }

    public void hide() {
        rootView.setVisibility(View.GONE);
    }

    public void bindViews(RelativeLayout rootView) {
        this.rootView = rootView;
        // Default back button.
        backButton = rootView.findViewById(R.id.iv_arrow_back);

        // Default title text view.
        titleText = rootView.findViewById(R.id.tv_title_ver);

        // Default volume checkbox.
        volumeCheckBox = rootView.findViewById(R.id.player_ic_volume);

        bindBackClick();
    }

    /**
     * Bind mute click to player.
     *
     * @param player exoplayer.
     */
    public void bindVolume(final SimpleExoPlayer player) {
        // The listener is attached before setChecked below, so when the saved state differs from
        // the checkbox, restoring it also runs this listener.
        volumeCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    player.setVolume(0f);
                } else {
                    player.setVolume(1F);
                }
                MuteState.setMuted(isChecked);
            }
        });

        boolean isMuted = MuteState.isMuted();
        volumeCheckBox.setChecked(isMuted);
        // The volume is also set directly because setChecked fires the listener only when the
        // checked state changes.
        player.setVolume(isMuted ? 0f : 1f);
    }

    public void setTitle(String title) {
        titleText.setText(title);
    }

    public void show() {
        rootView.setVisibility(View.VISIBLE);
    }

    /**
     * Both controllers' back buttons call onBackClick. VErrorController calls onRetry to ask the
     * host to reload playback.
     */
    public interface TitleCallback {
        void onRetry();

        void onBackClick();
    }
}
