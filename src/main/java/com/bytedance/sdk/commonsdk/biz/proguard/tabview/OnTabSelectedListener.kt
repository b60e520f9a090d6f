package com.bytedance.sdk.commonsdk.biz.proguard.tabview

/**
 * The callbacks of a tab bar, set through its DSL: a tap on the selected tab, whether a tab may be
 * selected, a selection (new and previous position) and the tab left.
 */
class OnTabSelectedListener {

    private var onTabReselected: ((Int) -> Unit)? = null
    private var onTabSelectAllowed: ((Int) -> Boolean)? = null
    private var onTabSelected: ((Int, Int) -> Unit)? = null
    private var onTabUnselected: ((Int) -> Unit)? = null

    fun onTabReselected(block: (position: Int) -> Unit) {
        onTabReselected = block
    }

    fun onTabSelectAllowed(block: (position: Int) -> Boolean) {
        onTabSelectAllowed = block
    }

    fun onTabSelected(block: (position: Int, lastPosition: Int) -> Unit) {
        onTabSelected = block
    }

    fun onTabUnselected(block: (position: Int) -> Unit) {
        onTabUnselected = block
    }

    fun getOnTabReselected() = onTabReselected

    fun getOnTabSelectAllowed() = onTabSelectAllowed

    fun getOnTabSelected() = onTabSelected

    fun getOnTabUnselected() = onTabUnselected
}
