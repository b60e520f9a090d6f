/*
 * Runs the real-name verification dialog: on submit it requires a non-empty name and ID number. It
 * serializes them into a RealNameBean, AES-encrypts the JSON with AesUtils.VIPARA and wraps the
 * result in an AesBean for DataRepository.verifyRealName. The result message is shown to the user.
 * Only on success is the cached user info updated with the submitted values and written back
 * through UserStore. Unlike the login dialog, this one stays cancelable and has a close button.
 */
package com.pelritec.shiguang.utils

import com.blankj.utilcode.util.StringUtils
import com.bytedance.sdk.commonsdk.biz.proguard.dialog.FlyDialogCallback
import com.bytedance.sdk.commonsdk.biz.proguard.click.setDebounceClick
import android.view.View
import androidx.databinding.DataBindingUtil
import com.alibaba.fastjson.JSON
import com.tornebex.common.ext.stringCallback
import com.bytedance.sdk.commonsdk.biz.proguard.crypto.AesUtils
import com.bytedance.sdk.commonsdk.biz.proguard.user.UserStore
import com.pelritec.shiguang.R
import com.pelritec.shiguang.bean.AesBean
import com.pelritec.shiguang.bean.RealNameBean
import com.pelritec.shiguang.databinding.DialogRealNameBinding
import com.pelritec.shiguang.utils.repository.DataRepository
import com.kongzue.dialogx.dialogs.PopTip
import com.tiamosu.fly.base.dialog.BaseFlyDialogFragment

class RealNameDialogCallback : FlyDialogCallback {
    override fun getLayoutRes(): Int = R.layout.dialog_real_name

    override fun getStyleRes(): Int = com.tornebex.common.R.style.CommonDialogStyle

    override fun onInitView(dialog: BaseFlyDialogFragment, contentView: View) {
        contentView.run {
            val dialogRealNameBinding: DialogRealNameBinding? =
                DataBindingUtil.bind<DialogRealNameBinding>(this)
            dialogRealNameBinding?.run {
                ivClose.setDebounceClick {
                    dialog.dismiss()
                }
                realNameBtLogin.setDebounceClick {
                    // The name is read from the view bound as phoneEdit.
                    val name = phoneEdit.text.toString()
                    val code = codeEdit.text.toString()
                    // Only emptiness is checked, so any non-empty name or ID text is encrypted and
                    // sent as typed.
                    if (StringUtils.isEmpty(name)) {
                        PopTip.show("请输入正确的真实姓名")
                        return@setDebounceClick
                    }
                    if (StringUtils.isEmpty(code)) {
                        PopTip.show("请输入正确的身份证号码")
                        return@setDebounceClick
                    }
                    val json = JSON.toJSONString(RealNameBean(name, code))
                    val aesLoginJson = AesUtils.aesEncrypt(json, AesUtils.VIPARA)
                    val jsonBody = JSON.toJSONString(AesBean(aesLoginJson))
                    DataRepository.getInstance().verifyRealName(
                        jsonBody,
                        "516",
                        this@run.stringCallback {
                            setOnResultChecked {
                                PopTip.show(it.msg)
                                // If UserStore has no cached user info, nothing is saved, but the
                                // tip and OooO0O0 still run.
                                if (it.isSuccess) UserStore.getUserInfo()?.let { info ->
                                    info.real_name = name
                                    info.card_no = code
                                    UserStore.setUserInfo(info)
                                }
                                // OooO0O0 runs for every checked result, whether or not
                                // verification succeeded.
                                dialog.OooO0O0()
                            }
                        }
                    )
                }
            }
        }
    }
}
