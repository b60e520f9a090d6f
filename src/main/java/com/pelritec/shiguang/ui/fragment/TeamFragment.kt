package com.pelritec.shiguang.ui.fragment

import com.tornebex.common.ext.setup
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.LogUtils
import com.pelritec.shiguang.R
import com.pelritec.shiguang.databinding.FragmentTeamBinding
import com.pelritec.shiguang.ui.adapter.TeamAdapter
import com.pelritec.shiguang.ui.base.BaseFragment
import com.tiamosu.databinding.delegate.OooO0oO
import com.tiamosu.databinding.page.DataBindingConfig

/**
 * initData treats any position other than 0, including negative values, as the indirect list.
 */
class TeamFragment(
    val position: Int
) : BaseFragment() {

    private val mBinding: FragmentTeamBinding by OooO0oO()

    private val mAdapter: TeamAdapter by lazy { TeamAdapter() }

    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.fragment_team)
    }

    /**
     * Each list's current value is read once and not observed, so the screen shows the data as it
     * was when initData ran.
     */
    override fun initData() {
        mBinding.fragmentTeamRv.setup(LinearLayoutManager(mActivity), mAdapter)
        // 0 为直邀列表，其余为间邀列表
        if (position == 0) {
            LogUtils.dTag("dev", "直邀列表为空：" + sharedViewModel.directInviteList().value.isNullOrEmpty())
            // A null list counts as empty. The empty text is shown and the list is hidden.
            if (sharedViewModel.directInviteList().value.isNullOrEmpty()) {
                mBinding.fragmentTeamTv.visibility = View.VISIBLE
                mBinding.fragmentTeamRv.visibility = View.GONE
            } else {
                mBinding.fragmentTeamTv.visibility = View.GONE
                mBinding.fragmentTeamRv.visibility = View.VISIBLE
                mAdapter.setList(sharedViewModel.directInviteList().value)
            }
        } else {
            LogUtils.dTag("dev", "间邀列表为空：" + sharedViewModel.indirectInviteList().value.isNullOrEmpty())
            if (sharedViewModel.indirectInviteList().value.isNullOrEmpty()) {
                mBinding.fragmentTeamTv.visibility = View.VISIBLE
                mBinding.fragmentTeamRv.visibility = View.GONE
            } else {
                mBinding.fragmentTeamTv.visibility = View.GONE
                mBinding.fragmentTeamRv.visibility = View.VISIBLE
                mAdapter.setList((sharedViewModel.indirectInviteList().value))
            }
        }
    }
}
