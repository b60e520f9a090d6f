package com.pelritec.shiguang

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import server.StandIns
import java.time.Duration

/**
 * The app's start (the README's start command): the Application and the manifest's MAIN/LAUNCHER
 * activity run in Robolectric against the server stand-ins, each screen it opens is followed, and
 * the screen it reaches is printed (activity and visible texts, an open dialog's included).
 */
@RunWith(RobolectricTestRunner::class)
class Start {

    @Test
    fun start() {
        StandIns.start()
        val app = RuntimeEnvironment.getApplication()
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        var activity = open(launch)
        val deadline = System.currentTimeMillis() + 8_000
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
            shadowOf(app).nextStartedActivity?.let { activity = open(it) }
        }
        val texts = texts(activity.window.decorView) + (ShadowDialog.getLatestDialog()
            ?.takeIf { it.isShowing }?.window?.decorView?.let { texts(it) } ?: emptyList())
        println("Screen: ${activity.javaClass.name}")
        texts.forEach { println("  $it") }
        assertTrue(texts.isNotEmpty())
    }

    @Suppress("UNCHECKED_CAST")
    private fun open(intent: android.content.Intent): Activity =
        Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().get()

    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
