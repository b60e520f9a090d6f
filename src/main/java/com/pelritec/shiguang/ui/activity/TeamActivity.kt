/*
 * Shows the user's invite team: initData fetches team statistics off the main thread, and on a
 * successful, parseable response the counts are written into the header and the invite lists into
 * the shared view model. Only after that does setupPager build a two-page ViewPager2 linked to the
 * TabLayout, so the tabs and pages never appear without data. A page-change callback restyles the
 * custom tab views to mark the selected one.
 */
package com.pelritec.shiguang.ui.activity

import kotlin.math.roundToInt
import com.bytedance.sdk.commonsdk.biz.proguard.rx.RxSchedulers
import com.bytedance.sdk.commonsdk.biz.proguard.click.setDebounceClick
import android.content.Intent
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.tornebex.common.ext.stringCallback
import com.google.gson.reflect.TypeToken
import com.pelritec.shiguang.R
import com.pelritec.shiguang.bean.TeamBean
import com.pelritec.shiguang.databinding.ActivityTeamBinding
import com.pelritec.shiguang.ui.base.BaseActivity
import com.pelritec.shiguang.ui.fragment.TeamFragment
import com.pelritec.shiguang.utils.repository.DataRepository
import com.google.android.material.tabs.TabLayoutMediator
import com.tiamosu.databinding.delegate.OooO0OO
import com.tiamosu.databinding.page.DataBindingConfig
import com.tiamosu.fly.integration.gson.GsonFactory
import java.lang.reflect.Type

class TeamActivity : BaseActivity() {

    private val mBinding: ActivityTeamBinding by OooO0OO { _: ActivityTeamBinding -> }

    var tabLayoutMediator: TabLayoutMediator? = null
    /**
     * The size of this list sets the page count, and each title is looked up by page position, so
     * entries must stay in page order.
     */
    var tabTitles = listOf<String>("直邀", "间邀")
    val selectedTextColor = Color.parseColor("#FFFFFF")
    val unselectedTextColor = Color.parseColor("#000000")

    /**
     * onPageSelected reads these two colors: white for the selected tab's text, black for the
     * others.
     */
    override val highlightColor: Int get() = selectedTextColor
    override val grayColor: Int get() = unselectedTextColor

    /**
     * The request runs through launchIo; the pager is created later, from the response callback,
     * not at startup.
     */
    override fun initData() {
        // Fetch the team details
        RxSchedulers.launchIo {
            requestTeamDetail()
        }
    }

    override fun initEvent() {
        super.initEvent()
        mBinding.activityTeamBack.setDebounceClick {
            finish()
        }
        mBinding.activityTeamWithdraw.setDebounceClick {
            startActivity(Intent(this, WithdrawActivity::class.java))
        }
    }

    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.activity_team)
    }

    override fun initView(rootView: View?) {
        super.initView(rootView)
        fillStatus(mBinding.activityTeamTop)
    }

    fun setupPager() {
        // A limit of 2 covers both pages, so neither TeamFragment is torn down while the user
        // switches tabs.
        mBinding.viewPager.setOffscreenPageLimit(2)

        mBinding.viewPager.adapter = object : FragmentStateAdapter(supportFragmentManager, lifecycle) {
            override fun getItemCount(): Int = tabTitles.size

            override fun createFragment(position: Int): Fragment {
                // The position is passed straight to the fragment: 0 for the first title and 1 for
                // the second.
                return TeamFragment(position)
            }
        }

        // Each tab gets an inflated custom view, and onPageSelected later looks up its tab_tv and
        // bg_view. attach() is called last, after the adapter and callback are in place.
        tabLayoutMediator = TabLayoutMediator(
            mBinding.tabLayout,
            mBinding.viewPager
        ) { tab, position ->
            val tabView = LayoutInflater.from(this).inflate(R.layout.layout_tab_team, null)
            val tvTitle = tabView.findViewById<TextView>(R.id.tab_tv)
            tvTitle.text = tabTitles[position]
            tab.customView = tabView
        }

        mBinding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Every tab is restyled on each selection, so exactly the tab whose position
                // matches gets the highlight background and color.
                val tabCount = mBinding.tabLayout.tabCount
                for (i in 0..tabCount) {
                    val tab = mBinding.tabLayout.getTabAt(i)
                    val customView = tab?.customView
                    val tvTitle = customView?.findViewById<TextView>(R.id.tab_tv)
                    val bgView = customView?.findViewById<View>(R.id.bg_view)

                    if (tab?.position == position) {
                        tvTitle?.setTextColor(highlightColor)
                        bgView?.setBackgroundResource(R.mipmap.bg_team_tab)
                    } else {
                        tvTitle?.setTextColor(grayColor)
                        bgView?.setBackgroundColor(Color.TRANSPARENT)
                    }
                }
            }
        })
        tabLayoutMediator?.attach()
    }

    fun requestTeamDetail() {
        val callback = stringCallback {
            // Anything other than a successful result does nothing. A null body or a Gson failure
            // leaves bean null, so the header stays unchanged and no pager is built.
            setOnResultChecked { result ->
                if (result.isSuccess()) {
                    val data = result.data
                    var bean: TeamBean? = null
                    // Parse the response body into a TeamBean
                    if (data != null) {
                        try {
                            val type: Type = object : TypeToken<TeamBean>() {}.type
                            bean = GsonFactory.OooO0OO().fromJson(data, type)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                    bean?.apply {
                        // The invite lists are published before setupPager creates the fragments.
                        sharedViewModel.directInviteUsers.value = this.zhi_users
                        sharedViewModel.indirectInviteUsers.value = this.jian_users
                        mBinding.numberText.text = "${this.num_team}"
                        // The value is scaled by 1000 and rounded to an integer, e.g. 0.0123 →
                        // 12.3 → "12" and 0.0125 → 12.5 → "13".
                        mBinding.todayCoinText.text =
                            (this.tixian_team.toDouble() * 1000).roundToInt().toString()
                        mBinding.todayNumberText.text = "${this.num_team_today}"

                        // This is the only call site of setupPager, so the tabs appear only after
                        // a parsed response.
                        setupPager()
                    }
                }
            }
        }
        // The callback above receives the result of this request.
        DataRepository.getInstance()
            .fetchTeamCount(callback)
    }
}
