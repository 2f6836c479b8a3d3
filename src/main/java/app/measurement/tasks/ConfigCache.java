/*
 * A cache holding at most 20 entries whose misses are filled from a config store. create checks
 * the key, lets the store load its data (from an already held zzfe entry via n, otherwise via m),
 * and then reads the result from the store's own cache j. It returns null when the store's s(key)
 * is false.
 */
package app.measurement.tasks;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.measurement.zzc;
import com.google.android.gms.internal.measurement.zzfe;
import com.google.android.gms.measurement.internal.zzfp;

import java.util.LinkedHashMap;

public final class ConfigCache extends app.cache.BoundedCache {

    public final zzfp config;

    public ConfigCache(zzfp config) {
        // 20 is the size limit passed to BoundedCache.
        super(20);
        this.config = config;
    }

    @Override
    public final Object create(Object key) {
        String key2 = (String) key;
        Preconditions.g(key2);
        zzfp store = this.config;
        store.h();
        Preconditions.g(key2);
        boolean exists = store.s(key2);
        zzc result = null;
        if (exists) {
            // The key must be present and map to a non-null value for n to be used; a key mapped
            // to null takes the m path like a missing key.
            if (store.h.containsKey(key2) && store.h.getOrDefault(key2, null) != null) {
                store.n(key2, (zzfe) store.h.getOrDefault(key2, null));
            } else {
                store.m(key2);
            }
            app.cache.BoundedCache lockObj;
            app.cache.BoundedCache cacheRef = lockObj = store.j;
            LinkedHashMap map;
            // The copy is taken under the lock of store.j, so the lookup below reads a consistent
            // snapshot even if j is changed concurrently.
            synchronized (lockObj) {
                map = new LinkedHashMap<>(cacheRef.map);
            }
            result = (zzc) map.get(key2);
        }
        return result;
    }
}
