package com.bytedance.sdk.commonsdk.biz.proguard.sourcecache;

import com.bytedance.sdk.commonsdk.biz.proguard.videocache.SourceInfo;

/**
 * Cache for info about sources.
 */
public interface SourceCache {

    /**
     * Returns info about source by its url or null if there are no info in cache.
     *
     * @param url url to get info
     * @return existing info or {@code null} if there are no such info in cache
     */
    SourceInfo get(String url);

    /**
     * Put new info into cache.
     *
     * @param url        url of source of info
     * @param sourceInfo info to cache
     */
    void put(String url, SourceInfo sourceInfo);

    /**
     * Release all resources held by cache
     */
    void release();


}
