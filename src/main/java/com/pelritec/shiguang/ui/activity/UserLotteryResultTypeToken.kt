/*
 * Gson TypeToken for nullable UserLotteryBean, used when assigning activity.userLottery.
 */
package com.pelritec.shiguang.ui.activity

import com.google.gson.reflect.TypeToken
import com.pelritec.shiguang.bean.UserLotteryBean

class UserLotteryResultTypeToken : TypeToken<UserLotteryBean?>()
