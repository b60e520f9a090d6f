/*
 * Logs a user in, starts the launch page so it posts its ongoing notification, fakes a task that
 * still holds a screen, and fires the notification's content intent as a tap would. The first
 * screen started afterwards must be the game, with a new-task flag.
 */
package com.pelritec.shiguang.notification

import android.app.ActivityManager
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import com.pelritec.shiguang.Screens
import com.pelritec.shiguang.ui.activity.GameActivity
import com.pelritec.shiguang.ui.activity.LaunchActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAppTask

/** The launch page posts the ongoing notification; its tap broadcast reaches the receiver, which opens the page it names. */
@RunWith(RobolectricTestRunner::class)
class NotificationTapTest {

    @Test
    fun tapOpensTheGameForALoggedInUser() {
        val app = RuntimeEnvironment.getApplication()
        // Logged in before launch, since the tap should lead this user to the game.
        Screens.loggedIn("13800000019")
        Robolectric.buildActivity(LaunchActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)).setup()
        val notifications = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        assertTrue(Screens.until { notifications.allNotifications.isNotEmpty() })

        // The app's task still holds its screens when the user taps the notification.
        val task = ShadowAppTask.newInstance()
        shadowOf(task).setTaskInfo(ActivityManager.RecentTaskInfo().apply { numActivities = 1 })
        shadowOf(app.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager).setAppTasks(listOf(task))
        // Drains the screens the launch already started, so the next one read is the tap's.
        while (Screens.next() != null) Unit
        notifications.allNotifications.single().contentIntent.send()
        Screens.idle()

        val opened: Intent = Screens.next()!!
        assertEquals(GameActivity::class.java.name, opened.component!!.className)
        // A start from a non-activity context, such as a receiver, needs FLAG_ACTIVITY_NEW_TASK.
        assertTrue(opened.flags and Intent.FLAG_ACTIVITY_NEW_TASK != 0)
    }
}
