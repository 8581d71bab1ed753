// Stand-in for AndFix hot-patching (com.alipay.euler.andfix.patch.PatchManager): there are no patches to load, so it records the app version it was given.
package com.alipay.euler.andfix.patch;

import android.content.Context;
import android.util.Log;

public class PatchManager {
    private String appVersion;

    public PatchManager(Context context) {
    }

    public void init(String appVersion) {
        this.appVersion = appVersion;
    }

    public void loadPatch() {
        Log.i("PatchManager", "no patches for " + appVersion);
    }
}
