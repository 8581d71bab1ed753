/*
 * Process-wide settings kept in static fields: an enabled switch, an int of flag bits, and an
 * application Context that is set once. Every setter overwrites the whole value; none of them
 * merges bits.
 */
package com.core.glide;

import android.content.Context;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class GlideConfig {

    public static final String FORCE_IGNORE_KEY = "glide_force_ignore";

    public static final int FLAG_NONE = 0x0;

    private static Context appContext = null;
    private static int flags = 0;
    private static boolean enabled = true;

    @Deprecated
    public static void setLegacyFlag(boolean legacy) {
        if (legacy) {
            // Replaces every flag bit with the legacy value, so bits set earlier through setFlags
            // are lost.
            flags = 1;
        } else {
            flags = 0;
        }
    }

    @Deprecated
    public static boolean isLegacyFlagSet() {
        return (flags & 1) == 1;
    }

    public static void setFlags(@ConfigFlag int flag) {
        flags = flag;
    }

    public static int getFlags() {
        return flags;
    }

    public static void setEnabled(boolean enabled) {
        GlideConfig.enabled = enabled;
    }

    public static boolean isEnabled() {
        return enabled;
    }

    public static void initAppContext(Context context) {
        // Only the first non-null context is kept, as its application context; later calls change
        // nothing.
        if (context != null && appContext == null) {
            appContext = context.getApplicationContext();
        }
    }

    public static Context getAppContext() {
        return appContext;
    }

    @Retention(RetentionPolicy.SOURCE)
    @IntDef({FLAG_NONE, FLAG_BIT_1, FLAG_BIT_2, FLAG_BIT_3})
    public @interface ConfigFlag {
    }

    public static boolean hasFlag(int flag) {
        // Without this guard hasFlag(FLAG_NONE) would always be true, since any value AND 0 is 0;
        // with it, the result is true only when flags is 0. For example, with flags=0x2,
        // hasFlag(0x1) and hasFlag(0x3) are both false.
        if (flag == FLAG_NONE && flags != FLAG_NONE) {
            return false;
        }
        return (flags & flag) == flag;
    }

    public static final int FLAG_BIT_1 = 0x1;
    public static final int FLAG_BIT_2 = 0x2;
    public static final int FLAG_BIT_3 = 0x3;


}
