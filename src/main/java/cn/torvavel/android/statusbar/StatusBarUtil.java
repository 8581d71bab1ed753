package cn.torvavel.android.statusbar;

import android.app.Activity;

/**
 * White status bar with dark icons, as StatusBarHelper.apply.
 */
public class StatusBarUtil {

    private static final StatusBarUtil INSTANCE = new StatusBarUtil();

    public static StatusBarUtil getInstance() {
        return INSTANCE;
    }

    public void setup(Activity activity) {
        StatusBarHelper.getInstance().apply(activity);
    }
}
