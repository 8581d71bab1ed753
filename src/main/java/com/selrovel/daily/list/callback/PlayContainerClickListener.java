/*
 * Single click callback that receives the view, an int position, a PlayVideoHolder and a boolean
 * flag.
 */
package com.selrovel.daily.list.callback;

import android.view.View;

import com.selrovel.daily.list.holder.PlayVideoHolder;

public interface PlayContainerClickListener {
    void onPlayContainerClick(View view, int position, PlayVideoHolder holder, boolean aBoolean);
}
