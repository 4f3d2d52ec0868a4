package com.library.im.cache;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.library.im.domain.EaseUser;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Names and avatars of chat ids, kept in a DbCache. A missing one is resolved by the app's
 * Process off the main thread.
 */
public class ContactsCacheUtils {

    private static ContactsCacheUtils instance;

    private final DbCache cache = new DbCache();
    /**
     * Keys with a lookup in flight, so repeated misses start only one. The set is guarded by its
     * own lock.
     */
    private final Set<String> loading = new HashSet<>();
    /**
     * A single worker, so lookups run one at a time, in order.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private Process process;

    public static synchronized ContactsCacheUtils getInstance(Context context) {
        if (instance == null) {
            instance = new ContactsCacheUtils();
        }
        return instance;
    }

    public void setProcess(Process process) {
        this.process = process;
    }

    public void addCache(String key, EaseUser user) {
        cache.put(key, user);
    }

    /**
     * @return the cached user, or null. On a miss the user is resolved in the background, and
     * onLoaded then runs on the main thread once it is cached.
     */
    public EaseUser getUser(final String key, final Runnable onLoaded) {
        EaseUser user = cache.get(key);
        // Without a Process, a miss returns null and nothing is loaded.
        if (user != null || process == null) {
            return user;
        }
        synchronized (loading) {
            // The key is already loading. This caller's onLoaded is not kept; only the first
            // caller is notified.
            if (!loading.add(key)) {
                return null;
            }
        }
        executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    EaseUser user = process.process(key);
                    // A null result is neither cached nor notified, so a later call tries again.
                    if (user != null) {
                        cache.put(key, user);
                        handler.post(onLoaded);
                    }
                } finally {
                    // Removed even when process throws, so the key can be retried.
                    synchronized (loading) {
                        loading.remove(key);
                    }
                }
            }
        });
        return null;
    }
}
