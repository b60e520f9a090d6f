/*
 * Checks that WechatAuthHelper.login starts no activity while the WeChat package is missing. Once
 * Robolectric's package manager lists that package, login must start an activity in it. The
 * activity's extras must hold a SendAuth request with scope "snsapi_userinfo" and the expected
 * state.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.wechat

import android.content.pm.PackageInfo
import com.pelritec.shiguang.Screens
import com.tencent.mm.opensdk.modelmsg.SendAuth
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WechatAuthHelperTest {

    /**
     * Runs after each test, so dialogs left open by one test do not carry into the next.
     */
    @After
    fun closeDialogs() = Screens.closeDialogs()

    @Test
    fun loginAsksWeChatForTheUserInfoScopeOnlyWhenItIsInstalled() {
        val app = RuntimeEnvironment.getApplication()
        val helper = WechatAuthHelper().apply { register(app) }
        helper.login()
        assertNull(shadowOf(app).nextStartedActivity)

        // A PackageInfo with only a package name is enough for login to treat WeChat as installed.
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = "com.tencent.mm" })
        helper.login()
        val request = shadowOf(app).nextStartedActivity
        assertEquals("com.tencent.mm", request.component!!.packageName)
        // Rebuilds the request from the intent extras so its scope and state can be read back.
        val req = SendAuth.Req(request.extras!!)
        assertEquals("snsapi_userinfo", req.scope)
        assertEquals("wechat_sdk_demo_test", req.state)
    }
}
