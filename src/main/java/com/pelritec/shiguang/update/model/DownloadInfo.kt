package com.pelritec.shiguang.update.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * An update the server offers: where to download it, its version, size and checksum, whether it
 * is forced, and its changelog. Built fluently by the update check; handed to the update screens.
 */
@Parcelize
class DownloadInfo(
    var downUrl: String = "",
    var versionCode: Int = 0,
    var versionName: String = "",
    var forceUpdate: Boolean = false,
    var size: Long = 0,
    var md5: String = "",
    var updateLog: String = "",
) : Parcelable {

    fun downUrl(value: String) = apply { downUrl = value }

    fun versionCode(value: Int) = apply { versionCode = value }

    fun versionName(value: String) = apply { versionName = value }

    fun forceUpdate(value: Boolean) = apply { forceUpdate = value }

    fun size(value: Long) = apply { size = value }

    fun md5(value: String) = apply { md5 = value }

    fun updateLog(value: String) = apply { updateLog = value }

    /** The changelog the update screens show. */
    fun getContent(): String = updateLog

    /** The version name the update screens show. */
    fun getVersion(): String = versionName

    fun isForceUpdate(): Boolean = forceUpdate
}
