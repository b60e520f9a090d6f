package com.tornebex.common.ui.activities

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import com.bytedance.sdk.commonsdk.biz.proguard.misc.AdStatsStore
import com.kingja.loadsir.core.LoadSir
import com.pelritec.shiguang.databinding.FragmentAppinfoBinding
import com.tiamosu.databinding.delegate.OooO0OO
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
        val steps = mutableListOf<String>()
        var launcher = false
        override fun getDataBindingConfig() = DataBindingConfig(R.layout.view_loadsir_empty)
        override fun isLauncherActivity() = launcher
        override fun initUtils() { steps += "utils" }
        override fun initParameters(bundle: Bundle?) { steps += "params:" + bundle?.getString("k") }
        override fun initData(savedInstanceState: Bundle?) { steps += "data" }
        override fun initView(view: View?) { steps += "view:" + (view != null) }
        override fun initEvent() { steps += "event" }
        override fun doBusiness() { steps += "business" }
    }

    @Test
    fun createsInOrderAndBusinessOnFirstResume() {
        val c = Robolectric.buildActivity(Page::class.java, Intent().putExtra("k", "v")).create()
        assertEquals(listOf("params:v", "data", "view:true", "event"), c.get().steps)
        c.start().resume()
        assertEquals("business", c.get().steps.last())
    }

    class BoundPage : CommonActivity() {
        val binding by OooO0OO<FragmentAppinfoBinding> { it.infoText.text = "bound" }
        override fun getDataBindingConfig() = DataBindingConfig(com.pelritec.shiguang.R.layout.fragment_appinfo)
    }

    @Test
    fun dataBindingPageHandsItsBindingToTheDelegate() {
        val page = Robolectric.buildActivity(BoundPage::class.java).setup().get()
        assertEquals(page, page.binding.lifecycleOwner)
        assertEquals("bound", page.findViewById<android.widget.TextView>(page.binding.infoText.id).text)
    }

    @Test
    fun recreationOnlyResetsUtils() {
        val page = Robolectric.buildActivity(Page::class.java).create(Bundle()).get()
        assertEquals(listOf("utils"), page.steps)
    }

    @Test
    fun duplicateLauncherStartFinishesAndVersionChangeClearsCacheOnce() {
        val dup = Robolectric.buildActivity(Page::class.java, Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER))
        dup.get().launcher = true
        shadowOf(dup.get()).setIsTaskRoot(false)
        dup.create()
        assertTrue(dup.get().isFinishing)
        assertTrue(dup.get().steps.isEmpty())

        AdStatsStore.setLastVersionName("old")
        val root = Robolectric.buildActivity(Page::class.java)
        root.get().launcher = true
        root.create()
        assertFalse(root.get().isFinishing)
        assertEquals("", AdStatsStore.getLastVersionName())
    }

    @Test
    fun loadSirStatePagesFollowShowCalls() {
        val page = Robolectric.buildActivity(Page::class.java).setup().get()
        val content = (page.findViewById<FrameLayout>(android.R.id.content)).getChildAt(0)
        val service = LoadSir.getDefault().register(content)
        page.loadService = service
        page.showLoading()
        assertEquals(LoadingCallback::class.java, service.getCurrentCallback())
        page.showError()
        page.hideLoading()
        assertEquals(ErrorCallback::class.java, service.getCurrentCallback())
        page.showLoading()
        page.hideLoading()
        assertEquals(null, service.getCurrentCallback())
        assertEquals(View.VISIBLE, content.visibility)
    }
}
