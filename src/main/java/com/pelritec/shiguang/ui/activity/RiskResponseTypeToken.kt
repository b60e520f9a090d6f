/*
 * Gson TypeToken for nullable RiskResponseBean, used by CheckRiskCallback's response parsing.
 */
package com.pelritec.shiguang.ui.activity

import com.google.gson.reflect.TypeToken
import com.pelritec.shiguang.bean.RiskResponseBean

class RiskResponseTypeToken : TypeToken<RiskResponseBean?>()
