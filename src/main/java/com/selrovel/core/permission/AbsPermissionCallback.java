package com.selrovel.core.permission;

import java.util.List;

/**
 * PermissionCallback whose outcomes do nothing unless overridden.
 */
public abstract class AbsPermissionCallback implements PermissionCallback {
    @Override
    public void onGranted(boolean isAlreadyGranted) {
    }

    @Override
    public void onDenied(List<String> neverAskPermissions) {
    }

    @Override
    public void onElse(List<String> deniedPermissions, List<String> neverAskPermissions) {
    }
}
