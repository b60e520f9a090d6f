/*
 * Logs a user in through the launch flow, has three more accounts report the same device so the
 * server marks it risky, then opens the wheel and taps its centre. The test expects the wheel to
 * close, the local blacklist flag to be set, and the server to refuse the user's home data
 * afterwards.
 */
package com.pelritec.shiguang.domain.request

import com.bytedance.sdk.commonsdk.biz.proguard.sign.PrivacyFlags
import com.pelritec.shiguang.R
import com.pelritec.shiguang.Screens
import com.pelritec.shiguang.Screens.call
import com.pelritec.shiguang.Screens.until
import com.pelritec.shiguang.ui.activity.WheelActivity
import com.pelritec.shiguang.ui.view.WheelSurfView
import com.pelritec.shiguang.utils.repository.DataRepository
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The wheel's view-model carries the server's ban to the wheel, which closes. */
@RunWith(RobolectricTestRunner::class)
class WheelViewModelTest {

    @After
    fun closeDialogs() = Screens.closeDialogs()

    @Test
    fun riskyDeviceIsBannedFromTheWheel() {
        Screens.home("13818000011")
        Screens.riskyDevice("13818000012", "13818000013", "13818000014")
        // Cleared first, so only the wheel's tap can set it.
        PrivacyFlags.setBlackList(false)

        val wheel = Robolectric.buildActivity(WheelActivity::class.java).setup().get()
        Screens.idle(1000)
        assertFalse(wheel.isFinishing)
        WheelSurfView.getCenterImage(wheel.findViewById(R.id.wheel_surf)).performClick()
        assertTrue(until { wheel.isFinishing })
        assertTrue(PrivacyFlags.isBlackList())
        assertFalse(call { DataRepository.getInstance().fetchHomeData(it) }.isSuccess)
    }
}
