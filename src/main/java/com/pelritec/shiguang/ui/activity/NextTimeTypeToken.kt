/*
 * Gson TypeToken for a nullable NextTimeBean, used by NextTimeCallback's parsing.
 */
package com.pelritec.shiguang.ui.activity

import com.google.gson.reflect.TypeToken
import com.pelritec.shiguang.bean.NextTimeBean

class NextTimeTypeToken : TypeToken<NextTimeBean?>()
