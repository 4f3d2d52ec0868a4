package com.library.im.cache;

import android.support.v4.util.LruCache;

import com.library.im.domain.EaseUser;

/**
 * Keeps EaseUser objects in a least-recently-used cache whose capacity is a twentieth of the
 * maximum heap.
 */
public class DbCache {

    private LruCache<String, EaseUser> cache = null;

    public DbCache() {
        // For example, a 268435456-byte heap gives 13421772, in the same units sizeOf returns.
        int maxMemory = (int) (Runtime.getRuntime().maxMemory() / 20L);
        cache = new LruCache<String, EaseUser>(maxMemory) {
            @Override
            protected int sizeOf(String key, EaseUser value) {
                // Eviction counts getSize, not entries.
                return value.getSize();
            }
        };
    }

    public EaseUser put(String key, EaseUser value) {
        return cache.put(key, value);
    }

    public EaseUser get(String key) {
        return cache.get(key);
    }

    /**
     * Returns the live cache, bypassing this wrapper.
     */
    public LruCache<String, EaseUser> get() {
        return cache;
    }
}
