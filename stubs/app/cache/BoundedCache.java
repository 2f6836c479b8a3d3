// Stand-in for androidx.collection LruCache: a bounded map whose missing entries come from create().
package app.cache;

import java.util.LinkedHashMap;

public abstract class BoundedCache {
    public final int maxSize;
    public final LinkedHashMap map = new LinkedHashMap(0, 0.75f, true);

    protected BoundedCache(int maxSize) {
        this.maxSize = maxSize;
    }

    protected Object create(Object key) {
        return null;
    }
}
