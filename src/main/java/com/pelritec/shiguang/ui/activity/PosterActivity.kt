/*
 * Shows the activity_poster layout, and its only behavior is closing the screen when
 * activityPosterBack is tapped through setDebounceClick.
 */
package com.pelritec.shiguang.ui.activity

import com.bytedance.sdk.commonsdk.biz.proguard.click.setDebounceClick
import com.pelritec.shiguang.R
import com.pelritec.shiguang.databinding.ActivityPosterBinding
import com.pelritec.shiguang.ui.base.BaseActivity
import com.tiamosu.databinding.delegate.activityDataBinding
import com.tiamosu.databinding.page.DataBindingConfig

class PosterActivity:BaseActivity() {

    private val mBinding: ActivityPosterBinding by activityDataBinding { }
    override fun initEvent() {
        super.initEvent()
        val ivBack = mBinding.activityPosterBack
        ivBack.setDebounceClick {
            finish()
        }
    }
    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.activity_poster)
    }
    /**
     * Nothing is loaded here, so the screen shows only what the layout itself defines.
     */
    override fun doBusiness() {
    }
}
