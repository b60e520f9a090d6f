/*
 * Shows the user's saved delivery addresses in a list and reloads them from the repository each
 * time the screen resumes. The add button opens AddressChildActivity with no data. Tapping an item
 * does one of two things: if the screen was opened with the exchange marker, it puts the chosen
 * address into the shared view model and closes; otherwise it opens AddressChildActivity with that
 * address. addressItems and the adapter are replaced together on each successful fetch, so a
 * clicked position maps to the matching bean.
 */
package com.pelritec.shiguang.ui.activity

import com.bytedance.sdk.commonsdk.biz.proguard.uiutil.setOnItemDebounceClick
import com.tornebex.common.ext.setup
import com.bytedance.sdk.commonsdk.biz.proguard.click.setDebounceClick
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.tornebex.common.ext.stringCallback
import com.google.gson.reflect.TypeToken
import com.pelritec.shiguang.R
import com.pelritec.shiguang.bean.AddressBean
import com.pelritec.shiguang.bean.AddressItemBean
import com.pelritec.shiguang.databinding.FragmentAddressBinding
import com.pelritec.shiguang.ui.adapter.AddressAdapter
import com.pelritec.shiguang.ui.base.BaseActivity
import com.pelritec.shiguang.utils.repository.DataRepository
import com.google.gson.Gson
import com.tiamosu.databinding.delegate.OooO0OO
import com.tiamosu.databinding.page.DataBindingConfig

/**
 * @Desc: 收货地址
 */
class AddressActivity : BaseActivity() {

    /**
     * Set once from the launch bundle and decides whether an item tap returns a selection or opens
     * the editor.
     */
    private var isFromExchange = false

    private val dataBinding by OooO0OO<FragmentAddressBinding> {}

    private val adapter by lazy { AddressAdapter() }
    /**
     * Holds the last successfully parsed list. It starts empty, so taps before the first load
     * produce a null bean.
     */
    private var addressItems: List<AddressItemBean> = arrayListOf()

    override fun initParameters(bundle: Bundle?) {
        super.initParameters(bundle)
        // Only the exact value "EXCHANGE_FRAGMENT" turns on selection mode; a missing bundle or
        // key leaves it false.
        isFromExchange = bundle?.getString(ADDRESS_FROM_KEY) == "EXCHANGE_FRAGMENT"
    }

    // 每次回到列表（如添加地址后）重新加载
    override fun onResume() {
        super.onResume()

        requestAddressList()
    }

    override fun initView(rootView: View?) {
        fillStatus(dataBinding.addressTop)
        dataBinding.addressRv.setup(adapter = adapter)
    }

    override fun initEvent() {
        dataBinding.addressBack.setDebounceClick {
            finish()
        }

        dataBinding.addressAdd.setDebounceClick {
            val intent = Intent(this, AddressChildActivity::class.java)
            startActivity(intent)
        }

        adapter.setOnItemDebounceClick { _, _, position ->
            val bean = addressItems.getOrNull(position)?.run {
                AddressBean(
                    receive_name = this.receive_name,
                    receive_tel = this.receive_tel,
                    receive_address = this.receive_address,
                    default_status = this.default_status,
                    province_id = this.id,
                    city_id = "0"
                )
            }

            // 从兑换页进入时，选中地址后直接返回
            if (isFromExchange) {
                // The value is set before finish(), so it is already in the shared view model when
                // this screen closes.
                sharedViewModel.selectedAddress.value = bean
                finish()
            } else {
                val intent = Intent(this, AddressChildActivity::class.java)
                val bundle = Bundle()
                // AddressChildActivity reads this same key in initParameters to switch into edit
                // mode.
                bundle.putParcelable(AddressChildActivity.ADDRESS_CHILD_EDIT_INFO_KEY, bean)
                intent.putExtras(bundle)
                startActivity(intent)
            }
        }
    }

    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.fragment_address)
    }

    fun release() {
        // 空实现
    }

    /**
     * On a failed result nothing is touched and the previous list stays on screen.
     */
    private fun requestAddressList() {
        DataRepository.getInstance().fetchAddressList(
            stringCallback {
                setOnResultChecked {
                    if (it.isSuccess()) {
                        // The data string is parsed as a JSON array; the TypeToken keeps the List
                        // element type that Gson would otherwise lose.
                        addressItems = Gson().fromJson(it.data, object : TypeToken<List<AddressItemBean>>() {}.type)
                        adapter.setList(addressItems)
                    }
                }
            }
        )
    }

    companion object {
        const val ADDRESS_FROM_KEY = "ADDRESS_FROM"
        const val USER_ADDRESS_ID_KEY = "USER_ADDRESS_ID"
    }
}
