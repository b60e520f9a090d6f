/*
 * Runs an Action once on a chosen scheduler by wrapping it in a fire-and-forget Completable, with
 * shortcuts for the IO and Android main schedulers. The legacy methods forward unchanged to the
 * current ones.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.rx

import com.blankj.utilcode.util.ThreadUtils
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.functions.Action
import io.reactivex.rxjava3.schedulers.Schedulers

object RxSchedulers {

fun launch(scheduler: Scheduler, action: Action) {
    // The returned Disposable is not kept, so the work cannot be cancelled. With no error
    // consumer, an exception thrown by action reaches the RxJava global error handler.
    Completable.fromAction(action)
        .subscribeOn(scheduler)
        .subscribe()
}

fun launchIo(action: Action) {
    launch(Schedulers.io(), action)
}

fun launchMain(action: Action) {
    // On the main thread the action runs synchronously before launchMain returns; elsewhere it is
    // posted and runs later.
    if (ThreadUtils.isMainThread()) {
        action.run()
    } else {
        launch(AndroidSchedulers.mainThread(), action)
    }
}

@Deprecated(
    message = "Use launch(scheduler, action)",
    replaceWith = ReplaceWith("launch(scheduler, action)")
)
fun launchLegacy(scheduler: Scheduler, action: Action) = launch(scheduler, action)

@Deprecated(
    message = "Use launchMain(action)",
    replaceWith = ReplaceWith("launchMain(action)")
)
fun launchMainLegacy(action: Action) = launchMain(action)
}
