/*
 * Opens the app's dialogs from one shared object. Every show method but showCoinDialog builds a
 * BaseFlyDialogFragment, passes a context and a per-dialog callback object to Ooooo0o, then calls
 * showDialog. showCoinDialog instead builds a DialogX CustomDialog around a binder and a native ad
 * loader. Two flags keep the register and password-login dialogs from opening twice. The object
 * also holds a main-thread handler, a resend countdown and a nullable code button, and callers
 * such as ModifyPwdClickListener post the countdown runnable to relabel that button once per
 * second.
 */
package com.pelritec.shiguang.utils

import android.app.Activity
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import androidx.appcompat.widget.AppCompatButton
import androidx.lifecycle.LifecycleOwner
import com.anythink.core.api.ATAdInfo
import com.tornebex.common.ext.getContext
import com.bytedance.sdk.commonsdk.biz.proguard.nativead.NativeAdLoader
import com.kongzue.dialogx.dialogs.CustomDialog
import com.tiamosu.fly.base.dialog.BaseFlyDialogFragment

object DialogHelper {

    /**
     * Each flag is set when its dialog opens and cleared when it closes; while it is true, further
     * show calls for that dialog return without opening another.
     */
    internal var registerShowing = false
    internal var pwdLoginShowing = false

    /**
     * This is the button the countdown relabels; when it is null the count still runs its full
     * length but nothing on screen changes.
     */
    var codeButton: AppCompatButton? = null
    /**
     * Seconds left in the resend wait; the runnable puts it back to 60 once it reaches zero.
     */
    internal var countdown = 60
    /** Every tick runs on the main thread, whichever thread first touches DialogHelper. */
    internal val handler = Handler(Looper.getMainLooper())

    // Ticks the resend countdown on the code button once per second until it reaches zero
    internal val countdownRunnable = object : Runnable {
        override fun run() {
            // Starting from 60, the first tick shows (59s) and the sixtieth shows (0s); the
            // sixty-first tick lands here, restores the idle label and re-enables the button.
            if (countdown == 0) {
                countdown = 60
                codeButton?.text = "获取"
                codeButton?.isEnabled = true
                // This drops every pending callback and message on the shared handler, not only
                // this runnable, so a second chain started by an extra post also stops.
                handler.removeCallbacksAndMessages(null)
            } else {
                // The decrement happens before the string is built, so the label shows the value
                // left after this tick.
                codeButton?.text = "(${--countdown}s)"
                handler.postDelayed(this, 1000)
            }
        }
    }

    /**
     * getContext()!! throws when the owner has no context, and every show method that takes a
     * LifecycleOwner shares this precondition.
     */
    fun showModifyLoginPwdDialog(owner: LifecycleOwner, modifySuccess: () -> Unit = {}) {
        BaseFlyDialogFragment()
            .Ooooo0o(owner.getContext()!!, ModifyLoginPwdCallback(owner, modifySuccess))
            .showDialog()
    }

    fun showPwdLoginDialog(owner: LifecycleOwner, loginSuccessCallback: () -> Unit = {}) {
        // A repeat call while this dialog is up returns here; the flag is set before the dialog is
        // built, so a call in between is also turned away.
        if (pwdLoginShowing) {
            return
        }
        pwdLoginShowing = true

        BaseFlyDialogFragment()
            .Ooooo0o(owner.getContext()!!, PwdLoginDialogCallback(owner, loginSuccessCallback))
            .showDialog()
    }

    fun showRegisterDialog(owner: LifecycleOwner, loginSuccessCallback: () -> Unit = {}) {
        if (registerShowing) {
            return
        }
        registerShowing = true

        BaseFlyDialogFragment()
            .Ooooo0o(owner.getContext()!!, RegisterDialogCallback(owner, loginSuccessCallback))
            .showDialog()
    }

    fun showRealNameDialog(owner: LifecycleOwner) {
        BaseFlyDialogFragment()
            .Ooooo0o(owner.getContext()!!, RealNameDialogCallback())
            .showDialog()
    }

    fun showCoinDialog(
        owner: Activity,
        content: String,
        ensureCallback: () -> Boolean = { true },
        onAdShown: (ATAdInfo) -> Unit = {}
    ) {
        // One loader instance goes to both the view binder and the lifecycle callback, so both
        // work on the same ad loader.
        val nativeAdLoader = NativeAdLoader()
        // The dialog sits at the bottom with a fully transparent mask and ignores unsafe-area
        // padding; it cannot be cancelled, so back presses and outside taps do not close it.
        val dialog = CustomDialog
            .build()
            .setCustomView(
                CoinDialogBinder(
                    content,
                    nativeAdLoader,
                    owner,
                    onAdShown,
                    ensureCallback
                )
            )
            .setMaskColor(Color.parseColor("#00000000"))
            .setAutoUnsafePlacePadding(false)
            .setAlign(CustomDialog.ALIGN.BOTTOM)
            .setCancelable(false)
            .show()
        // The lifecycle callback is attached after show() returns, on the dialog object that
        // show() hands back.
        dialog.setDialogLifecycleCallback(CoinDialogDismissCallback(nativeAdLoader))
    }

    fun showConfirmDialog(
        owner: LifecycleOwner,
        title: String = "温馨提示",
        content: String,
        cancel: String = "",
        ensure: String = "",
        cancelCallback: () -> Unit = {},
        ensureCallback: () -> Boolean = { true },
    ) {
        BaseFlyDialogFragment()
            .Ooooo0o(
                owner.getContext()!!,
                ConfirmDialogCallback(title, content, cancel, ensure, cancelCallback, ensureCallback)
            )
            .showDialog()
    }

    fun showPrivacyDialog(
        owner: LifecycleOwner,
        denyCallback: () -> Unit = {},
        agreeCallback: () -> Unit = {},
        denyVisible: Boolean = true,
        agreeVisible: Boolean = true,
        isCancelable: Boolean = false,
    ) {
        BaseFlyDialogFragment()
            .Ooooo0o(
                owner.getContext()!!,
                PrivacyDialogListener(
                    isCancelable,
                    denyVisible,
                    agreeVisible,
                    denyCallback,
                    agreeCallback
                )
            )
            .showDialog()
    }

    fun showGiftDialog(
        owner: LifecycleOwner,
        isShowDialog: Boolean,
        watchAd: () -> Unit = {},
        cancelAd: () -> Unit = {},
    ): Boolean {
        // When isShowDialog is true no dialog opens; both paths return true, so the result does
        // not tell the caller which one ran.
        if (isShowDialog) {
            return true
        }
        BaseFlyDialogFragment()
            .Ooooo0o(owner.getContext()!!, GiftDialogListener(watchAd, cancelAd))
            .showDialog()
        return true
    }

    fun showLandscapeCoinDialog(
        owner: Activity,
        title: String = "温馨提示",
        content: String,
        cancel: String = "",
        ensure: String = "",
        cancelCallback: () -> Unit = {},
        ensureCallback: () -> Boolean = { true }
    ) {
        // Unlike the other fragment dialogs, the Activity itself is passed as the context, so
        // there is no getContext()!! step here.
        BaseFlyDialogFragment()
            .Ooooo0o(
                owner, LandscapeCoinDialogListener(
                    title,
                    content,
                    cancel,
                    ensure,
                    cancelCallback,
                    ensureCallback
                )
            )
            .showDialog()
    }

    fun showReviveDialog(owner: LifecycleOwner, watchAd: () -> Unit = {}) {
        BaseFlyDialogFragment()
            .Ooooo0o(owner.getContext()!!, ReviveDialogCallback(watchAd))
            .showDialog()
    }

    fun showWheelRewardDialog(owner: LifecycleOwner, reward: String, rewardCallback: () -> Unit) {
        BaseFlyDialogFragment()
            .Ooooo0o(owner.getContext()!!, WheelRewardDialogCallback(reward, rewardCallback))
            .showDialog()
    }
}
