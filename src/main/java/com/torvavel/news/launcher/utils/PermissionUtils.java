/*
 * Checks Android runtime permissions through ContextCompat. hasAllPermissions returns false at the
 * first denied permission and true when none is denied.
 */
package com.torvavel.news.launcher.utils;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

/**
 * 权限工具类
 *
 */
public class PermissionUtils {
    /**
     * 检查权限是否被拒绝
     *
     * @param permission 权限
     */
    private static boolean isPermissionDenied(Context context, String permission) {
        // Only PERMISSION_DENIED counts as missing.
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_DENIED;
    }

    /**
     * 判断是否拥有对应的权限
     *
     * @param permissions {@link android.Manifest.permission}
     */
    public static boolean hasAllPermissions(Context context, String[] permissions) {
        for (String permission : permissions) {
            if (isPermissionDenied(context, permission))
                return false;
        }
        // Reached when no entry was denied, so an empty array also yields true.
        return true;
    }
}
