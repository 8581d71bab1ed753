/*
 * Six constants, each wrapping one android.Manifest.permission string. PermissionManager.request
 * checks and requests each one through getPermission.
 */
package com.selrovel.core.permission;

import android.Manifest;

public enum Permission {
    STORAGE_READE(Manifest.permission.READ_EXTERNAL_STORAGE),
    STORAGE_WRITE(Manifest.permission.WRITE_EXTERNAL_STORAGE),
    LOCATION_COARSE(Manifest.permission.ACCESS_COARSE_LOCATION),
    CAMERA(Manifest.permission.CAMERA),
    PHONE_READ_PHONE_STATE(Manifest.permission.READ_PHONE_STATE),
    MICROPHONE_RECORD_AUDIO(Manifest.permission.RECORD_AUDIO);

    private final String permission;

    Permission(String permission) {
        this.permission = permission;
    }

    /**
     * The platform string, e.g. CAMERA gives android.permission.CAMERA.
     */
    public String getPermission() {
        return permission;
    }
}
