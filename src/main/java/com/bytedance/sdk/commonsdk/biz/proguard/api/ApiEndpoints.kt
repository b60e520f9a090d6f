package com.bytedance.sdk.commonsdk.biz.proguard.api

/**
 * 功能描述:API接口路径常量定义
 */
object ApiEndpoints {
    /** ====== 7. 开奖 Lottery ====== */
    /** 抓数据接口路径 */
    const val lotteryStatisticsMoreUrl = ApiBaseUrls.apiBaseUrl + "Lottery/raffleStatistics2_more"
    /** 游戏分类接口路径 */
    const val gameUrl = ApiBaseUrls.apiBaseUrl + "Game/getGame"

    /** ====== 1. 用户登录注册 User ====== */
    /** 手机快速登录接口路径 */
    const val mobileLoginUrl = ApiBaseUrls.apiBaseUrl + "User/mobilelogin"
    /** 手机发送短信验证码接口路径 */
    const val smsUrl = ApiBaseUrls.apiBaseUrl + "Sms/sms"
    /** ====== 6. 签到 Lottery ====== */
    /** 立即签到接口路径 */
    const val clickLotteryUrl = ApiBaseUrls.apiBaseUrl + "Lottery/clickLottery"

    /** ====== 1. 用户登录注册 User ====== */
    /** 用户实名认证接口路径 */
    const val realNameUrl = ApiBaseUrls.apiBaseUrl + "User/real"

    /** ====== 7. 开奖 Lottery ====== */
    /** 待开奖人列表接口路径 */
    const val raffleStatisticsNumUrl = ApiBaseUrls.apiBaseUrl + "Lottery/raffleStatisticsNum"
    /** 待开奖列表接口路径 */
    const val raffleStatistics2Url = ApiBaseUrls.apiBaseUrl + "Lottery/raffleStatistics2"

    /** ====== 10. 收货地址 ——Address ====== */
    /** 获取省数据接口路径 */
    const val addressListUrl = ApiBaseUrls.apiBaseUrl + "Address/lists"
    /** 获取市数据接口路径 */
    const val addressConditionQueryUrl = ApiBaseUrls.apiBaseUrl + "Address/conditionQuery"

    /** ====== 12. 商品兑换 ——Good ====== */
    /** 获取可兑换商品列表接口路径 */
    const val exchangeGoodUrl = ApiBaseUrls.apiBaseUrl + "Good/getExchangeGood"

    /** ====== 5. 产品收货记录列表 Record ====== */
    /** 产品收货记录列表接口路径 */
    const val recordListUrl = ApiBaseUrls.apiBaseUrl + "Record/lists"

    /** ====== 12. 商品兑换 ——Good ====== */
    /** 商品列表接口路径 */
    const val goodListUrl = ApiBaseUrls.apiBaseUrl + "Good/lists"

    /** ====== 5. 产品收货记录列表 Record ====== */
    /** 实物兑换一键调用接口路径 */
    const val recordAddUrl = ApiBaseUrls.apiBaseUrl + "Record/add"

    /** ====== 10. 收货地址 ——Address ====== */
    /** 兑换一键调用接口路径 */
    const val addressAddUrl = ApiBaseUrls.apiBaseUrl + "Address/add"

    /** ====== 11. 风控接口 Risk ====== */
    /** 风险识别验证手机验证码接口路径 */
    const val checkRiskIdentificationUrl = ApiBaseUrls.apiBaseUrl + "Risk/checkRiskIdentification"

    /** ====== 1. 用户登录注册 User ====== */
    /** 获取用户信息接口路径 */
    const val userInfoUrl = ApiBaseUrls.apiBaseUrl + "User/getUserInfo"

    /** ====== 13. 风控封号接口 Risk ====== */
    /** 封号接口路径 */
    const val riskBanUrl = ApiBaseUrls.apiBaseUrl + "Risk/ban"

    /** ====== 1. 用户登录注册 User ====== */
    /** 获取被手机号邀请用户昵称和手机列表接口路径 */
    const val referrerListUrl = ApiBaseUrls.apiBaseUrl + "User/getReferrerList"
    /** APP版本接口路径 */
    const val versionUrl = ApiBaseUrls.apiBaseUrl + "Version/getVersion"
    /** 用户退出登录接口路径 */
    const val logoutUrl = ApiBaseUrls.apiBaseUrl + "User/logout"
    /** 用户登录接口路径 */
    const val loginUrl = ApiBaseUrls.apiBaseUrl + "User/login"
    /** 重置用户密码接口路径 */
    const val resetPwdUrl = ApiBaseUrls.apiBaseUrl + "User/resetpwd"
    /** 存储用户图像接口路径 */
    const val storeUserDataUrl = ApiBaseUrls.apiBaseUrl + "User/storeUserData"
    /** 淘汰列表接口路径 */
    const val raffleStatisticsFail2Url = ApiBaseUrls.apiBaseUrl + "Lottery/raffleStatisticsFail2"
    /** 抽奖记录中奖时间接口路径 */
    const val countDownUrl = ApiBaseUrls.apiBaseUrl + "Lottery/countDown"

    /** ====== 11. 风控接口 Risk ====== */
    /** 过风控识别手机验证码登录接口路径 */
    const val verificationLoginUrl = ApiBaseUrls.apiBaseUrl + "User/verificationLogin"

    /** ====== 7. 开奖 Lottery ====== */
    /** 获取用户抽奖次数接口路径 */
    const val setCountDownUrl = ApiBaseUrls.apiBaseUrl + "Lottery/setcountDown"
    /** 更新用户设备接口路径 */
    const val storeUserDevicesUrl = ApiBaseUrls.apiBaseUrl + "User/storeUserDevices"

    /** ====== 9. 在线参与 ——Online ====== */
    /** 在线参与名单接口路径 */
    const val onlineAddUrl = ApiBaseUrls.apiBaseUrl + "Online/add"
    /** 个人参与记录接口路径 */
    const val recordJiluUrl = ApiBaseUrls.apiBaseUrl + "Record/jilu"
    /** 获取用户详细信息接口路径 */
    const val userGameInfoUrl = ApiBaseUrls.apiBaseUrl + "User/getUserGameInfo"
    /** 在线参与名单-个人中心接口路径 */
    const val onlineUcenterUrl = ApiBaseUrls.apiBaseUrl + "Online/ucenter"
    /** 微信登录接口路径 */
    const val weixinLoginUrl = ApiBaseUrls.apiBaseUrl + "User/weixinlogin"
    /** 微信绑定手机接口路径 */
    const val mobileBindUrl = ApiBaseUrls.apiBaseUrl + "User/mobilebind"

    /** 点击底部跳转接口路径 */
    const val clickQdUrl = ApiBaseUrls.apiBaseUrl + "Qd/clickQd"
    /** 底部跳转图片接口路径 */
    const val getQdUrl = ApiBaseUrls.apiBaseUrl + "Qd/getQd"
    /** 中奖名单接口路径 */
    const val raffleStatistics22Url = ApiBaseUrls.apiBaseUrl + "Lottery/raffleStatistics22"
    /** 开奖码接口路径 */
    const val raffleStatistics21Url = ApiBaseUrls.apiBaseUrl + "Lottery/raffleStatistics21"

    /** 抽奖收益记录接口路径 */
    const val raffleStatistics23Url = ApiBaseUrls.apiBaseUrl + "Lottery/raffleStatistics23"
    const val coinlogListUrl = ApiBaseUrls.apiBaseUrl + "User/getCoinlogList"

    const val teamCountUrl = ApiBaseUrls.apiBaseUrl + "User/getTeamCount"

    /** ====== 1. 用户登录注册 User ====== */
    const val coinlogDailiListUrl = ApiBaseUrls.apiBaseUrl + "User/getCoinlogDailiList"
    const val distributionIncomeUrl = ApiBaseUrls.apiBaseUrl + "User/getDistributionIncome"
    const val coinlogDailiCountUrl = ApiBaseUrls.apiBaseUrl + "User/getCoinlogDailiCount"

    /** ====== 5. 产品收货记录列表 Record ====== */
    /** 兑换释放接口路径 */
    const val recordSuccessCoinUrl = ApiBaseUrls.apiBaseUrl + "Record/successcoin"

    /** ====== 其他常量 ====== */
    /** 隐私政策页面URL */
    const val privacyPageUrl: String = "file:///android_asset/privacy.html"
    /** 百度开放数据API路径 */
    const val baiduApiUrl = "http://opendata.baidu.com/api.php?"
    /** ====== 游戏分类列表 ====== */
    /** 游戏列表接口路径 */
    const val gameListUrl = ApiBaseUrls.apiBaseUrl + "Game/getGameList"
}
