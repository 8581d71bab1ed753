package com.selrovel.daily.news.ui.widget;

public class ToolbarManager {
    private static final ToolbarManager INSTANCE = new ToolbarManager();
    private PointResponseLoader loader;

    private ToolbarManager() {
    }

    public static ToolbarManager getInstance() {
        return INSTANCE;
    }

    public PointResponseLoader getLoader() {
        // Created on first use; later calls return the same loader until reset.
        if (loader == null)
            loader = new PointResponseLoader();
        return loader;
    }

    public void reset() {
        // Replaces the loader, so the next getLoader returns this new instance.
        loader = new PointResponseLoader();
    }

}
