/*
 * Carries the generic List<IpLocationBean> type to Gson at runtime, which erasure would otherwise
 * lose.
 */
package com.pelritec.shiguang.ui.activity

import com.google.gson.reflect.TypeToken
import com.pelritec.shiguang.bean.IpLocationBean

class IpLocationListTypeToken : TypeToken<List<IpLocationBean>>() {
}
