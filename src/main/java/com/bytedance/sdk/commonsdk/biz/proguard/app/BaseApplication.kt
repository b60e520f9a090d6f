/*
 * An open Application subclass with no members, so other application classes can extend it.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.app

import android.app.Application

open class BaseApplication : Application()
