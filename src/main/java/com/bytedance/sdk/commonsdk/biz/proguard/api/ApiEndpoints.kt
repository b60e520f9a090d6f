/*
 * Builds the server endpoint URLs by appending a "Controller/action" route to
 * ApiBaseUrls.apiBaseUrl. Each one is a getter with no backing field, so the base is read again on
 * every access, and a change to the shiguang.api.url system property applies to the next read.
 * With the default base, the route travels in the query string as s=/api/..., so any extra
 * parameters must be joined with "&" rather than a second "?". privacyPageUrl is different: it is
 * a fixed local asset URL. baiduApiUrl is also different: it reads its own shiguang.iplocation.url
 * property and never uses apiBaseUrl. The section headers interleave and repeat, so members of one
 * controller are spread through the object.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.api

/**
 * 功能描述:API接口路径常量定义
 */
object ApiEndpoints {
    /** ====== 7. 开奖 Lottery ====== */
    /** 抓数据接口路径 */
    val lotteryStatisticsMoreUrl get() = ApiBaseUrls.apiBaseUrl + "Lottery/raffleStatistics2_more"
    /** 游戏分类接口路径 */
    val gameUrl get() = ApiBaseUrls.apiBaseUrl + "Game/getGame"

    /** ====== 1. 用户登录注册 User ====== */
    /** 手机快速登录接口路径 */
    val mobileLoginUrl get() = ApiBaseUrls.apiBaseUrl + "User/mobilelogin"
    /** 手机发送短信验证码接口路径 */
    val smsUrl get() = ApiBaseUrls.apiBaseUrl + "Sms/sms"
    /** ====== 6. 签到 Lottery ====== */
    /** 立即签到接口路径 */
    val clickLotteryUrl get() = ApiBaseUrls.apiBaseUrl + "Lottery/clickLottery"

    /** ====== 1. 用户登录注册 User ====== */
    /** 用户实名认证接口路径 */
    val realNameUrl get() = ApiBaseUrls.apiBaseUrl + "User/real"

    /** ====== 7. 开奖 Lottery ====== */
    /** 待开奖人列表接口路径 */
    val raffleStatisticsNumUrl get() = ApiBaseUrls.apiBaseUrl + "Lottery/raffleStatisticsNum"
    /** 待开奖列表接口路径 */
    val raffleStatistics2Url get() = ApiBaseUrls.apiBaseUrl + "Lottery/raffleStatistics2"

    /** ====== 10. 收货地址 ——Address ====== */
    /** 获取省数据接口路径 */
    val addressListUrl get() = ApiBaseUrls.apiBaseUrl + "Address/lists"
    /** 获取市数据接口路径 */
    val addressConditionQueryUrl get() = ApiBaseUrls.apiBaseUrl + "Address/conditionQuery"

    /** ====== 12. 商品兑换 ——Good ====== */
    /** 获取可兑换商品列表接口路径 */
    val exchangeGoodUrl get() = ApiBaseUrls.apiBaseUrl + "Good/getExchangeGood"

    /** ====== 5. 产品收货记录列表 Record ====== */
    /** 产品收货记录列表接口路径 */
    val recordListUrl get() = ApiBaseUrls.apiBaseUrl + "Record/lists"

    /** ====== 12. 商品兑换 ——Good ====== */
    /** 商品列表接口路径 */
    val goodListUrl get() = ApiBaseUrls.apiBaseUrl + "Good/lists"

    /** ====== 5. 产品收货记录列表 Record ====== */
    /** 实物兑换一键调用接口路径 */
    val recordAddUrl get() = ApiBaseUrls.apiBaseUrl + "Record/add"

    /** ====== 10. 收货地址 ——Address ====== */
    /** 兑换一键调用接口路径 */
    val addressAddUrl get() = ApiBaseUrls.apiBaseUrl + "Address/add"

    /** ====== 11. 风控接口 Risk ====== */
    /** 风险识别验证手机验证码接口路径 */
    val checkRiskIdentificationUrl get() = ApiBaseUrls.apiBaseUrl + "Risk/checkRiskIdentification"

    /** ====== 1. 用户登录注册 User ====== */
    /** 获取用户信息接口路径 */
    val userInfoUrl get() = ApiBaseUrls.apiBaseUrl + "User/getUserInfo"

    /** ====== 13. 风控封号接口 Risk ====== */
    /** 封号接口路径 */
    val riskBanUrl get() = ApiBaseUrls.apiBaseUrl + "Risk/ban"

    /** ====== 1. 用户登录注册 User ====== */
    /** 获取被手机号邀请用户昵称和手机列表接口路径 */
    val referrerListUrl get() = ApiBaseUrls.apiBaseUrl + "User/getReferrerList"
    /** APP版本接口路径 */
    val versionUrl get() = ApiBaseUrls.apiBaseUrl + "Version/getVersion"
    /** 用户退出登录接口路径 */
    val logoutUrl get() = ApiBaseUrls.apiBaseUrl + "User/logout"
    /** 用户登录接口路径 */
    val loginUrl get() = ApiBaseUrls.apiBaseUrl + "User/login"
    /** 重置用户密码接口路径 */
    val resetPwdUrl get() = ApiBaseUrls.apiBaseUrl + "User/resetpwd"
    /** 存储用户图像接口路径 */
    val storeUserDataUrl get() = ApiBaseUrls.apiBaseUrl + "User/storeUserData"
    /** 淘汰列表接口路径 */
    val raffleStatisticsFail2Url get() = ApiBaseUrls.apiBaseUrl + "Lottery/raffleStatisticsFail2"
    /** 抽奖记录中奖时间接口路径 */
    val countDownUrl get() = ApiBaseUrls.apiBaseUrl + "Lottery/countDown"

    /** ====== 11. 风控接口 Risk ====== */
    /** 过风控识别手机验证码登录接口路径 */
    val verificationLoginUrl get() = ApiBaseUrls.apiBaseUrl + "User/verificationLogin"

    /** ====== 7. 开奖 Lottery ====== */
    /** 获取用户抽奖次数接口路径 */
    val setCountDownUrl get() = ApiBaseUrls.apiBaseUrl + "Lottery/setcountDown"
    /** 更新用户设备接口路径 */
    val storeUserDevicesUrl get() = ApiBaseUrls.apiBaseUrl + "User/storeUserDevices"

    /** ====== 9. 在线参与 ——Online ====== */
    /** 在线参与名单接口路径 */
    val onlineAddUrl get() = ApiBaseUrls.apiBaseUrl + "Online/add"
    /** 个人参与记录接口路径 */
    val recordJiluUrl get() = ApiBaseUrls.apiBaseUrl + "Record/jilu"
    /** 获取用户详细信息接口路径 */
    val userGameInfoUrl get() = ApiBaseUrls.apiBaseUrl + "User/getUserGameInfo"
    /** 在线参与名单-个人中心接口路径 */
    val onlineUcenterUrl get() = ApiBaseUrls.apiBaseUrl + "Online/ucenter"
    /** 微信登录接口路径 */
    val weixinLoginUrl get() = ApiBaseUrls.apiBaseUrl + "User/weixinlogin"
    /** 微信绑定手机接口路径 */
    val mobileBindUrl get() = ApiBaseUrls.apiBaseUrl + "User/mobilebind"

    /** 点击底部跳转接口路径 */
    val clickQdUrl get() = ApiBaseUrls.apiBaseUrl + "Qd/clickQd"
    /** 底部跳转图片接口路径 */
    val getQdUrl get() = ApiBaseUrls.apiBaseUrl + "Qd/getQd"
    /** 中奖名单接口路径 */
    val raffleStatistics22Url get() = ApiBaseUrls.apiBaseUrl + "Lottery/raffleStatistics22"
    /** 开奖码接口路径 */
    val raffleStatistics21Url get() = ApiBaseUrls.apiBaseUrl + "Lottery/raffleStatistics21"

    /** 抽奖收益记录接口路径 */
    val raffleStatistics23Url get() = ApiBaseUrls.apiBaseUrl + "Lottery/raffleStatistics23"
    val coinlogListUrl get() = ApiBaseUrls.apiBaseUrl + "User/getCoinlogList"

    /**
     * This is the User controller's getTeamCount action, under the same s=/api/ route as the other
     * User endpoints. For example, it gives ...index.php?s=/api/User/getTeamCount with the default
     * base.
     */
    val teamCountUrl get() = ApiBaseUrls.apiBaseUrl + "User/getTeamCount"

    /** ====== 1. 用户登录注册 User ====== */
    val coinlogDailiListUrl get() = ApiBaseUrls.apiBaseUrl + "User/getCoinlogDailiList"
    /**
     * This shares the User controller with the coinlog endpoints around it. Only the action
     * segment getDistributionIncome sets it apart, so a typo in that segment changes which server
     * action is called without any compile-time check.
     */
    val distributionIncomeUrl get() = ApiBaseUrls.apiBaseUrl + "User/getDistributionIncome"
    /**
     * This is the counterpart to coinlogDailiListUrl, differing only in the action suffix (Count
     * vs List). Both are rebuilt from ApiBaseUrls.apiBaseUrl on each access.
     */
    val coinlogDailiCountUrl get() = ApiBaseUrls.apiBaseUrl + "User/getCoinlogDailiCount"

    /** ====== 5. 产品收货记录列表 Record ====== */
    /** 兑换释放接口路径 */
    val recordSuccessCoinUrl get() = ApiBaseUrls.apiBaseUrl + "Record/successcoin"

    /** ====== 其他常量 ====== */
    /** 隐私政策页面URL */
    const val privacyPageUrl: String = "file:///android_asset/privacy.html"
    /** 百度开放数据API路径 */
    val baiduApiUrl: String
        get() = System.getProperty("shiguang.iplocation.url", "http://opendata.baidu.com/api.php?")
    /** ====== 游戏分类列表 ====== */
    /** 游戏列表接口路径 */
    val gameListUrl get() = ApiBaseUrls.apiBaseUrl + "Game/getGameList"
}
