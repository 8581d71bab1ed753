package com.selrovel.core.permission;

import java.util.List;

/**
 * Outcome of a permission request: granted, refused for good ("don't ask again": onDenied), or
 * refused for now (onElse).
 */
public interface PermissionCallback {
    /**
     * @param isAlreadyGranted true when every permission was granted before the request
     */
    default void onGranted(boolean isAlreadyGranted) {
    }

    default void onDenied(List<String> neverAskPermissions) {
    }

    default void onDenied(List<String> deniedPermissions, List<String> neverAskPermissions) {
        onDenied(neverAskPermissions);
    }

    default void onElse(List<String> deniedPermissions, List<String> neverAskPermissions) {
        onElse(deniedPermissions);
    }

    default void onElse(List<String> deniedPermissions) {
    }
}
