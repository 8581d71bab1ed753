package com.selrovel.core.permission;

/**
 * What can ask for runtime permissions (an activity or a fragment); it hands the result back to
 * PermissionManager.onRequestPermissionsResult.
 */
public interface PermissionHost {
    void exeRequestPermissions(String[] permissions, int requestCode);

    boolean exeShouldShowRequestPermissionRationale(String permission);
}
