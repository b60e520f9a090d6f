package com.tornebex.common.utils

import com.tornebex.common.data.bean.HwMarketResponse
import com.bytedance.sdk.commonsdk.biz.proguard.o00o00Oo.OooOo00

/**
 * Its type is passed to fromJson when parsing HwMarketResponse bodies.
 */
class HwMarketResponseType : OooOo00<HwMarketResponse>()
