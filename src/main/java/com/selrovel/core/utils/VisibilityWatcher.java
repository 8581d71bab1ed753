/*
 * Reports when a view starts or stops being visible on screen. observe registers for attach and
 * detach. On attach, layout and scroll listeners are added to the view tree, and each of them
 * re-runs check. On detach they are removed, and visible becomes false if it was true. check
 * reports only changes from the last known state.
 */
package com.selrovel.core.utils;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Tells a listener each time a view becomes visible to the user or stops being so (shown, attached,
 * and with some part on screen).
 */
public class VisibilityWatcher implements ViewTreeObserver.OnGlobalLayoutListener,
        ViewTreeObserver.OnScrollChangedListener, View.OnAttachStateChangeListener {

    private final View view;
    private final Listener listener;
    private final Rect rect = new Rect();
    /**
     * Null until the first check, so that first result is reported whatever it is; after that only
     * changes are reported.
     */
    private Boolean visible;

    public VisibilityWatcher(View view, Listener listener) {
        this.view = view;
        this.listener = listener;
    }

    public void observe() {
        view.addOnAttachStateChangeListener(this);
        // A view that is already attached gets no attach callback, so the attach handler is run
        // directly.
        if (view.isAttachedToWindow()) {
            onViewAttachedToWindow(view);
        }
    }

    private void check() {
        // getGlobalVisibleRect is false when clipping by the parents leaves no part of the view on
        // screen. rect is reused to avoid an allocation on every scroll.
        boolean now = view.isAttachedToWindow() && view.isShown() && view.getGlobalVisibleRect(rect);
        // The null test must come first, because visible != now unboxes visible.
        if (visible == null || visible != now) {
            visible = now;
            listener.onVisibilityChanged(now);
        }
    }

    @Override
    public void onGlobalLayout() {
        check();
    }

    @Override
    public void onScrollChanged() {
        check();
    }

    @Override
    public void onViewAttachedToWindow(View v) {
        // The listeners go on the observer of the tree the view is now attached to, which is why
        // they are added here on each attach.
        v.getViewTreeObserver().addOnGlobalLayoutListener(this);
        v.getViewTreeObserver().addOnScrollChangedListener(this);
        check();
    }

    @Override
    public void onViewDetachedFromWindow(View v) {
        v.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        v.getViewTreeObserver().removeOnScrollChangedListener(this);
        // Nothing is sent if the view was already hidden or never checked, so the listener never
        // gets a repeated false.
        if (Boolean.TRUE.equals(visible)) {
            visible = false;
            listener.onVisibilityChanged(false);
        }
    }

    public interface Listener {
        void onVisibilityChanged(boolean userVisible);
    }
}
