/*
 * Runs the WeChat login screen: initView binds the view model and registers the WeChat API, then
 * createObserver reacts to view-model events for the agreement checkbox, the privacy dialog,
 * WeChat login and a tap counter. doBusiness opens a non-cancelable dialog that stores a parent
 * user id in UserStore. WeChat login needs the checkbox checked and the WeChat client installed.
 * The number-login button and every sixth oneself event both open LoginActivity.
 */
package com.pelritec.shiguang.ui.activity

import com.tornebex.common.ext.lazyViewModel
import com.tornebex.common.ext.observe
import com.bytedance.sdk.commonsdk.biz.proguard.click.setDebounceClick
import android.content.Intent
import android.view.View
import androidx.databinding.DataBindingUtil
import com.bytedance.sdk.commonsdk.biz.proguard.user.UserStore
import com.pelritec.shiguang.R
import com.pelritec.shiguang.config.Config
import com.pelritec.shiguang.databinding.ActivityWxloginBinding
import com.pelritec.shiguang.databinding.DialogBindIdBinding
import com.pelritec.shiguang.ui.base.BaseActivity
import com.pelritec.shiguang.ui.viewmodel.WxLoginViewModel
import com.pelritec.shiguang.utils.DialogHelper
import com.kongzue.dialogx.dialogs.MessageDialog
import com.kongzue.dialogx.dialogs.PopTip
import com.kongzue.dialogx.interfaces.OnBindView
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.tiamosu.databinding.delegate.OooO0OO
import com.tiamosu.databinding.page.DataBindingConfig

class WxLoginActivity : BaseActivity(){
    private val dataBindingDelegate = OooO0OO { _: ActivityWxloginBinding ->

    }
    private val dataBinding:ActivityWxloginBinding by dataBindingDelegate

    /**
     * Counted by the oneself observer and reset to zero once it reaches six.
     */
    private var pageClickCount:Int = 0

    private val viewModelLazy = lazyViewModel<WxLoginViewModel>()
    private val viewModel: WxLoginViewModel by viewModelLazy
    /**
     * Assigned in initView, so sendAuthRequest throws if an event reaches it before initView has
     * run.
     */
    private lateinit var api: IWXAPI

    override fun initEvent() {
        super.initEvent()
        dataBinding.activityWxloginNumber.setDebounceClick {
            val intent = Intent(this, LoginActivity::class.java)
            startActivity(intent)
        }
    }

    override fun doBusiness() {
        /*弹出填写上级用户id的绑定窗口*/
        MessageDialog.show("", "").setCustomView(object : OnBindView<MessageDialog?>(R.layout.dialog_bind_id) {
            override fun onBind(dialog: MessageDialog?, v: View?) {
                val binding = v?.let { DataBindingUtil.bind<DialogBindIdBinding>(it) }
                if (binding != null) {
                    binding.dialogBind.setDebounceClick {
                        val inputId = binding.idEdit.text.toString().trim()
                        // Blank input or a lone "0" shows a tip and keeps the dialog open; for
                        // example " 123 " trims to "123" and is stored.
                        if(inputId.isNotEmpty() && inputId != "0"){
                            UserStore.parentId = inputId
                            dialog?.dismiss()
                        }else{
                            PopTip.show("请输入上级用户id，完成绑定")
                        }
                    }
                }
            }
        }).setBackgroundColorRes(R.color.transparent).setCancelable(false)
    }

    override fun createObserver() {
        super.createObserver()
        observe(viewModel.changeCheckBoxState) {
            // Toggles rather than sets, so each event flips the checkbox once.
            dataBinding.checkBox.isChecked = !dataBinding.checkBox.isChecked
        }

        observe(viewModel.checkPrivacy){
            DialogHelper.showPrivacyDialog(this, denyVisible = false, agreeVisible = false, isCancelable = true)
        }

        observe(viewModel.wxLogin) {
            // The agreement checkbox gates the WeChat request; when it is unchecked, the user gets
            // the tip instead.
            if(dataBinding.checkBox.isChecked) {
                sendAuthRequest()
            }else{
                PopTip.show("请阅读并同意用户协议和隐私政策")
            }
        }

        observe(viewModel.oneself){
            pageClickCount++
            if(pageClickCount==6){
                // Resetting before leaving keeps the count from carrying over, and the sixth event
                // replaces this screen with LoginActivity.
                pageClickCount = 0
                val intent = Intent(this,LoginActivity::class.java)
                startActivity(intent)
                finish()
            }
        }
    }

    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.activity_wxlogin)
    }

    override fun initView(rootView: View?) {
        super.initView(rootView)
        dataBinding.viewModel = viewModel

        // registerApp uses the same app id as createWXAPI, and sendAuthRequest depends on both
        // calls.
        api = WXAPIFactory.createWXAPI(this, Config.wxAppId, false)
        api.registerApp(Config.wxAppId)
    }

    private fun sendAuthRequest(){
        if (!api.isWXAppInstalled) {
            PopTip.show("您还未安装微信客户端~")
            return
        }
        val req = SendAuth.Req()
        req.scope = "snsapi_userinfo"
        req.state = "wechat_sdk_demo_test"
        api.sendReq(req)

        // The activity closes right after the request is sent, so no authorization result is
        // handled in this class.
        finish()
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)

        fun isNumber(input: String): Boolean {
            // Matches only whole strings of five or more digits: "12345" passes, while "1234" and
            // "12a45" do not.
            val regex = "^\\d{5,}$".toRegex()
            return input.matches(regex)
        }

        if(hasFocus){
            // The clipboard is read each time the window gains focus, not when it loses it.
            val clipboardText = readClipboardText(this)
            if(clipboardText != null && isNumber(clipboardText)){
                // 剪贴板中的数字id目前不做处理
            }
        }
    }
}
