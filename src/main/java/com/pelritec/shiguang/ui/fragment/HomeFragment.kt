/*
 * Shows the home screen: a background image taken from the shared game info, an ad banner, and a
 * debounced join button that opens GameActivity. The shared gameInfo is observed, and a status of
 * 0 sends the user to ErrorActivity and finishes the host activity. The banner is destroyed in
 * onDestroy.
 */
package com.pelritec.shiguang.ui.fragment

import com.tornebex.common.ext.observe
import com.bytedance.sdk.commonsdk.biz.proguard.click.setDebounceClick
import android.content.Intent
import android.view.View
import com.bumptech.glide.Glide
import com.pelritec.shiguang.R
import com.pelritec.shiguang.databinding.FragmentHomeBinding
import com.pelritec.shiguang.ui.activity.ErrorActivity
import com.pelritec.shiguang.ui.activity.GameActivity
import com.pelritec.shiguang.ui.base.BaseFragment
import com.tiamosu.databinding.delegate.bindingDelegateFactory
import com.tiamosu.databinding.page.DataBindingConfig

/**
 * 首页
 */
class HomeFragment : BaseFragment() {
    private val dataBinding by bindingDelegateFactory<FragmentHomeBinding> {}

    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.fragment_home)
    }

    override fun initView(rootView: View?) {
        super.initView(rootView)
        // Reads gameInfo only once, when the view is set up. A later change to game_bg does not
        // reload the image, because the observer below only checks status.
        Glide.with(context).load(sharedViewModel.gameInfo.value?.game_bg)
            .into(dataBinding.imageView)
        initAdBannerIfEnabled(dataBinding.banner)
    }

    override fun initData() {
    }

    override fun createObserver() {
        observe(sharedViewModel.gameInfo) {
            if (it != null && it.status == 0) {
                val intent =
                    Intent(requireAppActivity(), ErrorActivity::class.java)
                startActivity(intent)
                // Finishing the host activity means Back cannot return to this screen after the
                // error page opens.
                requireAppActivity().finish()
            }
        }
    }

    override fun initEvent() {
        super.initEvent()
        dataBinding.btnJoin.setDebounceClick {
            val intent = Intent(requireAppActivity(), GameActivity::class.java)
            startActivity(intent)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        adBanner.destroyBanner()
    }
}
