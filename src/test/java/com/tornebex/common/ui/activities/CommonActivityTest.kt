/*
 * Tests CommonActivity through Page, a subclass that records which init hooks run and can claim to
 * be the launcher activity. The tests cover: recreation with saved state, a launcher start that is
 * not the task root, and a root launcher start that stores the version name. They also cover the
 * loadSir state pages, the RefreshTaskHelper timers and their ad switch, and dialog bars copying
 * the page's last immersion settings.
 */
package com.tornebex.common.ui.activities

import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.view.View
import com.bytedance.sdk.commonsdk.biz.proguard.dialog.FlyDialogCallback
import com.bytedance.sdk.commonsdk.biz.proguard.gromore.GroMoreAdConfig
import com.tiamosu.fly.base.dialog.BaseFlyDialogFragment
import com.tornebex.common.ext.setupActivityImmersionBar
import com.tornebex.common.ext.setupDialogImmersionBar
import com.tornebex.common.utils.RefreshTaskHelper
import android.widget.FrameLayout
import com.bytedance.sdk.commonsdk.biz.proguard.misc.AdStatsStore
import com.kingja.loadsir.core.LoadSir
import com.tiamosu.databinding.page.DataBindingConfig
import com.tornebex.common.R
import com.tornebex.common.ui.loadsir.ErrorCallback
import com.tornebex.common.ui.loadsir.LoadingCallback
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CommonActivityTest {

    open class Page : CommonActivity() {
        /**
         * The overridden hooks append here, so each test can check which hooks ran and in what
         * order.
         */
        val steps = mutableListOf<String>()
        var launcher = false
        override fun getDataBindingConfig() = DataBindingConfig(R.layout.view_loadsir_empty)
        override fun isLauncherActivity() = launcher
        override fun initUtils() { steps += "utils" }
        override fun initData(savedInstanceState: Bundle?) { steps += "data" }
    }

    @Test
    fun recreationOnlyResetsUtils() {
        // A non-null Bundle makes create look like a recreation, and only initUtils runs, not
        // initData.
        val page = Robolectric.buildActivity(Page::class.java).create(Bundle()).get()
        assertEquals(listOf("utils"), page.steps)
    }

    @Test
    fun duplicateLauncherStartFinishesAndVersionChangeClearsCacheOnce() {
        val dup = Robolectric.buildActivity(Page::class.java, Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER))
        dup.get().launcher = true
        // A launcher intent on an activity that is not the task root counts as a duplicate start.
        shadowOf(dup.get()).setIsTaskRoot(false)
        dup.create()
        assertTrue(dup.get().isFinishing)
        // The duplicate finishes before any init hook runs, so steps stays empty.
        assertTrue(dup.get().steps.isEmpty())

        // The stored version "old" differs from the app's version, and after a root launcher start
        // the store holds "2.2".
        AdStatsStore.setLastVersionName("old")
        val root = Robolectric.buildActivity(Page::class.java)
        root.get().launcher = true
        root.create()
        assertFalse(root.get().isFinishing)
        assertEquals("2.2", AdStatsStore.getLastVersionName())
    }

    @Test
    fun loadSirStatePagesFollowShowCalls() {
        val page = Robolectric.buildActivity(Page::class.java).setup().get()
        // The first child of the content frame is the page's bound layout, which the LoadService
        // wraps.
        val content = (page.findViewById<FrameLayout>(android.R.id.content)).getChildAt(0)
        val service = LoadSir.getDefault().register(content)
        page.loadService = service
        page.showLoading()
        assertEquals(LoadingCallback::class.java, service.getCurrentCallback())
        page.showError()
        // hideLoading after showError leaves the error page showing; only the loading page is
        // removed.
        page.hideLoading()
        assertEquals(ErrorCallback::class.java, service.getCurrentCallback())
        page.showLoading()
        page.hideLoading()
        // After loading then hide, no callback is current, so the original content is back and
        // visible.
        assertEquals(null, service.getCurrentCallback())
        assertEquals(View.VISIBLE, content.visibility)
    }

    @Test
    fun refreshTimersTickUntilAPageIsDestroyed() {
        val c = Robolectric.buildActivity(Page::class.java).setup()
        var ads = 0
        var users = 0
        with(RefreshTaskHelper) {
            // Ads are switched off while the first task registers. Since ads ends at 10, that task
            // never ticked and the second task ticked once.
            GroMoreAdConfig.setAdEnabled(false)
            c.get().refreshNativeAdTask(1) { ads++ }
            GroMoreAdConfig.setAdEnabled(true)
            c.get().refreshNativeAdTask(1) { ads += 10 }
            c.get().refreshUserInfoTask(1) { users++ }
        }
        val end = System.currentTimeMillis() + 5000
        // The loop ends once both the ad counter and the user counter have moved, or after five
        // seconds.
        while ((ads == 0 || users == 0) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertEquals(10, ads)
        assertEquals(1, users)
        c.pause().stop().destroy()
        // Sleeping past the one-unit period and then idling would tick the user task again if it
        // were still scheduled; users stays 1 after destroy.
        Thread.sleep(1200)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, users)
    }

    @Test
    fun dialogBarsFollowTheLastPageSettings() {
        val page = Robolectric.buildActivity(Page::class.java).setup().get()
        fun dialogLightStatusBar(): Boolean {
            var flags = 0
            BaseFlyDialogFragment().Ooooo0o(page, object : FlyDialogCallback {
                override fun getLayoutRes() = R.layout.view_loadsir_empty
                override fun onInitView(dialog: BaseFlyDialogFragment, contentView: View) {}
                override fun onShow(fragment: BaseFlyDialogFragment) {
                    // The dialog's bars are set inside onShow, and the decor flags are read
                    // straight after.
                    fragment.setupDialogImmersionBar()
                    flags = fragment.dialog!!.window!!.decorView.systemUiVisibility
                }
            }).showDialog()
            shadowOf(Looper.getMainLooper()).idle()
            // The light status bar flag is set when the dark status bar font is in effect.
            return flags and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR != 0
        }
        page.setupActivityImmersionBar { statusBarDarkFont(true) }
        // The page asked for a dark font, so the dialog shows the light-status-bar flag too.
        assertTrue(dialogLightStatusBar())
        page.setupActivityImmersionBar()
        // After the page is set up again with defaults, a new dialog no longer carries the flag.
        assertFalse(dialogLightStatusBar())
    }
}
