/*
 * Tests CommonFragment's status bar handling, and CustomFragmentStateAdapter working with
 * TabBarLayout. Page wraps the block the base class passes to statusBarConfig so that dark font is
 * always requested. The light-status-bar flag on the activity's decor therefore shows when the
 * config was applied. Host builds a ViewPager2 and a TabBarLayout in code, so the adapter and the
 * tab bar can be bound to them and kept in step in both directions.
 */
package com.tornebex.common.ui.fragments

import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.LinearLayout
import com.gyf.immersionbar.ImmersionBar
import androidx.fragment.app.Fragment
import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager2.widget.ViewPager2
import com.tiamosu.databinding.page.DataBindingConfig
import com.tornebex.common.R
import com.tornebex.common.ui.adapter.CustomFragmentStateAdapter
import com.tornebex.common.ui.views.tabview.TabBarItem
import com.tornebex.common.ui.views.tabview.TabBarLayout
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CommonFragmentTest {

    class Page : CommonFragment() {
        override fun getDataBindingConfig() = DataBindingConfig(R.layout.view_loadsir_empty)
        /**
         * Dark font is set before the caller's block runs, so the block can still override it.
         */
        override fun statusBarConfig(block: ImmersionBar.() -> Unit) = super.statusBarConfig { statusBarDarkFont(true); block() }
    }

    @Test
    fun barsAreSetAgainEachTimeThePageComesIntoView() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val decor = activity.window.decorView
        val page = Page()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        // Adding the page applies the config once, and the flag shows up on the activity's decor.
        assertNotEquals(0, decor.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR)
        activity.supportFragmentManager.beginTransaction().hide(page).commitNow()
        // Clearing the flags while the page is hidden makes a fresh application visible when it is
        // shown again.
        decor.systemUiVisibility = 0
        activity.supportFragmentManager.beginTransaction().show(page).commitNow()
        // Showing the hidden page applies the bars again, so the flag comes back.
        assertNotEquals(0, decor.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR)
    }

    class Host : Fragment() {
        lateinit var pager: ViewPager2
        lateinit var tabs: TabBarLayout
        override fun onCreateView(i: android.view.LayoutInflater, c: android.view.ViewGroup?, s: Bundle?) =
            LinearLayout(i.context).apply {
                // The pager gets a fixed 400x400 size, so it can lay out its pages.
                pager = ViewPager2(context).also { addView(it, 400, 400) }
                tabs = TabBarLayout(context).also { addView(it) }
            }
    }

    @Test
    fun pagerAdapterAndTabBarStayInStep() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val host = Host()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, host).commitNow()
        val pages = listOf(Page(), Page(), Page())
        // The last argument sets offscreenPageLimit to 2, and item ids are taken from each page's
        // hashCode.
        val adapter = CustomFragmentStateAdapter(host, host.pager, pages, 2)
        assertEquals(2, host.pager.offscreenPageLimit)
        assertEquals(pages[1].hashCode().toLong(), adapter.getItemId(1))

        val items = arrayListOf<TabBarItem>()
        // Only the first item starts selected, matching the pager's first page.
        repeat(3) { i -> items += TabBarItem(activity).also { it.isSelected = i == 0; host.tabs.addView(it) } }
        host.tabs.setTabBarItem(items)
        host.tabs.setViewPager2(host.pager)
        val selected = mutableListOf<Pair<Int, Int>>()
        // The listener receives the new position and the previous one as a pair.
        host.tabs.setOnItemSelectedListener { onTabSelected { p, last -> selected += p to last } }
        shadowOf(Looper.getMainLooper()).idle()

        items[2].performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(2, host.pager.currentItem)
        // Tapping item 2 moves the pager to page 2, and the listener gets (2, 0) because page 0
        // was selected before.
        assertEquals(2 to 0, selected.last())
        // Changing the pager directly also moves the tab selection, so syncing runs pager to tabs
        // as well as tabs to pager.
        host.pager.setCurrentItem(1, false)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(items[1].isSelected)
    }
}
