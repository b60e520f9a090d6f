/*
 * Installs a global RxJava error handler for errors that could not be delivered to a subscriber.
 * An optional callback sees each error first. Network and interrupt errors are then dropped,
 * likely programming errors go to the current thread's uncaught-exception handler, and anything
 * else is logged.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.rx

import android.util.Log
import io.reactivex.rxjava3.exceptions.UndeliverableException
import io.reactivex.rxjava3.plugins.RxJavaPlugins
import java.io.IOException
import java.net.SocketException

@JvmOverloads
fun installErrorHandler(handlerCallback: ErrorCallback2? = null) {
    // Installation is skipped when a handler is already set, and also under lockdown, because
    // setErrorHandler throws once RxJavaPlugins is locked down.
    if (RxJavaPlugins.getErrorHandler() == null && !RxJavaPlugins.isLockdown()) {
        RxJavaPlugins.setErrorHandler({ handleUndeliverable(handlerCallback, it) })
    }
}

fun handleUndeliverable(callback: ErrorCallback2?, error: Throwable?) {
    // A callback returning true marks the error as handled and stops further processing.
    if (callback != null && callback.handle(error)) {
        return
    }
    // Unwraps UndeliverableException so the original cause is the one classified.
    val toCheck = if (error is UndeliverableException) error.cause else error
    when (toCheck) {
        is SocketException, is IOException -> return
        is InterruptedException -> return
        is NullPointerException, is IllegalArgumentException, is IllegalStateException ->
            Thread.currentThread()
                .uncaughtExceptionHandler
                ?.uncaughtException(Thread.currentThread(), toCheck)
        else -> Log.e(
            "RxJavaHelper",
            "Undeliverable exception received, not sure what to do",
            toCheck,
        )
    }
}
