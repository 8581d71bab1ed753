/*
 * A vertical list layout manager whose vertical scrolling can be switched off at run time;
 * canScrollVertically reports the flag, which starts true and changes only through
 * setVerticalScrollEnabled.
 */
package com.obribex.dailyplayer.utils;

import android.content.Context;
import androidx.recyclerview.widget.LinearLayoutManager;

public class MyLinearLayoutManager extends LinearLayoutManager {

    private boolean verticalScrollEnabled = true;

    public MyLinearLayoutManager(Context context) {
        super(context);
    }

    @Override
    public boolean canScrollVertically() {
        return verticalScrollEnabled;
    }

    public void setVerticalScrollEnabled(boolean verticalScrollEnabled) {
        this.verticalScrollEnabled = verticalScrollEnabled;
    }
}
