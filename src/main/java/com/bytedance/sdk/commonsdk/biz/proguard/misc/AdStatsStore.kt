/*
 * Gives named, typed access to values kept in KvStore. These are per-format ad request, show and
 * click counters (native, interstitial, reward, banner and splash), a device identifier, the last
 * recorded version name, a stored ad configuration, several upload flags and the first-open time.
 * Each getter and setter pairs one key constant with one KvStore call, so a setter replaces the
 * stored value rather than adding to it. getAppOpenDays is the one method with logic: its first
 * call records the current time, and later calls derive a day count from it. DeviceIdManager reads
 * and writes the device id through this object.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.misc

import com.tornebex.common.data.bean.AdCodeResponse
import com.blankj.utilcode.util.TimeUtils

object AdStatsStore {

    // 上一次记录的应用版本号
    const val KEY_LAST_VERSION_NAME = "LAST_VERSION_NAME"

    // 被计算的设备标识
    const val KEY_CAL_DEVICE_ID = "KEY_CAL_DEVICE_ID"

    // 广告配置
    const val KEY_TP_AD_CONFIG = "TP_AD_CONFIG"

    // 原生广告请求次数
    const val KEY_NATIVE_REQUEST_COUNT = "NATIVE_REQUEST_COUNT"

    // 原生广告展示次数
    const val KEY_NATIVE_SHOW_COUNT = "NATIVE_SHOW_COUNT"

    // 原生广告点击次数
    const val KEY_NATIVE_CLICK_COUNT = "NATIVE_CLICK_COUNT"

    // 插屏广告请求次数
    const val KEY_INSERT_REQUEST_COUNT = "INSERT_REQUEST_COUNT"

    // 插屏广告展示次数
    const val KEY_INSERT_SHOW_COUNT = "INSERT_SHOW_COUNT"

    // 插屏广告点击次数
    const val KEY_INSERT_CLICK_COUNT = "INSERT_CLICK_COUNT"

    // 激励广告请求次数
    const val KEY_REWARD_REQUEST_COUNT = "REWARD_REQUEST_COUNT"

    // 激励广告展示次数
    const val KEY_REWARD_SHOW_COUNT = "REWARD_SHOW_COUNT"

    // 激励广告点击次数
    const val KEY_REWARD_CLICK_COUNT = "REWARD_CLICK_COUNT"

    // 横幅广告请求次数
    const val KEY_BANNER_REQUEST_COUNT = "BANNER_REQUEST_COUNT"

    // 横幅广告展示次数
    const val KEY_BANNER_SHOW_COUNT = "BANNER_SHOW_COUNT"

    // 横幅广告点击次数
    const val KEY_BANNER_CLICK_COUNT = "BANNER_CLICK_COUNT"

    // 开屏广告请求次数
    const val KEY_SPLASH_REQUEST_COUNT = "SPLASH_REQUEST_COUNT"

    // 开屏广告展示次数
    const val KEY_SPLASH_SHOW_COUNT = "SPLASH_SHOW_COUNT"

    // 开屏广告点击次数
    const val KEY_SPLASH_CLICK_COUNT = "SPLASH_CLICK_COUNT"

    // 用户上报状态
    const val KEY_TMP_STATIC_UPLOAD_USER = "TMP_STATIC_UPLOAD_USER"

    /**
     * Upload flag read by isUploadEquipWithUpid, which treats an unset entry as true, so the
     * answer stays yes until setUploadEquipWithUpid stores false.
     */
    const val KEY_UPLOAD_EQUIP_WITH_UPID = "UPLOAD_EQUIP_WITH_UPID"

    /**
     * Upload flag with the same true-when-unset reading, through isNewUploadEquip and
     * setNewUploadEquip.
     */
    const val KEY_NEW_UPLOAD_EQUIP = "NEW_UPLOAD_EQUIP"

    // 应用首次打开
    const val KEY_APP_FIRST_OPEN = "APP_FIRST_OPEN"

    // 友盟的匿名标识
    const val KEY_UM_OAID = "UM_OAID"

    /**
     * The counter getters return the raw stored int; nothing here increments, resets or bounds
     * these values.
     */
    fun getNativeClickCount(): Int {
        return KvStore.getInt(KEY_NATIVE_CLICK_COUNT)
    }

    fun getBannerClickCount(): Int {
        return KvStore.getInt(KEY_BANNER_CLICK_COUNT)
    }

    fun getBannerRequestCount(): Int {
        return KvStore.getInt(KEY_BANNER_REQUEST_COUNT)
    }

    fun getBannerShowCount(): Int {
        return KvStore.getInt(KEY_BANNER_SHOW_COUNT)
    }

    /**
     * Nullable: DeviceIdManager treats a null or blank result as no id and then syncs or creates
     * one.
     */
    fun getDeviceId(): String? {
        return KvStore.getString(KEY_CAL_DEVICE_ID)
    }

    fun getInsertRequestCount(): Int {
        return KvStore.getInt(KEY_INSERT_REQUEST_COUNT)
    }

    fun getInsertClickCount(): Int {
        return KvStore.getInt(KEY_INSERT_CLICK_COUNT)
    }

    fun getInsertShowCount(): Int {
        return KvStore.getInt(KEY_INSERT_SHOW_COUNT)
    }

    /**
     * orEmpty gives callers an empty string, never null, before any version name has been saved.
     */
    fun getLastVersionName(): String {
        return KvStore.getString(KEY_LAST_VERSION_NAME).orEmpty()
    }

    fun getNativeRequestCount(): Int {
        return KvStore.getInt(KEY_NATIVE_REQUEST_COUNT)
    }

    fun getNativeShowCount(): Int {
        return KvStore.getInt(KEY_NATIVE_SHOW_COUNT)
    }

    /**
     * Returns the day count since first open, counting the first day as 1. The first-open time is
     * stored by the first call, so that call both writes and reads.
     */
    fun getAppOpenDays(): Int {
        return KvStore.getLong(KEY_APP_FIRST_OPEN).let { openFirst ->
            if (openFirst == 0L) {
                KvStore.putLong(KEY_APP_FIRST_OPEN, System.currentTimeMillis())
                1
            } else {
                // Stays 0 when the span computation throws, because runCatching swallows the
                // error, so 0 marks a failure rather than a real day.
                var days = 0
                // Example: 36 hours after the saved time the whole-day span is 1, giving 2. If the
                // clock now reads earlier than the saved time, the negative span is clamped to 0,
                // giving 1.
                runCatching {
                    // 以天（86400000 毫秒）为单位计算间隔
                    days = (TimeUtils.getTimeSpan(
                        System.currentTimeMillis(),
                        openFirst,
                        86400000
                    ).toInt().coerceAtLeast(0) + 1)
                }
                days
            }
        }
    }

    fun getRewardRequestCount(): Int {
        return KvStore.getInt(KEY_REWARD_REQUEST_COUNT)
    }

    fun getRewardClickCount(): Int {
        return KvStore.getInt(KEY_REWARD_CLICK_COUNT)
    }

    fun getRewardShowCount(): Int {
        return KvStore.getInt(KEY_REWARD_SHOW_COUNT)
    }

    fun getSplashClickCount(): Int {
        return KvStore.getInt(KEY_SPLASH_CLICK_COUNT)
    }

    fun getSplashShowCount(): Int {
        return KvStore.getInt(KEY_SPLASH_SHOW_COUNT)
    }

    fun getSplashRequestCount(): Int {
        return KvStore.getInt(KEY_SPLASH_REQUEST_COUNT)
    }

    /**
     * When the store yields null, a newly built AdCodeResponse is returned, so callers never
     * receive null.
     */
    fun getTpAdConfig(): AdCodeResponse {
        return KvStore.getParcelable(KEY_TP_AD_CONFIG, AdCodeResponse::class.java)
            ?: AdCodeResponse()
    }

    /**
     * Setters store the given value as is; to count an event, a caller must read the matching
     * getter, add one and write the result back.
     */
    fun setBannerClickCount(value: Int) {
        KvStore.putInt(KEY_BANNER_CLICK_COUNT, value)
    }

    /**
     * An unset flag reads as true.
     */
    fun isTmpStaticUploadUser(): Boolean {
        return KvStore.getBoolean(KEY_TMP_STATIC_UPLOAD_USER, true)
    }

    /**
     * Returns an empty string, not null, when no value has been saved.
     */
    fun getUmOaid(): String {
        return KvStore.getString(KEY_UM_OAID).orEmpty()
    }

    fun isNewUploadEquip(): Boolean {
        return KvStore.getBoolean(KEY_NEW_UPLOAD_EQUIP, true)
    }

    fun isUploadEquipWithUpid(): Boolean {
        return KvStore.getBoolean(KEY_UPLOAD_EQUIP_WITH_UPID, true)
    }

    fun setBannerShowCount(value: Int) {
        KvStore.putInt(KEY_BANNER_SHOW_COUNT, value)
    }

    fun setBannerRequestCount(value: Int) {
        KvStore.putInt(KEY_BANNER_REQUEST_COUNT, value)
    }

    /**
     * Called by DeviceIdManager.saveDeviceId; getDeviceId reads the same key back.
     */
    fun setDeviceId(value: String?) {
        KvStore.putString(KEY_CAL_DEVICE_ID, value)
    }

    fun setInsertRequestCount(value: Int) {
        KvStore.putInt(KEY_INSERT_REQUEST_COUNT, value)
    }

    fun setInsertClickCount(value: Int) {
        KvStore.putInt(KEY_INSERT_CLICK_COUNT, value)
    }

    fun setInsertShowCount(value: Int) {
        KvStore.putInt(KEY_INSERT_SHOW_COUNT, value)
    }

    fun setLastVersionName(value: String) {
        KvStore.putString(KEY_LAST_VERSION_NAME, value)
    }

    /**
     * Written as a Parcelable and read back by getTpAdConfig with the AdCodeResponse class.
     */
    fun setTpAdConfig(value: AdCodeResponse) {
        KvStore.putParcelable(KEY_TP_AD_CONFIG, value)
    }

    fun setRewardClickCount(value: Int) {
        KvStore.putInt(KEY_REWARD_CLICK_COUNT, value)
    }

    fun setNativeClickCount(value: Int) {
        KvStore.putInt(KEY_NATIVE_CLICK_COUNT, value)
    }

    fun setNativeRequestCount(value: Int) {
        KvStore.putInt(KEY_NATIVE_REQUEST_COUNT, value)
    }

    fun setNativeShowCount(value: Int) {
        KvStore.putInt(KEY_NATIVE_SHOW_COUNT, value)
    }

    fun setRewardRequestCount(value: Int) {
        KvStore.putInt(KEY_REWARD_REQUEST_COUNT, value)
    }

    fun setRewardShowCount(value: Int) {
        KvStore.putInt(KEY_REWARD_SHOW_COUNT, value)
    }

    fun setSplashRequestCount(value: Int) {
        KvStore.putInt(KEY_SPLASH_REQUEST_COUNT, value)
    }

    fun setSplashClickCount(value: Int) {
        KvStore.putInt(KEY_SPLASH_CLICK_COUNT, value)
    }

    fun setSplashShowCount(value: Int) {
        KvStore.putInt(KEY_SPLASH_SHOW_COUNT, value)
    }

    fun setTmpStaticUploadUser(value: Boolean) {
        KvStore.putBoolean(KEY_TMP_STATIC_UPLOAD_USER, value)
    }

    fun setNewUploadEquip(value: Boolean) {
        KvStore.putBoolean(KEY_NEW_UPLOAD_EQUIP, value)
    }

    fun setUmOaid(value: String) {
        KvStore.putString(KEY_UM_OAID, value)
    }

    fun setUploadEquipWithUpid(value: Boolean) {
        KvStore.putBoolean(KEY_UPLOAD_EQUIP_WITH_UPID, value)
    }
}
