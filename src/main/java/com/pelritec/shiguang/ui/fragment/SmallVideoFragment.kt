/*
 * Hosts a short-video feed widget from the DPSdk inside this fragment. Loading starts either from
 * initView, when the SDK already reports a successful start, or from an event-bus listener when an
 * SdkInitStatusEvent with initSuccess arrives. ensureLoaded lets only the first of these through.
 * loadWidget waits for DpHolder.started, then builds the widget and puts its fragment into the
 * container through the child fragment manager. Lifecycle and visibility callbacks are then passed
 * on to that child fragment.
 */
package com.pelritec.shiguang.ui.fragment

import android.util.Log
import android.view.View
import com.bytedance.sdk.commonsdk.biz.proguard.eventbus.BusTask
import com.bytedance.sdk.commonsdk.biz.proguard.eventbus.EventBus
import com.bytedance.sdk.commonsdk.biz.proguard.event3.SdkInitStatusEvent
import com.bytedance.sdk.commonsdk.biz.proguard.sdkwrapper.DpHolder
import com.bytedance.sdk.dp.DPSdk
import com.bytedance.sdk.dp.DPWidgetDrawParams
import com.bytedance.sdk.dp.IDPAdListener
import com.bytedance.sdk.dp.IDPDrawListener
import com.bytedance.sdk.dp.IDPWidget
import com.pelritec.shiguang.R
import com.pelritec.shiguang.ui.base.BaseFragment
import com.tiamosu.databinding.page.DataBindingConfig

class SmallVideoFragment : BaseFragment() {

    /**
     * Set after the first call to loadWidget, even when that call only scheduled a retry, so later
     * init events or initView calls do not start a second loading chain.
     */
    private var loaded = false

    var widget: IDPWidget? = null

    override fun getDataBindingConfig() = DataBindingConfig(R.layout.fragment_small_video)

    /**
     * Kept as a property so that the same instance is given to register in initView and to
     * unregister in onDestroy.
     */
    val listener: (BusTask) -> Unit = { event ->
        if (event is SdkInitStatusEvent && event.initSuccess) {
            ensureLoaded()
        }
    }

    override fun initView(rootView: View?) {
        super.initView(rootView)
        EventBus.getInstance().register(listener)
        // The SDK may have finished starting before this fragment registered, so no event would
        // arrive; this check covers that case.
        if (DPSdk.isStartSuccess()) {
            ensureLoaded()
        }
    }

    override fun initData() {}

    private fun ensureLoaded() {
        if (loaded) return

        loadWidget()

        loaded = true
    }

    private fun loadWidget() {
        // Retries every 100 ms, with no limit on attempts, until DpHolder.started is true.
        if (!DpHolder.started) {
            // 如果 SDK 未初始化，延迟重试
            view?.postDelayed({
                loadWidget()
            }, 100)
            return
        }

        val drawParams = DPWidgetDrawParams.obtain()
            .adOffset(0)
            .hideClose(true, null)
            .showGuide(false)
            .drawContentType(1)
            .drawChannelType(1)
            .hideChannelName(true)
            .enableRefresh(false)
            // 设置 draw 监听器
            .listener(DrawListener())
            // 设置广告监听器
            .adListener(AdListener())

        widget = DpHolder.createDraw2(drawParams)

        // Copies this fragment's current visibility hint to the new child before it is attached,
        // so the child starts in the same visible state.
        widget?.getFragment()?.userVisibleHint = userVisibleHint

        val drawWidget = widget
        // The child fragment manager needs this fragment to be attached.
        // commitNowAllowingStateLoss runs the replace at once and still commits after the state
        // has been saved.
        if (drawWidget != null && isAdded) {
            val fragment = drawWidget.getFragment()
            val transaction = childFragmentManager.beginTransaction()
            transaction.replace(R.id.small_video_container, fragment)
            transaction.commitNowAllowingStateLoss()
        }
    }

    /**
     * Each callback only writes a debug log under TAG and changes no state.
     */
    private class DrawListener : IDPDrawListener() {
        override fun onDPRequestStart(map: Map<String, Any>?) {
            Log.d(TAG, "onDPRequestStart")
        }

        override fun onDPRequestSuccess(list: List<Map<String, Any>>) {
            Log.d(TAG, "onDPRequestSuccess")
        }

        override fun onDPRequestFail(code: Int, msg: String, map: Map<String, Any>?) {
            Log.d(TAG, "onDPRequestFail")
        }

        override fun onDPClickAvatar(map: Map<String, Any>) {
            Log.d(TAG, "onDPClickAvatar")
        }

        override fun onDPClickAuthorName(map: Map<String, Any>) {
            Log.d(TAG, "onDPClickAuthorName")
        }

        override fun onDPClickLike(isLike: Boolean, map: Map<String, Any>) {
            Log.d(TAG, "onDPClickLike")
        }

        override fun onDPClickComment(map: Map<String, Any>) {
            Log.d(TAG, "onDPClickComment")
        }

        override fun onDPVideoCompletion(map: Map<String, Any>) {
            Log.d(TAG, "onDPVideoCompletion: ")
        }

        override fun onDPVideoPlay(map: Map<String, Any>) {
            Log.d(TAG, "onDPVideoPlay")
        }

        override fun onDPVideoPause(map: Map<String, Any>) {
            Log.d(TAG, "onDPVideoPause")
        }

        override fun onDPVideoContinue(map: Map<String, Any>) {
            Log.d(TAG, "onDPVideoContinue")
        }

        override fun onDPPageChange(position: Int) {
            Log.d(TAG, "onDPPageChange: $position")
        }

        override fun onDPClickShare(map: MutableMap<String, Any>?) {
            Log.d(TAG, "onDPClickShare $map")
        }

        override fun onDPRefreshFinish() {
            Log.d(TAG, "onDPRefreshFinish")
        }

        override fun onDPVideoOver(map: Map<String, Any>) {
            Log.d(TAG, "onDPVideoOver")
        }

        override fun onDPClose() {
            Log.d(TAG, "onDPClose")
        }

        override fun onChannelTabChange(channel: Int) {
            Log.d(TAG, "onChannelTabChange, is $channel")
        }
    }

    private class AdListener : IDPAdListener() {
        /**
         * Overridden only to call the base implementation.
         */
        override fun onDPAdRequest(map: MutableMap<String, Any>?) {
            super.onDPAdRequest(map)
        }
    }


    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the register call in initView so the bus stops calling back into a destroyed
        // fragment.
        EventBus.getInstance().unregister(listener)
    }

    /**
     * This and the following overrides forward to the widget's fragment; before loadWidget has
     * created the widget they only run the base behaviour.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        widget?.getFragment()?.onHiddenChanged(hidden)
    }

    override fun onPause() {
        super.onPause()
        widget?.getFragment()?.onPause()
    }

    override fun onResume() {
        super.onResume()
        widget?.getFragment()?.onResume()
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        widget?.getFragment()?.setUserVisibleHint(isVisibleToUser)
    }

    companion object {
        const val TAG = "SmallVideoFragment"
    }
}
