// Stand-in for SmartRefreshLayout (the AndroidX build is not served; the served AAR is built on the
// support library): what a refresh or load-more listener gets to end its state.
package com.scwang.smart.refresh.layout.api

interface RefreshLayout {
    fun finishRefresh(): RefreshLayout
    fun finishLoadMore(): RefreshLayout
    fun resetNoMoreData(): RefreshLayout
}
