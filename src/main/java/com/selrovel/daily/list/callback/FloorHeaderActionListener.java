/*
 * Callback with four click handlers, each passed the View that was clicked.
 */
package com.selrovel.daily.list.callback;

import android.view.View;

public interface FloorHeaderActionListener {
    void onBackClick(View v);

    void onShareClick(View v);

    void onCommentClick(View v);

    void onMoreClick(View v);
}
