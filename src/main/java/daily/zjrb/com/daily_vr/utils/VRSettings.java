/*
 * Reads and writes two boolean viewing preferences through the ConfigStore singleton. When nothing
 * was saved, gyro defaults to on and dual screen defaults to off. Each save calls commit right
 * after put.
 */
package daily.zjrb.com.daily_vr.utils;

import com.selrovel.core.config.ConfigStore;

/**
 * The VR viewing modes the user chose in landscape (gyro, dual screen), kept in ConfigStore.
 */
public final class VRSettings {

    private static final String KEY_GYRO = "vr_gyro_enabled";
    private static final String KEY_DUAL_SCREEN = "vr_dual_screen_enabled";

    private VRSettings() {
    }

    public static boolean isGyroEnabled() {
        return ConfigStore.getInstance().getBoolean(KEY_GYRO, true);
    }

    public static void saveGyroEnabled(boolean enabled) {
        ConfigStore.getInstance().put(KEY_GYRO, enabled).commit();
    }

    public static boolean isDualScreenEnabled() {
        return ConfigStore.getInstance().getBoolean(KEY_DUAL_SCREEN, false);
    }

    public static void saveDualScreenEnabled(boolean enabled) {
        ConfigStore.getInstance().put(KEY_DUAL_SCREEN, enabled).commit();
    }
}
