// Stand-in for the NetEase AR resource cache (com.netease.resource.cache.ResourceCache): cached files by key.
package com.netease.resource.cache;

import java.util.HashMap;
import java.util.Map;

public class ResourceCache {
    private static final ResourceCache INSTANCE = new ResourceCache();
    private final Map<String, String> files = new HashMap<>();

    public static ResourceCache getInstance() {
        return INSTANCE;
    }

    public void remove(String key) {
        files.remove(key);
    }
}
