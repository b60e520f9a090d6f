package com.pelritec.shiguang.update.utils

import android.content.Context
import com.blankj.utilcode.util.AppUtils
import com.pelritec.shiguang.update.activity.UpdateType10Activity
import com.pelritec.shiguang.update.model.DownloadInfo

/** Offers an update found by the version check. */
object AppUpdateUtils {

    /** Opens the update screen when the offered version is newer than the installed one. */
    fun checkUpdate(context: Context, info: DownloadInfo) {
        if (info.versionCode > AppUtils.getAppVersionCode()) {
            UpdateType10Activity.launch(context, info)
        }
    }
}
