/*
 * Gson TypeToken that captures nullable LuckyNumBean as a generic type for deserialization.
 */
package com.pelritec.shiguang.ui.activity

import com.google.gson.reflect.TypeToken
import com.pelritec.shiguang.bean.LuckyNumBean

class LuckyNumTypeToken : TypeToken<LuckyNumBean?>()
