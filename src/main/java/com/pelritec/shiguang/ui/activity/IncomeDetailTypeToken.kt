/*
 * Gives Gson the full generic list type for parsing income detail pages.
 */
package com.pelritec.shiguang.ui.activity

import com.google.gson.reflect.TypeToken
import com.pelritec.shiguang.bean.IncomeBean

class IncomeDetailTypeToken : TypeToken<MutableList<IncomeBean>>()
