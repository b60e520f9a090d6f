/*
 * Builds a three-line text from the running app's name, package name and version name, and puts it
 * into the layout's info text view when the view is set up.
 */
package com.pelritec.shiguang.ui.activity

import android.view.View
import com.blankj.utilcode.util.AppUtils
import com.pelritec.shiguang.R
import com.pelritec.shiguang.databinding.FragmentAppinfoBinding
import com.pelritec.shiguang.ui.base.BaseActivity
import com.tiamosu.databinding.delegate.OooO0OO
import com.tiamosu.databinding.page.DataBindingConfig

/**
 * 应用信息界面，显示应用名、包名和版本名
 */
class AppInfoActivity : BaseActivity() {

    private val dataBinding: FragmentAppinfoBinding by OooO0OO { }

    override fun getDataBindingConfig() = DataBindingConfig(R.layout.fragment_appinfo)

    override fun initView(rootView: View?) {

        val appInfo = AppUtils.getAppInfo()
        // A null appInfo does not throw: each template prints the word null for that field
        // instead.
        val info = "应用名： ${appInfo?.name}\n应用包： ${appInfo?.packageName}\n版本名： ${appInfo?.versionName}"
        dataBinding.infoText.setText(info)
    }

    override fun initData() {

    }

}
