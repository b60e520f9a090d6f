// Stand-in for Umeng share (not served): the events of a platform sign-in.
package com.umeng.socialize

import com.umeng.socialize.bean.SHARE_MEDIA

interface UMAuthListener {
    fun onStart(shareMedia: SHARE_MEDIA?)
    fun onComplete(shareMedia: SHARE_MEDIA?, action: Int, data: Map<String, String>?)
    fun onError(shareMedia: SHARE_MEDIA?, action: Int, throwable: Throwable?)
    fun onCancel(shareMedia: SHARE_MEDIA?, action: Int)
}
