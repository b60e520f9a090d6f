/*
 * Hosts a two-page income detail screen where a ViewPager2 shows income and withdrawal fragments
 * and a TabLayout mirrors it with custom tab views. setupViewPager sets the adapter, builds the
 * mediator, registers the page callback and only then attaches the mediator, which creates the
 * tabs. On each page change, the callback recolours every tab's title and toggles its underline.
 */
package com.pelritec.shiguang.ui.activity

import com.bytedance.sdk.commonsdk.biz.proguard.click.setDebounceClick
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.pelritec.shiguang.R
import com.pelritec.shiguang.databinding.ActivityIncomeDetailBinding
import com.pelritec.shiguang.ui.base.BaseActivity
import com.pelritec.shiguang.ui.fragment.AdIncomeFragment
import com.pelritec.shiguang.ui.fragment.WdIncomeFragment
import com.google.android.material.tabs.TabLayoutMediator
import com.tiamosu.databinding.delegate.OooO0OO
import com.tiamosu.databinding.page.DataBindingConfig

class IncomeDetailActivity : BaseActivity() {

    /**
     * The size of this list sets the adapter's page count, so there are two pages: index 0 is
     * income and index 1 is withdrawal.
     */
    private var tabTitles = listOf("收入", "提现")

    // 定义变量来存储TabLayoutMediator
    private var tabLayoutMediator: TabLayoutMediator? = null

    private val mBinding: ActivityIncomeDetailBinding by OooO0OO {}

    override fun getDataBindingConfig() = DataBindingConfig(R.layout.activity_income_detail)

    private val selectedTextColor = Color.parseColor("#000000") // 替换为选中时的颜色
    private val unselectedTextColor =  Color.parseColor("#a5a5a5") // 获取未选中时的颜色

    /**
     * These overrides expose the unselected and selected colours, which onPageSelected reads when
     * it restyles the tabs.
     */
    override val grayColor: Int get() = unselectedTextColor

    override val highlightColor: Int get() = selectedTextColor

    /**
     * The status area is filled for the top view before the pager and tabs are built.
     */
    override fun initView(rootView: View?) {
        super.initView(rootView)
        fillStatus(mBinding.activityIncomeDetailTop)
        setupViewPager()
    }

    override fun initListener() {
        super.initListener()
        // A debounced click on the back view closes the screen.
        mBinding.activityIncomeDetailBack.setDebounceClick {
            finish()
        }
    }

    override fun initData() {}

    fun setupViewPager() {
        // With only two pages, a limit of 2 keeps both fragments alive, so switching tabs does not
        // recreate them.
        mBinding.viewPager.offscreenPageLimit = 2
        mBinding.viewPager.adapter = object :
            FragmentStateAdapter(supportFragmentManager, lifecycle) {
            override fun getItemCount() = tabTitles.size

            // Position 0 yields AdIncomeFragment, and every other position yields
            // WdIncomeFragment.
            override fun createFragment(position: Int): Fragment {
                return if (position == 0) {
                    AdIncomeFragment()
                } else {
                    WdIncomeFragment()
                }
            }
        }

        // 初始化TabLayoutMediator
        tabLayoutMediator = TabLayoutMediator(mBinding.tabLayout, mBinding.viewPager) { tab, position ->
            tab.customView = LayoutInflater.from(this).inflate(R.layout.layout_tab_exchange, null).apply {
                // Each tab's inflated custom view takes its title from tabTitles at the tab's
                // position.
                val textView = findViewById<TextView>(R.id.tab_title_iv)
                textView.text = tabTitles[position]
            }
        }

        mBinding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // If page 1 is selected, tab 1 turns highlighted and its indicator shows, while
                // tab 0 turns grey. INVISIBLE keeps the indicator's space, so the tab widths do
                // not shift.
                for (i in 0..mBinding.tabLayout.tabCount) {
                    val tab = mBinding.tabLayout.getTabAt(i)
                    val customView = tab?.customView
                    val textView = customView?.findViewById<TextView>(R.id.tab_title_iv)
                    val indicator = customView?.findViewById<View>(R.id.tab_line)
                    // When getTabAt returns null, the else branch runs, and its safe calls do
                    // nothing.
                    if (tab != null && tab.position == position) {
                        textView?.setTextColor(highlightColor)
                        // 显示指示器
                        indicator?.visibility = View.VISIBLE
                    } else {
                        textView?.setTextColor(grayColor)
                        // 隐藏指示器
                        indicator?.visibility = View.INVISIBLE
                    }
                }
            }
        })

        // 在设置完Adapter和其他初始配置后
        tabLayoutMediator?.attach() // 绑定TabLayout和TabLayoutMediator
    }
}
