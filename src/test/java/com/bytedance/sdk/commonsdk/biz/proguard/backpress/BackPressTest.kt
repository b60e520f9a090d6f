/*
 * Checks the two-press exit on the home screen. After startup settles, the first back press keeps
 * the activity alive and shows the press-again prompt. A second press soon after finishes the
 * activity. Dialogs are closed after each test.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.backpress

import com.pelritec.shiguang.Screens
import com.pelritec.shiguang.Screens.find
import com.pelritec.shiguang.Screens.home
import com.pelritec.shiguang.Screens.idle
import com.pelritec.shiguang.Screens.until
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BackPressTest {

    @After
    fun closeDialogs() = Screens.closeDialogs()

    @Test
    fun theHomeTabTakesTheFirstBackPressAndASecondWithin3sLeaves() {
        val home = home("13817000601").get()
        // Waits for the home tab label so the screen is fully built before back is pressed.
        assertTrue(until { find(home.window.decorView, "首页") != null })
        idle(3500)
        home.onBackPressed()
        idle(100)
        assertFalse(home.isFinishing)
        assertTrue(until { find(home.window.decorView, "再按一次退出程序") != null })
        home.onBackPressed()
        assertTrue(home.isFinishing)
    }
}
