// Stand-in for AutoLayout's size helper as the app names it (com.zhy.autolayout.c.b_2): design pixels (720 x 1280) to screen pixels.
package com.zhy.autolayout.c;

import android.content.res.Resources;

public class b_2 {
    private static final int DESIGN_WIDTH = 720;
    private static final int DESIGN_HEIGHT = 1280;

    public static int a(int designPx) {
        return designPx * Resources.getSystem().getDisplayMetrics().widthPixels / DESIGN_WIDTH;
    }

    public static int d(int designPx) {
        return designPx * Resources.getSystem().getDisplayMetrics().heightPixels / DESIGN_HEIGHT;
    }
}
