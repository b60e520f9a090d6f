/*
 * Wraps a SmartRefreshLayout with a builder that applies settings and then wires refresh and
 * load-more listeners. Every builder setter writes straight to the layout, so settings take effect
 * in call order rather than at build time. The init block first turns off load-more and both
 * over-scroll effects, and a later setter can turn any of them back on. build runs the caller's
 * block on a RefreshCallbacks and installs listeners that wait 200 ms on CommonApp.handler. Each
 * listener then closes the layout's header or footer and only then calls the stored handler, so
 * the handler runs with the indicator already finished.
 */
package com.tornebex.common.utils

import com.tornebex.common.app.CommonApp
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.SmartRefreshLayout

@Suppress("MemberVisibilityCanBePrivate", "unused")
class RefreshUtils(private val smartRefreshLayout: SmartRefreshLayout) {

    /**
     * Acts on the same layout the builder configured and returns this so calls can be chained
     * after build.
     */
    fun setEnableLoadMore(enableLoadMore: Boolean): RefreshUtils {
        smartRefreshLayout.setEnableLoadMore(enableLoadMore)
        return this
    }

    fun setEnableRefresh(enableRefresh: Boolean): RefreshUtils {
        smartRefreshLayout.setEnableRefresh(enableRefresh)
        return this
    }

    companion object {

        fun create(smartRefreshLayout: SmartRefreshLayout): Builder {
            return Builder(smartRefreshLayout)
        }

    }

    class Builder(private val smartRefreshLayout: SmartRefreshLayout) {

        /**
         * Runs before any chained setter, so create(layout).setEnableLoadMoreBuilder(true)
         * overrides this false default.
         */
        init {
            // default config
            setEnableLoadMoreBuilder(false)
            setEnableOverScrollBounce(false)
            setEnableOverScrollDrag(false)
        }

        fun setEnableLoadMoreBuilder(enableLoadMore: Boolean): Builder {
            smartRefreshLayout.setEnableLoadMore(enableLoadMore)
            return this
        }

        fun setEnableOverScrollDrag(enableOverScrollDrag: Boolean): Builder {
            smartRefreshLayout.setEnableOverScrollDrag(enableOverScrollDrag)
            return this
        }

        fun setEnableOverScrollBounce(enableOverScrollBounce: Boolean): Builder {
            smartRefreshLayout.setEnableOverScrollBounce(enableOverScrollBounce)
            return this
        }

        fun setEnableRefreshBuilder(enableRefresh: Boolean): Builder {
            smartRefreshLayout.setEnableRefresh(enableRefresh)
            return this
        }

        fun setEnableAutoLoadMore(enableAutoLoadMore: Boolean): Builder {
            smartRefreshLayout.setEnableAutoLoadMore(enableAutoLoadMore)
            return this
        }

        /**
         * Calling build again replaces both listeners with ones bound to a new RefreshCallbacks.
         * Example: build { onRefresh { load(1) } } leaves onLoadMore null, so a load-more gesture
         * only closes the footer after 200 ms.
         */
        fun build(callback: RefreshCallbacks.() -> Unit = {}): RefreshUtils {
            val refreshCallback = RefreshCallbacks()
            refreshCallback.callback()
            smartRefreshLayout.setOnRefreshListener { refreshDelayed(refreshCallback, it) }
            smartRefreshLayout.setOnLoadMoreListener { loadMoreDelayed(refreshCallback, it) }
            return RefreshUtils(smartRefreshLayout)
        }

        companion object {

            /**
             * resetNoMoreData clears any no-more-data state, so load-more can run again after a
             * refresh.
             */
            private fun finishRefresh(
                refreshLayout: RefreshLayout,
                refreshCallback: RefreshCallbacks,
            ) {
                refreshLayout.finishRefresh()
                refreshLayout.resetNoMoreData()
                refreshCallback.onRefresh?.invoke()
            }

            /**
             * Unlike finishRefresh, this leaves any no-more-data state unchanged.
             */
            private fun finishLoadMore(
                refreshLayout: RefreshLayout,
                refreshCallback: RefreshCallbacks,
            ) {
                refreshLayout.finishLoadMore()
                refreshCallback.onLoadMore?.invoke()
            }

            // finishes the layout state after a short delay, then notifies the callback
            private fun refreshDelayed(
                refreshCallback: RefreshCallbacks,
                refreshLayout: RefreshLayout,
            ) {
                CommonApp.handler
                    .postDelayed({ finishRefresh(refreshLayout, refreshCallback) }, 200L)
            }

            private fun loadMoreDelayed(
                refreshCallback: RefreshCallbacks,
                refreshLayout: RefreshLayout,
            ) {
                CommonApp.handler
                    .postDelayed({ finishLoadMore(refreshLayout, refreshCallback) }, 200L)
            }
        }

    }

    /**
     * Holds the handlers set by build's block. Calling onRefresh or onLoadMore a second time
     * overwrites the earlier handler, and a handler left null is skipped.
     */
    class RefreshCallbacks {

        var onRefresh: (() -> Unit)? = null
        var onLoadMore: (() -> Unit)? = null

        fun onRefresh(onRefresh: () -> Unit) {
            this.onRefresh = onRefresh
        }

        fun onLoadMore(onLoadMore: () -> Unit) {
            this.onLoadMore = onLoadMore
        }

    }

}
