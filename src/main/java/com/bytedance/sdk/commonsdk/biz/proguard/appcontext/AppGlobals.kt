/*
 * Holds one process-wide Application and, when none is set, recovers it by reflection on
 * android.app.ActivityThread. getApplication returns the cached value or asks
 * findApplicationReflectively, which gets the current ActivityThread object and calls its
 * getApplication method. The result passes through setApplication, which ignores null, so the
 * field is the only shared state.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.appcontext

import android.annotation.SuppressLint
import android.app.Application

object AppGlobals {
    @JvmField
    var application: Application? = null

    fun getActivityThread(): Any? {
        // The static field is tried first; the static method runs only when the field read yields
        // null or throws.
        return getActivityThreadFromField() ?: getActivityThreadFromMethod()
    }

    @SuppressLint("PrivateApi")
    fun getActivityThreadFromField(): Any? {
        return try {
            val activityThreadClass =
                Class.forName("android.app.ActivityThread")
            val field =
                activityThreadClass.getDeclaredField("sCurrentActivityThread")
            field.isAccessible = true
            // A null receiver works here because sCurrentActivityThread is a static field.
            field[null]
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    @SuppressLint("PrivateApi")
    fun getActivityThreadFromMethod(): Any? {
        return try {
            val activityThreadClass =
                Class.forName("android.app.ActivityThread")
            val method = activityThreadClass.getMethod("currentActivityThread")
            method.invoke(null)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    fun getApplication(): Application {
        // Once a value is cached, no reflection runs again.
        application?.let { return it }
        setApplication(findApplicationReflectively())
        // If reflection returned null, setApplication left the field unset, so this throws instead
        // of returning null.
        return application ?: throw IllegalStateException("reflect failed.")
    }

    fun setApplication(app: Application?) {
        // Null never clears a stored application, so a failed lookup keeps any earlier value.
        if (app == null) return
        val currentApp = application
        if (currentApp == null) {
            application = app
            return
        }
        if (currentApp == app) return
        application = app
    }

    @SuppressLint("PrivateApi")
    fun findApplicationReflectively(): Application? {
        return try {
            val activityThreadClass = Class.forName("android.app.ActivityThread")
            // With no ActivityThread object there is nothing to call getApplication on, so the
            // lookup ends with null.
            val activityThread = getActivityThread() ?: return null
            val getApplication = activityThreadClass.getMethod("getApplication")
            getApplication.invoke(activityThread) as Application?
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }
}
