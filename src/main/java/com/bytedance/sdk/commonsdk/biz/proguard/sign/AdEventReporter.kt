package com.bytedance.sdk.commonsdk.biz.proguard.sign

import android.content.Context
import com.bytedance.applog.AppLog
import org.json.JSONObject

/** Conversion events for ad attribution, sent through AppLog. */
object AdEventReporter {

    /** A login. */
    fun report() {
        AppLog.onEventV3("login", JSONObject().put("is_success", true))
    }

    /** A new account (WeChat). */
    fun reportRegister() {
        AppLog.onEventV3("register", JSONObject().put("method", "wechat").put("is_success", true))
    }

    /** A rewarded ad started for a gift. */
    fun reportGiftCoin(context: Context?) {
        AppLog.onEventV3("gift_coin", JSONObject().put("page", context?.javaClass?.simpleName ?: ""))
    }

    /** Coins won. */
    fun reportCoin(coin: Int) {
        AppLog.onEventV3("coin", JSONObject().put("coin", coin))
    }

    /** Coins paid out by the server for a watched ad. */
    fun reportPayment(coinAmount: Int) {
        AppLog.onEventV3("purchase", JSONObject().put("currency_amount", coinAmount).put("is_success", true))
    }
}
