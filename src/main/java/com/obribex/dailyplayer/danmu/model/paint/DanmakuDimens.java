/*
 * Converts dp or sp to pixels by the display density or the scaled density, rounded: 10 dp at
 * density 2.75 is 27.5, plus 0.5 truncates to 28.
 */
package com.obribex.dailyplayer.danmu.model.paint;

import android.content.Context;

public class DanmakuDimens {

    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int sp2px(Context context, float sp) {
        return (int) (sp * context.getResources().getDisplayMetrics().scaledDensity + 0.5f);
    }
}
