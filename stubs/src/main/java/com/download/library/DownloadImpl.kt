// Stand-in for the Downloader library (not served): downloads a URL to the app's download folder
// on a background thread, resuming a partial file when asked, and reports progress and the result
// on the main thread.
package com.download.library

import android.content.Context
import android.net.Uri
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import java.io.File
import java.io.FileOutputStream
import java.net.HttpURLConnection
import java.net.URL
import kotlin.concurrent.thread

object DownloadImpl {
    @JvmStatic
    fun with(context: Context) = DownloadTask(context.applicationContext)
}

class DownloadTask internal constructor(private val context: Context) {
    private var url: String = ""
    private var breakPoint = false
    private var quickProgress = false
    private var enableIndicator = false
    private var forceDownload = false
    private var target: File? = null

    fun url(url: String?) = apply { this.url = url.orEmpty() }

    /** The file to download to, in place of the default one that [targetFile] names. */
    fun target(file: File) = apply { target = file }

    /** A notification of the progress (not shown by this stand-in). */
    fun setEnableIndicator(enable: Boolean) = apply { enableIndicator = enable }

    /** Download on a metered network too (this stand-in always does). */
    fun setForceDownload(force: Boolean) = apply { forceDownload = force }

    fun setOpenBreakPointDownload(open: Boolean) = apply { breakPoint = open }

    /** Reports every chunk instead of at most every 300 ms. */
    fun quickProgress() = apply { quickProgress = true }

    /** The file the download goes to: the one given to [target], else the app's download folder, named
     *  after the URL's last segment. */
    fun targetFile(): File {
        target?.let { return it }
        val dir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS) ?: File(context.filesDir, "download")
        dir.mkdirs()
        val name = Uri.parse(url).lastPathSegment?.takeIf { it.isNotBlank() } ?: "download-${url.hashCode()}"
        return File(dir, name)
    }

    fun enqueue(listener: DownloadListenerAdapter) {
        val main = Handler(Looper.getMainLooper())
        val file = targetFile()
        val extra = Extra(url, file, breakPoint)
        thread(name = "downloader") {
            val start = SystemClock.elapsedRealtime()
            var error: Throwable? = null
            try {
                var done = if (breakPoint && file.exists()) file.length() else 0L
                val conn = URL(url).openConnection() as HttpURLConnection
                if (done > 0) conn.setRequestProperty("Range", "bytes=$done-")
                val code = conn.responseCode
                if (code !in 200..299) throw java.io.IOException("HTTP $code for $url")
                if (code != HttpURLConnection.HTTP_PARTIAL) done = 0
                val total = conn.contentLengthLong.let { if (it < 0) -1 else it + done }
                var last = 0L
                conn.inputStream.use { input ->
                    FileOutputStream(file, done > 0).use { out ->
                        val buf = ByteArray(8192)
                        while (true) {
                            val n = input.read(buf)
                            if (n < 0) break
                            out.write(buf, 0, n)
                            done += n
                            val now = SystemClock.elapsedRealtime()
                            if (quickProgress || now - last >= 300) {
                                last = now
                                val d = done
                                main.post { listener.onProgress(url, d, total, now - start) }
                            }
                        }
                    }
                }
                val d = done
                main.post { listener.onProgress(url, d, total, SystemClock.elapsedRealtime() - start) }
            } catch (t: Throwable) {
                error = t
            }
            val failure = error
            main.post { listener.onResult(failure, if (failure == null) Uri.fromFile(file) else null, url, extra) }
        }
    }
}
