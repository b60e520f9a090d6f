/*
 * Gson type token carrying the UserLotteryBean type for deserializing lottery data.
 */
package com.pelritec.shiguang.ui.fragment

import com.google.gson.reflect.TypeToken
import com.pelritec.shiguang.bean.UserLotteryBean

class UserLotteryTypeToken : TypeToken<UserLotteryBean>()
