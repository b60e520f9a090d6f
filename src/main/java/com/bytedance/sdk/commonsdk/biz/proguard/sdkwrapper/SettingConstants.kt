/*
 * Holds a settings file name as a compile-time constant, inlined wherever it is referenced.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.sdkwrapper

object SettingConstants {

    const val settingFile = "SDK_Setting_5693872.json"
}
