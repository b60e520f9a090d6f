package com.bytedance.sdk.commonsdk.biz.proguard.rx

/**
 * Offered each error RxJava could not deliver before the default handling; true consumes it.
 */
fun interface ErrorCallback2 {
    fun handle(error: Throwable?): Boolean
}
