package com.bytedance.sdk.commonsdk.biz.proguard.sourcecache;

import android.content.Context;

/**
 * Contains some util methods to work with cache for sources.
 *
 */
public class SourceCacheFactory {

    /**
     * Each call makes a new helper over the same database file; call release when done.
     */
    public static SourceCache createCache(Context context) {
        return new SqliteSourceCache(context);
    }

    public static SourceCache createNullCache() {
        return new NullSourceCache();
    }
}
