/*
 * Renders the personal-center page: a header with name, user id, three coin figures and an agent
 * line taken from UserInfo, plus a two-column grid of seven actions for withdrawing, income
 * detail, customer service, real-name check, password change, Alipay binding and logout. The first
 * time the page is reported visible, setUserVisibleHint fills the header from UserStore, starts
 * the invite-income request and builds the grid. The dataLoaded flag makes that step run once per
 * instance. The refresh button fetches home data, saves it to UserStore and sets
 * sharedViewModel.userInfo, and the observer from createObserver then redraws the header. Back
 * presses are held back so that leaving needs a second press within three seconds.
 */
package com.pelritec.shiguang.ui.fragment

import kotlin.math.roundToInt
import com.tornebex.common.ext.observe
import com.bytedance.sdk.commonsdk.biz.proguard.click.setDebounceClick
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.SystemClock
import android.text.TextUtils
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import com.alibaba.fastjson.JSON
import com.tornebex.common.ext.setup
import com.tornebex.common.ext.stringCallback
import com.bytedance.sdk.commonsdk.biz.proguard.backpress.BackPressListener
import com.bytedance.sdk.commonsdk.biz.proguard.user.UserStore
import com.bytedance.sdk.commonsdk.biz.proguard.crypto.AesUtils
import com.bytedance.sdk.commonsdk.biz.proguard.rx.RxSchedulers
import com.bytedance.sdk.commonsdk.biz.proguard.sign.BackPressHelper
import com.bytedance.sdk.commonsdk.biz.proguard.filter.AccountInputFilter
import com.bytedance.sdk.commonsdk.biz.proguard.sign.PrivacyFlags
import com.bytedance.sdk.commonsdk.biz.proguard.uiutil.setOnItemDebounceClick
import com.pelritec.shiguang.R
import com.pelritec.shiguang.bean.AddressBean
import com.pelritec.shiguang.bean.AesBean
import com.pelritec.shiguang.bean.DramaFunctionBean
import com.pelritec.shiguang.bean.InviteIncomeBean
import com.pelritec.shiguang.config.Config
import com.pelritec.shiguang.databinding.DialogBindAlipayBinding
import com.pelritec.shiguang.databinding.FragmentMyBinding
import com.pelritec.shiguang.info.UserInfo
import com.pelritec.shiguang.ui.activity.AppInfoActivity
import com.pelritec.shiguang.ui.activity.DevelopActivity
import com.pelritec.shiguang.ui.activity.IncomeDetailActivity
import com.pelritec.shiguang.ui.activity.WithdrawActivity
import com.pelritec.shiguang.ui.activity.WxLoginActivity
import com.pelritec.shiguang.ui.adapter.DramaFunctionAdapter
import com.pelritec.shiguang.ui.base.BaseFragment
import com.pelritec.shiguang.utils.DialogHelper
import com.pelritec.shiguang.utils.repository.DataRepository
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.dialogs.PopTip
import com.kongzue.dialogx.interfaces.OnBindView
import com.tencent.mm.opensdk.modelbiz.WXOpenCustomerServiceChat
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.tiamosu.databinding.delegate.dataBinding
import com.tiamosu.databinding.page.DataBindingConfig
import com.tiamosu.fly.integration.gson.GsonFactory

/**
 * 个人中心
 *
 **/
class MineFragment : BaseFragment(), BackPressListener {

    /**
     * Set on the first visible callback and never reset here, so the header fill, the invite
     * request and the grid setup run at most once per fragment instance.
     */
    private var dataLoaded = false

    /**
     * Elapsed-realtime milliseconds of the last back press that was held back. Starting at 0 means
     * the first press is always held back, because the device has been up far longer than three
     * seconds.
     */
    private var lastBackPressTime = 0L

    /**
     * Lazy, so initEvent (which attaches the click listener) and initFunctionList (which supplies
     * the list) share one adapter whichever of them runs first.
     */
    private val mFunctionAdapter by lazy { DramaFunctionAdapter() }

    private val dataBinding by dataBinding<FragmentMyBinding> {}

    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.fragment_my)
    }

    override fun initView(rootView: View?) {
        super.initView(rootView)
        // Pushes the top view below the status bar.
        setStatusBarTopMargin(dataBinding.top)
    }

    override fun initEvent() {
        //隐藏开发者模式
        var clickIconCount = 0
        // The counter is a local captured by the listener, so it persists between taps. It resets
        // to 0 after ten taps, which open DevelopActivity. There is no time window, so the taps
        // may be spread out.
        dataBinding.ivAvatar.setOnClickListener {
            clickIconCount++
            if (clickIconCount == 10) {
                clickIconCount = 0
                startActivity(Intent(activity, DevelopActivity::class.java))
            }
        }
        // Same pattern as the avatar: five taps on the name open AppInfoActivity and restart the
        // count.
        var userIconClickCount = 0
        dataBinding.tvName.setOnClickListener {
            userIconClickCount++
            if (userIconClickCount == 5) {
                userIconClickCount = 0
                startActivity(Intent(activity, AppInfoActivity::class.java))
            }
        }

        // 刷新用户信息
        dataBinding.ivRefresh.setDebounceClick {
            // The loading indicator is hidden inside the checked-result callback below.
            showLoading()
            DataRepository.getInstance().fetchHomeData(stringCallback {
                setOnResultChecked { result ->
                    hideLoading()
                    // Success is judged by matching the msg text, not by a code. Any other msg,
                    // including null, clears the stored user, opens WxLoginActivity and finishes
                    // the host activity.
                    if (TextUtils.equals(result.msg, "获取成功")) {
                        result.data?.let { jsonData ->
                            try {
                                // A parse failure is printed and becomes null, as does null data.
                                // Either way, UserStore and the view model keep their old values.
                                GsonFactory.getGson().fromJson<UserInfo>(jsonData, UserInfoTypeToken().type)
                            } catch (e: Exception) {
                                e.printStackTrace()
                                null
                            }
                        }?.let { userInfo ->
                            UserStore.setUserInfo(userInfo)
                            // Passes true only when can_lottery is 0.
                            PrivacyFlags.setBlackList(userInfo.can_lottery == 0)
                            // Setting this value fires the observer from createObserver, which
                            // rewrites the header.
                            sharedViewModel.userInfo.value = userInfo
                        }
                    } else {
                        UserStore.clearUser()
                        val intent = Intent(activity, WxLoginActivity::class.java)
                        startActivity(intent)
                        activity?.finish()
                    }
                }
            })
        }

        // Positions follow the order in which initFunctionList adds items: 0 withdraw, 1 income, 2
        // service, 3 real name, 4 password, 5 Alipay, 6 logout. Reordering that list requires
        // changing these branches too.
        mFunctionAdapter.setOnItemDebounceClick { adapter, view, position ->
            when (position) {
                0 -> {
                    val intent = Intent(activity, WithdrawActivity::class.java)
                    startActivity(intent)
                }

                1 -> {
                    val intent = Intent(activity, IncomeDetailActivity::class.java)
                    startActivity(intent)
                }

                2 -> {
                    // The service chat opens only when the installed WeChat reports an API level
                    // at or above this threshold; otherwise the tap does nothing. The corp id and
                    // URL come from gameInfo and are null if it has not loaded.
                    val api: IWXAPI = WXAPIFactory.createWXAPI(context, Config.wxAppId)
                    if (api.wxAppSupportAPI >= 671090490) {
                        val req = WXOpenCustomerServiceChat.Req()
                        req.corpId = sharedViewModel.gameInfo.value?.wx_qiye_id  // 企业ID
                        req.url = sharedViewModel.gameInfo.value?.wx_qiye_kf // URL
                        api.sendReq(req)
                    }
                }

                3 -> {
                    // A stored user with realname_enable equal to 1 gets a tip and no dialog. When
                    // no user is stored, the dialog still opens.
                    UserStore.getUserInfo()?.let {
                        if (it.realname_enable == 1) {
                            PopTip.show("已经实名认证过了")
                            return@setOnItemDebounceClick
                        }
                    }
                    DialogHelper.showRealNameDialog(this)
                }

                4 -> {
                    // The completion callback is left empty, so nothing on this page changes after
                    // a password change.
                    DialogHelper.showModifyLoginPwdDialog(this) {

                    }
                }

                5 -> {
                    // Builds the Alipay binding dialog with a semi-transparent mask.
                    CustomDialog.build()
                        .setCustomView(object : OnBindView<CustomDialog>(R.layout.dialog_bind_alipay) {
                            override fun onBind(dialog: CustomDialog?, v: View?) {
                                val dialogBinding = v?.let {
                                    DataBindingUtil.bind<DialogBindAlipayBinding>(it)
                                }
                                // If no binding is obtained, no listeners are attached and the
                                // dialog's buttons do nothing.
                                if (dialogBinding == null) {
                                    return
                                }
                                // Input into the account field passes through AccountInputFilter.
                                dialogBinding.userEdit.filters = arrayOf(AccountInputFilter())
                                dialogBinding.dialogBindAlipayClose.setDebounceClick {
                                    dialog?.dismiss()
                                }
                                dialogBinding.dialogBindAlipay.setDebounceClick {
                                    val account = dialogBinding.userEdit.text.toString()
                                    val name = dialogBinding.nameEdit.text.toString()

                                    // The account is checked before the name, so when both are
                                    // empty only the account hint appears.
                                    when {
                                        TextUtils.isEmpty(account) -> {
                                            PopTip.show(getString(R.string.input_bind_alipay_hint))
                                            return@setDebounceClick
                                        }

                                        TextUtils.isEmpty(name) -> {
                                            PopTip.show(getString(R.string.input_bind_alipay_name_hint))
                                            return@setDebounceClick
                                        }
                                    }
                                    // Built with a fixed placeholder address text and type 1.
                                    val addressBean = AddressBean(
                                        account = name,
                                        type_no = account,
                                        address = "请填写省市区+街道、楼门牌号等",
                                        type = 1
                                    )
                                    requestAddressAdd(addressBean)
                                    // The dialog closes as soon as the request is sent, without
                                    // waiting for the reply. A later success only shows a tip from
                                    // requestAddressAdd.
                                    dialog?.dismiss()
                                }
                            }
                        })
                        .setMaskColor(Color.parseColor("#80000000"))
                        .show()
                }

                6 -> {
                    // On confirm, the user is cleared and the login screen starts with NEW_TASK
                    // and CLEAR_TASK, which replaces the existing task so Back cannot return here.
                    // The host activity is also finished.
                    DialogHelper.showConfirmDialog(
                        this,
                        title = "退出登录",
                        content = "确认退出登录吗？",
                        cancel = "取消",
                        ensure = "确认",
                        ensureCallback = {
                            UserStore.clearUser() // 清除用户信息
                            val intent = Intent(activity, WxLoginActivity::class.java)
                            intent.flags =
                                Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                            startActivity(intent)
                            activity?.finish()
                            true
                        }
                    )
                }
            }
        }

        // 复制用户名到剪贴板
        dataBinding.ivCopy.setDebounceClick {
            // Needs the fragment to be attached, since context!! throws otherwise. With no stored
            // user, a null text is copied and the tip still shows.
            val clipboard = context!!.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            val userInfo = UserStore.getUserInfo()
            val clip = ClipData.newPlainText("Label", userInfo?.username)
            clipboard.setPrimaryClip(clip)
            PopTip.show("已将内容复制到剪贴板")
        }

    }

    /**
     * Redraws the header whenever the shared userInfo value changes, including changes made by the
     * refresh button.
     */
    override fun createObserver() {
        // Observe user info updates
        observe(sharedViewModel.userInfo) { userInfo ->
            updateUserInfo(userInfo)
        }
    }

    /**
     * Pairs a drawable resource id with its label for one grid cell.
     */
    private fun createFunctionItem(resouceIcon: Int, text: String): DramaFunctionBean {
        return DramaFunctionBean(
            icon = resouceIcon,
            text = text
        )
    }

    /**
     * A null user leaves the header as it is.
     */
    private fun updateUserInfo(userInfo: UserInfo?) {
        val binding = dataBinding
        userInfo?.let {
            binding.apply {
                tvName.text = userInfo.name
                tvPhone.text = userInfo.user_id.toString()
                // Coin values are scaled by 1000 and rounded to whole numbers, so a coin of 0.0567
                // gives 56.7 and shows 57.
                tvCoin.text = (userInfo.coin.toDouble() * 1000).roundToInt().toString()
                tvCoined.text = (userInfo.coin_today.toDouble() * 1000).roundToInt().toString()
                tvCoinNo.text = (userInfo.freeze_coin.toDouble() * 1000).roundToInt().toString()
                // A non-zero parent_id is appended after otherlevel; a value of 0 shows otherlevel
                // alone.
                tvAgent.text = if (userInfo.parent_id != 0L) {
                    userInfo.otherlevel + ",上级Id：" + userInfo.parent_id
                } else {
                    userInfo.otherlevel
                }
            }
        }
    }

    // 在后台线程请求邀请收益
    private fun inviteIncome() {
        // The request is started through launchIo. The callback below handles both success and
        // failure.
        RxSchedulers.launchIo {
            val dataRepository = DataRepository.getInstance()
            dataRepository.fetchInvites(
                stringCallback {
                    setOnResultChecked {
                        // Success requires both isSuccess and code 200. Anything else shows msg as
                        // a tip.
                        if (it.isSuccess && it.code == 200) {
                            // A parse error is printed and yields null, as does missing data.
                            val result: InviteIncomeBean? = it.data?.let { jsonData ->
                                try {
                                    GsonFactory.getGson()
                                        .fromJson<InviteIncomeBean>(jsonData, InviteIncomeTypeToken().type)
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                    null
                                }
                            }
                            RxSchedulers.launchMain {
                            }
                        } else {
                            PopTip.show(it.msg)
                        }
                    }
                })
        }
    }

    /**
     * Sends a link card to a WeChat chat session. It returns early with a tip when WeChat is not
     * installed. The share URL from gameInfo is used when present and non-empty; otherwise a
     * built-in link is used.
     */
    private fun shareWebpage() {
        val api: IWXAPI = WXAPIFactory.createWXAPI(context, Config.wxAppId)
        if (!api.isWXAppInstalled) {
            PopTip.show("您还未安装微信客户端！")
            return
        }
        val webpage = WXWebpageObject()
        //分享链接
        webpage.webpageUrl =
            if (sharedViewModel.gameInfo.value?.wx_share_url.isNullOrEmpty()) "https://api.shareapp.example/index/user/register.html" else sharedViewModel.gameInfo.value?.wx_share_url
        val msg = WXMediaMessage(webpage)
        msg.title = "游戏可提现（邀请你注册）"
        msg.description = "边玩游戏边赚钱的小游戏，我已经赚了五百多了，快来跟我一起玩。"
        val req = SendMessageToWX.Req()
        req.transaction = "webpage"
        req.message = msg
        req.scene = SendMessageToWX.Req.WXSceneSession
        api.sendReq(req)
    }

    /**
     * Serializes the bean with fastjson and AES-encrypts it with AesUtils.VIPARA. The ciphertext
     * is wrapped as params of AesBean, and that JSON is sent with the literal "516". A failed
     * request is silent; only success shows a tip.
     */
    private fun requestAddressAdd(addressBean: AddressBean) {
        val encryptedText = AesUtils.aesEncrypt(
            JSON.toJSONString(addressBean),
            AesUtils.VIPARA
        )
        val aes = JSON.toJSONString(AesBean(params = encryptedText))

        DataRepository.getInstance().addAddress(aes, "516", stringCallback {
            setOnResultChecked { result ->
                if (result.isSuccess) {
                    PopTip.show("绑定成功")
                }
            }
        })
    }

    /**
     * The order of these seven items defines the positions handled by the item click listener in
     * initEvent.
     */
    private fun initFunctionList() {
        val data = ArrayList<DramaFunctionBean>().apply {
            add(createFunctionItem(R.mipmap.icon_withdraw, getString(R.string.withdraw)))
            add(createFunctionItem(R.mipmap.icon_income, getString(R.string.income)))
            add(createFunctionItem(R.mipmap.icon_service, getString(R.string.network_service)))
            add(createFunctionItem(R.mipmap.icon_realname, getString(R.string.realname)))
            add(createFunctionItem(R.mipmap.icon_modifypwd, getString(R.string.modify_pwd)))
            add(createFunctionItem(R.mipmap.icon_bind, getString(R.string.bind_zfb)))
            add(createFunctionItem(R.mipmap.icon_exit, getString(R.string.exit_login)))
        }
        // Lays the items out in two columns, so the seven entries fill four rows.
        dataBinding.fragmentMineRecyclerView.setup(GridLayoutManager(context, 2), mFunctionAdapter)
        mFunctionAdapter.setList(data)
    }

    /**
     * Always consumes the first press: it records the time, shows a hint and returns true. A press
     * within 3000 ms of that one returns BackPressHelper's result instead. For example, presses at
     * 10000 and 12500 ms let the second through, while presses at 10000 and 13500 ms hold the
     * second back and restart the window.
     */
    override fun onBackPressed(): Boolean {
        // 获取系统开机以来的时间（包含休眠时间）
        val currentTime = SystemClock.elapsedRealtime()
        if (currentTime - lastBackPressTime <= 3000) { // 判断两次点击的时间差
            return BackPressHelper.handleBackPress(this) // 执行默认的后退操作
        } else {
            lastBackPressTime = currentTime // 记录当前点击的开机时间
            PopTip.show(getString(R.string.again_back_hint))
            return true // 拦截，不立即退出
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    //获取到用户可见时的回调
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser) {
            if (!dataLoaded) {
                dataLoaded = true
                // let also runs when no user is stored; updateUserInfo then ignores the null.
                UserStore.getUserInfo().let { updateUserInfo(it) }
                inviteIncome()
                initFunctionList()
            }
        }
    }

    /**
     * Left empty because data loading waits for the first visible callback.
     */
    override fun doBusiness() {}

}
