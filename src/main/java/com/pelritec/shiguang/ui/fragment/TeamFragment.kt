package com.pelritec.shiguang.ui.fragment

import com.tornebex.common.ext.observe
import com.tornebex.common.ext.setup
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.LogUtils
import com.pelritec.shiguang.R
import com.pelritec.shiguang.bean.TeamDetailBean
import com.pelritec.shiguang.databinding.FragmentTeamBinding
import com.pelritec.shiguang.ui.adapter.TeamAdapter
import com.pelritec.shiguang.ui.base.BaseFragment
import com.tiamosu.databinding.delegate.OooO0oO
import com.tiamosu.databinding.page.DataBindingConfig

/**
 * initData treats any position other than 0, including negative values, as the indirect list. The
 * default gives the no-argument constructor that the system restores a fragment with.
 */
class TeamFragment(
    val position: Int = 0
) : BaseFragment() {

    private val mBinding: FragmentTeamBinding by OooO0oO()

    private val mAdapter: TeamAdapter by lazy { TeamAdapter() }

    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.fragment_team)
    }

    /**
     * TeamActivity fills the shared lists after its network reply, so the list is observed and
     * each value it gets is shown.
     */
    override fun initData() {
        mBinding.fragmentTeamRv.setup(LinearLayoutManager(mActivity), mAdapter)
        // 0 为直邀列表，其余为间邀列表
        val users = if (position == 0) sharedViewModel.directInviteUsers else sharedViewModel.indirectInviteUsers
        showUsers(users.value)
        observe(users) { showUsers(it) }
    }

    private fun showUsers(users: List<TeamDetailBean>?) {
        LogUtils.dTag("dev", (if (position == 0) "直邀" else "间邀") + "列表为空：" + users.isNullOrEmpty())
        // A null list counts as empty. The empty text is shown and the list is hidden.
        if (users.isNullOrEmpty()) {
            mBinding.fragmentTeamTv.visibility = View.VISIBLE
            mBinding.fragmentTeamRv.visibility = View.GONE
        } else {
            mBinding.fragmentTeamTv.visibility = View.GONE
            mBinding.fragmentTeamRv.visibility = View.VISIBLE
            mAdapter.setList(users)
        }
    }
}
