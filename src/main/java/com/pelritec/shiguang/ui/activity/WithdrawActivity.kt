/*
 * Shows the user's coin balance and a three-column grid of exchange options, and turns a tapped
 * option into a withdrawal request. initWidget fills the grid through MoneyAdapter and loads the
 * user's bound accounts into addressItems. A tap records the option's value. With no bound account
 * it opens a form whose submit adds an account and reloads the list. Otherwise it checks the
 * balance and, after confirmation, sends an exchange request for the first account with the chosen
 * payment type. Add and exchange requests send their bean as JSON, AES-encrypted and wrapped in an
 * AesBean.
 */
package com.pelritec.shiguang.ui.activity

import com.bytedance.sdk.commonsdk.biz.proguard.rx.RxSchedulers
import kotlin.math.roundToInt
import com.bytedance.sdk.commonsdk.biz.proguard.uiutil.setOnItemDebounceClick
import com.tornebex.common.ext.setup
import android.graphics.Color
import android.text.TextUtils
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import com.alibaba.fastjson.JSON
import com.tornebex.common.ext.getContext
import com.tornebex.common.ext.stringCallback
import com.bytedance.sdk.commonsdk.biz.proguard.crypto.AesUtils
import com.bytedance.sdk.commonsdk.biz.proguard.click.setDebounceClick
import com.bytedance.sdk.commonsdk.biz.proguard.filter.AccountInputFilter
import com.google.gson.reflect.TypeToken
import com.bytedance.sdk.commonsdk.biz.proguard.user.UserStore
import com.pelritec.shiguang.R
import com.pelritec.shiguang.bean.AddressBean
import com.pelritec.shiguang.bean.AddressItemBean
import com.pelritec.shiguang.bean.AesBean
import com.pelritec.shiguang.bean.ExChangeItemBean
import com.pelritec.shiguang.bean.ExchangeBean
import com.pelritec.shiguang.databinding.ActivityWithdrawBinding
import com.pelritec.shiguang.databinding.DialogBindAlipayBinding
import com.pelritec.shiguang.info.GameInfo
import com.pelritec.shiguang.ui.adapter.MoneyAdapter
import com.pelritec.shiguang.ui.base.BaseActivity
import com.pelritec.shiguang.utils.repository.DataRepository
import com.google.gson.Gson
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.dialogs.MessageDialog
import com.kongzue.dialogx.dialogs.PopTip
import com.kongzue.dialogx.interfaces.OnBindView
import com.tiamosu.databinding.delegate.OooO0OO
import com.tiamosu.databinding.page.DataBindingConfig

class WithdrawActivity : BaseActivity() {
    /**
     * The binding comes from the layout given in getDataBindingConfig. The lambda passed to
     * OooO0OO does nothing with it.
     */
    private val bindingDelegate = OooO0OO { _: ActivityWithdrawBinding -> }
    private val mBinding by bindingDelegate

    private val adapterLazy = lazy { MoneyAdapter() }
    private val mAdapter by adapterLazy

    /**
     * This is the same list handed to the adapter in updateExChange, so a tapped grid position
     * indexes straight into it.
     */
    private var exChangeItems : MutableList<ExChangeItemBean> = arrayListOf()
    /**
     * This is replaced on each successful fetch. Whether it is empty decides between the bind
     * dialog and the exchange flow, and only its first entry is used when exchanging.
     */
    private var addressItems : MutableList<AddressItemBean> = arrayListOf()

    /**
     * This starts at 0, so the first display shows the full balance. Each grid tap overwrites it,
     * and updateCoinDisplay subtracts it.
     */
    private var selectedExchangeValue : Double = 0.0

    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.activity_withdraw)
    }

    override fun initView(rootView: View?) {
        super.initView(rootView)
        mBinding.apply {
            updateCoinDisplay()

            // The Alipay option starts checked, so exType is 1 unless the user picks the other
            // option.
            activityWithdrawZfb.isChecked = true

            // The other option's row is shown only when gameInfo reports tixian_wx as 1. A null
            // gameInfo hides it.
            activityWithdrawWxLayout.visibility = if ((sharedViewModel.gameInfo?.value as GameInfo?)?.tixian_wx == 1) View.VISIBLE else View.GONE

            tipTv.text = (sharedViewModel.gameInfo?.value as GameInfo?)?.tixianrule

        }
    }

    override fun initEvent() {
        super.initEvent()
        mBinding.activityIncomeDetailBack.setDebounceClick {
            finish()
        }

        // Row taps change the checkboxes only when that option is not already checked, so exactly
        // one option stays checked.
        mBinding.activityWithdrawWxLayout.setDebounceClick {
            if (!mBinding.activityWithdrawWx.isChecked) {
                mBinding.activityWithdrawWx.isChecked = true
                mBinding.activityWithdrawZfb.isChecked = false
            }
        }

        mBinding.activityWithdrawZfbLayout.setDebounceClick {
            if (!mBinding.activityWithdrawZfb.isChecked) {
                mBinding.activityWithdrawZfb.isChecked = true
                mBinding.activityWithdrawWx.isChecked = false
            }
        }

        // Direct checkbox taps keep the tapped option checked and clear the other option.
        mBinding.activityWithdrawWx.setDebounceClick {
            mBinding.activityWithdrawWx.isChecked = true
            mBinding.activityWithdrawZfb.isChecked = false
        }

        mBinding.activityWithdrawZfb.setDebounceClick {
            mBinding.activityWithdrawZfb.isChecked = true
            mBinding.activityWithdrawWx.isChecked = false
        }

        // Until requestAddressList succeeds, addressItems is empty, so early taps open the bind
        // dialog.
        mAdapter.setOnItemDebounceClick { adapter, view, position ->
            val item = exChangeItems[position]

            selectedExchangeValue = item.exchange_value

            // With no bound account the binding dialog opens instead of exchanging. The
            // tapped value is still recorded above.
            if (addressItems.isEmpty()) {
                CustomDialog.build().setCustomView(object : OnBindView<CustomDialog>(R.layout.dialog_bind_alipay){
                    override fun onBind(dialog: CustomDialog?, v: View?) {
                        val binding = v?.let { DataBindingUtil.bind<DialogBindAlipayBinding>(it) }
                        binding?.apply {
                            userEdit.filters = arrayOf(AccountInputFilter())
                            dialogBindAlipayClose.setDebounceClick {
                                dialog?.dismiss()
                            }

                            dialogBindAlipay.setDebounceClick {
                                val account =  binding.userEdit.text.toString()
                                val userName = binding.nameEdit.text.toString()

                                if (TextUtils.isEmpty(account)) {
                                    PopTip.show(getString(R.string.input_bind_alipay_hint))
                                    return@setDebounceClick
                                }

                                if (TextUtils.isEmpty(userName)) {
                                    PopTip.show(getString(R.string.input_bind_alipay_name_hint))
                                    return@setDebounceClick
                                }

                                // The account and name come from the form. The address text and
                                // the trailing 1 are fixed.
                                val addressBean = AddressBean(userName, account, "请填写省市区+街道、楼门牌号等", 1)
                                requestAddressAdd(addressBean)

                                // The dialog closes right after the request is sent, without
                                // waiting for the result. Success is reported later by
                                // requestAddressAdd.
                                dialog?.dismiss()
                            }
                        }


                    }
                })
                    .setMaskColor(Color.parseColor("#80000000"))
                    .show()
            } else {
                // This compares the whole stored balance with the option's value. It does not use
                // the reduced figure that updateCoinDisplay shows.
                if (UserStore.getUserInfo()?.coin?.toDouble()!! >= item.exchange_value) {
                    // 1 is sent when the Alipay box is checked and 2 otherwise, which matches the
                    // account label in the confirmation text.
                    val exType = if (mBinding.activityWithdrawZfb.isChecked) 1 else 2

                    MessageDialog.show(getString(R.string.sweet_hint), "提现${if (exType == 1) "支付宝" else "微信"}账号：${addressItems[0].receive_tel}，提现金额：${item.name}", "确认提现", "取消")
                        .setOkButtonClickListener {
                                dialog, _ ->

                            requestExChange(ExchangeBean(item.id.toString(), addressItems[0].id, 1, exType))
                            // The dialog is dismissed explicitly before the listener returns
                            // false.
                            dialog.dismiss()

                            false
                        }
                        .setCancelButtonClickListener { dialog, _ ->
                            dialog.dismiss()

                            false
                        }
                } else {
                    PopTip.show("兑换金币不足~")
                }
            }

        }
    }

    override fun initWidget() {
        mBinding.apply {
            fillStatus(activityWithdrawTop)

            // The adapter is attached here, before updateExChange fills it.
            activityWithdrawRv.setup(GridLayoutManager(getContext(), 3), mAdapter)
        }

        // Both loads run together, and neither waits for the other.
        updateExChange()
        requestAddressList()
    }

    private fun updateCoinDisplay() {
        // The total is the stored coin minus the last tapped value. For example, a balance of 12.0
        // with nothing tapped gives coin text 12000 and money text ≈1元, because 12 / 10 = 1.2
        // rounds to 1.
        val total = UserStore.getUserInfo()?.coin?.toDouble()?.minus(selectedExchangeValue)

        mBinding.coin.text = (total?.let { (it * 1000).roundToInt() }).toString()
        mBinding.money.text = "≈" + total?.let { (it / 10).roundToInt() }.toString() + "元"
    }

    private fun requestExChange(exchangeBean: ExchangeBean) {
        // The bean is serialized, encrypted with AesUtils.VIPARA, then wrapped in an AesBean and
        // serialized again for the request body.
        val encrypted = AesUtils.aesEncrypt(JSON.toJSONString(exchangeBean), AesUtils.VIPARA)

        val requestData = JSON.toJSONString(AesBean(encrypted))

        DataRepository.getInstance().exchangePoints(requestData, "516", stringCallback {
            setOnResultChecked { result ->
                if (result.isSuccess) {
                    PopTip.show("提现发起成功，请等待审核~")
                    // This redraws from UserStore and selectedExchangeValue, so the shown balance
                    // drops by the tapped option's value.
                    updateCoinDisplay()
                }
            }
        })
    }

    private fun requestAddressAdd(addressBean: AddressBean) {
        val encrypted = AesUtils.aesEncrypt(JSON.toJSONString(addressBean), AesUtils.VIPARA)

        val requestData = JSON.toJSONString(AesBean(encrypted))

        DataRepository.getInstance().addAddress(requestData, "516", stringCallback {
            setOnResultChecked { result ->
                if (result.isSuccess) {
                    PopTip.show("绑定成功")
                    // Reloading fills addressItems, so the next grid tap takes the exchange branch
                    // instead of the bind dialog.
                    requestAddressList()
                }
            }
        })
    }

    private fun requestAddressList() {
        DataRepository.getInstance().fetchAddressList(stringCallback {
            setOnResultChecked { result ->
                if (result.isSuccess) {
                    // On failure the previous list is kept.
                    addressItems = Gson().fromJson(result.data, object : TypeToken<MutableList<AddressItemBean>>() {}.type)
                }
            }
        })
    }

    fun updateExChange() {
        RxSchedulers.launchIo {
            DataRepository.getInstance().fetchSignInfo(stringCallback {
                setOnResultChecked { result ->
                    if (result.isSuccess) {
                        // The adapter gets the parsed list itself, which keeps grid positions
                        // aligned with exChangeItems.
                        exChangeItems = Gson().fromJson(result.data, object : TypeToken<MutableList<ExChangeItemBean>>() {}.type)
                        mAdapter.setList(exChangeItems)
                    }
                }
            })
        }
    }
}
