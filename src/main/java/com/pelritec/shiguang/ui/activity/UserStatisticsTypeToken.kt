/*
 * Gson TypeToken capturing nullable UserStatisticsResultBean for generic-safe Gson
 * deserialization.
 */
package com.pelritec.shiguang.ui.activity

import com.google.gson.reflect.TypeToken
import com.pelritec.shiguang.bean.UserStatisticsResultBean

class UserStatisticsTypeToken : TypeToken<UserStatisticsResultBean?>()
