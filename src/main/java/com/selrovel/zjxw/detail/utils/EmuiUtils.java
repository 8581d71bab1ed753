/*
 * Reports whether the system build.prop defines the ro.build.hw_emui_api_level key, re-reading the
 * file on every call; an unreadable file yields false.
 */
package com.selrovel.zjxw.detail.utils;

import java.io.IOException;

public class EmuiUtils {
    private static final String EMUI_API_LEVEL_KEY = "ro.build.hw_emui_api_level";

    public static boolean isEmui() {
        try {
            return BuildProp.load().getPropertyOrDefault(EMUI_API_LEVEL_KEY, null) != null;
        } catch (IOException e) {
            return false;
        }
    }
}
