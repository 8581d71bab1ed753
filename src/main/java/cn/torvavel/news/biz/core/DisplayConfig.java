/*
 * Reads display density from the shared resources each time it is called, so the value always
 * reflects the current display metrics.
 */
package cn.torvavel.news.biz.core;

import com.selrovel.core.utils.DensityUtils;

/**
 * The screen's display metrics.
 */
public final class DisplayConfig {

    private static final DisplayConfig INSTANCE = new DisplayConfig();

    private DisplayConfig() {
    }

    public static DisplayConfig getInstance() {
        return INSTANCE;
    }

    public float getDensity() {
        // For example, a density of 3.0 means 1 dp equals 3 px.
        return DensityUtils.getResources().getDisplayMetrics().density;
    }
}
