package com.selrovel.core.permission;

/**
 * PermissionHost under its other name.
 */
public interface PermissionRequester extends PermissionHost {
}
