/*
 * Full-screen game screen whose orientation follows the shared game info. initData reads
 * sharedViewModel.gameInfo and stores is_landscape in orientation. initView then picks landscape
 * or portrait from that field and hides the navigation bar. The environment check is overridden to
 * do nothing.
 */
package com.pelritec.shiguang.ui.activity

import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import com.pelritec.shiguang.R
import com.pelritec.shiguang.info.GameInfo
import com.pelritec.shiguang.ui.base.BaseActivity
import com.tiamosu.databinding.page.DataBindingConfig

class GameActivity : BaseActivity() {

    var orientation: Int = 0

    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.activity_game)
    }

    override fun initView(rootView: View?) {
        super.initView(rootView)
        // The value read here is whatever initData stored before this call runs. At the default 0,
        // or any value other than 1, user portrait is requested.
        if (orientation == 1) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_USER_LANDSCAPE
        } else {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_USER_PORTRAIT
        }
        window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        val windowAdd = window.attributes
        // Combining immersive with hide-navigation keeps the bar hidden until the user swipes in
        // from the screen edge.
        windowAdd.systemUiVisibility =
            View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_IMMERSIVE
        window.attributes = windowAdd
    }

    override fun initData(intent: Bundle?) {
        super.initData(intent)
        val gameLiveValue = this.sharedViewModel.gameInfo?.value
        // A missing value, or one that is not a GameInfo, leaves orientation at 0, which selects
        // portrait.
        orientation = if (gameLiveValue is GameInfo) gameLiveValue.is_landscape else 0
    }

    override fun checkEnvironment() {
    }

}
