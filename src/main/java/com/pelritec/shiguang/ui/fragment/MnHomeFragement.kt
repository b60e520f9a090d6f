/*
 * Shows a list of games fetched from a remote repository in a RecyclerView and lets each row
 * either download that game's APK or open the installed app. initWidget attaches the adapter and
 * calls loadGameListAsync. That method hands the adapter the device's launcher activities, then
 * fetches the game list, parses it into gameList and switches between the list and the empty view.
 * The item click handler reads gameList by row position, so it relies on gameList matching what
 * was last given to adapter.setList. Back presses are consumed unless a second press follows
 * within three seconds.
 */
package com.pelritec.shiguang.ui.fragment

import com.blankj.utilcode.util.SizeUtils
import com.tornebex.common.ext.setup
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.net.Uri
import android.os.Build
import android.os.SystemClock
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.annotation.MainThread
import androidx.recyclerview.widget.LinearLayoutManager
import com.tornebex.common.ext.stringCallback
import com.blankj.utilcode.util.LogUtils
import com.bytedance.sdk.commonsdk.biz.proguard.backpress.BackPressListener
import com.bytedance.sdk.commonsdk.biz.proguard.sign.BackPressHelper
import com.google.gson.reflect.TypeToken
import com.download.library.DownloadImpl
import com.download.library.DownloadListenerAdapter
import com.bytedance.sdk.commonsdk.biz.proguard.rx.DirectoryUtils
import com.bytedance.sdk.commonsdk.biz.proguard.rx.RxSchedulers
import com.bytedance.sdk.commonsdk.biz.proguard.uiutil.setOnItemDebounceClick
import com.pelritec.shiguang.R
import com.pelritec.shiguang.databinding.FragmentMnhomeBinding
import com.pelritec.shiguang.info.GameInfo
import com.pelritec.shiguang.ui.adapter.SeriesAdapter
import com.pelritec.shiguang.ui.base.BaseFragment
import com.pelritec.shiguang.utils.repository.DataRepository
import com.download.library.Extra
import com.kongzue.dialogx.dialogs.MessageDialog
import com.kongzue.dialogx.dialogs.PopTip
import com.kongzue.dialogx.interfaces.OnBindView
import com.tiamosu.databinding.delegate.OooO0oO
import com.tiamosu.databinding.page.DataBindingConfig
import com.tiamosu.fly.integration.gson.GsonFactory
import java.io.File
import java.io.IOException

class MnHomeFragement : BaseFragment(), BackPressListener {

    private val mBinding by OooO0oO<FragmentMnhomeBinding> { }
    /**
     * Held lazily and exposed through the adapter property below, so a single SeriesAdapter is
     * created on first use by initEvent, initWidget or loadGameListAsync.
     */
    private val adapterLazy = lazy { SeriesAdapter() }
    /**
     * Starts empty and is replaced only when a fetch parses to a non-null list.
     */
    var gameList: List<GameInfo> = ArrayList()

    override fun initEvent() {
        super.initEvent()
        // The handler chooses its action from the row button's current text, not from any stored
        // install state.
        adapter.setOnItemDebounceClick { adapter, view, position ->
            val find = view.findViewById<TextView>(R.id.item_series_download)
            val downloadTv = "下载"
            // 按钮显示“下载”时下载安装包，否则启动已安装的应用
            if (find.text.equals(downloadTv)) {
                val downloadUrl = gameList[position].down_url

                val targetFile = File(
                    DirectoryUtils.getDownloadDir(),
                    gameList[position].name + ".apk"
                )
                // Canonical paths resolve any ".." in the game name. For example, a name of "../x"
                // with download dir /d yields /x.apk, which does not start with "/d/", so it is
                // rejected.
                if (!isInsideDir(File(DirectoryUtils.getDownloadDir(), "."), targetFile)) {
                    PopTip.show("文件名无效")
                    return@setOnItemDebounceClick
                }

                try {
                    targetFile.createNewFile()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
                // Bar range is 0 to 100 and is updated by onProgress below.
                val progressBar = ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal)
                progressBar.max = 100
                progressBar.progress = 0
                val dialog = MessageDialog.build()
                    .setTitle("应用下载中...")
                    .setCustomView(object : OnBindView<MessageDialog?>(progressBar) {
                        override fun onBind(dialog: MessageDialog?, v: View?) {
                            val v = SizeUtils.dp2px(20f)
                            dialog?.dialogImpl?.boxCustom?.setPadding(v, v, v, v)
                        }
                    })
                    .setCancelable(false)
                    .show()
                DownloadImpl.with(context.applicationContext)
                    .url(downloadUrl)
                    .target(targetFile)
                    .setEnableIndicator(true)
                    .setForceDownload(false)
                    .setOpenBreakPointDownload(true)
                    .quickProgress().enqueue(object : DownloadListenerAdapter() {
                        @MainThread
                        override fun onProgress(url: String?, downloaded: Long, length: Long, usedTime: Long) {

                            super.onProgress(url, downloaded, length, usedTime)
                            // The guard skips updates when the total length is unknown (zero or
                            // negative), avoiding a division by zero. For example, 512 of 2048
                            // bytes gives progress 25.
                            if (length > 0) {
                                progressBar.progress = (100 * downloaded / length).toInt()
                            }
                        }

                        // Reached on success and on failure alike, so the dialog is dismissed in
                        // both cases. The return value is passed through from the adapter's
                        // default.
                        override fun onResult(throwable: Throwable?, path: Uri?, url: String?, extra: Extra?): Boolean {
                            LogUtils.dTag("xyz", "onResult: $path")
                            dialog.dismiss()
                            return super.onResult(throwable, path, url, extra)
                        }
                    })
            } else {
                // game_key is used directly as the package name to launch.
                val packageName = gameList[position].game_key
                val launchIntent =
                    context.applicationContext.packageManager.getLaunchIntentForPackage(
                        packageName
                    )
                if (launchIntent != null) {
                    startActivity(launchIntent)
                } else {
                    PopTip.show("应用程序不存在或未找到启动Intent")
                }
            }

        }
    }

    /**
     * Appending the separator stops a sibling such as /d2 from counting as inside /d. Any
     * IOException during canonicalization yields false.
     */
    private fun isInsideDir(dir: File, file: File): Boolean = try {
        val base = dir.canonicalPath
        val prefix = if (base.endsWith(File.separator)) base else base + File.separator
        file.canonicalPath.startsWith(prefix)
    } catch (e: IOException) {
        false
    }

    override fun initWidget() {
        // The adapter is attached before loading starts, so later setList calls have a bound view.
        mBinding.fragmentMnhomeRv.setup(LinearLayoutManager(context), adapter)
        loadGameListAsync()
    }

    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.fragment_mnhome)
    }

    override fun initView(rootView: View?) {
        super.initView(rootView)
        setStatusBarHeight(mBinding.fragmentMnhomeTop)
    }

    /**
     * The work runs inside RxSchedulers.launchIo. The launcher query is finished and passed to the
     * adapter before the game list is requested, with this app's package name as the key.
     */
    fun loadGameListAsync() {
        RxSchedulers.launchIo {
            val apps: MutableList<ApplicationInfo> = ArrayList()
            val pm = context.packageManager
            val mainIntent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
            // 查询所有带启动入口的应用
            val launchResolveInfos: List<ResolveInfo> =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    pm.queryIntentActivities(
                        mainIntent,
                        PackageManager.MATCH_ALL
                    )
                } else {
                    pm.queryIntentActivities(mainIntent, 0)
                }

            // The adapter receives the launcher results before any game list arrives.
            adapter.setAppList(launchResolveInfos)

            DataRepository.getInstance().fetchGameList(
                context.packageName,
                stringCallback {
                    setOnResultChecked { result ->
                        if (result.isSuccess) {
                            val data = result.data
                            // Stays null if data is null or Gson throws.
                            var parsed: List<GameInfo>? = null
                            if (data != null) {
                                try {
                                    val type = object : TypeToken<List<GameInfo>>() {}.type
                                    parsed = GsonFactory.OooO0OO().fromJson(data, type)
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                            }
                            // On a null result, the method returns early, leaving the previous
                            // gameList, adapter contents and visibility unchanged.
                            gameList = parsed ?: return@setOnResultChecked
                            // An empty list only toggles visibility; the adapter keeps whatever
                            // list it had before.
                            if (gameList.isEmpty()) {
                                mBinding.tvEmpty.visibility = View.VISIBLE
                                mBinding.fragmentMnhomeRv.visibility = View.GONE
                            } else {
                                mBinding.tvEmpty.visibility = View.GONE
                                mBinding.fragmentMnhomeRv.visibility = View.VISIBLE
                                adapter.setList(gameList)
                            }

                        }
                    }
                }
            )
        }
    }

    val adapter by adapterLazy

    /**
     * Holds the elapsedRealtime, in milliseconds, of the last press that showed the hint.
     */
    private var lastBackPressTime = 0L

    /**
     * Returning true consumes the press. For example, pressing at 10000 ms and again at 12000 ms
     * gives a gap of 2000, so BackPressHelper handles the second press. A second press at 14000 ms
     * instead gives 4000, which shows the hint again and resets the timestamp.
     */
    override fun onBackPressed(): Boolean {
        val currentTimeMs = SystemClock.elapsedRealtime()
        // 3 秒内再次按返回键才退出
        return if (currentTimeMs - lastBackPressTime > 3000) {
            lastBackPressTime = currentTimeMs
            PopTip.show(getString(R.string.again_back_hint))
            true
        } else {
            BackPressHelper.handleBackPress(this)
        }
    }
}
