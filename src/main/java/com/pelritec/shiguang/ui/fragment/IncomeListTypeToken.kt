/*
 * Gives Gson the full MutableList<IncomeBean> type for parsing each income page.
 */
package com.pelritec.shiguang.ui.fragment

import com.google.gson.reflect.TypeToken
import com.pelritec.shiguang.bean.IncomeBean

class IncomeListTypeToken : TypeToken<MutableList<IncomeBean>>()
