/*
 * Builds the main bottom-tab screen, gated on ad SDK readiness and on device risk checks. initView
 * starts the DJX and DP SDK setup. If the SDK is ready it builds the tabs at once; otherwise it
 * shows a progress view and polls through retryInitSdk, which, after more than three retries, sets
 * sdkUnavailable and builds a four-tab bar with no drama tab. Separately, initData runs local
 * root, emulator and ADB checks. It then either blocks a blacklisted device with an exit dialog or
 * calls the server risk check, whose answer chooses between banUser and the notice plus permission
 * prompt.
 */
package com.pelritec.shiguang.ui.activity

import android.content.Intent
import android.graphics.Color
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.Fragment
import com.tornebex.common.app.CommonApp
import com.tornebex.common.ext.stringCallback
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.DeviceUtils
import com.bytedance.sdk.commonsdk.biz.proguard.eventbus.EventBus
import com.bytedance.sdk.commonsdk.biz.proguard.event3.SdkInitSuccessEvent
import com.google.gson.reflect.TypeToken
import com.bytedance.sdk.commonsdk.biz.proguard.sdkwrapper.DjxHolder
import com.bytedance.sdk.commonsdk.biz.proguard.sdkwrapper.DpHolder
import com.bytedance.sdk.commonsdk.biz.proguard.sign.PrivacyFlags
import com.bytedance.sdk.commonsdk.biz.proguard.sign.SignGuard
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.pelritec.shiguang.R
import com.pelritec.shiguang.bean.RiskResponseBean
import com.pelritec.shiguang.databinding.ActivityHomeBinding
import com.pelritec.shiguang.ui.base.BaseActivity
import com.pelritec.shiguang.ui.fragment.DramaFragment
import com.pelritec.shiguang.ui.fragment.InviteFragment
import com.pelritec.shiguang.ui.fragment.MineFragment
import com.pelritec.shiguang.ui.fragment.MnHomeFragement
import com.pelritec.shiguang.ui.fragment.RedPkgFragment
import com.pelritec.shiguang.utils.FancyProgress4
import com.pelritec.shiguang.utils.UserDeviceInfo
import com.pelritec.shiguang.utils.repository.DataRepository
import com.kongzue.dialogx.dialogs.MessageDialog
import com.m3839.sdk.single.UnionFcmSDK
import com.tiamosu.databinding.delegate.dataBinding
import com.tiamosu.databinding.page.DataBindingConfig
import com.tiamosu.fly.integration.gson.GsonFactory
import net.security.device.api.SecurityDevice

class MNHomeActivity : BaseActivity() {

    private val mBinding: ActivityHomeBinding by dataBinding { }

    /**
     * true = SDK 初始化失败（重试超过 3 次），此时只显示首页/红包/邀请/我的 4 个 tab，
     * 没有剧场 tab。
     */
    private var sdkUnavailable = false

    /**
     * Counts calls to retryInitSdk. Values 1 to 3 schedule another attempt, and the fourth failing
     * call switches to the degraded tab set.
     */
    private var retryCount = 0

    /**
     * The tab fragments are lazy, so drawFragment is only constructed when setupBottomTabs takes
     * the five-tab branch.
     */
    private val homeFragment by lazy { MnHomeFragement() }
    private val drawFragment by lazy { DramaFragment(false) }
    private val redPkgFragment by lazy { RedPkgFragment() }
    private val inviteFragment by lazy { InviteFragment() }
    private val mineFragment by lazy { MineFragment() }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the result from the usage-access request moves on to the phone permission request;
        // other request codes are ignored here.
        if (requestCode == usageAccessRequestCode) {
            requestPhonePermissions()
        }
    }

    override fun onBackPressed() {
        // When SignGuard reports the back press as handled, the default back behaviour is skipped.
        if (SignGuard.handleBackPress(this)) return
        super.onBackPressed()
    }

    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.activity_home)
    }

    override fun initView(rootView: View?) {
        super.initView(rootView)
        initDjxSdk()
        // SDK 未就绪时先显示进度，由 retryInitSdk 重试；
        // 超过重试上限则降级展示其余 4 个 tab（隐藏剧场）。
        if (!TTAdSdk.isSdkReady()) {
            val progress: FancyProgress4 = mBinding.progressView
            progress.start()
            progress.visibility = View.VISIBLE

            postDelayed({ retryInitSdk() }, 500L)
        } else {
            setupBottomTabs()
        }
    }

    override fun initData() {

        // 各种风控处理
        try {
            if (AppUtils.isAppRoot()) {
                banUser()
            }
            if (DeviceUtils.isEmulator()) {
                banUser()
            }
            if (DeviceUtils.isAdbEnabled()) {
                banUser()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        showBannerIfAllowed(mBinding.banner)

        // The update check runs 3 s after initData, independent of the risk check result.
        postDelayed({ scheduleUpdateCheck() }, 3000L)

        // A blacklisted device never reaches checkRisk. Its dialog cannot be cancelled, and its
        // button finishes the activity.
        if (!PrivacyFlags.isBlackList()) {
            checkRisk()
        } else {
            MessageDialog.show(
                getString(R.string.sweet_hint),
                "检测到您设备存在风险，请退出重试",
                "退出App"
            ).setOkButtonClickListener { _, _ ->
                finish()
                false
            }.setCancelable(false)
        }
    }

    /**
     * Sends the security-device token and the mobile data state to the risk endpoint. A response
     * that is not successful does nothing, so no notice or permission prompt appears in that case.
     */
    private fun checkRisk() {
        val context = applicationContext
        val mobileDataState = UserDeviceInfo.getMobileDataState(context)
        val repository = DataRepository.getInstance()
        val deviceSig = SecurityDevice.getInstance().deviceToken.token
        repository.checkRiskIdentification(deviceSig, mobileDataState, stringCallback {
            setOnResultChecked {
                if (it.isSuccess) {
                    val data = it.data
                    // A null payload or a Gson parse failure both leave box null, and that case is
                    // treated like a passing device.
                    val box: RiskResponseBean? = if (data != null) {
                        try {
                            val type = object : TypeToken<RiskResponseBean>() {}.type
                            GsonFactory.getGson().fromJson<RiskResponseBean>(data, type)
                        } catch (e: Exception) {
                            e.printStackTrace()
                            null
                        }
                    } else {
                        null
                    }

                    // Only mark_code equal to 1 bans the user. Any other value, or a null box,
                    // shows the notice dialog and then the permission prompt.
                    if (box?.mark_code == 1) {
                        banUser()
                    } else {
                        // The notice text comes from the shared view model, and any null along
                        // that chain is passed to the dialog as is.
                        val gonggao = sharedViewModel.gameInfo?.value?.gonggao
                        MessageDialog.show("公告栏", gonggao, getString(R.string.know))
                            .setOkButtonClickListener { messageDialog, _ ->
                                messageDialog.dismiss()
                                false
                            }
                        showPermissionPrompt()
                    }
                }
            }
        })
    }

    /**
     * Titles, unselected icons, selected icons and fragments are parallel lists and must keep the
     * same length and order. For example, index 1 is drama in the five-tab set but red packet in
     * the four-tab set.
     */
    private fun setupBottomTabs() {
        // SDK 不可用时不装载剧场 tab，只用剩下的 4 个页面。
        val tabTitles: Array<String>
        val unSelectedIcons: IntArray
        val selectedIcons: IntArray
        val fragments: List<Fragment>

        if (sdkUnavailable) {
            tabTitles = arrayOf("首页", "红包", "邀请", "我的")
            unSelectedIcons = intArrayOf(
                R.mipmap.icon_bottom_uncheck_home,
                R.mipmap.icon_bottom_uncheck_redpkg,
                R.mipmap.icon_bottom_uncheck_invite,
                R.mipmap.icon_bottom_uncheck_user
            )
            selectedIcons = intArrayOf(
                R.mipmap.icon_bottom_check_home,
                R.mipmap.icon_bottom_check_redpkg,
                R.mipmap.icon_bottom_check_invite,
                R.mipmap.icon_bottom_check_user
            )
            fragments = listOf(homeFragment, redPkgFragment, inviteFragment, mineFragment)
        } else {
            tabTitles = arrayOf("首页", "剧场", "红包", "邀请", "我的")
            unSelectedIcons = intArrayOf(
                R.mipmap.icon_bottom_uncheck_home,
                R.mipmap.icon_bottom_uncheck_drama,
                R.mipmap.icon_bottom_uncheck_redpkg,
                R.mipmap.icon_bottom_uncheck_invite,
                R.mipmap.icon_bottom_uncheck_user
            )
            selectedIcons = intArrayOf(
                R.mipmap.icon_bottom_check_home,
                R.mipmap.icon_bottom_check_drama,
                R.mipmap.icon_bottom_check_redpkg,
                R.mipmap.icon_bottom_check_invite,
                R.mipmap.icon_bottom_check_user
            )
            fragments = listOf(homeFragment, drawFragment, redPkgFragment, inviteFragment, mineFragment)
        }

        // The bar is built from supportFragmentManager with paging and smooth scroll turned off,
        // so tabs change only by tapping.
        mBinding.navigationBar
            .titleItems(
                tabTitles
            )
            .normalIconItems(unSelectedIcons)
            .selectIconItems(selectedIcons)
            .normalTextColor(grayColor)
            .selectTextColor(highlightColor)
            .iconSize(24)
            .fragmentList(fragments)
            .fragmentManager(supportFragmentManager)
            .scaleType(ImageView.ScaleType.CENTER_CROP)
            .navigationHeight(65)
            .navigationBackground(Color.parseColor("#FFFFFF"))
            .canScroll(false)
            .smoothScroll(false)
            .lineHeight(0)
            .build()
    }

    /**
     * This runs again on every retry, so DJX and DP init can be called up to five times: once from
     * initView and once from each of four retries.
     */
    private fun initDjxSdk() {
        // 初始化 DJX SDK，结果通过事件总线通知；随后初始化 DP SDK。
        DjxHolder.init(application) { success ->
            EventBus.getInstance().post(SdkInitSuccessEvent(success))
        }
        DpHolder.init(application)
    }

    private fun retryInitSdk() {
        retryCount += 1
        initDjxSdk()
        // Readiness is checked right after the init call in the same pass, so an init that
        // finishes later is only noticed on the next scheduled retry.
        if (TTAdSdk.isSdkReady()) {
            val progress: FancyProgress4 = mBinding.progressView
            progress.stop()
            progress.visibility = View.GONE
            setupBottomTabs()
        } else if (retryCount > 3) {
            // 降级：放弃 SDK 初始化（已达上限）。仍然装载 Tab，
            // 但隐藏剧场。
            sdkUnavailable = true
            val progress: FancyProgress4 = mBinding.progressView
            progress.stop()
            progress.visibility = View.GONE
            setupBottomTabs()
        } else {
            postDelayed({ retryInitSdk() }, 1000L)
        }
    }


    override fun onDestroy() {
        super.onDestroy()
        // Clears every pending callback and message on the shared CommonApp.handler, not only
        // those that this activity posted.
        CommonApp.handler.removeCallbacksAndMessages(null)
        UnionFcmSDK.releaseSDK()
    }


}
