/*
 * Contract for a player control overlay: state switches, progress refresh and access to the view
 * it really lives in.
 */
package com.obribex.dailyplayer.callback;

import android.view.View;

public interface PlayController {

    void showBuffering();

    boolean isShowBuffing();

    void hideAllViews();

    void showStatePause();

    void showStatePlay();

    void updateProgress();

    void ivPauseClick();

    // 获取真实的 itemView
    View getItemView();
}
