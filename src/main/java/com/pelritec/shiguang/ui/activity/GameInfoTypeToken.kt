package com.pelritec.shiguang.ui.activity

import com.bytedance.sdk.commonsdk.biz.proguard.reflect.TypeHolder
import com.pelritec.shiguang.info.GameInfo

/**
 * Subclassing keeps GameInfo as the type argument passed to Gson's fromJson.
 */
class GameInfoTypeToken: TypeHolder<GameInfo>() {

}
