package com.pelritec.shiguang.ui.activity

import com.bytedance.sdk.commonsdk.biz.proguard.reflect.TypeHolder
import com.pelritec.shiguang.info.UserInfo

/**
 * Subclassing keeps UserInfo as the type argument passed to Gson's fromJson.
 */
class UserInfoTypeToken: TypeHolder<UserInfo>() {

}
