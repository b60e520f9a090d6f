/*
 * Runs startLocation against Robolectric's LocationManager shadow, with permissions granted and
 * both providers enabled and holding the same last known fix. locate registers callbacks that
 * append to events. It then pumps the main looper for up to five seconds until a success or
 * failure entry shows up. The test expects exactly a start entry followed by the localized failure
 * message for this fix.
 */
package com.tornebex.common.ext

import android.Manifest
import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import com.blankj.utilcode.util.Utils
import com.tornebex.common.R
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LocationExtTest {

    private val app get() = Utils.getApp()
    private val events = mutableListOf<String>()

    private fun locate(owner: AppCompatActivity) {
        // The one-second timeout is well inside the five-second wait, so a timeout failure can
        // still be seen.
        owner.startLocation(config = { timeout = 1000 }) {
            setStartCallback { events += "start" }
            setSuccessCallback { _, address -> events += "ok:" + address?.locality }
            setFailedCallback { events += "failed:$it" }
        }
        val end = System.currentTimeMillis() + 5000
        // Waiting stops at the first "ok" or "failed" entry; if neither comes, the list holds only
        // "start" and the assertion fails.
        while (events.none { it.startsWith("failed") || it.startsWith("ok") } && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun knownLocationIsReverseGeocodedOrReportsFailure() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val lm = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        shadowOf(lm).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true)
        val fix = Location(LocationManager.GPS_PROVIDER).apply { latitude = 30.0; longitude = 120.0 }
        // Both providers report the same fix (30, 120), so it does not matter which one the
        // extension reads.
        shadowOf(lm).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix)
        shadowOf(lm).setLastKnownLocation(LocationManager.NETWORK_PROVIDER, fix)
        locate(Robolectric.buildActivity(AppCompatActivity::class.java).setup().get())
        // The list is compared exactly, so a second result callback or a success would fail the
        // test.
        assertEquals(listOf("start", "failed:" + app.getString(R.string.common_location_failed)), events)
    }
}
