package com.obribex.dailyplayer.callback;

import android.view.View;

/**
 * 播放器控制条目 more 回调
 */
public interface MoreClickListener {

    /**
     * more 更多操作事件
     *
     * @param view more view
     */
    void onPlayControllerMoreClick(View view);
}
