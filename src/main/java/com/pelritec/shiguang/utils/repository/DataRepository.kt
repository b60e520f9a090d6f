/*
 * Turns each ApiService call into one HTTP request built with FlyHttp and handed straight to the
 * caller's Callback, so the repository parses nothing and keeps no per-request state. Every method
 * follows the same chain: pick the verb and endpoint, add a token header and params where the
 * endpoint needs them, attach a string body with upJson, then build() and execute(callback),
 * returning whatever Disposable execute gives back. The user token is read from UserStore at the
 * moment each request is built, so a new login or logout takes effect on the next call without
 * touching this class. Most endpoints come from ApiEndpoints; the two product calls instead join
 * paths onto the companion's configurable store base address.
 */
package com.pelritec.shiguang.utils.repository

import com.bytedance.sdk.commonsdk.biz.proguard.api.ApiEndpoints
import com.bytedance.sdk.commonsdk.biz.proguard.api2.ApiService
import com.bytedance.sdk.commonsdk.biz.proguard.user.UserStore
import com.tiamosu.fly.http.FlyHttp
import com.tiamosu.fly.http.callback.Callback
import io.reactivex.rxjava3.disposables.Disposable

/**
 * Implements ApiService directly, so code written against the interface can be given the shared
 * instance from getInstance; the T on every method is fixed by the Callback passed in, never by
 * this class.
 */
class DataRepository : ApiService {
    companion object {
        /**
         * Created on the first getInstance call; Kotlin's lazy is synchronized by default, so
         * concurrent first calls still end up with one object.
         */
        private val repository by lazy { DataRepository() }

        @JvmStatic
        fun getInstance(): DataRepository = repository

        /** The Douyin store's API; the setting shiguang.douyinstore.url replaces it. */
        private val douyinStoreUrl: String
            get() = System.getProperty("shiguang.douyinstore.url", "https://ecom.pangolin-sdk-toutiao.com/")
    }

    /**
     * Reads no token, so it can run before any login; ip goes out as the query param, and
     * resource_id is a fixed value that callers cannot change.
     */
    override fun <T : Any?> queryIpLocation(ip: String, callback: Callback<T>): Disposable? {
        return FlyHttp.get(ApiEndpoints.baiduApiUrl)
            .params("query", ip).params("resource_id", "6006")
            .build()
            .execute(callback)
    }

    /**
     * Needs no token, only gamekey, spelled in lowercase exactly as fetchGame spells it.
     */
    override fun <T : Any?> fetchVersion(gameKey: String, callback: Callback<T>): Disposable? {
        return FlyHttp.post(ApiEndpoints.versionUrl)
            .params("gamekey", gameKey)
            .build()
            .execute(callback)
    }

    /**
     * The Aes-named string is sent as the JSON body exactly as given and no encryption happens
     * here, so the caller must pass the finished payload; every other method taking such a string,
     * with or without isNewVersion, works the same way.
     */
    override fun <T : Any?> addAddress(addAddressAes: String, isNewVersion: String, callback: Callback<T>): Disposable? {
        return FlyHttp.post(ApiEndpoints.addressAddUrl)
            .headers("token", UserStore.getToken())
            .params("isNewVersion", isNewVersion)
            .upJson(addAddressAes)
            .build()
            .execute(callback)
    }

    /**
     * The token header holds whatever UserStore.getToken() returns when this line runs, so a
     * request built just before a token change still carries the earlier value.
     */
    override fun <T : Any?> fetchLuckyRecords(callback: Callback<T>): Disposable? {
        return FlyHttp.get(ApiEndpoints.raffleStatisticsNumUrl)
            .headers("token", UserStore.getToken())
            .build()
            .execute(callback)
    }

    /**
     * The Disposable comes straight from execute and is nullable; a caller that keeps it can
     * dispose it, the usual RxJava way to stop a pending request.
     */
    override fun <T : Any?> fetchAddressList(callback: Callback<T>): Disposable? {
        return FlyHttp.get(ApiEndpoints.addressListUrl)
            .headers("token", UserStore.getToken())
            .build()
            .execute(callback)
    }

    /**
     * Sends only the JSON body and no token header, unlike verificationLogin.
     */
    override fun <T : Any?> weixinLogin(wxInfo: String, callback: Callback<T>): Disposable? {
        return FlyHttp.post(ApiEndpoints.weixinLoginUrl)
            .upJson(wxInfo)
            .build()
            .execute(callback)
    }


    /**
     * Like weixinLogin and mobileLogin, this never reads UserStore, so it works when no token is
     * stored yet.
     */
    override fun <T : Any?> login(pwdLoginAes: String, isNewVersion: String, callback: Callback<T>): Disposable? {
        return FlyHttp.post(ApiEndpoints.loginUrl)
            .params("isNewVersion", isNewVersion)
            .upJson(pwdLoginAes)
            .build()
            .execute(callback)
    }

    /**
     * Unlike the other login calls, this one adds the stored token header next to the body, so it
     * carries whatever session is present when called.
     */
    override fun <T : Any?> verificationLogin(verificationLoginAes: String, isNewVersion: String, callback: Callback<T>): Disposable? {
        return FlyHttp.post(ApiEndpoints.verificationLoginUrl)
            .headers("token", UserStore.getToken())
            .params("isNewVersion", isNewVersion)
            .upJson(verificationLoginAes)
            .build()
            .execute(callback)
    }

    override fun <T : Any?> mobileLogin(loginAes: String, isNewVersion: String, callback: Callback<T>): Disposable? {
        return FlyHttp.post(ApiEndpoints.mobileLoginUrl)
            .upJson(loginAes)
            .params("isNewVersion", isNewVersion)
            .build()
            .execute(callback)
    }

    override fun <T : Any?> fetchConfig(callback: Callback<T>): Disposable? {
        return FlyHttp.post(ApiEndpoints.logoutUrl)
            .headers("token", UserStore.getToken())
            .build()
            .execute(callback)
    }

    override fun <T : Any?> fetchWallet(callback: Callback<T>): Disposable? {
        return FlyHttp.get(ApiEndpoints.distributionIncomeUrl)
            .headers("token", UserStore.getToken())
            .build()
            .execute(callback)
    }

    override fun <T : Any?> fetchCheckIn(callback: Callback<T>): Disposable? {
        return FlyHttp.post(ApiEndpoints.getQdUrl)
            .headers("token", UserStore.getToken())
            .build()
            .execute(callback)
    }

    override fun <T : Any?> fetchRanking(callback: Callback<T>): Disposable? {
        return FlyHttp.post(ApiEndpoints.onlineUcenterUrl)
            .headers("token", UserStore.getToken())
            .build()
            .execute(callback)
    }

    override fun <T : Any?> fetchBanner(callback: Callback<T>): Disposable? {
        return FlyHttp.get(ApiEndpoints.countDownUrl)
            .headers("token", UserStore.getToken())
            .build()
            .execute(callback)
    }

    override fun <T : Any?> fetchSignInfo(callback: Callback<T>): Disposable? {
        return FlyHttp.get(ApiEndpoints.goodListUrl)
            .headers("token", UserStore.getToken())
            .build()
            .execute(callback)
    }

    override fun <T : Any?> fetchWithdrawInfo(aes: String, callback: Callback<T>): Disposable? {
        return FlyHttp.post(ApiEndpoints.raffleStatistics23Url)
            .headers("token", UserStore.getToken())
            .upJson(aes)
            .build()
            .execute(callback)
    }

    override fun <T : Any?> fetchSuccessCoins(callback: Callback<T>): Disposable? {
        return FlyHttp.get(ApiEndpoints.recordSuccessCoinUrl)
            .headers("token", UserStore.getToken())
            .build()
            .execute(callback)
    }

    override fun <T : Any?> fetchRewardPool(callback: Callback<T>): Disposable? {
        return FlyHttp.get(ApiEndpoints.addressConditionQueryUrl)
            .headers("token", UserStore.getToken())
            .build()
            .execute(callback)
    }

    /**
     * size is already a String and is sent unchanged, unlike the Int paging values of
     * fetchRecordHistory.
     */
    override fun <T : Any?> fetchRecords(size: String, callback: Callback<T>): Disposable? {
        return FlyHttp.get(ApiEndpoints.recordListUrl)
            .headers("token", UserStore.getToken())
            .params("size", size)
            .build()
            .execute(callback)
    }

    /**
     * The paging Ints are turned into decimal text before they become params, e.g. pageIndex 2 and
     * pageSize 20 are sent as "2" and "20"; nothing here checks that either is positive.
     */
    override fun <T : Any?> fetchRecordHistory(pageIndex: Int, pageSize: Int, callback: Callback<T>): Disposable? {
        return FlyHttp.post(ApiEndpoints.recordJiluUrl)
            .headers("token", UserStore.getToken())
            .params("pageIndex", pageIndex.toString())
            .params("pageSize", pageSize.toString())
            .build()
            .execute(callback)

    }

    override fun <T : Any?> fetchHistory(callback: Callback<T>): Disposable? {
        return FlyHttp.post(ApiEndpoints.userGameInfoUrl)
            .headers("token", UserStore.getToken())
            .build()
            .execute(callback)
    }

    override fun <T : Any?> fetchNotices(callback: Callback<T>): Disposable? {
        return FlyHttp.get(ApiEndpoints.referrerListUrl)
            .headers("token", UserStore.getToken())
            .build()
            .execute(callback)
    }

    /**
     * Shares the lowercase gamekey spelling with fetchVersion and, like it, sends no token header.
     */
    override fun <T : Any?> fetchGame(gameKey: String, callback: Callback<T>): Disposable? {
        return FlyHttp.get(ApiEndpoints.gameUrl)
            .params("gamekey", gameKey)
            .build()
            .execute(callback)
    }

    override fun <T : Any?> fetchHomeData(callback: Callback<T>): Disposable? {
        return FlyHttp.get(ApiEndpoints.userInfoUrl)
            .headers("token", UserStore.getToken())
            .build()
            .execute(callback)
    }

    /**
     * is_ziying is always sent as "1"; no argument lets a caller change it.
     */
    override fun <T : Any?> fetchAds(callback: Callback<T>): Disposable? {
        return FlyHttp.post(ApiEndpoints.clickLotteryUrl)
            .headers("token", UserStore.getToken())
            .params("is_ziying", "1")
            .build()
            .execute(callback)
    }

    override fun <T : Any?> fetchTeamCount(callback: Callback<T>): Disposable? {
        return FlyHttp.post(ApiEndpoints.teamCountUrl)
            .headers("token", UserStore.getToken())
            .build()
            .execute(callback)
    }

    /**
     * Same paging shape as fetchRecordHistory: both Ints are turned to text, and only the endpoint
     * differs.
     */
    override fun <T : Any?> fetchSubordinateLogs(pageIndex: Int, pageSize: Int, callback: Callback<T>): Disposable? {
        return FlyHttp.post(ApiEndpoints.coinlogDailiListUrl)
            .headers("token", UserStore.getToken())
            .params("pageIndex", pageIndex.toString())
            .params("pageSize", pageSize.toString())
            .build()
            .execute(callback)
    }

    /**
     * Identical in shape to fetchSubordinateLogs apart from the endpoint, so a change to paging
     * params belongs in both.
     */
    override fun <T : Any?> fetchCoinLogs(pageIndex: Int, pageSize: Int, callback: Callback<T>): Disposable? {
        return FlyHttp.post(ApiEndpoints.coinlogListUrl)
            .headers("token", UserStore.getToken())
            .params("pageIndex", pageIndex.toString())
            .params("pageSize", pageSize.toString())
            .build()
            .execute(callback)
    }

    /**
     * Sends gameKey with a capital K, while fetchVersion and fetchGame send lowercase gamekey;
     * keep each spelling matched to its own endpoint.
     */
    override fun <T : Any?> fetchGameList(gameKey: String, callback: Callback<T>): Disposable? {
        return FlyHttp.post(ApiEndpoints.gameListUrl)
            .headers("token", UserStore.getToken())
            .params("gameKey", gameKey)
            .build()
            .execute(callback)
    }

    override fun <T : Any?> fetchInvites(callback: Callback<T>): Disposable? {
        return FlyHttp.post(ApiEndpoints.coinlogDailiCountUrl)
            .headers("token", UserStore.getToken())
            .build()
            .execute(callback)
    }

    /**
     * Posts the caller's string as the body with the token header; the statistics calls below
     * follow the same shape and differ only in endpoint.
     */
    override fun <T : Any?> fetchAesPayload(aes: String, callback: Callback<T>): Disposable? {
        return FlyHttp.post(ApiEndpoints.raffleStatistics22Url)
            .headers("token", UserStore.getToken())
            .upJson(aes)
            .build()
            .execute(callback)
    }

    override fun <T : Any?> fetchTasks(callback: Callback<T>): Disposable? {
        return FlyHttp.post(ApiEndpoints.clickQdUrl)
            .headers("token", UserStore.getToken())
            .build()
            .execute(callback)
    }

    override fun <T : Any?> submitStatistics(aes: String, callback: Callback<T>): Disposable? {
        return FlyHttp.post(ApiEndpoints.raffleStatistics2Url)
            .headers("token", UserStore.getToken())
            .upJson(aes)
            .build()
            .execute(callback)
    }

    override fun <T : Any?> submitStatisticsMore(aes: String, callback: Callback<T>): Disposable? {
        return FlyHttp.post(ApiEndpoints.lotteryStatisticsMoreUrl)
            .headers("token", UserStore.getToken())
            .upJson(aes)
            .build()
            .execute(callback)
    }

    /**
     * network_status is passed through unchanged as a param next to the JSON body.
     */
    override fun <T : Any?> submitStatisticsFail(aes: String, network_status: String, callback: Callback<T>): Disposable? {
        return FlyHttp.post(ApiEndpoints.raffleStatisticsFail2Url)
            .headers("token", UserStore.getToken())
            .params("network_status", network_status)
            .upJson(aes)
            .build()
            .execute(callback)
    }

    override fun <T : Any?> submitRaffleStatistics21(aes: String, callback: Callback<T>): Disposable? {
        return FlyHttp.post(ApiEndpoints.raffleStatistics21Url)
            .headers("token", UserStore.getToken())
            .upJson(aes)
            .build()
            .execute(callback)
    }

    /**
     * nextTime is sent as decimal text, e.g. 90000 becomes "90000"; no unit conversion happens
     * here, so the caller decides what unit it is in.
     */
    override fun <T : Any?> setCountDown(nextTime: Long, callback: Callback<T>): Disposable? {
        return FlyHttp.post(ApiEndpoints.setCountDownUrl)
            .headers("token", UserStore.getToken())
            .params("nextTime", nextTime.toString())
            .build()
            .execute(callback)
    }

    /**
     * Uses neither ApiEndpoints nor the user token: the URL is douyinStoreUrl plus "product/link",
     * and because that getter re-reads the system property on each access, a property set at
     * runtime applies to the next call. The default base ends in a slash, so an override must end
     * in one too, or a base "x" becomes "xproduct/link".
     */
    override fun <T : Any?> linkProduct(jsonStr: String, callback: Callback<T>): Disposable? {
        return FlyHttp.post(douyinStoreUrl + "product/link")
            .headers("Content-Type", "application/json")
            .upJson(jsonStr)
            .build()
            .execute(callback)
    }

    /**
     * Builds its URL the same way as linkProduct, with "product/search", and also sets
     * Content-Type by hand next to upJson.
     */
    override fun <T : Any?> searchProducts(jsonStr: String, callback: Callback<T>): Disposable? {
        return FlyHttp.post(douyinStoreUrl + "product/search")
            .headers("Content-Type", "application/json")
            .upJson(jsonStr)
            .build()
            .execute(callback)
    }

    override fun <T : Any?> exchangeGood(exchange_good_id: String, callback: Callback<T>): Disposable? {
        return FlyHttp.get(ApiEndpoints.exchangeGoodUrl)
            .headers("token", UserStore.getToken())
            .params("exchange_good_id", exchange_good_id)
            .build()
            .execute(callback)
    }

    /**
     * The only PUT in this class; apart from the verb it follows the usual token, isNewVersion and
     * body pattern.
     */
    override fun <T : Any?> modifyPwd(modifyPwdAes: String, isNewVersion: String, callback: Callback<T>): Disposable? {
        return FlyHttp.put(ApiEndpoints.resetPwdUrl)
            .headers("token", UserStore.getToken())
            .params("isNewVersion", isNewVersion)
            .upJson(modifyPwdAes)
            .build()
            .execute(callback)
    }


    /**
     * The name token is used twice with different values: the header carries the stored user
     * token, while the param carries deviceToken, so keep them apart when editing.
     */
    override fun <T : Any?> checkRiskIdentification(deviceToken: String, network_status: String, callback: Callback<T>): Disposable? {
        return FlyHttp.post(ApiEndpoints.checkRiskIdentificationUrl)
            .headers("token", UserStore.getToken())
            .params("token", deviceToken)
            .params("network_status", network_status)
            .build()
            .execute(callback)
    }

    /**
     * userId goes out as user_id next to the caller's own token header; nothing here checks
     * either.
     */
    override fun <T : Any?> banUser(userId: String, callback: Callback<T>): Disposable? {
        return FlyHttp.post(ApiEndpoints.riskBanUrl)
            .headers("token", UserStore.getToken())
            .params("user_id", userId)
            .build()
            .execute(callback)
    }

    override fun <T : Any?> verifyRealName(realAes: String, isNewVersion: String, callback: Callback<T>): Disposable? {
        return FlyHttp.post(ApiEndpoints.realNameUrl)
            .headers("token", UserStore.getToken())
            .params("isNewVersion", isNewVersion)
            .upJson(realAes)
            .build()
            .execute(callback)
    }

    override fun <T : Any?> exchangePoints(exchangeAes: String, isNewVersion: String, callback: Callback<T>): Disposable? {
        return FlyHttp.post(ApiEndpoints.recordAddUrl)
            .headers("token", UserStore.getToken())
            .params("isNewVersion", isNewVersion)
            .upJson(exchangeAes)
            .build()
            .execute(callback)
    }

    override fun <T : Any?> bindMobile(mobileAes: String, callback: Callback<T>): Disposable? {
        return FlyHttp.post(ApiEndpoints.mobileBindUrl)
            .headers("token", UserStore.getToken())
            .upJson(mobileAes)
            .build()
            .execute(callback)
    }

    override fun <T : Any?> storeUserData(luckyAppInfoAes: String, isNewVersion: String, callback: Callback<T>): Disposable? {
        return FlyHttp.post(ApiEndpoints.storeUserDataUrl)
            .headers("token", UserStore.getToken())
            .params("isNewVersion", isNewVersion)
            .upJson(luckyAppInfoAes)
            .build()
            .execute(callback)
    }

    override fun <T : Any?> storeUserDevices(userDeviceAes: String, isNewVersion: String, callback: Callback<T>): Disposable? {
        return FlyHttp.post(ApiEndpoints.storeUserDevicesUrl)
            .headers("token", UserStore.getToken())
            .params("isNewVersion", isNewVersion)
            .upJson(userDeviceAes)
            .build()
            .execute(callback)
    }

    /**
     * Sends no token header, so a code can be requested before any login; upJson comes before
     * params here, as it does in mobileLogin.
     */
    override fun <T : Any?> sendSms(codeAes: String, isNewVersion: String, callback: Callback<T>): Disposable? {
        return FlyHttp.post(ApiEndpoints.smsUrl)
            .upJson(codeAes)
            .params("isNewVersion", isNewVersion)
            .build()
            .execute(callback)
    }

    /**
     * timeInfo is the raw JSON body and goes out with the usual token header.
     */
    override fun <T : Any?> reportOnline(timeInfo: String, callback: Callback<T>): Disposable? {
        return FlyHttp.post(ApiEndpoints.onlineAddUrl)
            .headers("token", UserStore.getToken())
            .upJson(timeInfo)
            .build()
            .execute(callback)
    }
}
