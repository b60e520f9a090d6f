/*
 * Shows a list of games from the repository; a tap either downloads the game's APK behind a
 * progress dialog or starts the installed app. initView binds the view model and adapter, then
 * initGameList reads the launcher activities and requests the game list. The parsed list is stored
 * in mGameListBeans and given to the adapter. Clicks index into that same list, so it has to be
 * assigned before any tap is handled. A download goes to a file in the download directory only
 * when isInsideDir confirms that its path stays inside that directory.
 */
package com.pelritec.shiguang.ui.activity

import com.blankj.utilcode.util.SizeUtils
import com.bytedance.sdk.commonsdk.biz.proguard.uiutil.setOnItemDebounceClick
import com.tornebex.common.ext.setup
import com.tornebex.common.ext.lazyViewModel
import com.tornebex.common.ext.observe
import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.net.Uri
import android.os.Build
import android.view.View
import android.widget.ProgressBar
import androidx.annotation.MainThread
import com.tornebex.common.data.bean.ResultResponse
import com.tornebex.common.ext.stringCallback
import com.blankj.utilcode.util.LogUtils
import com.download.library.DownloadImpl
import com.download.library.DownloadListenerAdapter
import com.google.gson.reflect.TypeToken
import com.bytedance.sdk.commonsdk.biz.proguard.rx.DirectoryUtils
import com.bytedance.sdk.commonsdk.biz.proguard.rx.RxSchedulers
import com.chad.library.adapter.base.BaseQuickAdapter
import com.pelritec.shiguang.R
import com.pelritec.shiguang.bean.GameListBean
import com.pelritec.shiguang.databinding.ActivityGameListBinding
import com.pelritec.shiguang.ui.adapter.GameListAdapter
import com.pelritec.shiguang.ui.base.BaseActivity
import com.pelritec.shiguang.ui.viewmodel.GameListViewModel
import com.pelritec.shiguang.utils.repository.DataRepository
import com.kongzue.dialogx.dialogs.MessageDialog
import com.kongzue.dialogx.dialogs.PopTip
import com.kongzue.dialogx.interfaces.OnBindView
import com.tiamosu.databinding.delegate.viewBinding
import com.tiamosu.databinding.page.DataBindingConfig
import com.tiamosu.fly.integration.gson.GsonFactory
import com.download.library.Extra
import java.io.File
import java.io.IOException

class GameListActivity : BaseActivity() {

    private val mBinding: ActivityGameListBinding by viewBinding {}

    private val viewModel by lazyViewModel<GameListViewModel>()

    private val mAdapter by lazy { GameListAdapter() }

    /**
     * Holds the same list the adapter shows, so a click position maps to the right entry; it stays
     * unassigned until the first parse succeeds.
     */
    private lateinit var mGameListBeans: List<GameListBean>

    @SuppressLint("Range")
    override fun initEvent() {
        super.initEvent()
        mAdapter.setOnItemDebounceClick { adapter: BaseQuickAdapter<*, *>, view: View, i: Int ->
            if (mGameListBeans[i].isDownload) {
                val down_load = if (mGameListBeans[i].down_load.endsWith(".apk")) {
                    mGameListBeans[i].down_load
                } else {
                    mGameListBeans[i].down_load + "/" + mGameListBeans[i].name + ".apk"
                }
                val fileDir = DirectoryUtils.getDownloadDir()
                val apkFile = File(fileDir, mGameListBeans[i].name + ".apk")
                try {
                    // The file is created only when its canonical path is inside the download
                    // folder, so a name containing ".." or separators creates nothing; an
                    // IOException is only printed.
                    if (isInsideDir(apkFile, File(fileDir.toString()))) {
                        apkFile.createNewFile()
                    }
                } catch (e: IOException) {
                    e.printStackTrace()
                }
                // A horizontal bar is created so the listener below can set progress from 0 to
                // 100.
                val progressBar : ProgressBar = ProgressBar(this, null, android.R.attr.progressBarStyleHorizontal)
                progressBar.setMax(100)
                progressBar.setProgress(0)

                // 创建一个弹窗，显示下载进度条
                val downloadDialog = MessageDialog.build()
                    .setCustomView(object : OnBindView<MessageDialog?>(progressBar) {
                        override fun onBind(dialog: MessageDialog?, v: View?) {
                            val padding = SizeUtils.dp2px(20f)
                            // Adds 20dp padding around the dialog's custom box that holds the
                            // progress bar.
                            dialog?.dialogImpl?.boxCustom?.setPadding(padding, padding, padding, padding)
                        }
                    })
                    .setCancelable(false)
                    .show()

                DownloadImpl.with(applicationContext)
                    .url(down_load)
                    // The checked file is the target; a name that leaves the folder keeps the default one.
                    .apply { if (runCatching { isInsideDir(apkFile, File(fileDir.toString())) }.getOrDefault(false)) target(apkFile) }
                    .setEnableIndicator(true)
                    .setForceDownload(false)
                    .setOpenBreakPointDownload(true)
                    .quickProgress()
                    .enqueue(object : DownloadListenerAdapter() {
                        @MainThread
                        override fun onProgress(url: String?, downloaded: Long, length: Long, usedTime: Long) {
                            super.onProgress(url, downloaded, length, usedTime)
                            // An unknown or zero length skips the update and avoids dividing by
                            // zero.
                            if (length > 0) {
                                // Multiplying before dividing keeps precision in Long, e.g. 2500
                                // of 10000 bytes gives 250000 / 10000 = 25.
                                progressBar.setProgress((downloaded * 100 / length).toInt())
                            }
                        }
                        // Runs on both success and failure, since the throwable is not checked, so
                        // the dialog closes either way; the return value comes from the adapter's
                        // default.
                        override fun onResult(throwable: Throwable?, path: Uri?, url: String?, extra: Extra?): Boolean {
                            LogUtils.dTag("abc", "onResult: $path")
                            downloadDialog.dismiss()
                            return super.onResult(throwable, path, url, extra)
                        }
                    })
            }else{
                //打开应用
                val gameKey = mGameListBeans[i].game_key
                val packageManager = getApplicationContext().getPackageManager()
                // A null intent means the package is not installed or has no launcher activity,
                // which leads to the tip below.
                val launchIntentForPackage = packageManager.getLaunchIntentForPackage(gameKey)
                if (launchIntentForPackage != null) {
                    startActivity(launchIntentForPackage)
                }else{
                    PopTip.show("应用程序不存在或未找到启动Intent")
                }
            }
        }
    }

    @Throws(IOException::class)
    private fun isInsideDir(file: File, dir: File): Boolean {
        // Canonical paths resolve "..", "." and symbolic links, so a path cannot pass the check by
        // climbing out of the folder.
        val base = dir.canonicalPath
        val target = file.canonicalPath
        // Adding the separator stops a sibling such as "/dl/apps2/x.apk" from matching base
        // "/dl/apps" and also rejects the folder itself.
        return target.startsWith(base + File.separator)
    }

    override fun createObserver() {
        // The back event from the view model closes the activity.
        observe(viewModel.back) {
            finish()
        }
    }

    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.activity_game_list)
    }

    override fun initView(rootView: View?) {
        super.initView(rootView)
        mBinding.viewModel = viewModel
        mBinding.recyclerView.setup(adapter = mAdapter)
        // The list is requested once, during view setup.
        initGameList()
    }
    override fun initData() {

    }

    fun initGameList() {
        RxSchedulers.launchIo {
            loadInstalledGames()
        }
    }

    private fun loadInstalledGames() {
        val apps1: List<ResolveInfo>
        val pm = packageManager

        val installedApps: MutableList<PackageInfo> = ArrayList()
        val intent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)

        // MATCH_ALL is passed from API 23 (M) on; older versions use flag 0.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            apps1 = pm.queryIntentActivities(intent, PackageManager.MATCH_ALL)
        } else {
            apps1 = pm.queryIntentActivities(intent, 0)
        }
        // The adapter gets every launcher activity before the game list arrives.
        mAdapter.setAppList(apps1)
        DataRepository.getInstance().fetchGameList(
            packageName,
            stringCallback {
                setOnResultChecked { result: ResultResponse ->
                    if (result.isSuccess) {
                        // A null data field or a JSON parse failure both give null, and the early
                        // return below then leaves the list and views unchanged.
                        val gameListBeans = result.data?.let {
                            try {
                                GsonFactory.getGson().fromJson<List<GameListBean>>(
                                    it,
                                    object : TypeToken<List<GameListBean>>() {}.type
                                )
                            }catch (e: Exception) {
                                e.printStackTrace()
                                null
                            }
                        }
                        if (gameListBeans == null) {
                            return@setOnResultChecked
                        }
                        // Assigned before the views change so that later clicks use the new list.
                        mGameListBeans = gameListBeans

                        //展示游戏列表
                        if (gameListBeans.isEmpty()){
                            mBinding.emptyText.visibility = View.VISIBLE
                            mBinding.recyclerView.visibility = View.GONE
                        }else{
                            mBinding.emptyText.visibility = View.GONE
                            mBinding.recyclerView.visibility = View.VISIBLE
                            mAdapter.setList(gameListBeans)
                        }
                    }
                }
            }
        )
    }
}
