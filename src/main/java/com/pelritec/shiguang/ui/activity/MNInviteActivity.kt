/*
 * Shows an invite screen built around one link made from the app's package name and the stored
 * user id. The link is written into a text field, drawn as a QR code image and copied to the
 * clipboard by the copy button, so all three always carry the same string. Two more text views
 * show the user id and the notice text from the shared view model's game info. The back view
 * closes the screen.
 */
package com.pelritec.shiguang.ui.activity

import com.bytedance.sdk.commonsdk.biz.proguard.click.setDebounceClick
import android.content.ClipData
import android.content.ClipboardManager
import android.view.View
import com.blankj.utilcode.util.AppUtils
import com.bytedance.sdk.commonsdk.biz.proguard.qrcode.QrCodeUtils
import com.bytedance.sdk.commonsdk.biz.proguard.user.UserStore
import com.pelritec.shiguang.R
import com.pelritec.shiguang.databinding.InviteBinding
import com.pelritec.shiguang.ui.base.BaseActivity
import com.google.zxing.WriterException
import com.kongzue.dialogx.dialogs.PopTip
import com.tiamosu.databinding.delegate.defaultActivityDataBinding
import com.tiamosu.databinding.page.DataBindingConfig

class MNInviteActivity:BaseActivity() {

    private val mBinding: InviteBinding by defaultActivityDataBinding()
    override fun initEvent() {
        super.initEvent()

        val ivBack = mBinding.ivBack
        ivBack.setDebounceClick {
            finish()
        }
    }
    override fun doBusiness() {
        val gameKey = AppUtils.getAppInfo()?.packageName
        val jsonObject = UserStore.getUserInfo()
        val id = jsonObject?.user_id
        // A missing package name or user id is interpolated as the text "null", e.g.
        // "...gameKey=null&userId=null".
        val text = "https://api.invite-host.example/invite/#/?gameKey=$gameKey&userId=$id"
        mBinding.etLink.setText(text)
        try {
            // A WriterException from QR generation is only printed, so the image view keeps
            // whatever it showed before while the link text is still set.
            val bitmap = QrCodeUtils.createQrCode(text)
            mBinding.ivErweima.setImageBitmap(bitmap)
        } catch (e: WriterException) {
            e.printStackTrace()
        }

        val copy = mBinding.ivCopy
        // The listener captures the local text built above, so the clipboard gets exactly the link
        // shown and encoded, not a value read again at click time.
        copy.setDebounceClick {
            val clipboard = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
            val clip = ClipData.newPlainText("Label", text)
            clipboard.setPrimaryClip(clip)
            PopTip.show("已将内容复制到剪贴板")
        }
        // User info is read again here; without a user the label reads "ID:null".
        val jsonObject2 = UserStore.getUserInfo()
        mBinding.tvId.text = "ID:${jsonObject2?.user_id}"

        // A missing notice is shown as empty text.
        mBinding.fragmentInviteNotice.text = sharedViewModel.gameInfo?.value?.gonggao?.toString() ?: ""


    }
    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.invite)
    }

    override fun initView(rootView: View?) {
        super.initView(rootView)
        setTopMargin(mBinding.ivBack)
    }
}
