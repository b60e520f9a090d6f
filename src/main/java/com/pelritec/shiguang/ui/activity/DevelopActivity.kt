/*
 * Shows a list of device-environment checks, each with a status, and shows a hint dialog when a
 * flagged row is tapped. initView binds the view model, attaches the adapter and calls loadItems.
 * loadItems probes USB debugging, root, proxy, VPN and Wi-Fi, appends fixed reminder rows and
 * hands the list to the adapter. The click handler reads the same list by position, so the first
 * four rows must keep their order.
 */
package com.pelritec.shiguang.ui.activity

import com.bytedance.sdk.commonsdk.biz.proguard.uiutil.setOnItemDebounceClick
import com.tornebex.common.ext.setup
import com.tornebex.common.ext.observe
import android.content.Context
import android.net.ConnectivityManager
import android.provider.Settings
import android.view.View
import com.tornebex.common.ext.lazyViewModel
import com.bytedance.sdk.commonsdk.biz.proguard.model2.DevelopBean
import com.pelritec.shiguang.R
import com.pelritec.shiguang.databinding.FragmentDevelopBinding
import com.pelritec.shiguang.ui.adapter.DevelopAdapter
import com.pelritec.shiguang.ui.base.BaseActivity
import com.pelritec.shiguang.ui.viewmodel.DevelopViewModel
import com.kongzue.dialogx.dialogs.MessageDialog
import com.tiamosu.databinding.delegate.OooO0OO
import com.tiamosu.databinding.page.DataBindingConfig

class DevelopActivity : BaseActivity() {
    private val dataBinding: FragmentDevelopBinding by OooO0OO { }
    private val viewModel by lazyViewModel<DevelopViewModel>()
    private val developAdapter by lazy { DevelopAdapter() }
    /**
     * Filled by loadItems and read by position in the click handler. loadItems only appends, so a
     * second call would duplicate every row.
     */
    private var items = mutableListOf<DevelopBean>()

    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.fragment_develop)
    }


    override fun initEvent() {
        super.initEvent()
        // Only positions 0 to 3 react, and only when their state is the "请关闭" flag. For example,
        // tapping row 1 after root was detected shows the root hint, while a row marked "正常" or
        // any reminder row from position 4 on does nothing.
        developAdapter.setOnItemDebounceClick { adapter, view, position ->
            when (position) {
                0 -> {
                    if (items[position].state == "请关闭") {
                        MessageDialog.show(
                            getString(R.string.sweet_hint), getString(R.string.usb_hint),
                            getString(R.string.know)
                        )
                            .setCancelable(false)
                    }
                }

                1 -> {
                    if (items[position].state == "请关闭") {
                        MessageDialog.show(
                            getString(R.string.sweet_hint),
                            getString(R.string.root_hint),
                            getString(R.string.know)
                        ).setCancelable(false)
                    }
                }

                2 -> {
                    if (items[position].state == "请关闭") {
                        MessageDialog.show(
                            getString(R.string.sweet_hint), getString(R.string.agency_hint),
                            getString(R.string.know)
                        )
                            .setCancelable(false)
                    }
                }

                3 -> {
                    if (items[position].state == "请关闭") {
                        MessageDialog.show(
                            getString(R.string.sweet_hint),
                            getString(R.string.vpn_hint),
                            getString(R.string.know)
                        )
                            .setCancelable(false)
                    }
                }

            }
        }
    }

    override fun createObserver() {
        // Any emission from back finishes the activity, whatever value it carries.
        observe(viewModel.back) {
            finish()
        }
    }

    override fun initData() {

    }


    override fun initView(rootView: View?) {
        fillStatus(dataBinding.developFragmentTop)
        dataBinding.viewModel = viewModel
        dataBinding.inviteFragmentRv.setup(adapter = developAdapter)
        loadItems()
    }

    fun loadItems() {
        // 获取ADB_ENABLED设置值，判断USB调试模式是否已开启
        val isUsbDebuggingEnabled = Settings.Secure.getInt(
            contentResolver,
            Settings.Global.ADB_ENABLED, 0
        ) > 0
        // The click handler compares the state string as its flag, so these literals must match it
        // exactly.
        items.add(DevelopBean("USB调试模式", if (isUsbDebuggingEnabled) "请关闭" else "正常"))

        val isRooted = viewModel.isDeviceRooted()
        items.add(DevelopBean("手机ROOT、越狱", if (isRooted) "请关闭" else "正常"))

        val isProxy = viewModel.isProxyEnabled(this)
        items.add(DevelopBean("网络代理IP", if (isProxy) "请关闭" else "正常"))

        val connectivityManager =
            getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val isVPNuseing = viewModel.isVpnConnected(connectivityManager)
        items.add(DevelopBean("VPN", if (isVPNuseing) "请关闭" else "正常"))

        val isOpenWifi = viewModel.isWifiEnabled2(this)
        // This row is added only when Wi-Fi is on, which shifts the later reminder rows by one.
        // They lie outside positions 0 to 3, so no click branch depends on them.
        if (isOpenWifi) {
            items.add(DevelopBean("建议使用手机数据,关闭WIFI", ""))
        }

        // These five reminders always get an empty state and are always added.
        items.add(DevelopBean("请确保未使用脚本/辅助", ""))
        items.add(DevelopBean("请确保未使用应用分身/系统多开", ""))
        items.add(DevelopBean("请确保手机设备信息未被篡改", ""))
        items.add(DevelopBean("请确保未使用物联网SIM卡", ""))
        items.add(DevelopBean("请确保未使用群控设备", ""))

        // Passes the same list instance that the click handler indexes.
        developAdapter.setList(items)
    }
}
