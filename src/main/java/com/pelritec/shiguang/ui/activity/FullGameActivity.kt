/*
 * A full-screen host for one GameFragment in R.id.full_game_web. Each public method forwards to
 * that fragment and does nothing when it is not found. initView sets the orientation from the
 * shared game config, hides the status and navigation bars, and adds the fragment only when the
 * container is empty.
 */
package com.pelritec.shiguang.ui.activity

import android.content.pm.ActivityInfo
import android.view.View
import android.view.WindowManager
import com.pelritec.shiguang.R
import com.pelritec.shiguang.ui.base.BaseActivity
import com.pelritec.shiguang.ui.fragment.GameFragment
import com.tiamosu.databinding.page.DataBindingConfig

/**
 * 全屏游戏页：游戏页（GameFragment）铺满全屏，H5 通过 GameJsBridge（fullGame = true）调用本页，
 * 本页把调用交给所承载的 GameFragment。
 */
class FullGameActivity : BaseActivity() {

    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.activity_full_game)
    }

    override fun initView(rootView: View?) {
        super.initView(rootView)
        // Landscape is chosen only when is_landscape is exactly 1; a missing config or any other
        // value gives portrait.
        requestedOrientation = if (sharedViewModel.gameInfo?.value?.is_landscape == 1) {
            ActivityInfo.SCREEN_ORIENTATION_USER_LANDSCAPE
        } else {
            ActivityInfo.SCREEN_ORIENTATION_USER_PORTRAIT
        }
        window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        val attributes = window.attributes
        // IMMERSIVE together with HIDE_NAVIGATION keeps the navigation bar hidden until the user
        // swipes in from the edge.
        attributes.systemUiVisibility =
            View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_IMMERSIVE
        window.attributes = attributes
        // This check stops a second fragment from being added on recreation, when the fragment
        // manager restores the old one.
        if (supportFragmentManager.findFragmentById(R.id.full_game_web) == null) {
            // commitNow makes the fragment findable at once, so game() reaches it right after
            // initView.
            supportFragmentManager.beginTransaction()
                .add(R.id.full_game_web, GameFragment())
                .commitNow()
        }
    }

    /**
     * The safe cast gives null for an empty container or a fragment of another type.
     */
    private fun game(): GameFragment? =
        supportFragmentManager.findFragmentById(R.id.full_game_web) as? GameFragment

    /** 显示指定名称的激励广告 */
    fun showAd(adName: String) {
        game()?.showAd(adName)
    }

    /** 显示或隐藏 Banner 广告 */
    fun setBannerVisible(visible: Boolean) {
        game()?.setBannerVisible(visible)
    }

    /** 注销账号 */
    fun destroyUser() {
        game()?.destroyUser()
    }

    /** 退出登录 */
    fun exitLogin() {
        game()?.exitLogin()
    }

    /** 把用户 token 发给游戏 */
    fun fakeLogin() {
        game()?.fakeLogin()
    }

    /** 打开游戏中心 */
    fun openGameCenter() {
        game()?.openGameCenter()
    }
}
