package com.pelritec.shiguang.ui.activity

import com.bytedance.sdk.commonsdk.biz.proguard.reflect.TypeToken
import com.pelritec.shiguang.bean.UserLotteryBean

/**
 * Used for the second parse of the same payload, which fills activity.userLottery.
 */
class UserLotteryResultTypeToken : TypeToken<UserLotteryBean?>()
