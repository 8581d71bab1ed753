/*
 * Reports EMUI when build.prop defines the EMUI API-level key, re-reading the file on every call.
 */
package app.sysprops;

import java.io.IOException;

public class EmuiDetector {

    private static final String EMUI_API_LEVEL_KEY = "ro.build.hw_emui_api_level";

    public static boolean isEmui() {
        try {
            return BuildProperties.load().getProperty(EMUI_API_LEVEL_KEY, null) != null;
        } catch (IOException ignored) {}
        // Reached when build.prop cannot be read.
        return false;
    }
}
