/*
 * Shows an exchange screen with two tabs over a ViewPager2, a back button and a banner.
 * setupViewPager sets an adapter that creates an ItemFragment for each tab position, then sets a
 * TabLayoutMediator that gives each tab the custom view built by configureTab. A page-change
 * callback recolors the tab titles and shows or hides each tab's underline to match the selected
 * page. The banner shown in initView is destroyed in onDestroy.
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
import com.pelritec.shiguang.databinding.ActivityExchangeBinding
import com.pelritec.shiguang.ui.base.BaseActivity
import com.pelritec.shiguang.ui.fragment.ItemFragment
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.tiamosu.databinding.delegate.binding
import com.tiamosu.databinding.page.DataBindingConfig

class ExchangeActivity : BaseActivity() {
    private val dataBinding by binding<ActivityExchangeBinding> { }
    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.activity_exchange)
    }

    override fun initView(rootView: View?) {
        super.initView(rootView)
        setTopMargin(dataBinding.ivBack)

        setupViewPager()
        showBannerIfAllowed(dataBinding.banner)
    }

    override fun initListener() {
        dataBinding.ivBack.setDebounceClick { finish() }
    }

    /**
     * Returns unselectedColor, the gray used for titles of tabs that are not selected.
     * highlightColor below returns selectedColor.
     */
    override val grayColor: Int
        get() {
            return unselectedColor
        }
    override val highlightColor: Int
        get() {
            return selectedColor
        }
    override fun doBusiness() {
    }

    private var tabLayoutMediator: TabLayoutMediator? = null
    private fun setupViewPager() {
        // Keeps up to two pages on each side of the current one. With two tabs, both ItemFragments
        // stay alive once created.
        dataBinding.viewPager.offscreenPageLimit = 2

        dataBinding.viewPager.adapter = object : FragmentStateAdapter(supportFragmentManager, lifecycle) {
            // The page count follows tabTitles, so adding a title adds a page and a tab. Each page
            // gets a new ItemFragment built with its index.
            override fun getItemCount(): Int = tabTitles.size
            override fun createFragment(position: Int): Fragment {
                return ItemFragment(position)
            }
        }

        val exchangeActivity = this

        // The mediator calls configureTab for each tab it creates, so every tab gets its own
        // custom view.
        tabLayoutMediator = TabLayoutMediator(dataBinding.tabLayout, dataBinding.viewPager) { tab, position ->
            configureTab(exchangeActivity, tab, position)
        }

        // When page 1 is selected, tab 1 gets the black highlight title and a visible line, and
        // tab 0 turns gray. An unselected tab's line is made INVISIBLE rather than GONE, so it
        // keeps its space.
        dataBinding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)

                val tabCount = exchangeActivity.dataBinding.tabLayout.tabCount
                if (tabCount < 0) {
                    return
                }

                //选中改变状态
                for (i in 0..tabCount) {
                    val tab = dataBinding.tabLayout.getTabAt(i)
                    val customView = tab?.customView
                    // The title and line views are looked up in the custom view inflated by
                    // configureTab.
                    val titleTV = customView?.findViewById<TextView>(R.id.tab_title_iv)
                    val line = customView?.findViewById<View>(R.id.tab_line)
                    if (tab?.position == position) {
                        titleTV?.setTextColor(highlightColor)
                        line?.visibility = View.VISIBLE
                    } else {
                        titleTV?.setTextColor(grayColor)
                        line?.visibility = View.INVISIBLE
                    }
                }
            }
        })
        // Attached after the adapter and the callback are set; TabLayoutMediator.attach throws if
        // the ViewPager2 has no adapter yet.
        if (tabLayoutMediator != null) {
            tabLayoutMediator!!.attach()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        adBanner.destroyBanner()
    }

    private val tabTitles = listOf("兑换中心", "我的兑换")

    companion object {
        // Inflates layout_tab_exchange with no parent, sets its title from tabTitles at position,
        // and makes it the tab's custom view. position must be a valid index into tabTitles.
        fun configureTab(activity: ExchangeActivity, tab: TabLayout.Tab, position: Int) {
            val tabView = LayoutInflater.from(activity).inflate(R.layout.layout_tab_exchange, null)
            val tabTextView = tabView.findViewById<TextView>(R.id.tab_title_iv)
            tabTextView.text = activity.tabTitles[position]

            tab.customView = tabView
        }
    }

    /**
     * Both colors are parsed once, when the activity is constructed, before initView needs them.
     */
    private val selectedColor = Color.parseColor("#000000")
    private val unselectedColor = Color.parseColor("#a5a5a5")
}
