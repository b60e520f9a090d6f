/*
 * Opens the URL passed in the launch bundle under "click_url" in an AgentWeb view that fills the
 * content layout. The activity's pause, resume and destroy events are forwarded to AgentWeb's web
 * lifecycle so the page follows the activity's state.
 */
package com.pelritec.shiguang.ui.activity

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.LinearLayoutCompat
import com.pelritec.shiguang.R
import com.pelritec.shiguang.databinding.ActivityVideoDetailBinding
import com.pelritec.shiguang.ui.base.BaseActivity
import com.just.agentweb.AgentWeb
import com.just.agentweb.DefaultWebClient
import com.tiamosu.databinding.delegate.OooO0OO
import com.tiamosu.databinding.page.DataBindingConfig

class VideoDetailActivity : BaseActivity() {
    private val mBinding: ActivityVideoDetailBinding by OooO0OO { _: ActivityVideoDetailBinding -> }

    /**
     * Starts empty and is replaced in initParameters; whatever it holds when initView runs is the
     * page that gets loaded.
     */
    var url = ""

    var agentWeb: AgentWeb? = null
    override fun initParameters(bundle: Bundle?) {
        super.initParameters(bundle)
        url = bundle?.getString("click_url").toString();
    }

    override fun initData() {
    }

    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.activity_video_detail)
    }

    override fun initView(rootView: View?) {
        super.initView(rootView)
        agentWeb = AgentWeb
            .with(this) //传入Activity or Fragment
            .setAgentWebParent(
                mBinding.contentLayout,
                LinearLayoutCompat.LayoutParams(-1, -1)
            ) //传入AgentWeb 的父控件
            .useDefaultIndicator() // 使用默认进度条
            .setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays.ASK) // 打开其他应用时，弹窗咨询用户是否前往其他应用
            .interceptUnkownUrl() // 拦截找不到相关页面的Scheme
            .createAgentWeb()
            .ready()
            .go(url)
    }

    override fun onDestroy() {
        super.onDestroy()
        // agentWeb is null if initView never built it; the safe calls skip forwarding in that
        // case.
        agentWeb?.webLifeCycle?.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        agentWeb?.webLifeCycle?.onPause()
    }

    override fun onResume() {
        super.onResume()
        agentWeb?.webLifeCycle?.onResume()
    }
}
