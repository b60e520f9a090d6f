// Stand-in for Umeng share (not served): platform sign-in. A sign-in service: no platform app can
// answer here, so a sign-in reports an error (the platform app missing or not answering) and no
// platform is ever authorised.
package com.umeng.socialize

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import com.umeng.socialize.bean.SHARE_MEDIA

class UMShareAPI private constructor() {

    var shareConfig = UMShareConfig()
        private set

    fun setShareConfig(config: UMShareConfig) {
        shareConfig = config
    }

    fun isAuthorize(activity: Activity, media: SHARE_MEDIA?): Boolean = false

    fun deleteOauth(activity: Activity, media: SHARE_MEDIA?, listener: UMAuthListener?) {
        listener?.onComplete(media, ACTION_DELETE, emptyMap())
    }

    fun getPlatformInfo(activity: Activity, media: SHARE_MEDIA?, listener: UMAuthListener) {
        listener.onStart(media)
        val installed = try {
            activity.packageManager.getPackageInfo(WECHAT_PACKAGE, 0); true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
        val reason = if (installed) "no answer from $WECHAT_PACKAGE" else "$WECHAT_PACKAGE is not installed"
        listener.onError(media, ACTION_GET_PROFILE, IllegalStateException(reason))
    }

    fun release() {}

    fun onSaveInstanceState(outState: Bundle) {}

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {}

    companion object {
        const val ACTION_DELETE = 1
        const val ACTION_GET_PROFILE = 2
        private const val WECHAT_PACKAGE = "com.tencent.mm"
        private val instance by lazy { UMShareAPI() }

        @JvmStatic
        fun get(context: Context): UMShareAPI = instance
    }
}
