package com.tornebex.common.app

import android.app.Application
import android.os.Handler
import android.os.Looper
import com.blankj.utilcode.util.Utils
import com.bytedance.sdk.commonsdk.biz.proguard.misc.CrashHandler
import com.bytedance.sdk.commonsdk.biz.proguard.rx.installErrorHandler
import com.tencent.mmkv.MMKV

/**
 * The application: sets up, before any page, the utilities, the key-value store and the error
 * handlers the code relies on, and holds the main-thread handler pages post to.
 */
open class CommonApp : Application() {

    override fun onCreate() {
        super.onCreate()
        Utils.init(this)
        MMKV.initialize(this)
        CrashHandler.install()
        installErrorHandler()
    }

    companion object {
        /** Main-thread handler shared by the whole app. */
        val handler: Handler by lazy { Handler(Looper.getMainLooper()) }
    }
}
