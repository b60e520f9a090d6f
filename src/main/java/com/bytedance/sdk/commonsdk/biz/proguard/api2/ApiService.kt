/*
 * Declares the asynchronous server operations the app calls for sign-in and verification,
 * addresses, ads, rewards, statistics, games and products. Every operation is generic in T and
 * takes a Callback<T> as its last parameter. The caller picks the type the response is read into
 * and gets any response data through that callback, since the return value is only a Disposable.
 * Each returns a nullable RxJava 3 Disposable, which the caller can keep and dispose to stop the
 * request, for example when a screen goes away.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.api2

import com.tiamosu.fly.http.callback.Callback
import io.reactivex.rxjava3.disposables.Disposable

/**
 * Several operations share one shape: a string whose name ends in Aes, then an isNewVersion
 * string, as in login, mobileLogin, sendSms, addAddress and modifyPwd. The paged lists
 * fetchRecordHistory, fetchSubordinateLogs and fetchCoinLogs take pageIndex and pageSize as Ints,
 * while fetchRecords takes its size as a String. Others take only the callback, or one or two
 * plain values such as gameKey, ip, jsonStr or nextTime. Because the return type is nullable,
 * callers that store the Disposable must check for null before disposing it.
 */
interface ApiService {

    /**
     * Takes the mobileAes string but no isNewVersion flag, unlike the login, sms and address
     * operations. T is set only by the Callback the caller passes, so nothing here ties it to the
     * format of the response.
     */
    fun <T> bindMobile(mobileAes: String, callback: Callback<T>): Disposable?

    fun <T> fetchAds(callback: Callback<T>): Disposable?

    fun <T> verificationLogin(verificationLoginAes: String, isNewVersion: String, callback: Callback<T>): Disposable?

    fun <T> fetchLuckyRecords(callback: Callback<T>): Disposable?

    fun <T> submitStatisticsFail(aes: String, network_status: String, callback: Callback<T>): Disposable?

    fun <T> fetchAddressList(callback: Callback<T>): Disposable?

    fun <T> fetchRecordHistory(pageIndex: Int, pageSize: Int, callback: Callback<T>): Disposable?

    fun <T> fetchRanking(callback: Callback<T>): Disposable?

    fun <T> login(pwdLoginAes: String, isNewVersion: String, callback: Callback<T>): Disposable?

    fun <T> fetchInvites(callback: Callback<T>): Disposable?

    fun <T> fetchWithdrawInfo(aes: String, callback: Callback<T>): Disposable?

    fun <T> fetchAesPayload(aes: String, callback: Callback<T>): Disposable?

    fun <T> checkRiskIdentification(deviceToken: String, network_status: String, callback: Callback<T>): Disposable?

    fun <T> queryIpLocation(ip: String, callback: Callback<T>): Disposable?

    fun <T> addAddress(addAddressAes: String, isNewVersion: String, callback: Callback<T>): Disposable?

    fun <T> fetchNotices(callback: Callback<T>): Disposable?

    fun <T> fetchHomeData(callback: Callback<T>): Disposable?

    fun <T> fetchWallet(callback: Callback<T>): Disposable?

    fun <T> fetchVersion(gameKey: String, callback: Callback<T>): Disposable?

    fun <T> banUser(user: String, callback: Callback<T>): Disposable?

    fun <T> fetchCheckIn(callback: Callback<T>): Disposable?

    fun <T> exchangePoints(exchangeAes: String, isNewVersion: String, callback: Callback<T>): Disposable?

    fun <T> verifyRealName(realAes: String, isNewVersion: String, callback: Callback<T>): Disposable?

    fun <T> fetchGame(gameKey: String, callback: Callback<T>): Disposable?

    fun <T> exchangeGood(exchange_good_id: String, callback: Callback<T>): Disposable?

    fun <T> fetchRewardPool(callback: Callback<T>): Disposable?

    fun <T> linkProduct(jsonStr: String, callback: Callback<T>): Disposable?

    fun <T> storeUserDevices(userDeviceAes: String, isNewVersion: String, callback: Callback<T>): Disposable?

    fun <T> fetchSubordinateLogs(pageIndex: Int, pageSize: Int, callback: Callback<T>): Disposable?

    fun <T> fetchTasks(callback: Callback<T>): Disposable?

    fun <T> fetchHistory(callback: Callback<T>): Disposable?

    fun <T> weixinLogin(wxInfo: String, callback: Callback<T>): Disposable?

    fun <T> sendSms(codeAes: String, isNewVersion: String, callback: Callback<T>): Disposable?

    fun <T> reportOnline(timeInfo: String, callback: Callback<T>): Disposable?

    fun <T> fetchRecords(size: String, callback: Callback<T>): Disposable?

    fun <T> modifyPwd(modifyPwdAes: String, isNewVersion: String, callback: Callback<T>): Disposable?

    fun <T> storeUserData(luckyAppInfoAes: String, isNewVersion: String, callback: Callback<T>): Disposable?

    fun <T> fetchSignInfo(callback: Callback<T>): Disposable?

    fun <T> submitStatistics(aes: String, callback: Callback<T>): Disposable?

    fun <T> submitStatisticsMore(aes: String, callback: Callback<T>): Disposable?

    fun <T> submitRaffleStatistics21(aes: String, callback: Callback<T>): Disposable?

    fun <T> setCountDown(nextTime: Long, callback: Callback<T>): Disposable?

    fun <T> mobileLogin(loginAes: String, isNewVersion: String, callback: Callback<T>): Disposable?

    fun <T> fetchCoinLogs(pageIndex: Int, pageSize: Int, callback: Callback<T>): Disposable?

    fun <T> searchProducts(jsonStr: String, callback: Callback<T>): Disposable?

    fun <T> fetchConfig(callback: Callback<T>): Disposable?

    fun <T> fetchBanner(callback: Callback<T>): Disposable?

    fun <T> fetchSuccessCoins(callback: Callback<T>): Disposable?

    fun <T> fetchTeamCount(callback: Callback<T>): Disposable?

    fun <T> fetchGameList(gameKey: String, callback: Callback<T>): Disposable?
}
