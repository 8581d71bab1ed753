package com.selrovel.core.permission;

/**
 * PermissionCallback whose grant does nothing unless overridden.
 */
public abstract class AbsPermissionCallback implements PermissionCallback {
    @Override
    public void onGranted(boolean isAlreadyGranted) {
    }

}
