/*
 * Process-wide header style holder with mutable public fields. The single instance is created
 * lazily, through class initialization, on the first getInstance call.
 */
package app.ui.coordinator;

import android.graphics.drawable.Drawable;

public class HeaderStyle {

    public boolean dark;

    /**
     *  标识是否生效状态
     */
    public boolean enabled;

    public Drawable backgroundDrawable;

    public Drawable foregroundDrawable;

    public static final HeaderStyle getInstance() {
        return SingletonHolder.INSTANCE;
    }


    private static class SingletonHolder {
        private static final HeaderStyle INSTANCE = new HeaderStyle();
    }
}
