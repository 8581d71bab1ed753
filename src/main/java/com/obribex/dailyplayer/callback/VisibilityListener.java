/*
 * Two callbacks, one for showing and one for hiding.
 */
package com.obribex.dailyplayer.callback;

public interface VisibilityListener {
    void onShow();
    void onHide();
}
