/*
 * Hosts the DJX SDK drama home widget inside fl_container and builds it only once the SDK has
 * started. The start is detected in two ways: initView calls showDramaHome directly if
 * DJXSdk.isStartSuccess() is already true, and an SdkInitSuccessEvent with initSuccess true on the
 * EventBus calls it later. The widgetAdded flag makes those two paths add the widget's fragment at
 * most once. The bus subscriber is registered in initView and unregistered in onDestroy. Ad
 * callbacks and drama item clicks are only logged.
 */
package com.pelritec.shiguang.ui.activity

import android.view.View
import com.blankj.utilcode.util.LogUtils
import com.bytedance.sdk.commonsdk.biz.proguard.event3.SdkInitSuccessEvent
import com.bytedance.sdk.commonsdk.biz.proguard.eventbus.BusSubscriber
import com.bytedance.sdk.commonsdk.biz.proguard.eventbus.BusTask
import com.bytedance.sdk.commonsdk.biz.proguard.eventbus.EventBus
import com.bytedance.sdk.commonsdk.biz.proguard.sdkwrapper.WfxLog
import com.bytedance.sdk.commonsdk.biz.proguard.sdkwrapper.DramaUnlockListenerWrapper
import com.bytedance.sdk.djx.DJXSdk
import com.bytedance.sdk.djx.IDJXWidget
import com.bytedance.sdk.djx.interfaces.listener.IDJXAdListener
import com.bytedance.sdk.djx.interfaces.listener.IDJXDramaHomeListener
import com.bytedance.sdk.djx.model.DJXDrama
import com.bytedance.sdk.djx.model.DJXDramaDetailConfig
import com.bytedance.sdk.djx.model.DJXDramaUnlockAdMode
import com.bytedance.sdk.djx.params.DJXWidgetDramaHomeParams
import com.pelritec.shiguang.R
import com.pelritec.shiguang.databinding.ActivityDramaBinding
import com.pelritec.shiguang.ui.base.BaseActivity
import com.tiamosu.databinding.delegate.binding
import com.tiamosu.databinding.page.DataBindingConfig

class DramaActivity : BaseActivity() {
    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.activity_drama)
    }

    /**
     * Set to true only after the fragment transaction is committed; showDramaHome checks it, so
     * the direct start check and the init event cannot both add a widget.
     */
    private var widgetAdded = false
    private var widget: IDJXWidget? = null

    private val mBinding by binding<ActivityDramaBinding> { }
    /**
     * Forwards every bus task to handleEvent, which ignores all tasks except SdkInitSuccessEvent.
     */
    private val eventListener = BusSubscriber { handleEvent(it) }
    private val adListener = AdListener()

    override fun initView(rootView: View?) {
        super.initView(rootView)
        // The subscriber is registered before the start check, so an init event posted from here
        // on still reaches handleEvent. If both paths fire, widgetAdded stops the second one.
        EventBus.getInstance().register(eventListener)

        if (DJXSdk.isStartSuccess()) {
            showDramaHome()
        }
    }

    /**
     * Configures the common unlock ad mode, shows the top and bottom info, attaches adListener,
     * and wraps the config in home params with DramaHomeListener and no back button. The new
     * widget is only stored in widget here; showDramaHome attaches it.
     */
    private fun createDramaHome2() {
        val config = DJXDramaDetailConfig
            .obtain(
                DJXDramaUnlockAdMode.MODE_COMMON, 3, DramaUnlockListenerWrapper(3, null)
            )
        config.hideTopInfo(false)
            .hideBottomInfo(false)
            .adListener(adListener)
        val params = DJXWidgetDramaHomeParams.obtain(config)
            .listener(DramaHomeListener())
            .showBackBtn(false)
        widget = DJXSdk.factory().createDramaHome(params)
    }

    /**
     * An init event whose initSuccess is false is ignored, so the container stays empty until a
     * successful event arrives.
     */
    private fun handleEvent(task: BusTask) {
        if (task is SdkInitSuccessEvent) {
            if (task.initSuccess) {
                showDramaHome()
            }
        }
    }

    /**
     * If the factory returns a null widget, nothing is committed and widgetAdded stays false, so a
     * later trigger builds a widget again.
     */
    private fun showDramaHome() {
        if (widgetAdded) return

        createDramaHome2()
        widget?.let {
            supportFragmentManager.beginTransaction()
                .replace(R.id.fl_container, it.fragment)
                .commit()

            widgetAdded = true
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getInstance().unregister(eventListener)
    }

    override fun doBusiness() {
    }

    companion object {
        const val TAG = "DramaFragment"
    }


    /**
     * Request, success, failure (code and map) and fill-failure events are logged under TAG.
     * Reward verify and skip events are logged under the "dev" tag. The show, click and play
     * callbacks do nothing.
     */
    private class AdListener : IDJXAdListener() {
        override fun onDJXAdRequest(map: Map<String, Any>?) {
            LogUtils.dTag(TAG, "广告请求: $map")
        }

        override fun onDJXAdRequestSuccess(map: Map<String, Any>?) {
            LogUtils.dTag(TAG, "广告请求成功: $map")
        }

        override fun onDJXAdRequestFail(code: Int, msg: String?, map: Map<String, Any>?) {
            LogUtils.dTag(TAG, "广告请求失败: $code,map: $map")
        }

        override fun onDJXAdFillFail(map: Map<String, Any>?) {
            LogUtils.dTag(TAG, "广告填充失败: $map")
        }

        override fun onDJXAdShow(map: Map<String, Any>?) {
        }


        override fun onDJXAdClicked(map: Map<String, Any>?) {
        }

        override fun onDJXAdPlayStart(map: Map<String, Any>?) {
        }

        override fun onDJXAdPlayPause(map: Map<String, Any>?) {
        }

        override fun onDJXAdPlayContinue(map: Map<String, Any>?) {
        }

        override fun onDJXAdPlayComplete(map: Map<String, Any>?) {
        }

        override fun onRewardVerify(map: Map<String?, Any?>?) {
            LogUtils.dTag("dev", "onRewardVerify: $map")
        }

        override fun onSkippedVideo(map: Map<String?, Any?>?) {
            LogUtils.dTag("dev", "onSkippedVideo: $map")
        }
    }

    private class DramaHomeListener : IDJXDramaHomeListener() {
        /**
         * Logging happens only when both drama and map are non-null. A null in either one returns
         * silently after the super call.
         */
        override fun onItemClick(drama: DJXDrama?, map: Map<String, Any?>?) {
            super.onItemClick(drama, map)
            if (drama == null) {
                return
            }
            if (map == null) {
                return
            }
            WfxLog.debug(/* tag = */ TAG,/* msg = */
                "onItemClick " + "Drama = " + drama + ", CommonParams = " + map
            )
        }
    }
}
