package com.bytedance.sdk.commonsdk.biz.proguard.sign


/** The risk-check switch of the draw pages; on unless stored off. */
object ReviewCheckStore {
    const val riskCheckKey = "RISK_CHECK_ENABLED"

    fun isRiskCheckEnabled(): Boolean = SpHelper.getInstance(null).getBoolean(riskCheckKey, true)
}
