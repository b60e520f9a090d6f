/*
 * Shows a dialog that cannot be cancelled and lists the permissions that were denied for good. Its
 * positive button runs the caller's settings action, and its negative button only closes the
 * dialog.
 */
package com.tornebex.common.utils.permissions

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import com.tornebex.common.R

/**
 * Tells which permissions were denied for good and offers the app's settings page.
 */
object PermissionDialog {

    fun show(activity: FragmentActivity, deniedList: MutableList<String>, onGoSettings: () -> Unit) {
        // A finishing or destroyed activity gets no dialog, so the call does nothing and
        // onGoSettings never runs.
        if (activity.isFinishing || activity.isDestroyed) return
        // Each name keeps only the text after its last dot, so android.permission.CAMERA is listed
        // as CAMERA; a name without a dot stays whole.
        val names = deniedList.joinToString("\n") { it.substringAfterLast('.') }
        AlertDialog.Builder(activity)
            .setTitle(R.string.common_permission_title)
            .setMessage(activity.getString(R.string.common_permission_message) + "\n" + names)
            .setCancelable(false)
            .setPositiveButton(R.string.common_permission_go_settings) { _, _ -> onGoSettings() }
            .setNegativeButton(R.string.common_permission_cancel, null)
            .show()
    }
}
