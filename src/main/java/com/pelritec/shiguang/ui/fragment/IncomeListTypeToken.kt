package com.pelritec.shiguang.ui.fragment

import com.bytedance.sdk.commonsdk.biz.proguard.o00o00Oo.OooOo00
import com.pelritec.shiguang.bean.IncomeBean

/**
 * Fixes the MutableList<IncomeBean> type passed to Gson through type.
 */
class IncomeListTypeToken : OooOo00<MutableList<IncomeBean>>()
