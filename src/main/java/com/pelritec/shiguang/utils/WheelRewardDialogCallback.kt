/*
 * Defines a dialog that shows a wheel prize. Once the layout is bound, the given reward text goes
 * into the text view. Tapping the background runs rewardCallback and then calls OooO0O0 on the
 * dialog, while the close view only calls OooO0O0.
 */
package com.pelritec.shiguang.utils

import com.bytedance.sdk.commonsdk.biz.proguard.click.setDebounceClick
import android.view.View
import android.view.Window
import androidx.databinding.DataBindingUtil
import com.bytedance.sdk.commonsdk.biz.proguard.dialog.FlyDialogCallback
import com.pelritec.shiguang.R
import com.pelritec.shiguang.databinding.DialogWheelRewardBinding
import com.tiamosu.fly.base.dialog.BaseFlyDialogFragment

/**
 * 转盘抽奖的奖励回调
 */
class WheelRewardDialogCallback(
    private val rewardText: String,
    private val rewardCallback: () -> Unit,
) : FlyDialogCallback {

    override fun getLayoutRes(): Int = R.layout.dialog_wheel_reward

    override fun getStyleRes(): Int = com.tornebex.common.R.style.CommonDialogStyle

    /**
     * These three overrides add nothing beyond the interface defaults.
     */
    override fun onShow(fragment: BaseFlyDialogFragment) {
        super.onShow(fragment)
    }

    override fun onDismiss(fragment: BaseFlyDialogFragment) {
        super.onDismiss(fragment)
    }

    override fun onWindow(window: Window) {
        super.onWindow(window)
    }

    override fun onInitView(dialog: BaseFlyDialogFragment, contentView: View) {
        // A null binding leaves the dialog without text or listeners.
        DataBindingUtil.bind<DialogWheelRewardBinding>(contentView)?.also { binding ->
            val tempRewardText = rewardText
            val tempRewardCallback = rewardCallback
            val tempDialog = dialog

            with(binding) {
                rewardText.text = tempRewardText

                wheelRewardBg.setDebounceClick {
                    //点击中奖
                    tempRewardCallback.invoke()
                    tempDialog.OooO0O0()
                }

                wheelRewardClose.setDebounceClick {
                    //点击关闭
                    tempDialog.OooO0O0()
                }
            }
        }
    }
}
