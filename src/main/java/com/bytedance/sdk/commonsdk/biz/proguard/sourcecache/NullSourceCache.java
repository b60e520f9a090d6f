package com.bytedance.sdk.commonsdk.biz.proguard.sourcecache;

import com.bytedance.sdk.commonsdk.biz.proguard.videocache.SourceInfo;

/**
 * Dummy implementation of {@link SourceCache}. For tech purpose only.
 *
 */
public class NullSourceCache implements SourceCache {

    @Override
    public SourceInfo get(String url) {
        // Always a miss; put stores nothing, so get never returns cached info.
        return null;
    }

    @Override
    public void put(String url, SourceInfo sourceInfo) {
        // do nothing
    }

    @Override
    public void release() {
        // do nothing
    }
}
