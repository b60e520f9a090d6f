package com.tornebex.common.utils.umeng

import com.umeng.socialize.bean.SHARE_MEDIA

/**
 * The platforms the Umeng wrapper signs in with: the app that must be installed and Umeng's name
 * for it.
 */
enum class UMPlatform(val packageName: String, val thirdParty: SHARE_MEDIA) {
    WECHAT("com.tencent.mm", SHARE_MEDIA.WEIXIN),
    CIRCLE("com.tencent.mm", SHARE_MEDIA.WEIXIN_CIRCLE),
}
