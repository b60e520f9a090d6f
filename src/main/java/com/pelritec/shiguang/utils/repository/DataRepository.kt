package com.pelritec.shiguang.utils.repository

import com.bytedance.sdk.commonsdk.biz.proguard.api2.ApiService
import com.bytedance.sdk.commonsdk.biz.proguard.user.UserStore
import com.tiamosu.fly.http.FlyHttp
import com.tiamosu.fly.http.callback.Callback
import io.reactivex.rxjava3.disposables.Disposable

class DataRepository : ApiService {
    companion object {
        val instance by lazy { DataRepository() }
    }

    override fun <T : Any?> queryIpLocation(ip: String, callback: Callback<T>): Disposable? {
        return FlyHttp.get("http://opendata.baidu.com/api.php?")
            .params("query", ip).params("resource_id", "6006")
            .build()
            .execute(callback)
    }

    override fun <T : Any?> fetchVersion(gameKey: String, callback: Callback<T>): Disposable? {
        return FlyHttp.post("http://api.app-server.example/index.php?s=/api/Version/getVersion")
            .params("gamekey", gameKey)
            .build()
            .execute(callback)
    }

    override fun <T : Any?> addAddress(addAddressAes: String, isNewVersion: String, callback: Callback<T>): Disposable? {
        return FlyHttp.post("http://api.app-server.example/index.php?s=/api/Address/add")
            .headers("token", UserStore.getToken())
            .params("isNewVersion", isNewVersion)
            .upJson(addAddressAes)
            .build()
            .execute(callback)
    }

    override fun <T : Any?> fetchLuckyRecords(callback: Callback<T>): Disposable? {
        return FlyHttp.get("http://api.app-server.example/index.php?s=/api/Lottery/raffleStatisticsNum")
            .headers("token", UserStore.getToken())
            .build()
            .execute(callback)
    }

    override fun <T : Any?> fetchAddressList(callback: Callback<T>): Disposable? {
        return FlyHttp.get("http://api.app-server.example/index.php?s=/api/Address/lists")
            .headers("token", UserStore.getToken())
            .build()
            .execute(callback)
    }

    override fun <T : Any?> weixinLogin(wxInfo: String, callback: Callback<T>): Disposable? {
        return FlyHttp.post("http://api.app-server.example/index.php?s=/api/User/weixinlogin")
            .upJson(wxInfo)
            .build()
            .execute(callback)
    }


    override fun <T : Any?> login(pwdLoginAes: String, isNewVersion: String, callback: Callback<T>): Disposable? {
        return FlyHttp.post("http://api.app-server.example/index.php?s=/api/User/login")
            .params("isNewVersion", isNewVersion)
            .upJson(pwdLoginAes)
            .build()
            .execute(callback)
    }

    override fun <T : Any?> verificationLogin(verificationLoginAes: String, isNewVersion: String, callback: Callback<T>): Disposable? {
        return FlyHttp.post("http://api.app-server.example/index.php?s=/api/User/verificationLogin")
            .headers("token", UserStore.getToken())
            .params("isNewVersion", isNewVersion)
            .upJson(verificationLoginAes)
            .build()
            .execute(callback)
    }

    override fun <T : Any?> mobileLogin(loginAes: String, isNewVersion: String, callback: Callback<T>): Disposable? {
        return FlyHttp.post("http://api.app-server.example/index.php?s=/api/User/mobilelogin")
            .upJson(loginAes)
            .params("isNewVersion", isNewVersion)
            .build()
            .execute(callback)
    }

    override fun <T : Any?> fetchConfig(callback: Callback<T>): Disposable? {
        return FlyHttp.post("http://api.app-server.example/index.php?s=/api/User/logout")
            .headers("token", UserStore.getToken())
            .build()
            .execute(callback)
    }

    override fun <T : Any?> fetchWallet(callback: Callback<T>): Disposable? {
        return FlyHttp.get("http://api.app-server.example/index.php?s=/api/User/getDistributionIncome")
            .headers("token", UserStore.getToken())
            .build()
            .execute(callback)
    }

    override fun <T : Any?> fetchCheckIn(callback: Callback<T>): Disposable? {
        return FlyHttp.post("http://api.app-server.example/index.php?s=/api/Qd/getQd")
            .headers("token", UserStore.getToken())
            .build()
            .execute(callback)
    }

    override fun <T : Any?> fetchRanking(callback: Callback<T>): Disposable? {
        return FlyHttp.post("http://api.app-server.example/index.php?s=/api/Online/ucenter")
            .headers("token", UserStore.getToken())
            .build()
            .execute(callback)
    }

    override fun <T : Any?> fetchBanner(callback: Callback<T>): Disposable? {
        return FlyHttp.get("http://api.app-server.example/index.php?s=/api/Lottery/countDown")
            .headers("token", UserStore.getToken())
            .build()
            .execute(callback)
    }

    override fun <T : Any?> fetchSignInfo(callback: Callback<T>): Disposable? {
        return FlyHttp.get("http://api.app-server.example/index.php?s=/api/Good/lists")
            .headers("token", UserStore.getToken())
            .build()
            .execute(callback)
    }

    override fun <T : Any?> fetchWithdrawInfo(aes: String, callback: Callback<T>): Disposable? {
        return FlyHttp.post("http://api.app-server.example/index.php?s=/api/Lottery/raffleStatistics23")
            .headers("token", UserStore.getToken())
            .upJson(aes)
            .build()
            .execute(callback)
    }

    override fun <T : Any?> fetchSuccessCoins(callback: Callback<T>): Disposable? {
        return FlyHttp.get("http://api.app-server.example/index.php?s=/api/Record/successcoin")
            .headers("token", UserStore.getToken())
            .build()
            .execute(callback)
    }

    override fun <T : Any?> fetchRewardPool(callback: Callback<T>): Disposable? {
        return FlyHttp.get("http://api.app-server.example/index.php?s=/api/Address/conditionQuery")
            .headers("token", UserStore.getToken())
            .build()
            .execute(callback)
    }

    override fun <T : Any?> fetchRecords(size: String, callback: Callback<T>): Disposable? {
        return FlyHttp.get("http://api.app-server.example/index.php?s=/api/Record/lists")
            .headers("token", UserStore.getToken())
            .build()
            .execute(callback)
    }

    override fun <T : Any?> fetchRecordHistory(pageIndex: Int, pageSize: Int, callback: Callback<T>): Disposable? {
        return FlyHttp.post("http://api.app-server.example/index.php?s=/api/Record/jilu")
            .headers("token", UserStore.getToken())
            .params("pageIndex", pageIndex.toString())
            .params("pageSize", pageSize.toString())
            .build()
            .execute(callback)

    }

    override fun <T : Any?> fetchHistory(callback: Callback<T>): Disposable? {
        return FlyHttp.post("http://api.app-server.example/index.php?s=/api/User/getUserGameInfo")
            .headers("token", UserStore.getToken())
            .build()
            .execute(callback)
    }

    override fun <T : Any?> fetchNotices(callback: Callback<T>): Disposable? {
        return FlyHttp.get("http://api.app-server.example/index.php?s=/api/User/getReferrerList")
            .headers("token", UserStore.getToken())
            .build()
            .execute(callback)
    }

    override fun <T : Any?> fetchGame(gameKey: String, callback: Callback<T>): Disposable? {
        return FlyHttp.get("http://api.app-server.example/index.php?s=/api/Game/getGame")
            .params("gamekey", gameKey)
            .build()
            .execute(callback)
    }

    override fun <T : Any?> fetchHomeData(callback: Callback<T>): Disposable? {
        return FlyHttp.get("http://api.app-server.example/index.php?s=/api/User/getUserInfo")
            .headers("token", UserStore.getToken())
            .build()
            .execute(callback)
    }

    override fun <T : Any?> fetchAds(callback: Callback<T>): Disposable? {
        return FlyHttp.post("http://api.app-server.example/index.php?s=/api/Lottery/clickLottery")
            .headers("token", UserStore.getToken())
            .params("is_ziying", "1")
            .build()
            .execute(callback)
    }

    override fun <T : Any?> fetchTeamCount(callback: Callback<T>): Disposable? {
        return FlyHttp.post("http://api.app-server.example/index.php?s=/api/User/getTeamCount")
            .headers("token", UserStore.getToken())
            .build()
            .execute(callback)
    }

    override fun <T : Any?> fetchSubordinateLogs(pageIndex: Int, pageSize: Int, callback: Callback<T>): Disposable? {
        return FlyHttp.post("http://api.app-server.example/index.php?s=/api/User/getCoinlogDailiList")
            .headers("token", UserStore.getToken())
            .params("pageIndex", pageIndex.toString())
            .params("pageSize", pageSize.toString())
            .build()
            .execute(callback)
    }

    override fun <T : Any?> fetchCoinLogs(pageIndex: Int, pageSize: Int, callback: Callback<T>): Disposable? {
        return FlyHttp.post("http://api.app-server.example/index.php?s=/api/User/getCoinlogList")
            .headers("token", UserStore.getToken())
            .params("pageIndex", pageIndex.toString())
            .params("pageSize", pageSize.toString())
            .build()
            .execute(callback)
    }

    override fun <T : Any?> fetchGameList(gameKey: String, callback: Callback<T>): Disposable? {
        return FlyHttp.post("http://api.app-server.example/index.php?s=/api/Game/getGameList")
            .headers("token", UserStore.getToken())
            .params("gameKey", gameKey)
            .build()
            .execute(callback)
    }

    override fun <T : Any?> fetchInvites(callback: Callback<T>): Disposable? {
        return FlyHttp.post("http://api.app-server.example/index.php?s=/api/User/getCoinlogDailiCount")
            .headers("token", UserStore.getToken())
            .build()
            .execute(callback)
    }

    override fun <T : Any?> fetchAesPayload(aes: String, callback: Callback<T>): Disposable? {
        return FlyHttp.post("http://api.app-server.example/index.php?s=/api/Lottery/raffleStatistics22")
            .headers("token", UserStore.getToken())
            .upJson(aes)
            .build()
            .execute(callback)
    }

    override fun <T : Any?> fetchTasks(callback: Callback<T>): Disposable? {
        return FlyHttp.post("http://api.app-server.example/index.php?s=/api/Qd/clickQd")
            .headers("token", UserStore.getToken())
            .build()
            .execute(callback)
    }

    override fun <T : Any?> submitStatistics(aes: String, callback: Callback<T>): Disposable? {
        return FlyHttp.post("http://api.app-server.example/index.php?s=/api/Lottery/raffleStatistics2")
            .headers("token", UserStore.getToken())
            .upJson(aes)
            .build()
            .execute(callback)
    }

    override fun <T : Any?> submitStatisticsMore(aes: String, callback: Callback<T>): Disposable? {
        return FlyHttp.post("http://api.app-server.example/index.php?s=/api/Lottery/raffleStatistics2_more")
            .headers("token", UserStore.getToken())
            .upJson(aes)
            .build()
            .execute(callback)
    }

    override fun <T : Any?> submitStatisticsFail(aes: String, network_status: String, callback: Callback<T>): Disposable? {
        return FlyHttp.post("http://api.app-server.example/index.php?s=/api/Lottery/raffleStatisticsFail2")
            .headers("token", UserStore.getToken())
            .params("network_status", network_status)
            .upJson(aes)
            .build()
            .execute(callback)
    }

    override fun <T : Any?> submitRaffleStatistics21(aes: String, callback: Callback<T>): Disposable? {
        return FlyHttp.post("http://api.app-server.example/index.php?s=/api/Lottery/raffleStatistics21")
            .headers("token", UserStore.getToken())
            .upJson(aes)
            .build()
            .execute(callback)
    }

    override fun <T : Any?> setCountDown(nextTime: Long, callback: Callback<T>): Disposable? {
        return FlyHttp.post("http://api.app-server.example/index.php?s=/api/Lottery/setcountDown")
            .headers("token", UserStore.getToken())
            .params("nextTime", nextTime.toString())
            .build()
            .execute(callback)
    }

    override fun <T : Any?> linkProduct(jsonStr: String, callback: Callback<T>): Disposable? {
        return FlyHttp.post("https://ecom.pangolin-sdk-toutiao.com/product/link")
            .headers("Content-Type", "application/json")
            .upJson(jsonStr)
            .build()
            .execute(callback)
    }

    override fun <T : Any?> searchProducts(jsonStr: String, callback: Callback<T>): Disposable? {
        return FlyHttp.post("https://ecom.pangolin-sdk-toutiao.com/product/search")
            .headers("Content-Type", "application/json")
            .upJson(jsonStr)
            .build()
            .execute(callback)
    }

    override fun <T : Any?> exchangeGood(exchange_good_id: String, callback: Callback<T>): Disposable? {
        return FlyHttp.get("http://api.app-server.example/index.php?s=/api/Good/getExchangeGood")
            .headers("token", UserStore.getToken())
            .params("exchange_good_id", exchange_good_id)
            .build()
            .execute(callback)
    }

    override fun <T : Any?> modifyPwd(modifyPwdAes: String, isNewVersion: String, callback: Callback<T>): Disposable? {
        return FlyHttp.put("http://api.app-server.example/index.php?s=/api/User/resetpwd")
            .headers("token", UserStore.getToken())
            .params("isNewVersion", isNewVersion)
            .upJson(modifyPwdAes)
            .build()
            .execute(callback)
    }


    override fun <T : Any?> checkRiskIdentification(deviceToken: String, network_status: String, callback: Callback<T>): Disposable? {
        return FlyHttp.post("http://api.app-server.example/index.php?s=/api/Risk/checkRiskIdentification")
            .headers("token", UserStore.getToken())
            .params("token", deviceToken)
            .params("network_status", network_status)
            .build()
            .execute(callback)
    }

    override fun <T : Any?> banUser(userId: String, callback: Callback<T>): Disposable? {
        return FlyHttp.post("http://api.app-server.example/index.php?s=/api/Risk/ban")
            .headers("token", UserStore.getToken())
            .params("user_id", userId)
            .build()
            .execute(callback)
    }

    override fun <T : Any?> verifyRealName(realAes: String, isNewVersion: String, callback: Callback<T>): Disposable? {
        return FlyHttp.post("http://api.app-server.example/index.php?s=/api/User/real")
            .headers("token", UserStore.getToken())
            .params("isNewVersion", isNewVersion)
            .upJson(realAes)
            .build()
            .execute(callback)
    }

    override fun <T : Any?> exchangePoints(exchangeAes: String, isNewVersion: String, callback: Callback<T>): Disposable? {
        return FlyHttp.post("http://api.app-server.example/index.php?s=/api/Record/add")
            .headers("token", UserStore.getToken())
            .params("isNewVersion", isNewVersion)
            .upJson(exchangeAes)
            .build()
            .execute(callback)
    }

    override fun <T : Any?> bindMobile(mobileAes: String, callback: Callback<T>): Disposable? {
        return FlyHttp.post("http://api.app-server.example/index.php?s=/api/User/mobilebind")
            .headers("token", UserStore.getToken())
            .upJson(mobileAes)
            .build()
            .execute(callback)
    }

    override fun <T : Any?> storeUserData(luckyAppInfoAes: String, isNewVersion: String, callback: Callback<T>): Disposable? {
        return FlyHttp.post("http://api.app-server.example/index.php?s=/api/User/storeUserData")
            .headers("token", UserStore.getToken())
            .params("isNewVersion", isNewVersion)
            .upJson(luckyAppInfoAes)
            .build()
            .execute(callback)
    }

    override fun <T : Any?> storeUserDevices(userDeviceAes: String, isNewVersion: String, callback: Callback<T>): Disposable? {
        return FlyHttp.post("http://api.app-server.example/index.php?s=/api/User/storeUserDevices")
            .headers("token", UserStore.getToken())
            .params("isNewVersion", isNewVersion)
            .upJson(userDeviceAes)
            .build()
            .execute(callback)
    }

    override fun <T : Any?> sendSms(codeAes: String, isNewVersion: String, callback: Callback<T>): Disposable? {
        return FlyHttp.post("http://api.app-server.example/index.php?s=/api/Sms/sms")
            .upJson(codeAes)
            .params("isNewVersion", isNewVersion)
            .build()
            .execute(callback)
    }

    override fun <T : Any?> reportOnline(timeInfo: String, callback: Callback<T>): Disposable? {
        return FlyHttp.post("http://api.app-server.example/index.php?s=/api/Online/add")
            .headers("token", UserStore.getToken())
            .upJson(timeInfo)
            .build()
            .execute(callback)
    }
}
