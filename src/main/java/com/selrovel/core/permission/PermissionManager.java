/*
 * One shared instance maps request codes to callbacks. request checks each permission against the
 * app context. When none is missing, it answers at once with onGranted(true); otherwise it stores
 * the callback under a new code and asks the host. The host must pass the result back to
 * onRequestPermissionsResult with that code. That call removes the entry and sorts the outcome
 * into granted, refused for good, or refused for now.
 */
package com.selrovel.core.permission;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;
import android.util.SparseArray;

import androidx.core.content.ContextCompat;

import com.selrovel.core.utils.DensityUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Runtime permission requests: request asks the host for the permissions not yet granted and, once
 * the host passes the result to onRequestPermissionsResult, reports to the callback.
 */
public class PermissionManager {

    private static final PermissionManager INSTANCE = new PermissionManager();
    /**
     * Codes run from 0x5100 to 0x51FF, 256 in all.
     */
    private static final int BASE_REQUEST_CODE = 0x5100;

    private final SparseArray<PermissionCallback> pending = new SparseArray<>();
    /**
     * Only its low 8 bits are used, so overflowing to a negative value still gives a code in
     * range.
     */
    private int nextCode;

    private PermissionManager() {
    }

    public static PermissionManager get() {
        return INSTANCE;
    }

    public static PermissionManager getInstance() {
        return INSTANCE;
    }

    public void request(PermissionHost host, PermissionCallback callback, Permission... permissions) {
        List<String> missing = new ArrayList<>();
        for (Permission permission : permissions) {
            if (ContextCompat.checkSelfPermission(DensityUtils.getContext(), permission.getPermission())
                    != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission.getPermission());
            }
        }
        // This path also covers an empty permissions list.
        if (missing.isEmpty()) {
            callback.onGranted(true);
            return;
        }
        // E.g. nextCode 257 gives 257 & 0xff = 1, so the code is 0x5101. The 257th request reuses
        // the first code, and put replaces any callback still waiting there.
        int requestCode = BASE_REQUEST_CODE + (nextCode++ & 0xff);
        // The callback is stored before asking, so a result that comes back at once still finds
        // it.
        pending.put(requestCode, callback);
        host.exeRequestPermissions(missing.toArray(new String[0]), requestCode);
    }

    public void requestPermissions(PermissionHost host, PermissionCallback callback, Permission... permissions) {
        request(host, callback, permissions);
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults, PermissionHost host) {
        PermissionCallback callback = pending.get(requestCode);
        // Unknown codes and repeated deliveries are ignored.
        if (callback == null) {
            return;
        }
        // The entry is removed before reporting, so each code reports once.
        pending.remove(requestCode);
        List<String> denied = new ArrayList<>();
        List<String> neverAsk = new ArrayList<>();
        for (int i = 0; i < permissions.length; i++) {
            // A missing grant entry counts as denied.
            if (i >= grantResults.length || grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                denied.add(permissions[i]);
                // After a refusal, no rationale means further requests won't prompt the user, so
                // the permission counts as never-ask.
                if (!host.exeShouldShowRequestPermissionRationale(permissions[i])) {
                    neverAsk.add(permissions[i]);
                }
            }
        }
        // The length check sends an empty, interrupted result to onElse with two empty lists.
        if (denied.isEmpty() && permissions.length > 0) {
            callback.onGranted(false);
        } else if (!neverAsk.isEmpty()) {
            // Any never-ask permission selects onDenied, even if others were only refused for now.
            callback.onDenied(denied, neverAsk);
        } else {
            callback.onElse(denied, neverAsk);
        }
    }

    /** Tells that a permission is off and offers the app's system settings page. */
    public static void showSettingsDialog(Activity activity) {
        showTips(activity, DensityUtils.getString(com.selrovel.core.R.string.module_core_tip_permission_denied));
    }

    public static void showTips(final Activity activity, String message) {
        // Nothing is shown for a null or finishing activity.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        new AlertDialog.Builder(activity)
                .setMessage(message)
                .setNegativeButton(android.R.string.cancel, null)
                .setPositiveButton(com.selrovel.core.R.string.core_permission_settings, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                Uri.fromParts("package", activity.getPackageName(), null));
                        activity.startActivity(intent);
                    }
                })
                .show();
    }
}
