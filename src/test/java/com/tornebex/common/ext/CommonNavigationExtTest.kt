/*
 * Checks jumpFragment against a navigation host the test builds by hand. A NavHostFragment is
 * added to a new container inside the page's content. It gets a graph, made in code, with fragment
 * destinations 1 to 3 and start 1. jumpFragment is then called with the container id, so it must
 * resolve that host's controller. Two jumps in quick succession leave only the first in effect,
 * and a popUpToId jump returns to the start.
 */
package com.tornebex.common.ext

import android.os.Looper
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.navigation.NavGraph
import androidx.navigation.NavGraphNavigator
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.fragment.NavHostFragment
import com.bytedance.sdk.commonsdk.biz.proguard.lifecycle2.timestamps
import com.tiamosu.databinding.page.DataBindingConfig
import com.tornebex.common.R
import com.tornebex.common.ui.activities.CommonActivity
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CommonNavigationExtTest {

    class Page : CommonActivity() {
        /**
         * Any layout will do; the empty loadsir view just gives CommonActivity something to bind.
         */
        override fun getDataBindingConfig() = DataBindingConfig(R.layout.view_loadsir_empty)
    }

    class Screen : Fragment()

    @Test
    fun jumpsThroughTheHostControllerAndDropsDoubleTaps() {
        // The throttle's stamps are the process's: those other tests left, on their own clocks, could fill it.
        timestamps.clear()
        val page = Robolectric.buildActivity(Page::class.java).setup().get()
        /**
         * The container needs an explicit id, because jumpFragment locates the host by that id.
         */
        val container = FrameLayout(page).apply { id = 0x0fff0001 }
        (page.findViewById<FrameLayout>(android.R.id.content)).addView(container)
        val host = NavHostFragment()
        /**
         * commitNow attaches the host at once, so its navController exists when the graph is built
         * just below.
         */
        page.supportFragmentManager.beginTransaction().add(container.id, host).setPrimaryNavigationFragment(host).commitNow()
        val provider = host.navController.navigatorProvider
        /**
         * The graph's own id, 100, is kept apart from the destination ids 1 to 3.
         */
        val graph = NavGraph(provider.getNavigator(NavGraphNavigator::class.java)).apply { id = 100 }
        for (destId in 1..3) {
            graph.addDestination(provider.getNavigator(FragmentNavigator::class.java).createDestination().apply {
                id = destId
                className = Screen::class.java.name
            })
        }
        graph.startDestination = 1
        host.navController.graph = graph

        page.jumpFragment(container.id, resId = 2)
        /**
         * The second jump comes right after the first and is dropped, so the current destination
         * stays 2 and not 3.
         */
        page.jumpFragment(container.id, resId = 3)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(2, host.navController.currentDestination?.id)

        /**
         * Popping up to 1 goes back to the start destination.
         */
        page.jumpFragment(container.id, popUpToId = 1)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, host.navController.currentDestination?.id)
    }
}
