// Stand-in for Getui push's manager (com.igexin.sdk.PushManager): initialize starts the app's push service declared for the SDK's action, a fixed client id, and feedback that is logged.
package com.igexin.sdk;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.util.Log;

public class PushManager {
    public static final String CLIENT_ID = "stub-push-client";
    private static final PushManager INSTANCE = new PushManager();

    public static PushManager getInstance() {
        return INSTANCE;
    }

    public void initialize(Context context) {
        Intent service = new Intent("com.igexin.sdk.action.service.message").setPackage(context.getPackageName());
        ResolveInfo info = context.getPackageManager().resolveService(service, 0);
        if (info != null) {
            context.startService(service.setClassName(context, info.serviceInfo.name));
        }
    }

    public String getClientid(Context context) {
        return CLIENT_ID;
    }

    public boolean sendFeedbackMessage(Context context, String taskId, String messageId, int actionId) {
        Log.i("PushManager", "feedback " + taskId + " " + messageId + " " + actionId);
        return true;
    }
}
