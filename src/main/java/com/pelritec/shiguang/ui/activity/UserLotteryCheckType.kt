/*
 * Gson type token for a nullable UserLotteryBean, used by the validation parse.
 */
package com.pelritec.shiguang.ui.activity

import com.google.gson.reflect.TypeToken
import com.pelritec.shiguang.bean.UserLotteryBean

class UserLotteryCheckType : TypeToken<UserLotteryBean?>()
