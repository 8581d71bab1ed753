// Stand-in for the NetEase AR resource cache (com.netease.resource.cache.ResourceCache): the stand-in caches nothing, so it logs each removal it is asked for.
package com.netease.resource.cache;

import android.util.Log;

public class ResourceCache {
    private static final ResourceCache INSTANCE = new ResourceCache();

    public static ResourceCache getInstance() {
        return INSTANCE;
    }

    public void remove(String key) {
        Log.i("ResourceCache", "remove " + key);
    }
}
