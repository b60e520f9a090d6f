/*
 * Checks FragmentHelper.findDeepestNavHost on a real activity's fragment manager. It returns null
 * while no fragments are added, then descends through child fragment managers to the innermost
 * consuming BackPressFragment. Passive turns consumesBackPress off, so it is passed over although
 * it is added after outer. Once a NavHostFragment is added last, the result moves to the consumer
 * inside it.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.fragment

import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import com.bytedance.sdk.commonsdk.biz.proguard.basefragment.BackPressFragment
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FragmentHelperTest {
    /**
     * Keeps BackPressFragment's default consumesBackPress, which the assertions rely on being a
     * consuming one.
     */
    class Consumer : BackPressFragment()

    class Passive : BackPressFragment() {
        override fun consumesBackPress() = false
    }

    @Test
    fun backGoesToTheDeepestConsumingFragmentOfTheNewestMatch() {
        val fm = Robolectric.buildActivity(FragmentActivity::class.java).setup().get().supportFragmentManager
        assertNull(FragmentHelper.findDeepestNavHost(fm))
        val outer = Consumer()
        val inner = Consumer()
        fm.beginTransaction().add(outer, "outer").add(Passive(), "passive").commitNow()
        outer.childFragmentManager.beginTransaction().add(inner, "inner").commitNow()
        // inner, not outer, is returned, so the search goes down into outer's child manager.
        assertSame(inner, FragmentHelper.findDeepestNavHost(fm))

        // A NavHostFragment added later takes the press to the page it holds.
        val host = NavHostFragment()
        fm.beginTransaction().add(android.R.id.content, host).commitNow()
        val page = Consumer()
        host.childFragmentManager.beginTransaction().add(page, "page").commitNow()
        // page is found through host's child manager even though outer and inner are still
        // attached.
        assertSame(page, FragmentHelper.findDeepestNavHost(fm))
    }
}
