package com.selrovel.core.permission;

import java.util.List;

public interface PermissionCallback {
    /**
     * @param isAlreadyGranted true when every permission was granted before the request
     */
    void onGranted(boolean isAlreadyGranted);

    /** Some permissions were refused with "don't ask again". */
    void onDenied(List<String> neverAskPermissions);

    /** Some permissions were refused but may be asked for again. */
    void onElse(List<String> deniedPermissions, List<String> neverAskPermissions);
}
