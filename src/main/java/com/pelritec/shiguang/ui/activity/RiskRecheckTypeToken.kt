/*
 * Gson TypeToken for nullable RiskResponseBean, used by CheckRiskedResultCallback's recheck
 * parsing.
 */
package com.pelritec.shiguang.ui.activity

import com.google.gson.reflect.TypeToken
import com.pelritec.shiguang.bean.RiskResponseBean

class RiskRecheckTypeToken : TypeToken<RiskResponseBean?>()
