/*
 * Gson TypeToken for nullable UserLotteryBean, used in the parse check that precedes assignment.
 */
package com.pelritec.shiguang.ui.activity

import com.google.gson.reflect.TypeToken
import com.pelritec.shiguang.bean.UserLotteryBean

class UserLotteryStatusTypeToken : TypeToken<UserLotteryBean?>()
