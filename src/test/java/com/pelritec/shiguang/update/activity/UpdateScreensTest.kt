/*
 * Checks the update flow. A logged-in user whose installed versionCode is 1 opens MNHomeActivity,
 * and the test drains the started intents until one targets UpdateType10Activity. That activity is
 * opened from the intent, and a TextWatcher records every label the update button shows while the
 * download runs. The test then checks the labels, the downloaded file and the install intent. A
 * second test opens the screen with a forced DownloadInfo and checks that it cannot be closed.
 */
package com.pelritec.shiguang.update.activity

import android.text.Editable
import android.text.TextWatcher
import android.widget.TextView
import com.pelritec.shiguang.R
import com.pelritec.shiguang.Screens
import com.pelritec.shiguang.ui.activity.MNHomeActivity
import com.pelritec.shiguang.update.model.DownloadInfo
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

/** The update check of the home screen: the server's newer version opens the update screen, whose download runs and ends. */
@RunWith(RobolectricTestRunner::class)
class UpdateScreensTest {

    @After
    fun closeDialogs() = Screens.closeDialogs()

    @Test
    fun newerVersionShowsUpdateScreenAndDownloads() {
        Screens.loggedIn("13800000191")
        // An install older than the server's version 2 ("1.1.0").
        val app = org.robolectric.RuntimeEnvironment.getApplication()
        // Set before the home screen opens, so its version check compares the server's version 2
        // against code 1.
        org.robolectric.Shadows.shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).longVersionCode = 1
        Screens.open(MNHomeActivity::class.java)
        var update: android.content.Intent? = null
        assertTrue(Screens.until {
            // Pulls started intents until next() returns null and stops at the first update
            // intent. Intents before it are consumed and dropped.
            generateSequence { Screens.next() }.firstOrNull { it.component?.className == UpdateType10Activity::class.java.name }
                ?.let { update = it }
            update != null
        })
        // The returned activity is cast, so the intent must really open UpdateType10Activity.
        val screen = Screens.open(update!!) as UpdateType10Activity
        assertEquals("v1.1.0", screen.findViewById<TextView>(R.id.tv_version).text.toString())

        val button = screen.findViewById<TextView>(R.id.tv_update)
        val shown = mutableListOf<String>()
        // Attached before the click, so every label the download writes is kept in order, not just
        // the last one.
        button.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) { shown += s.toString() }
        })
        button.performClick()
        // The download is over when the button's last label is the update-now string again.
        assertTrue(Screens.until { shown.lastOrNull() == screen.getString(R.string.btn_update_now) })

        // One recorded label must be the downloading string followed directly by "100%".
        assertTrue(shown.contains(screen.getString(R.string.downloading) + "100%"))
        val apk = File(screen.getExternalFilesDir(android.os.Environment.DIRECTORY_DOWNLOADS), "update_2.apk")
        assertTrue(apk.readText().startsWith("PKcom.pelritec.shiguang:1.1.0"))
        // last() drains every remaining intent and throws if none is pending. The final one must
        // carry the APK MIME type.
        assertEquals("application/vnd.android.package-archive", generateSequence { Screens.next() }.last().type)
    }

    @Test
    fun forcedUpdateCannotBeLeft() {
        val intent = android.content.Intent(org.robolectric.RuntimeEnvironment.getApplication(), UpdateType10Activity::class.java)
            .putExtra("info", DownloadInfo().versionName("9.0").forceUpdate(true))
        val screen = Screens.open(intent)
        assertEquals(android.view.View.GONE, screen.findViewById<android.view.View>(R.id.iv_close).visibility)
        screen.onBackPressed()
        // Pressing back on a forced update must leave the activity running.
        assertTrue(!screen.isFinishing)
    }
}
