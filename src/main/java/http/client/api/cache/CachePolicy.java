package http.client.api.cache;

import java.util.concurrent.TimeUnit;

import okhttp3.CacheControl;

/**
 * How a request uses the HTTP cache: "no_cache" always asks the server; "cache_only" takes a cached
 * answer up to maxAgeSeconds old and otherwise asks the server.
 */
public class CachePolicy {
    public static final String NO_CACHE = "no_cache";
    public static final String CACHE_ONLY = "cache_only";

    private final int maxAgeSeconds;
    private final String disk;

    public CachePolicy(String disk) {
        this(0, disk);
    }

    public CachePolicy(int maxAgeSeconds, String disk) {
        this.maxAgeSeconds = maxAgeSeconds;
        this.disk = disk;
    }

    public CacheControl toCacheControl() {
        if (NO_CACHE.equals(disk)) {
            return CacheControl.FORCE_NETWORK;
        }
        if (CACHE_ONLY.equals(disk)) {
            return new CacheControl.Builder().maxStale(maxAgeSeconds, TimeUnit.SECONDS).build();
        }
        return null;
    }
}
