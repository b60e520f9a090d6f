/*
 * Serves video urls from a local file cache, with one VideoCacheProxy per process that getProxy
 * creates lazily under a lock. getProxyUrl answers a file uri when isCached finds a complete copy.
 * Otherwise it returns the url and queues at most one download per url. fetch streams the response
 * into a ".download" file and renames it into place. Only after that does it record the length and
 * mime type, which isCached checks against the file's size.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.cache

import android.content.Context
import android.net.Uri
import com.bytedance.sdk.commonsdk.biz.proguard.event.DigestUtils
import com.bytedance.sdk.commonsdk.biz.proguard.sourcecache.SourceCache
import com.bytedance.sdk.commonsdk.biz.proguard.sourcecache.SourceCacheFactory
import com.bytedance.sdk.commonsdk.biz.proguard.videocache.SourceInfo
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.Executors

/**
 * 视频缓存：一个进程一个缓存代理。
 */
object VideoCacheManager {

    private var proxy: VideoCacheProxy? = null

    @JvmStatic
    @Synchronized
    fun getProxy(context: Context): VideoCacheProxy {
        return proxy ?: VideoCacheProxy(context.applicationContext).also { proxy = it }
    }
}

/**
 * Plays a video from the local copy once it is complete, otherwise from its url while a copy is
 * fetched in the background. What is known of each source (length, mime) is kept in the source
 * cache, so a partly written file is never played.
 */
class VideoCacheProxy(context: Context) {

    private val cacheDir = File(context.cacheDir, "video-cache").apply { mkdirs() }
    private val sourceCache: SourceCache = SourceCacheFactory.createCache(context)
    /**
     * A single thread, so queued downloads run one at a time in the order they were requested.
     */
    private val executor = Executors.newSingleThreadExecutor()
    /**
     * Urls whose download is queued or running; read and changed only while synchronized on the
     * set.
     */
    private val pending = HashSet<String>()

    fun getProxyUrl(url: String): String {
        // Non-http(s) urls, such as local paths, pass through unchanged and are never downloaded.
        if (!url.startsWith("http://") && !url.startsWith("https://")) {
            return url
        }
        val file = cacheFile(url)
        if (isCached(url)) {
            return Uri.fromFile(file).toString()
        }
        synchronized(pending) {
            // A url already pending gets its network url back without a second download being
            // queued.
            if (!pending.add(url)) return url
        }
        executor.execute {
            try {
                fetch(url, file)
            } catch (e: Exception) {
                // On failure any file at the cache path is deleted, and the finally block clears
                // the pending mark so a later call can retry.
                file.delete()
            } finally {
                synchronized(pending) { pending.remove(url) }
            }
        }
        return url
    }

    fun isCached(url: String): Boolean {
        val info = sourceCache.get(url) ?: return false
        val file = cacheFile(url)
        // A record of length 0, or a file of another size (record 5000 bytes, file 3000), counts
        // as not cached.
        return info.length > 0 && file.length() == info.length
    }

    private fun fetch(url: String, file: File) {
        val connection = URL(url).openConnection() as HttpURLConnection
        try {
            connection.connectTimeout = 10_000
            connection.readTimeout = 10_000
            // A non-200 answer writes and records nothing, so the next request for the url queues
            // the download again.
            if (connection.responseCode != HttpURLConnection.HTTP_OK) return
            val temp = File(file.path + ".download")
            var length = 0L
            connection.inputStream.use { input ->
                temp.outputStream().use { output -> length = input.copyTo(output) }
            }
            if (!temp.renameTo(file)) {
                temp.delete()
                return
            }
            // Written only after a successful rename; a missing content type is stored as an empty
            // string.
            sourceCache.put(url, SourceInfo(url, length, connection.contentType ?: ""))
        } finally {
            connection.disconnect()
        }
    }

    /**
     * Names the file by DigestUtils.md5 of the url's bytes, so the same url maps to the same file.
     */
    private fun cacheFile(url: String): File = File(cacheDir, DigestUtils.md5(url.toByteArray()))
}
