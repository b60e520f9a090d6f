/*
 * Builds a non-cancelable login dialog with these parts: agreement text with a clickable span, a
 * selection toggle, a code button, a login button, the loginWx button and an eye button, each with
 * a debounced click handler. LoginSelectClick and LoginClick share the selection state through one
 * Ref.BooleanRef, so the login handler reads the toggle's latest value. The code button is also
 * stored in DialogHelper.codeButton, and dismissal resets DialogHelper.registerShowing to false.
 */
package com.pelritec.shiguang.utils

import com.bytedance.sdk.commonsdk.biz.proguard.dialog.FlyDialogCallback
import com.bytedance.sdk.commonsdk.biz.proguard.click.setDebounceClick
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import com.blankj.utilcode.util.SpanUtils
import com.bytedance.sdk.commonsdk.biz.proguard.uiutil.getColorValue
import com.pelritec.shiguang.R
import com.pelritec.shiguang.databinding.DialogLoginBinding
import com.tiamosu.fly.base.dialog.BaseFlyDialogFragment
import android.view.View
import kotlin.jvm.internal.Ref

class RegisterDialogCallback(
    private val owner: LifecycleOwner,
    private val loginCallback: () -> Unit
) :
    FlyDialogCallback {

    override fun getLayoutRes(): Int = R.layout.dialog_login

    override fun getStyleRes(): Int = com.tornebex.common.R.style.CommonDialogStyle

    override fun onDismiss(fragment: BaseFlyDialogFragment) {
        // The shared flag is reset on every dismissal, whatever closed the dialog.
        DialogHelper.registerShowing = false
    }

    override fun onInitView(dialog: BaseFlyDialogFragment, contentView: View) {
        dialog.setCancelable(false)
        DataBindingUtil.bind<DialogLoginBinding>(contentView)?.run {
            //协议
            tvPrivacy.run {
                // SpanUtils applies the color and ProtocolClickSpan only to the second appended
                // segment, the bracketed agreement titles. The first segment keeps the default
                // style.
                SpanUtils.with(this)
                    .append("我已阅读并同意")
                    .append("《用户协议》《隐私政策》")
                    .setForegroundColor(getColorValue(R.color.color_009eff))
                    .setClickSpan(ProtocolClickSpan(owner))
                    .create()
            }
            //选择
            val selectedRef = Ref.BooleanRef()
            // selectedRef starts as false, so LoginClick sees the box unselected until
            // LoginSelectClick changes it.
            loginIvSelect.setDebounceClick(block = LoginSelectClick(selectedRef, this))
            //验证码按钮
            DialogHelper.codeButton = loginBtCode
            // codeButton was stored just before this line, so DialogHelper holds the same view
            // that this handler is attached to.
            loginBtCode.setDebounceClick(block = LoginCodeClick(this))
            //登录
            loginBtLogin.setDebounceClick(block = LoginClick(this, selectedRef, owner, loginCallback, dialog)
            )
            //微信
            loginWx.setDebounceClick(block = LoginWxClick)
            //眼睛
            loginEye.setDebounceClick(block = LoginEyeClick(this))
        }
    }

}
