/*
 * Keeps one TabBarItem selected in a horizontal bar, syncs that choice both ways with an optional
 * ViewPager2, and reports changes through an OnTabSelectedListener. Items are registered with
 * their index, either from the inflated children or through setTabBarItem. Clicks, selectTab,
 * selectChild and page changes all go through updateSelection. It asks the listener whether the
 * change is allowed, flips isSelected on the new and old items, moves the pager and fires the
 * callbacks. lastPosition holds the committed selection and itemPosition the candidate, with -1
 * meaning none.
 */
package com.tornebex.common.ui.views.tabview

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.viewpager2.widget.ViewPager2
import com.bytedance.sdk.commonsdk.biz.proguard.tabview.OnTabSelectedListener

/**
 * TabBar Layout
 */
class TabBarLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayoutCompat(context, attrs, defStyleAttr) {

    init {
        orientation = HORIZONTAL
    }

    /**关联ViewPager*/
    private var viewPager: ViewPager2? = null

    private var smoothScroll: Boolean = false

    /**当前选中位置*/
    private var lastPosition: Int = -1

    /**
     * Candidate selection; updateSelection sets it first and puts lastPosition back into it when
     * the listener refuses the change.
     */
    private var itemPosition = -1

    /**选项*/
    private val tabBarItems: ArrayList<TabBarItem> = arrayListOf()

    /** Skips the first page-selected callback after the ViewPager2 is attached */
    private var ignorePageSelect = true

    /** 点击监听 */
    private var itemSelectedListener: OnTabSelectedListener? = null

    fun selectTab(position: Int, smooth: Boolean = smoothScroll) {
        selectChild(position, smooth, )
    }

    fun bindTabItem(tabItem: TabBarItem, tabPosition: Int) {
        // A child already marked selected seeds the state: itemPosition ends at the last such
        // item, lastPosition at the first one.
        if (tabItem.isSelected) {
            itemPosition = tabPosition
            if (lastPosition == -1) {
                lastPosition = tabPosition
            }
        }
        tabItem.tabPosition = tabPosition

        tabBarItems.add(tabItem)

        tabItem.setOnClickListener {
            updateSelection(tabItem, smoothScroll)
        }
    }

  
    /**
     * Looks the item up among the layout's children by index, so an out-of-range index or a child
     * that is not a TabBarItem does nothing.
     */
    fun selectChild(
        position: Int,
        smooth: Boolean = smoothScroll,
        changeViewPager: Boolean = true,
        isforce: Boolean = false
    ) {
        (getChildAt(position) as? TabBarItem)?.let {
            updateSelection(it, smooth, changeViewPager,isforce)
        }
    }

  
    fun getTabItem(index: Int): TabBarItem? = tabBarItems.getOrNull(index)

  
    fun updateSelection(
        child: TabBarItem,
        smooth: Boolean,
        changeViewPager: Boolean = true,
        isforce: Boolean = false
    ) {
        itemPosition = child.tabPosition

        // Picking the committed tab again only fires the reselected hook; isforce skips this so
        // the selected callback can be replayed.
        if (!isforce && lastPosition == itemPosition) {
            itemSelectedListener?.getOnTabReselected()?.invoke(itemPosition)
            return
        }

        // With no listener or no allow hook, every selection is allowed.
        val viewPagerSelect = itemSelectedListener?.getOnTabSelectAllowed()?.invoke(itemPosition) ?: true

        if (viewPagerSelect) {
            child.isSelected = true

            if (itemPosition != lastPosition) {
                tabBarItems.getOrNull(lastPosition)?.isSelected = false
            }
            if (changeViewPager) {
                viewPager?.setCurrentItem(itemPosition, smooth)
            }

            // On the first selection the previous position passed here is -1, so no unselected
            // callback follows.
            itemSelectedListener?.getOnTabSelected()?.invoke(itemPosition, lastPosition)
            if (lastPosition != -1 && lastPosition != itemPosition) {
                itemSelectedListener?.getOnTabUnselected()?.invoke(lastPosition)
            }
            // Update last selectChild
            lastPosition = itemPosition
        } else {
            // Refused change: the candidate falls back so getItemPosition keeps reporting the
            // committed tab.
            itemPosition = lastPosition
        }
    }

    /**
     * With both fields at -1 this returns 0, e.g. before any item is selected.
     */
    fun getItemPosition(): Int {
        if (itemPosition == -1) {
            itemPosition = lastPosition
        }
        return if (itemPosition != -1) {
            itemPosition
        } else {
            0
        }
    }

    /**
     * 在这里进行子控件item的查找
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        tabBarItems.clear()

        val childCount = childCount

        for (i in 0 until childCount) {
            (getChildAt(i) as? TabBarItem)?.let {
                bindTabItem(it, i)
            }
        }
    }

  
    fun setOnItemSelectedListener(initBlock: OnTabSelectedListener.() -> Unit = {}) {
        val onTabSelectedListener = OnTabSelectedListener().apply(initBlock)
        this.itemSelectedListener = onTabSelectedListener

        // A forced replay of the current selection gives the new listener an immediate selected
        // callback without moving the pager.
        selectChild(getItemPosition(), changeViewPager = false, isforce = true)
    }

    fun setSmoothScroll(smoothScroll: Boolean) {
        this.smoothScroll = smoothScroll
    }

  
    fun setTabBarItem(newItems: ArrayList<TabBarItem>) {
        tabBarItems.clear()
        newItems.forEachIndexed { index, tabItem ->
            bindTabItem(tabItem, index)
        }
    }

  
    fun setViewPager2(viewPager: ViewPager2) {

        // Store ViewPager
        this.viewPager = viewPager

        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {

                // Only one callback is ever skipped, because the flag is never set back to true,
                // even if another pager is attached later.
                if (ignorePageSelect) {
                    ignorePageSelect = false
                    return
                }
                // Skipping positions the bar already shows avoids looping back from
                // updateSelection's own setCurrentItem; the pager is already on this page.
                if (position != getItemPosition()) {
                    selectChild(position, changeViewPager = false)
                }
            }
        })

        // Moves the pager, without animation, to a selection made before it was attached.
        if (getItemPosition() != 0) {
            viewPager.setCurrentItem(getItemPosition(), false)
        }
    }
}
