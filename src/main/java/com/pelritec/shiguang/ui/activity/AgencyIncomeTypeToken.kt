/*
 * Gives Gson the full generic type for parsing the wallet summary into AgencyIncomeBean.
 */
package com.pelritec.shiguang.ui.activity

import com.google.gson.reflect.TypeToken
import com.pelritec.shiguang.bean.AgencyIncomeBean

class AgencyIncomeTypeToken : TypeToken<AgencyIncomeBean>()
