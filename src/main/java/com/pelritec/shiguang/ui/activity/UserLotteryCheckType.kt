package com.pelritec.shiguang.ui.activity

import com.bytedance.sdk.commonsdk.biz.proguard.o00o00Oo.OooOo00
import com.pelritec.shiguang.bean.UserLotteryBean

/**
 * Type token for the first parse, which only validates the payload.
 */
class UserLotteryCheckType : OooOo00<UserLotteryBean?>()
