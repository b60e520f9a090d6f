// Stand-in for Umeng share (not served): the share/sign-in platforms.
package com.umeng.socialize.bean

enum class SHARE_MEDIA { WEIXIN, WEIXIN_CIRCLE }
