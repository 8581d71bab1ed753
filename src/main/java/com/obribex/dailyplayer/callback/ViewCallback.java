package com.obribex.dailyplayer.callback;

import android.view.View;

/** View 可回调 */
public interface ViewCallback {

    /** 处理 View 事件. */
    void onViewClick(View v);
}
