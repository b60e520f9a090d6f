// Stand-in for the Downloader library (not served): download events, delivered on the main thread.
package com.download.library

import android.net.Uri

open class DownloadListenerAdapter {

    /** length is -1 while unknown. */
    open fun onProgress(url: String?, downloaded: Long, length: Long, usedTime: Long) {}

    /** throwable is null on success, path the downloaded file; returns whether the result was handled. */
    open fun onResult(throwable: Throwable?, path: Uri?, url: String?, extra: Extra?): Boolean = false
}
