package com.bytedance.sdk.commonsdk.biz.proguard.sign

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import java.io.File

/** Checks of the environment the app runs in: a rooted device, a hook framework. */
object RuntimeChecker {
    private val suPaths = listOf("/system/bin/su", "/system/xbin/su", "/sbin/su", "/system/sd/xbin/su", "/data/local/xbin/su", "/data/local/bin/su", "/su/bin/su")
    private val hookPackages = listOf("de.robv.android.xposed.installer", "org.lsposed.manager", "com.saurik.substrate", "org.meowcat.edxposed.manager")
    private val hookClasses = listOf("de.robv.android.xposed.XposedBridge", "com.saurik.substrate.MS")

    /** A test-keys build or an su binary. */
    fun isRootEnv(context: Context): Boolean =
        Build.TAGS?.contains("test-keys") == true || suPaths.any { File(it).exists() }

    /** A hook framework installed, loaded in this process, or on the call stack. */
    fun isHookEnv(context: Context): Boolean {
        val pm = context.packageManager
        if (hookPackages.any { installed(pm, it) }) return true
        if (hookClasses.any { loadable(it) }) return true
        return Throwable().stackTrace.any { e -> hookClasses.any { e.className.startsWith(it.substringBeforeLast('.')) } }
    }

    private fun installed(pm: PackageManager, name: String) = try {
        pm.getPackageInfo(name, 0)
        true
    } catch (e: PackageManager.NameNotFoundException) {
        false
    }

    private fun loadable(name: String) = try {
        Class.forName(name, false, ClassLoader.getSystemClassLoader())
        true
    } catch (e: Throwable) {
        false
    }
}
