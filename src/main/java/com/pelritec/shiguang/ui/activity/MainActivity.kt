/*
 * Hosts the login and register pages as two swipeable tabs. A ViewPager2 holds one fragment per
 * entry in titles, and TabLayoutMediator gives each tab a custom view inflated from layout_tab. A
 * page-change callback then recolors those custom views so only the selected tab is highlighted
 * and underlined. The background image comes from the shared view model's game info when it has
 * one.
 */
package com.pelritec.shiguang.ui.activity

import com.bytedance.sdk.commonsdk.biz.proguard.click.setDebounceClick
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.bumptech.glide.Glide
import com.pelritec.shiguang.R
import com.pelritec.shiguang.databinding.ActivityRegisterBinding
import com.pelritec.shiguang.ui.base.BaseActivity
import com.pelritec.shiguang.ui.fragment.LoginFragment
import com.pelritec.shiguang.ui.fragment.RegisterFragment
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.tiamosu.databinding.delegate.activityDataBinding
import com.tiamosu.databinding.page.DataBindingConfig

class MainActivity : BaseActivity() {
    private var tabLayoutMediator: TabLayoutMediator? = null
    private val dataBinding: ActivityRegisterBinding by activityDataBinding { }
    /**
     * Order matters: index 0 labels the tab that gets LoginFragment and index 1 the tab that gets
     * RegisterFragment, and the list size sets the page count.
     */
    private var titles: List<String> = listOf("登录", "注册")
    /**
     * Inflating with a null parent ignores the root's layout params. The view becomes the tab's
     * customView, which the page callback later searches for tab_title_iv and tab_line.
     */
    private fun ActivityRegisterBinding.config(context: Context, item: TabLayout.Tab, position: Int) {
        val view = LayoutInflater.from(context).inflate(R.layout.layout_tab, null)
        val textView = view.findViewById<TextView>(R.id.tab_title_iv)
        textView.text = titles[position]
        item.customView = view
    }

    override fun initEvent() {
        super.initEvent()
        dataBinding.ivBack.setDebounceClick {
            finish()
        }
    }
    override fun getDataBindingConfig(): DataBindingConfig {
       return DataBindingConfig(R.layout.activity_register)
    }
    override fun doBusiness() {
    }
    override fun initView(rootView: View?) {
        super.initView(rootView)
        // Glide runs only for a non-null, non-empty URL; otherwise ivBg keeps what the layout
        // gives it.
        val gameHfBg = sharedViewModel.gameInfo.value?.game_hf_bg
        if (!gameHfBg.isNullOrEmpty()){
            Glide.with(this).load(gameHfBg).into(dataBinding.ivBg)
        }
        initViewPager()
    }

    private fun initViewPager() {
        // With only two pages, a limit of 2 keeps both fragments created while the user switches
        // tabs.
        dataBinding.viewpager2.offscreenPageLimit = 2
        //登录 注册
        dataBinding.viewpager2.adapter = object : FragmentStateAdapter(supportFragmentManager, lifecycle) {
            override fun createFragment(position: Int): Fragment {
                // Any position other than 0 yields RegisterFragment.
                if (position == 0){
                    return  LoginFragment()
                }else{
                    return RegisterFragment()
                }
            }
            override fun getItemCount(): Int {
                return titles.size
            }
        }
        // 与 Fragment 联系起来
        tabLayoutMediator = TabLayoutMediator(dataBinding.tablayout, dataBinding.viewpager2) { item, position ->
            dataBinding.config(this, item, position)
        }

        // Every tab is restyled on each selection: the tab whose position equals the selected page
        // gets highlightColor and a visible tab_line. Every other tab gets grayColor and an
        // INVISIBLE line, which keeps its space so the tabs don't shift. For example, selecting
        // page 1 grays "登录" and highlights "注册".
        dataBinding.viewpager2.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                //改变view的颜色和显示
                val tabLayout = dataBinding.tablayout
                val childCount = tabLayout.tabCount
                childCount.let {
                    for (i in 0..it) {
                        val item = tabLayout.getTabAt(i)
                        val tabV = item?.customView?.findViewById<TextView>(R.id.tab_title_iv)
                        val tabLine = item?.customView?.findViewById<View>(R.id.tab_line)
                        item?.let { tab ->
                            if (tab.position == position) {
                                tabV?.setTextColor(highlightColor)
                                tabLine?.visibility = View.VISIBLE
                            } else {
                                tabV?.setTextColor(grayColor)
                                tabLine?.visibility = View.INVISIBLE
                            }
                        }
                    }
                }
            }
        })
        // attach needs the adapter already set on viewpager2, so it runs last; it then builds the
        // tabs and calls config for each position.
        tabLayoutMediator?.attach()
    }
}
