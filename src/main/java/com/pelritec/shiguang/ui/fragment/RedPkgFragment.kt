package com.pelritec.shiguang.ui.fragment

import androidx.appcompat.app.AppCompatActivity
import com.anythink.core.api.ATAdInfo
import com.pelritec.shiguang.databinding.FragmentRedpkgBinding

@Suppress("SpellCheckingInspection")
class RedPkgFragment : BackFragment<FragmentRedpkgBinding>() {
    /**
     * Each lazy delegate runs its factory once, on first access.
     */
    private val mAdapter by lazy(AdapterFactory)
    private val adInsert by lazy(AdInsertFactory)
    private val adAutoInsert by lazy(AdAutoInsertFactory)
    private val adReward by lazy(AdRewardFactory)

    // Ad info reused when the lift reward is granted
    internal lateinit var liftCoinAdInfo: ATAdInfo

    // Activity handed to the native ad shown inside the dialogs
    internal val hostActivity: AppCompatActivity
        get() = mActivity

    /**
     * The toast shows only when triggerDimEnqu is true; the native ad listeners pass false and
     * RewardResultHandler passes true.
     */
    internal fun handleAdReward(adInfo: ATAdInfo, positionId: Int, triggerDimEnqu: Boolean) {
        if (triggerDimEnqu) {
            AppToast.showShort("获得一个红包机会")
        }
    }

    internal fun showLiftCoinDialog() {}

    internal fun addNextItem() {}
}
