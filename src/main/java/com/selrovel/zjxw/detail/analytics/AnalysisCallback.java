package com.selrovel.zjxw.detail.analytics;

/**
 * What the detail page hears from the VR player: fullscreen changes and share taps. Both are
 * empty here; a page overrides what it handles.
 */
public abstract class AnalysisCallback {

    public void onFullscreenChange(boolean fullscreen) {
    }

    public void onShare() {
    }
}
