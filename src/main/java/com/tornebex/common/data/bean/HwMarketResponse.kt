package com.tornebex.common.data.bean

/**
 * The AppGallery search answer: pages of layout data, each with its list of apps.
 */
class HwMarketResponse(val layoutData: List<HwMarketLayoutData> = emptyList())

class HwMarketLayoutData(val dataList: List<HwMarketData> = emptyList())

/** One app found on AppGallery. */
class HwMarketData(val packageName: String? = null)
