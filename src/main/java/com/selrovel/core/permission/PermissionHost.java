package com.selrovel.core.permission;

/**
 * What can ask for runtime permissions: an activity or a fragment, which hands the result back to
 * PermissionManager.onRequestPermissionsResult.
 */
public interface PermissionHost {
    void requestPermissions(String[] permissions, int requestCode);

    boolean shouldShowRequestPermissionRationale(String permission);
}
