/*
 * Checks UMConfig calls that should work with the static isInit flag off. The install check should
 * follow the package manager, and the OAID should come from AdStatsStore. The OAuth call should
 * not reach its error handler, and the user should not count as authorised.
 */
package com.tornebex.common.utils

import android.content.pm.PackageInfo
import androidx.appcompat.app.AppCompatActivity
import com.blankj.utilcode.util.Utils
import com.bytedance.sdk.commonsdk.biz.proguard.misc.AdStatsStore
import com.tornebex.common.utils.umeng.UMPlatform
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class UMConfigTest {

    @Test
    fun worksWithoutInitWhereItNeedsNoSdkAndIsANoOpElsewhere() {
        // setBoolean with a null target works only on a static field; this forces the not-started
        // state that the rest of the test relies on.
        UMConfig::class.java.getDeclaredField("isInit").apply { isAccessible = true }.setBoolean(null, false) // not started in this process
        assertFalse(UMConfig.isAppInstalled(UMPlatform.WECHAT))
        shadowOf(Utils.getApp().packageManager).installPackage(PackageInfo().apply { packageName = UMPlatform.WECHAT.packageName })
        assertTrue(UMConfig.isAppInstalled(UMPlatform.WECHAT))

        AdStatsStore.setUmOaid("oaid-1")
        var oaid = ""
        // The assertion follows at once, so getOaid must call back synchronously.
        UMConfig.getOaid { oaid = it }
        assertEquals("oaid-1", oaid)

        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        var called = false
        UMConfig.doOauthVerify(activity) { onError { _, _, _ -> called = true } }
        // Without the SDK started, the error handler must not run at all.
        assertFalse(called)
        assertFalse(UMConfig.isAuthorized(activity))
    }
}
