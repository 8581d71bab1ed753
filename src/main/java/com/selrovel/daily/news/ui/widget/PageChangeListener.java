package com.selrovel.daily.news.ui.widget;

/**
 * Callbacks between the home dialog's body (pager or list) and the dialog: a touch on the body,
 * a state the body reports, and the dialog's auto-dismiss timers.
 */
public interface PageChangeListener {

    void onUserTouch();

    void onStateChanged(int state);

    void scheduleAutoDismiss(int toAfterSeconds);

    void cancelTimers();
}
