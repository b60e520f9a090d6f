/*
 * Gson TypeToken for a nullable list of nullable RewardBean items.
 */
package com.pelritec.shiguang.ui.activity

import com.google.gson.reflect.TypeToken
import com.pelritec.shiguang.bean.RewardBean

class RewardListTypeToken : TypeToken<List<RewardBean?>?>()
