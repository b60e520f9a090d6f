package com.pelritec.shiguang.ui.activity

import com.bytedance.sdk.commonsdk.biz.proguard.reflect.TypeHolder
import com.pelritec.shiguang.bean.IpLocationBean

/**
 * Keeps the List<IpLocationBean> element type for Gson, which a raw List class cannot carry.
 */
class IpLocationListTypeToken : TypeHolder<List<IpLocationBean>>() {
}
