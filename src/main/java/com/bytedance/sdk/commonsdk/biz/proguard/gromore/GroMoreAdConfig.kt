/*
 * Stores and reads GroMore ad settings through KvStore: an app id, a backend key, a global switch,
 * and a unit id plus an on/off flag for each of six ad slots (insert, reward, splash, banner,
 * native, drama insert). Setters write the raw values without any checks, and getters read them
 * back. The is...Ready methods combine three stored values, so a slot counts as usable only once
 * the global switch, that slot's id and that slot's flag have all been saved.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.gromore

import com.bytedance.sdk.commonsdk.biz.proguard.misc.KvStore
import com.blankj.utilcode.util.StringUtils

/**
 * GroMore 广告配置数据管理类
 */
object GroMoreAdConfig {
    /**
     * These are KvStore keys, so renaming one stops the getters from finding values already saved
     * under the old name.
     */
    const val GM_KEY = "GM_KEY"
    const val GM_ID = "GM_ID"
    /**
     * Every is...Ready check reads this global switch key first.
     */
    const val GM_AD_STATUS = "GM_AD_STATUS"

    const val GM_INSERT_ID = "GM_INSERT_ID"
    const val GM_INSERT_STATUS = "GM_INSERT_STATUS"

    const val GM_REWARD_ID = "GM_REWARD_ID"
    const val GM_REWARD_STATUS = "GM_REWARD_STATUS"

    const val GM_SPLASH_ID = "GM_SPLASH_ID"
    const val GM_SPLASH_STATUS = "GM_SPLASH_STATUS"

    const val GM_BANNER_ID = "GM_BANNER_ID"
    const val GM_BANNER_STATUS = "GM_BANNER_STATUS"

    const val GM_NATIVE_ID = "GM_NATIVE_ID"
    const val GM_NATIVE_STATUS = "GM_NATIVE_STATUS"

    const val GM_DRAMA_INSERT_ID = "GM_DRAMA_INSERT_ID"
    const val GM_DRAMA_INSERT_STATUS = "GM_DRAMA_INSERT_STATUS"

    // 应用ID
    fun setAppId(value: String?) {
        // A null value is handed to KvStore unchanged.
        KvStore.putString(GM_ID, value)
    }
    // 插屏广告ID
    fun setInsertId(value: String?) {
        KvStore.putString(GM_INSERT_ID, value)
    }

    // 激励广告ID
    fun setRewardId(value: String?) {
        KvStore.putString(GM_REWARD_ID, value)
    }

    // 开屏广告ID
    fun setSplashId(value: String?) {
        KvStore.putString(GM_SPLASH_ID, value)
    }

    // 横幅广告ID
    fun setBannerId(value: String?) {
        KvStore.putString(GM_BANNER_ID, value)
    }

    // 原生广告ID
    fun setNativeId(value: String?) {
        KvStore.putString(GM_NATIVE_ID, value)
    }

    // 第二个插屏广告ID
    fun setDramaInsertId(value: String?) {
        KvStore.putString(GM_DRAMA_INSERT_ID, value)
    }

    // 后台key
    fun setApiKey(value: String?) {
        KvStore.putString(GM_KEY, value)
    }

    // 全局广告开关
    fun setAdEnabled(value: Boolean) {
        // 广告开关
        KvStore.putBoolean(GM_AD_STATUS, value)
    }

    // 全局广告开关
    fun isAdEnabled(): Boolean {
        // This defaults to false, so every is...Ready method returns false until
        // setAdEnabled(true) has been stored.
        return KvStore.getBoolean(GM_AD_STATUS,false)
    }

    // 应用ID
    fun getAppId(): String? {
        // Unlike the other id getters, this one passes KvStore a fallback for when nothing is
        // stored under the key.
        return KvStore.getString(GM_ID,"0000000")
    }

    // 插屏广告ID
    fun getInsertId(): String? {
        // No default is given here, so isInsertReady tests whatever KvStore returns for a missing
        // key.
        return KvStore.getString(GM_INSERT_ID)
    }

    // 开屏广告ID
    fun getSplashId(): String? {
        return KvStore.getString(GM_SPLASH_ID)
    }

    // 激励广告ID
    fun getRewardId(): String? {
        return KvStore.getString(GM_REWARD_ID)
    }

    // 横幅广告ID
    fun getBannerId(): String? {
        return KvStore.getString(GM_BANNER_ID)
    }

    // 原生广告ID
    fun getNativeId(): String? {
        return KvStore.getString(GM_NATIVE_ID)
    }

    // 后台key
    fun getApiKey(): String? {
        return KvStore.getString(GM_KEY)
    }

    // 第二个插屏广告ID
    fun getDramaInsertId(): String? {
        return KvStore.getString(GM_DRAMA_INSERT_ID)
    }

    // 插屏广告开关
    fun setInsertStatus(value: Boolean) {
        // A slot flag alone does not enable a slot; see isInsertReady for the full condition.
        KvStore.putBoolean(GM_INSERT_STATUS,value)
    }

    // 激励广告开关
    fun setRewardStatus(value: Boolean) {
        KvStore.putBoolean(GM_REWARD_STATUS,value)
    }


    // 开屏广告开关
    fun setSplashStatus(value: Boolean) {
        KvStore.putBoolean(GM_SPLASH_STATUS,value)
    }

    // 横幅广告开关
    fun setBannerStatus(value: Boolean) {
        KvStore.putBoolean(GM_BANNER_STATUS,value)
    }

    // 原生广告开关
    fun setNativeStatus(value: Boolean) {
        KvStore.putBoolean(GM_NATIVE_STATUS,value)
    }

    // 第二个插屏广告开关
    fun setDramaInsertStatus(value: Boolean) {
        KvStore.putBoolean(GM_DRAMA_INSERT_STATUS,value)
    }

    /**
     * The three checks short-circuit from left to right. For example, with the global switch true,
     * the insert id "abc" and the insert flag false, the result is false. A null or zero-length id
     * also gives false, because StringUtils.isEmpty treats both as empty.
     */
    fun isInsertReady(): Boolean {
        return isAdEnabled() && !StringUtils.isEmpty(getInsertId()) && KvStore.getBoolean(GM_INSERT_STATUS,false)
    }

    /**
     * This uses the same three-part check as isInsertReady, applied to the splash id and splash
     * flag.
     */
    fun isSplashReady(): Boolean {
        return isAdEnabled() && !StringUtils.isEmpty(getSplashId()) && KvStore.getBoolean(GM_SPLASH_STATUS,false)
    }

    /**
     * This is the same check, for the reward slot.
     */
    fun isRewardReady(): Boolean {
        return isAdEnabled() && !StringUtils.isEmpty(getRewardId()) && KvStore.getBoolean(GM_REWARD_STATUS,false)
    }

    /**
     * This is the same check, for the banner slot.
     */
    fun isBannerReady(): Boolean {
        return isAdEnabled() && !StringUtils.isEmpty(getBannerId()) && KvStore.getBoolean(GM_BANNER_STATUS,false)
    }

    /**
     * This is the same check, for the native slot.
     */
    fun isNativeReady(): Boolean {
        return isAdEnabled() && !StringUtils.isEmpty(getNativeId()) && KvStore.getBoolean(GM_NATIVE_STATUS,false)
    }

    fun isDramaInsertReady(): Boolean {
        // The drama insert slot has its own id and flag, separate from the first insert slot.
        return isAdEnabled() && !StringUtils.isEmpty(getDramaInsertId()) && KvStore.getBoolean(GM_DRAMA_INSERT_STATUS,false)
    }
}
