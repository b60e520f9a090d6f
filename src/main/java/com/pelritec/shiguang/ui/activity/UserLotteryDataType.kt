/*
 * Gson type token for a nullable UserLotteryBean, used by the parse whose result is stored.
 */
package com.pelritec.shiguang.ui.activity

import com.google.gson.reflect.TypeToken
import com.pelritec.shiguang.bean.UserLotteryBean

class UserLotteryDataType : TypeToken<UserLotteryBean?>()
