package com.bytedance.sdk.commonsdk.biz.proguard.api2

import com.tiamosu.fly.http.callback.Callback
import io.reactivex.rxjava3.disposables.Disposable

/**
 * Each call returns a Disposable that may be null, so null-check it before disposing. Disposing it
 * drops the request. The result reaches the callback, typed by the caller's T.
 */
interface ApiService {

    /**
     * mobileAes is passed as the caller supplies it.
     */
    fun <T> bindMobile(mobileAes: String, callback: Callback<T>): Disposable?

    fun <T> fetchAds(callback: Callback<T>): Disposable?

    fun <T> verificationLogin(verificationLoginAes: String, isNewVersion: String, callback: Callback<T>): Disposable?

    fun <T> fetchCategories(callback: Callback<T>): Disposable?

    fun <T> reportNetwork(aes: String, network_status: String, callback: Callback<T>): Disposable?

    fun <T> fetchSettings(callback: Callback<T>): Disposable?

    fun <T> fetchPagedRecords(pageIndex: Int, pageSize: Int, callback: Callback<T>): Disposable?

    fun <T> fetchRanking(callback: Callback<T>): Disposable?

    fun <T> passwordLogin(pwdLoginAes: String, isNewVersion: String, callback: Callback<T>): Disposable?

    fun <T> fetchInvites(callback: Callback<T>): Disposable?

    fun <T> fetchWithdrawInfo(aes: String, callback: Callback<T>): Disposable?

    fun <T> fetchAesPayload(aes: String, callback: Callback<T>): Disposable?

    fun <T> uploadDeviceToken(deviceToken: String, network_status: String, callback: Callback<T>): Disposable?

    fun <T> queryIpLocation(ip: String, callback: Callback<T>): Disposable?

    fun <T> addAddress(addAddressAes: String, isNewVersion: String, callback: Callback<T>): Disposable?

    fun <T> fetchNotices(callback: Callback<T>): Disposable?

    fun <T> fetchHomeData(callback: Callback<T>): Disposable?

    fun <T> fetchWallet(callback: Callback<T>): Disposable?

    fun <T> fetchGameConfig(gameKey: String, callback: Callback<T>): Disposable?

    fun <T> fetchUser(user: String, callback: Callback<T>): Disposable?

    fun <T> fetchAppVersion(callback: Callback<T>): Disposable?

    fun <T> exchangePoints(exchangeAes: String, isNewVersion: String, callback: Callback<T>): Disposable?

    fun <T> verifyRealName(realAes: String, isNewVersion: String, callback: Callback<T>): Disposable?

    fun <T> fetchGameInfo(gameKey: String, callback: Callback<T>): Disposable?

    fun <T> exchangeGood(exchange_good_id: String, callback: Callback<T>): Disposable?

    fun <T> fetchRewardPool(callback: Callback<T>): Disposable?

    fun <T> postJson(jsonStr: String, callback: Callback<T>): Disposable?

    fun <T> deviceLogin(userDeviceAes: String, isNewVersion: String, callback: Callback<T>): Disposable?

    fun <T> fetchPagedList(pageIndex: Int, pageSize: Int, callback: Callback<T>): Disposable?

    fun <T> fetchTasks(callback: Callback<T>): Disposable?

    fun <T> fetchHistory(callback: Callback<T>): Disposable?

    fun <T> wxLogin(wxInfo: String, callback: Callback<T>): Disposable?

    fun <T> verifyCode(codeAes: String, isNewVersion: String, callback: Callback<T>): Disposable?

    fun <T> fetchTimeInfo(timeInfo: String, callback: Callback<T>): Disposable?

    fun <T> fetchBySize(size: String, callback: Callback<T>): Disposable?

    fun <T> modifyPassword(modifyPwdAes: String, isNewVersion: String, callback: Callback<T>): Disposable?

    fun <T> fetchLuckyAppInfo(luckyAppInfoAes: String, isNewVersion: String, callback: Callback<T>): Disposable?

    fun <T> fetchSignInfo(callback: Callback<T>): Disposable?

    fun <T> fetchAesBody(aes: String, callback: Callback<T>): Disposable?

    fun <T> fetchByAes(aes: String, callback: Callback<T>): Disposable?

    fun <T> fetchAesData(aes: String, callback: Callback<T>): Disposable?

    fun <T> fetchByNextTime(nextTime: Long, callback: Callback<T>): Disposable?

    fun <T> loginWithAes(loginAes: String, isNewVersion: String, callback: Callback<T>): Disposable?

    fun <T> fetchPagedItems(pageIndex: Int, pageSize: Int, callback: Callback<T>): Disposable?

    fun <T> postJsonData(jsonStr: String, callback: Callback<T>): Disposable?

    fun <T> fetchConfig(callback: Callback<T>): Disposable?

    fun <T> fetchStatus(callback: Callback<T>): Disposable?

    fun <T> fetchList(callback: Callback<T>): Disposable?

    fun <T> fetchDetail(callback: Callback<T>): Disposable?

    fun <T> fetchGameByKey(gameKey: String, callback: Callback<T>): Disposable?
}
