/*
 * Captures the HwMarketResponse generic type so Gson can parse market search responses.
 */
package com.tornebex.common.utils

import com.tornebex.common.data.bean.HwMarketResponse
import com.google.gson.reflect.TypeToken

class HwMarketResponseType : TypeToken<HwMarketResponse>()
