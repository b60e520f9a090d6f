/*
 * Checks the cache that SourceCacheFactory builds from a Context. Entries are keyed by URL, and a
 * second put for the same URL replaces the first. Entries also survive release and a fresh
 * createCache on the same Context. The cache from createNullCache returns null for a key that was
 * just put, and the Context-backed cache throws NullPointerException for a null value or a null
 * key.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.sourcecache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import android.content.Context;

import com.bytedance.sdk.commonsdk.biz.proguard.videocache.SourceInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SourceCacheFactoryTest {

    @Test
    public void sourceInfoIsStoredAndReadBackByUrl() {
        Context context = RuntimeEnvironment.getApplication();
        SourceCache cache = SourceCacheFactory.createCache(context);
        // A fresh Robolectric application has nothing stored yet, so the first lookup is null.
        assertNull(cache.get("http://v/a.mp4"));

        cache.put("http://v/a.mp4", new SourceInfo("http://v/a.mp4", 1024, "video/mp4"));
        cache.put("http://v/b.m3u8", new SourceInfo("http://v/b.m3u8", 77, "application/x-mpegURL"));
        // This put replaces the 1024-length entry for a.mp4, so the reopened cache must read 2048.
        cache.put("http://v/a.mp4", new SourceInfo("http://v/a.mp4", 2048, "video/mp4"));
        cache.release();

        // A new instance from the same Context must still see both entries, so they have to
        // outlive release of the first instance.
        SourceCache reopened = SourceCacheFactory.createCache(context);
        SourceInfo a = reopened.get("http://v/a.mp4");
        assertEquals(2048, a.length);
        assertEquals("video/mp4", a.mime);
        assertEquals(77, reopened.get("http://v/b.m3u8").length);
        reopened.release();
    }

    @Test
    public void theNullCacheForgetsAndTheSqliteCacheRefusesNulls() {
        SourceCache none = SourceCacheFactory.createNullCache();
        none.put("u", new SourceInfo("u", 1, "m"));
        assertNull(none.get("u"));

        SourceCache cache = SourceCacheFactory.createCache(RuntimeEnvironment.getApplication());
        try {
            // fail runs only if put returns normally; the empty catch block accepts the expected
            // NullPointerException.
            cache.put("u", null);
            fail();
        } catch (NullPointerException expected) {
        }
        try {
            cache.get(null);
            fail();
        } catch (NullPointerException expected) {
        }
        cache.release();
    }
}
