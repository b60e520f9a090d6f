package com.bytedance.sdk.commonsdk.biz.proguard.sign


/**
 * Persisted flags: whether the privacy dialog must still be shown (until the user agrees) and
 * whether the device or account is black-listed (no ads, no lottery).
 */
object PrivacyFlags {
    const val showPrivacyKey = "SHOW_PRIVACY"
    const val blackListKey = "BLACK_LIST"

    fun isShowPrivacy(): Boolean = SpHelper.getInstance(null).getBoolean(showPrivacyKey, true)

    fun setShowPrivacy(value: Boolean) {
        SpHelper.getInstance(null).put(showPrivacyKey, value)
    }

    fun isBlackList(): Boolean = SpHelper.getInstance(null).getBoolean(blackListKey, false)

    fun setBlackList(value: Boolean) {
        SpHelper.getInstance(null).put(blackListKey, value)
    }
}
