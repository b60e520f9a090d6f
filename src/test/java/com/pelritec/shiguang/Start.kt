package com.pelritec.shiguang

import android.app.Activity
import com.pelritec.shiguang.Screens.idle
import com.pelritec.shiguang.Screens.next
import com.pelritec.shiguang.Screens.open
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The app's start (the README's start command): the Application and the manifest's MAIN/LAUNCHER
 * activity run in Robolectric against the server stand-ins, each screen it opens is followed, and
 * the screen it reaches is printed (activity and visible texts, an open dialog's included).
 */
@RunWith(RobolectricTestRunner::class)
class Start {

    @Test
    fun start() {
        Screens.start()
        val app = RuntimeEnvironment.getApplication()
        var activity: Activity = open(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
        repeat(80) {
            idle(100)
            next()?.let { activity = open(it) }
        }
        val texts = Screens.shown(activity)
        println("Screen: ${activity.javaClass.name}")
        texts.forEach { println("  $it") }
        assertTrue(texts.isNotEmpty())
    }
}
