/*
 * Gson type token for InviteIncomeBean, used when MineFragment parses the invite-income response.
 */
package com.pelritec.shiguang.ui.fragment

import com.google.gson.reflect.TypeToken
import com.pelritec.shiguang.bean.InviteIncomeBean

class InviteIncomeTypeToken : TypeToken<InviteIncomeBean>()
