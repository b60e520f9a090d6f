/*
 * Walks a camera permission request through a denial and a settings round trip under Robolectric.
 * The request runs in a fragment tagged XXPermissions.RequestFragment, which the test drives by
 * hand. First it answers the system prompt with a denial, then clicks the positive button of the
 * dialog that follows. Finally it grants the permission on the shadow application and delivers the
 * result with request code 1025. The callback must fire once, and only after the grant.
 */
package com.tornebex.common.utils

import android.Manifest
import android.content.DialogInterface
import android.content.pm.PackageManager
import android.os.Looper
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.blankj.utilcode.util.Utils
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class PermissionHelperTest {

    private val camera = Manifest.permission.CAMERA

    @Test
    fun deniedForGoodGoesThroughSettingsUntilGranted() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        assertFalse(PermissionHelper.isGranted(camera))
        val results = mutableListOf<String>()
        PermissionHelper.newBuilder(activity).addPermissions(camera).setForwardToSettings { true }
            .request { granted, denied, all, never -> results += "$granted $denied $all $never" }
        // Idling lets the request fragment be committed and ask for the permission before the test
        // looks it up.
        shadowOf(Looper.getMainLooper()).idle()

        val ask = activity.supportFragmentManager.findFragmentByTag("XXPermissions.RequestFragment")!!
        assertEquals(listOf(camera), shadowOf(activity).lastRequestedPermission.requestedPermissions.toList())
        @Suppress("DEPRECATION")
        ask.onRequestPermissionsResult(1025, arrayOf(camera), intArrayOf(PackageManager.PERMISSION_DENIED))
        shadowOf(Looper.getMainLooper()).idle()
        // Because setForwardToSettings returns true, the denial must not reach the callback; a
        // dialog is expected instead.
        assertTrue(results.isEmpty())

        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val settings = activity.supportFragmentManager.findFragmentByTag("XXPermissions.RequestFragment")!!
        shadowOf(Utils.getApp()).grantPermissions(camera)
        @Suppress("DEPRECATION")
        settings.onActivityResult(1025, 0, null)
        // The callback arguments read as granted [camera], nothing denied, all granted true and
        // never-ask false.
        assertEquals(listOf("[$camera] [] true false"), results)
        assertTrue(PermissionHelper.isGranted(camera))
    }
}
