/*
 * A screen for redeeming one goods item. The goods id and name arrive in the start bundle, the
 * details are fetched from DataRepository, and the user picks a delivery address and a quantity
 * before submitting. The address is not chosen here: AddressActivity is started, and the choice
 * comes back through sharedViewModel.selectedAddress, whose observer passes it to showAddress, the
 * one place the address field is set. Submitting builds an ExchangeBean, encrypts its JSON with
 * AesUtils and sends it wrapped in an AesBean; on success the screen closes.
 */
package com.pelritec.shiguang.ui.activity

import com.bytedance.sdk.commonsdk.biz.proguard.click.setDebounceClick
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.alibaba.fastjson.JSON
import com.tornebex.common.ext.loadImage
import com.tornebex.common.ext.observe
import com.tornebex.common.ext.stringCallback
import com.bytedance.sdk.commonsdk.biz.proguard.crypto.AesUtils
import com.pelritec.shiguang.R
import com.pelritec.shiguang.bean.AddressBean
import com.pelritec.shiguang.bean.AesBean
import com.pelritec.shiguang.bean.ExChangeItemBean
import com.pelritec.shiguang.bean.ExchangeBean
import com.pelritec.shiguang.databinding.FragmentExchangeBinding
import com.pelritec.shiguang.ui.base.BaseActivity
import com.pelritec.shiguang.utils.repository.DataRepository
import com.google.gson.Gson
import com.kongzue.dialogx.dialogs.PopTip
import com.tiamosu.databinding.delegate.OooO0OO
import com.tiamosu.databinding.page.DataBindingConfig

/**
 * @Desc: 兑换商品（ItemFragment 点选商品后进入：选收货地址、数量，提交兑换）
 */
class ExchangeChildActivity : BaseActivity() {

    private val dataBinding by OooO0OO<FragmentExchangeBinding> {}

    /**
     * goodId stays 0 when the bundle carries no id, and it is then sent as "0" in both requests.
     */
    private var goodId = 0
    private var goodName: String? = null
    private var address: AddressBean? = null

    override fun initParameters(bundle: Bundle?) {
        super.initParameters(bundle)
        // Bundle.getInt already returns 0 for a missing key; the elvis covers a null bundle.
        goodId = bundle?.getInt(EXCHANGE_ID_KEY) ?: 0
        goodName = bundle?.getString(EXCHANGE_NAME_KEY)
    }

    override fun initView(rootView: View?) {
        super.initView(rootView)
        fillStatus(dataBinding.exchangeFragmentTop)
        dataBinding.exchangeFragmentGoodsName.text = goodName
        dataBinding.exchangeFragmentNumber.setText("1")
        // The screen starts with the empty-address panel shown and address null, so submitting
        // before a pick only shows the tip.
        showAddress(null)
        // The name just set from the bundle is replaced when the details arrive.
        requestGood()
    }

    override fun initEvent() {
        super.initEvent()
        dataBinding.exchangeFragmentBtnBack.setDebounceClick {
            finish()
        }

        // 选择收货地址：地址页选中后写入 sharedViewModel.selectedAddress 并返回
        dataBinding.exchangeFragmentRlAddressSelect.setDebounceClick {
            val intent = Intent(this, AddressActivity::class.java)
            intent.putExtra(AddressActivity.ADDRESS_FROM_KEY, "EXCHANGE_FRAGMENT")
            startActivity(intent)
        }

        dataBinding.exchangeFragmentLessNumber.setDebounceClick {
            // This button never takes the quantity below 1.
            if (number() > 1) dataBinding.exchangeFragmentNumber.setText((number() - 1).toString())
        }

        dataBinding.exchangeFragmentAddNumber.setDebounceClick {
            // There is no upper bound; each tap adds one.
            dataBinding.exchangeFragmentNumber.setText((number() + 1).toString())
        }

        dataBinding.exchangeFragmentBtnSave.setDebounceClick {
            // A local copy is needed because address is a mutable property, which Kotlin will not
            // smart-cast after a null check.
            val selected = address
            if (selected == null) {
                PopTip.show("请选择收货地址")
                return@setDebounceClick
            }
            // AddressActivity hands the address row's id on in province_id.
            requestExchange(ExchangeBean(goodId.toString(), selected.province_id, number()))
        }
    }

    override fun createObserver() {
        super.createObserver()
        // Every emitted value goes through showAddress, which keeps the visible panel and the
        // field the save button checks in step.
        observe(sharedViewModel.selectedAddress) {
            showAddress(it)
        }
    }

    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.fragment_exchange)
    }

    /**
     * Empty, non-numeric or out-of-range text falls back to 1, and 0 or negative values are raised
     * to 1. For example, "0", "abc" and "99999999999" all give 1, and "3" gives 3.
     */
    private fun number(): Int = dataBinding.exchangeFragmentNumber.text?.toString()?.toIntOrNull()?.coerceAtLeast(1) ?: 1

    private fun showAddress(bean: AddressBean?) {
        address = bean
        // Exactly one of the two panels is visible. With null the method returns after this, so
        // the old detail texts stay in the hidden panel.
        dataBinding.exchangeFragmentRlAddressEmpty.visibility = if (bean == null) View.VISIBLE else View.GONE
        dataBinding.exchangeFragmentRlAddress.visibility = if (bean == null) View.GONE else View.VISIBLE
        bean ?: return
        dataBinding.exchangeFragmentName.text = bean.receive_name
        dataBinding.exchangeFragmentPhone.text = bean.receive_tel
        dataBinding.exchangeFragmentAddress.text = bean.receive_address
        // Only a default_status of 1 shows the default badge.
        dataBinding.exchangeFragmentIsDefault.visibility = if (bean.default_status == 1) View.VISIBLE else View.GONE
    }

    private fun requestGood() {
        DataRepository.getInstance().exchangeGood(goodId.toString(), stringCallback {
            setOnResultChecked { result ->
                if (result.isSuccess) {
                    // A null parse result leaves the screen as it is; a failed result changes
                    // nothing either.
                    val good = Gson().fromJson(result.data, ExChangeItemBean::class.java) ?: return@setOnResultChecked
                    dataBinding.exchangeFragmentGoodsName.text = good.name
                    dataBinding.exchangeFragmentImage.loadImage(good.image_url)
                    // Both the value view and the price view show exchange_value.
                    dataBinding.exchangeFragmentExchangeValue.text = good.exchange_value.toString()
                    dataBinding.exchangeFragmentPrice.text = good.exchange_value.toString()
                }
            }
        })
    }

    private fun requestExchange(exchangeBean: ExchangeBean) {
        // The bean is serialised with fastjson and encrypted with AesUtils.VIPARA as the second
        // argument. The ciphertext is then wrapped in an AesBean and serialised again to form the
        // request body.
        val encrypted = AesUtils.aesEncrypt(JSON.toJSONString(exchangeBean), AesUtils.VIPARA)
        val requestData = JSON.toJSONString(AesBean(encrypted))
        DataRepository.getInstance().exchangePoints(requestData, "516", stringCallback {
            setOnResultChecked { result ->
                if (result.isSuccess) {
                    PopTip.show("兑换成功")
                    // The screen closes only on success, so after a failure the chosen address and
                    // quantity stay for another try.
                    finish()
                } else {
                    PopTip.show(result.msg)
                }
            }
        })
    }

    companion object {
        const val EXCHANGE_ID_KEY = "EXCHANGE_ID"
        const val EXCHANGE_NAME_KEY = "EXCHANGE_NAME"
    }
}
