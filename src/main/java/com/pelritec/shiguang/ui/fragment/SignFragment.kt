/*
 * Shows a daily check-in strip and a prize wheel. initData copies the game info from the shared
 * view model. initView parses that info's raffle JSON into rewardList, builds the wheel from it,
 * sets up the horizontal list and loads the check-in state. Because initView reads gameInfo, it
 * relies on initData having stored it first. Tapping the sign button calls the server, shows the
 * coins earned and reloads the strip.
 */
package com.pelritec.shiguang.ui.fragment

import android.view.View
import com.tornebex.common.ext.setup
import com.bytedance.sdk.commonsdk.biz.proguard.click.setDebounceClick
import android.animation.ValueAnimator
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Bundle
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import com.tornebex.common.app.CommonConfig
import com.tornebex.common.ext.stringCallback
import com.bytedance.sdk.commonsdk.biz.proguard.wheel.RotateListener
import com.google.gson.reflect.TypeToken
import com.pelritec.shiguang.R
import com.pelritec.shiguang.bean.RewardBean
import com.pelritec.shiguang.bean.SignBean
import com.pelritec.shiguang.bean.SignInfoBean
import com.pelritec.shiguang.databinding.FragmentSignBinding
import com.pelritec.shiguang.info.GameInfo
import com.pelritec.shiguang.ui.adapter.SignAdapter
import com.pelritec.shiguang.ui.base.BaseFragment
import com.pelritec.shiguang.ui.view.WheelSurfView
import com.pelritec.shiguang.utils.repository.DataRepository
import com.google.gson.Gson
import com.kongzue.dialogx.dialogs.PopTip
import com.tiamosu.databinding.delegate.viewBinding
import com.tiamosu.databinding.page.DataBindingConfig
import com.tiamosu.fly.integration.gson.GsonFactory
import java.util.Random

class SignFragment : BaseFragment() {

    private val mBinding: FragmentSignBinding by viewBinding { }
    private val mAdapter: SignAdapter by lazy { SignAdapter() }
    /**
     * Replaced in initView and read again each time the wheel starts to spin, so sector positions
     * and rewards stay in the same order.
     */
    private var rewardList: List<RewardBean> = mutableListOf()
    /**
     * A one-time copy taken in initData; later changes to the shared value are not picked up here.
     */
    private var gameInfo: GameInfo? = null

    override fun getDataBindingConfig(): DataBindingConfig {
            return DataBindingConfig(R.layout.fragment_sign)
        }

    override fun initEvent() {
        super.initEvent()
        // Debounced, so quick repeated taps do not each start a check-in request.
        mBinding.activitySign.setDebounceClick {
            DataRepository.getInstance().fetchTasks(this.stringCallback {
                setOnResultChecked { result ->
                    if (result.isSuccess) {
                        // The response body should be the coin amount as a JSON integer; a parse
                        // failure is printed and becomes null.
                        val data: Int? = result.data?.let {
                            try {
                                GsonFactory.gson.fromJson<Int>(it, object : TypeToken<Int>() {}.type)
                            } catch (e: Exception) {
                                e.printStackTrace()
                                null
                            }
                        }
                        // Only a non-null amount shows the tip and refreshes the strip, so the
                        // button text can switch to the already-signed label.
                        data?.let {
                            PopTip.show("签到成功,获得$data" + "金币")
                            getSignList()
                        }
                    }
                }
            })
        }
    }

    override fun initView(rootView: View?) {
        // raffle_cont holds a JSON array of rewards; each element maps to one wheel sector.
        val raffleCont = Gson().fromJson<List<RewardBean>>(
            gameInfo?.raffle_cont,
            object : TypeToken<List<RewardBean>>() {}.type
        )
        rewardList = raffleCont
        // Must come after rewardList is assigned, because the wheel takes its sector count, labels
        // and icons from that list.
        setupWheel()

        mBinding.activitySignRecycleview.setup(
            LinearLayoutManager(
                activity,
                LinearLayoutManager.HORIZONTAL,
                false
            ), mAdapter
        )
        getSignList()
    }

    override fun initData(savedInstanceState: Bundle?) {
        gameInfo =
            sharedViewModel.gameInfo.value
    }

    private fun getSignList() {
        DataRepository.getInstance().fetchCheckIn(this.stringCallback {
            setOnResultChecked { result ->
                if (result.isSuccess) {
                    // A missing or unparsable body leaves the current strip unchanged.
                    val signInfo: SignInfoBean = result.data?.let {
                        try {
                            GsonFactory.gson.fromJson<SignInfoBean>(it, object : TypeToken<SignInfoBean>() {}.type)
                        } catch (e: Exception) {
                            e.printStackTrace()
                            null
                        }
                    } ?: return@setOnResultChecked
                    val result: MutableList<SignBean> = mutableListOf()
                    // The button text is only ever set to signed here and is never set back.
                    if (signInfo.user_qd_today > 0) {
                        mBinding.activitySign.text = "今日已签到"
                    }
                    // qd_txt is a comma-separated label per day. The first user_qd_day labels are
                    // marked signed and the rest up to qd_day unsigned. For example, qd_day 7,
                    // user_qd_day 3 and "a,b,c,d,e,f,g" give a, b, c signed and d to g unsigned.
                    val split = signInfo.qd_txt.split(",")
                    for (index in 0 until signInfo.user_qd_day) {
                        result.add(SignBean(true, split[index]))
                    }
                    for (index in signInfo.user_qd_day until signInfo.qd_day) {
                        result.add(SignBean(false, split[index]))
                    }
                    mAdapter.setList(result)
                }
            }
        })
    }

    private fun setupWheel() {
        // Six colors that alternate between white and pink around the sectors.
        val colors = arrayOf(
            Color.parseColor("#ffffff"),
            Color.parseColor("#ffebef"),
            Color.parseColor("#ffffff"),
            Color.parseColor("#ffebef"),
            Color.parseColor("#ffffff"),
            Color.parseColor("#ffebef"),
        )
        val descriptions: Array<String?> = arrayOfNulls(rewardList.size)
        val icons = mutableListOf<Bitmap>()
        // Each rewardIcon names a drawable in the app package, and its id is found at runtime.
        // Icons and descriptions share the reward's index, so sector i shows reward i.
        rewardList.forEachIndexed { index, rewardBean ->
            val resId = resources.getIdentifier(
                rewardBean.rewardIcon,
                "drawable",
                CommonConfig.packageName
            )
            icons.add(BitmapFactory.decodeResource(resources, resId))
            descriptions[index] = rewardBean.rewardName
        }

        var config: WheelSurfView.WheelSurfConfig = WheelSurfView.WheelSurfConfig()
            .setColors(colors)//设置颜色数组
            .setDescriptions(descriptions)//设置描述文字数组
            .setTextColor(Color.parseColor("#85392E"))//设置文字颜色
            .setIcons(WheelSurfView.createRotatedBitmaps(icons))//设置图标数组
            .setHuanImgRes(R.drawable.icon_wheel_bg_2)//设置圆环边框
            .setCenterImgRes(R.drawable.icon_wheel_btn_2) //设置中间图标
            .setMinTimes(3) //最小旋转圈数3圈
            .setVarTime(115)
            .setType(1)
            .setTypeNum(rewardList.size)

        // The chained setters only collect values; build produces the config the view uses.
        config = config.build()
        mBinding.activitySignSurf.setConfig(config)
        mBinding.activitySignSurf.setRotateListener(object : RotateListener {
            override fun rotateEnd(position: Int, des: String) {

            }

            // The landing sector is picked on the device, not by the server. The target is the
            // chosen reward's rewardKey, not its list index, so rewardKey must parse as an Int.
            override fun rotateBefore(goImg: ImageView?) {
                mBinding.activitySignSurf
                    .rotateTo(rewardList[Random().nextInt(rewardList.size - 1)].rewardKey.toInt())
            }

            override fun rotating(valueAnimator: ValueAnimator?) {}
        })
    }
}
