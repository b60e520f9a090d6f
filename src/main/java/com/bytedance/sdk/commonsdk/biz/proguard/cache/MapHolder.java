package com.bytedance.sdk.commonsdk.biz.proguard.cache;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A map of the Fly component graph bounded to maxSize entries: when it is full, the entry used
 * least recently goes first. All methods are synchronized.
 */
public class MapHolder<K, V> {
    public final int maxSize;
    public final LinkedHashMap<K, V> map;

    public MapHolder(final int maxSize) {
        this.maxSize = maxSize;
        // Access order, so get() counts as a use.
        this.map = new LinkedHashMap<K, V>(16, 0.75f, true) {
            @Override
            protected boolean removeEldestEntry(Map.Entry<K, V> eldest) {
                return size() > maxSize;
            }
        };
    }

    public synchronized int size() {
        return map.size();
    }

    public synchronized V get(K key) {
        return map.get(key);
    }

    public synchronized V put(K key, V value) {
        return map.put(key, value);
    }

    public synchronized V remove(K key) {
        return map.remove(key);
    }

    public synchronized boolean containsKey(K key) {
        return map.containsKey(key);
    }

    public synchronized void clear() {
        map.clear();
    }

    /**
     * Makes the maps of the graph: the "extras" map and the service cache of the repository
     * manager each get their own.
     */
    public interface MapEntry<K, V> {
        MapHolder<K, V> build();
    }
}
