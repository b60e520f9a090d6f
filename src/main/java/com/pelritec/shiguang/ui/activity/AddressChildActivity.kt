/*
 * A form for adding or editing a delivery address. If a parcelled AddressBean arrives under
 * ADDRESS_CHILD_EDIT_INFO_KEY, the screen enters edit mode and fills the inputs and switch from
 * it; otherwise the form starts blank. Saving checks the three text fields in order and stops at
 * the first failure with a tip. It then builds a fresh AddressBean, serialises it to JSON,
 * AES-encrypts it, wraps the cipher text in an AesBean and sends that JSON to the repository. A
 * loading indicator covers the request.
 */
package com.pelritec.shiguang.ui.activity

import com.blankj.utilcode.util.StringUtils
import com.bytedance.sdk.commonsdk.biz.proguard.click.setDebounceClick
import android.os.Bundle
import android.view.View
import com.alibaba.fastjson.JSON
import com.tornebex.common.ext.stringCallback
import com.bytedance.sdk.commonsdk.biz.proguard.crypto.AesUtils
import com.pelritec.shiguang.R
import com.pelritec.shiguang.bean.AddressBean
import com.pelritec.shiguang.bean.AesBean
import com.pelritec.shiguang.databinding.FragmentChildAddressBinding
import com.pelritec.shiguang.ui.base.BaseActivity
import com.pelritec.shiguang.utils.repository.DataRepository
import com.kongzue.dialogx.dialogs.PopTip
import com.tiamosu.databinding.delegate.OooO0OO
import com.tiamosu.databinding.page.DataBindingConfig

/**
 * @Desc: 添加/编辑收货地址
 */
class AddressChildActivity : BaseActivity() {

    /**
     * Null means add mode. It is set only from the launch bundle.
     */
    private var addressBean: AddressBean? = null

    private val dataBinding by OooO0OO<FragmentChildAddressBinding> {}

    override fun initParameters(bundle: Bundle?) {
        addressBean = bundle?.getParcelable(ADDRESS_CHILD_EDIT_INFO_KEY)
    }

    override fun initView(rootView: View?) {
        super.initView(rootView)

        fillStatus(dataBinding.addressChildTop)

        // Runs only in edit mode; without a bean the form stays empty.
        addressBean?.run {
            dataBinding.regionValue.text = "编辑收货地址"
            dataBinding.phoneInput.setText(this.receive_name)
            dataBinding.detailInput.setText(this.receive_tel)
            dataBinding.nameInput.setText(this.receive_address)
            dataBinding.defaultSwitch.isChecked = this.default_status == 1
        }
    }

    override fun initEvent() {
        super.initEvent()

        dataBinding.addressChildBack.setDebounceClick {
            finish()
        }

        dataBinding.addressChildSave.setDebounceClick {
            val name = dataBinding.phoneInput.text?.toString()
            val phone = dataBinding.detailInput.text?.toString()
            val address = dataBinding.nameInput.text?.toString()
            // The switch maps to 1 when on and 0 when off.
            val defaultAddress = if (dataBinding.defaultSwitch.isChecked) 1 else 0

            if (StringUtils.isEmpty(name)) {
                PopTip.show("请填写收货人姓名")
                return@setDebounceClick
            }

            // The number must have exactly 11 characters, so "1380013800" (10) is rejected. The
            // explicit null check also lets phone be used as non-null below.
            if (StringUtils.isEmpty(phone) || phone == null || phone.length != 11) {
                PopTip.show("请正确填写收货人手机号")
                return@setDebounceClick
            }

            if (StringUtils.isEmpty(address)) {
                PopTip.show("请填写省市区+街道、楼门牌号等")
                return@setDebounceClick
            }

            // Comes from the bean passed in for editing, or "0" when adding.
            val city_id = addressBean?.run { this.province_id } ?: "0"
            // The !! operators cannot fail here, because the empty checks above already returned
            // on null.
            val addressBean =
                AddressBean(name!!, phone, address!!, defaultAddress, city_id = city_id)
            requestAddressAdd(addressBean)
        }
    }

    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.fragment_child_address)
    }

    fun release() {
        // 空实现
    }

    private fun requestAddressAdd(addressBean: AddressBean?) {
        // The bean is serialised with fastjson and encrypted first; only the AesBean wrapper
        // holding the cipher text is sent.
        val content = AesUtils.aesEncrypt(JSON.toJSONString(addressBean), "YOUR_AES_IV_HERE")
        val aes = JSON.toJSONString(AesBean(content))
        // 显示加载，保存成功后 500ms 关闭页面
        showLoading()
        // hideLoading runs for both outcomes. On failure the server message is shown and the page
        // stays open so the input can be corrected.
        DataRepository.getInstance().addAddress(aes, "516", stringCallback {
            setOnResultChecked { result ->
                hideLoading()
                if (result.isSuccess) postDelayed({ finish() }, 500L) else PopTip.show(result.msg)
            }
        })
    }

    companion object {
        const val ADDRESS_CHILD_EDIT_INFO_KEY = "ADDRESS_CHILD_EDIT_INFO"
    }
}
