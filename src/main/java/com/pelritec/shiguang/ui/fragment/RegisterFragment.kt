/*
 * Registers a new account by validating phone, password and confirmation input, then handing them
 * to CodeActivity. initEvent wires the text watcher and debounced clicks; the get-code button runs
 * submitRegister, whose checks must all pass before goToCodeActivity starts the next screen. The
 * privacyChecked flag is shared by the two privacy toggles and read by the validation. The lazily
 * built view model is bound to the layout in initView.
 */
package com.pelritec.shiguang.ui.fragment

import com.blankj.utilcode.util.StringUtils
import com.bytedance.sdk.commonsdk.biz.proguard.click.setDebounceClick
import android.content.Intent
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelStoreOwner
import com.tornebex.common.base.CommonViewModel
import com.bytedance.sdk.commonsdk.biz.proguard.o000000.OooO00o
import androidx.lifecycle.ViewModelProvider
import com.pelritec.shiguang.R
import com.pelritec.shiguang.databinding.FragmentRegisterBinding
import com.pelritec.shiguang.ui.activity.CodeActivity
import com.pelritec.shiguang.ui.base.BaseFragment
import com.pelritec.shiguang.ui.viewmodel.RegisterViewModel
import com.pelritec.shiguang.utils.DialogHelper
import com.kongzue.dialogx.dialogs.PopTip
import com.tiamosu.databinding.delegate.OooO0oO
import com.tiamosu.databinding.page.DataBindingConfig
import com.tiamosu.fly.integration.ViewModelProviderFactory

class RegisterFragment : BaseFragment() {

    /**
     * Raised only for the duration of goToCodeActivity and cleared right after startActivity
     * returns.
     */
    private var submitting: Boolean = false
    /**
     * Starts false, so the user must tick the agreement before submitRegister lets anything
     * through.
     */
    private var privacyChecked: Boolean = false

    private val dataBinding: FragmentRegisterBinding by OooO0oO {}

    // Creates the view model and forwards its UI events to this fragment when it can handle them
    private val viewModel: RegisterViewModel by lazy {
        val owner: ViewModelStoreOwner = this
        val model = ViewModelProvider(owner, ViewModelProviderFactory()).get(RegisterViewModel::class.java)
        // Events are forwarded only when this fragment is also of that listener type, since owner
        // is the fragment itself.
        if (model is CommonViewModel && owner is com.bytedance.sdk.commonsdk.biz.proguard.o0OO00O.OooO00o) {
            model.OooO00o().observe(owner as LifecycleOwner, Observer<OooO00o> { event ->
                when (event) {
                    is OooO00o.OooO0o -> owner.OooOOo0(event.OooO0Oo())
                    is OooO00o.OooO0OO -> owner.OooO0Oo(event.OooO0Oo())
                    is OooO00o.OooO0O0 -> owner.Oooo000()
                    is OooO00o.OooOO0O -> owner.OooOoo0()
                    is OooO00o.OooOOO0 -> owner.OoooO()
                    is OooO00o.OooO -> owner.OooOo00()
                    is OooO00o.OooOO0 -> owner.OooOo0()
                }
            })
        }
        // Built on first access, which initView triggers when binding it; the observer then lives
        // as long as the fragment's lifecycle.
        model
    }

    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.fragment_register)
    }

    override fun initView(rootView: View?) {
        super.initView(rootView)
        dataBinding.viewModel = viewModel
    }

    override fun initEvent() {
        super.initEvent()
        dataBinding.etPhone.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Reads the field itself rather than s; tapping ivDel sets empty text, this fires
                // again and showDel becomes false.
                if (dataBinding.etPhone.text.toString().length == 0) {
                    viewModel.showDel.set(false)
                } else {
                    viewModel.showDel.set(true)
                }
            }


        })
        dataBinding.ivDel.setDebounceClick {
            dataBinding.etPhone.setText("")
        }
        dataBinding.ivEye.setDebounceClick {
            // isSelected holds the visibility state: unselected means the password is masked, so
            // the first tap reveals it and the next masks it again.
            if (!dataBinding.ivEye.isSelected) {
                dataBinding.etPwd.transformationMethod = HideReturnsTransformationMethod.getInstance()
            } else {
                dataBinding.etPwd.transformationMethod = PasswordTransformationMethod.getInstance()
            }
            dataBinding.ivEye.isSelected = !dataBinding.ivEye.isSelected
            // Moves the cursor back to the end after the text is re-rendered with the new
            // transformation.
            dataBinding.etPwd.setSelection(dataBinding.etPwd.length())
        }
        dataBinding.ivEyeAgain.setDebounceClick {
            if (!dataBinding.ivEyeAgain.isSelected) {
                dataBinding.etPwdAgain.transformationMethod = HideReturnsTransformationMethod.getInstance()
            } else {
                dataBinding.etPwdAgain.transformationMethod = PasswordTransformationMethod.getInstance()
            }
            dataBinding.ivEyeAgain.isSelected = !dataBinding.ivEyeAgain.isSelected
            dataBinding.etPwdAgain.setSelection(dataBinding.etPwdAgain.length())
        }

        // The icon and its surrounding row both flip the same flag, and the icon's selected state
        // mirrors it.
        dataBinding.ivPrivacy.setDebounceClick {
            privacyChecked = !privacyChecked
            dataBinding.ivPrivacy.isSelected = privacyChecked
        }
        dataBinding.llPrivacy.setDebounceClick {
            privacyChecked = !privacyChecked
            dataBinding.ivPrivacy.isSelected = privacyChecked
        }
        dataBinding.tvPrivacy.setDebounceClick {
            // Opens the policy for reading only: the flag names hide the deny and agree buttons
            // and let it be dismissed.
            DialogHelper.showPrivacyDialog(this, denyVisible = false, agreeVisible = false, isCancelable = true)
        }
        // The get-code button validates first; nothing reaches CodeActivity until every check
        // passes.
        dataBinding.getCode.setDebounceClick {
            submitRegister()
        }
    }

    override fun doBusiness() {

    }

    private fun goToCodeActivity(phone: String, pwd: String) {
        if (submitting) return
        submitting = true
        val intent = Intent(activity, CodeActivity::class.java)
        // CodeActivity must read these same keys; the password travels as plain text in the
        // intent.
        intent.putExtra("flag", 1)
        intent.putExtra("phone", phone)
        intent.putExtra("pwd", pwd)
        startActivity(intent)
        submitting = false
    }

    private fun submitRegister() {
        val phone = dataBinding.etPhone.text.toString()
        val pwd = dataBinding.etPwd.text.toString()
        val pwdAgain = dataBinding.etPwdAgain.text.toString()
        // Checks run in order and the first failure shows one tip and stops. Only the length is
        // tested: 10 or 12 characters fail, any 11 pass.
        if (StringUtils.isEmpty(phone) || phone.length != 11) {
            PopTip.show("请输入正确的手机号")
            return
        }
        if (StringUtils.isEmpty(pwd)) {
            PopTip.show("请输入密码")
            return
        }
        if (StringUtils.isEmpty(pwdAgain)) {
            PopTip.show("请再次输入密码")
            return
        }
        // Consent is checked before the passwords are compared, so an unticked box is reported
        // even when the two passwords differ.
        if (!privacyChecked) {
            PopTip.show("请先勾选用户协议和隐私政策")
            return
        }
        // Compares content, so two separately typed equal strings pass; any difference in case or
        // spaces shows the mismatch tip.
        if (!TextUtils.equals(pwd, pwdAgain)) {
            PopTip.show("两次输入密码不一致")
            return
        }
        goToCodeActivity(phone, pwd)
    }
}
