// Stand-in for XXPermissions (not served): checks and requests runtime permissions through a
// headless fragment of the requesting activity, and opens the app's settings page.
package com.hjq.permissions

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

class XXPermissions private constructor(private val context: Context) {

    private val permissions = ArrayList<String>()

    fun permission(list: List<String>): XXPermissions {
        list.forEach { if (it !in permissions) permissions += it }
        return this
    }

    /**
     * Granted permissions are reported at once; otherwise the system is asked and the granted part
     * goes to onGranted(…, all), the denied part to onDenied(…, never).
     */
    fun request(callback: OnPermissionCallback) {
        // This stub does not check that the permissions are declared in the manifest, which the
        // real library does in debug mode.
        if (isGranted(context, permissions)) {
            callback.onGranted(ArrayList(permissions), true)
            return
        }
        val activity = context as FragmentActivity
        val fragment = RequestFragment()
        fragment.permissions = ArrayList(permissions)
        fragment.callback = callback
        activity.supportFragmentManager.beginTransaction().add(fragment, RequestFragment.TAG).commitAllowingStateLoss()
    }

    /** Asks the system for the permissions once the fragment is attached, then reports and leaves. */
    class RequestFragment : Fragment() {
        internal var permissions: ArrayList<String> = ArrayList()
        internal var callback: OnPermissionCallback? = null
        internal var pageCallback: OnPermissionPageCallback? = null
        private var asked = false

        override fun onResume() {
            super.onResume()
            if (asked) return
            asked = true
            if (pageCallback != null) {
                @Suppress("DEPRECATION")
                startActivityForResult(settingsIntent(requireContext()), REQUEST_CODE)
            } else {
                // Every permission goes through the runtime dialog here. The real library sends
                // special permissions, such as all-files access or drawing over other apps, to
                // their own settings pages, since the dialog cannot grant them.
                @Suppress("DEPRECATION")
                requestPermissions(permissions.toTypedArray(), REQUEST_CODE)
            }
        }

        @Deprecated("Deprecated in Java")
        override fun onRequestPermissionsResult(requestCode: Int, perms: Array<out String>, grantResults: IntArray) {
            if (requestCode != REQUEST_CODE) return
            val cb = callback ?: return leave()
            val granted = ArrayList<String>()
            val denied = ArrayList<String>()
            permissions.forEach { if (isGranted(requireContext(), listOf(it))) granted += it else denied += it }
            @Suppress("DEPRECATION")
            val never = denied.any { !shouldShowRequestPermissionRationale(it) }
            leave()
            if (granted.isNotEmpty()) cb.onGranted(granted, denied.isEmpty())
            if (denied.isNotEmpty()) cb.onDenied(denied, never)
        }

        @Deprecated("Deprecated in Java")
        override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
            if (requestCode != REQUEST_CODE) return
            val cb = pageCallback ?: return leave()
            val ok = isGranted(requireContext(), permissions)
            leave()
            if (ok) cb.onGranted() else cb.onDenied()
        }

        private fun leave() {
            parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
        }

        internal companion object {
            const val TAG = "XXPermissions.RequestFragment"
            const val REQUEST_CODE = 1025
        }
    }

    companion object {

        @JvmStatic
        fun with(context: Context) = XXPermissions(context)

        @JvmStatic
        fun isGranted(context: Context, permissions: Array<out String>): Boolean = isGranted(context, permissions.asList())

        @JvmStatic
        fun isGranted(context: Context, permissions: List<String>): Boolean = permissions.all {
            ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED
        }

        /** Opens the app's settings page; on return, reports whether the permissions are granted. */
        @JvmStatic
        fun startPermissionActivity(activity: Activity, permissions: List<String>, callback: OnPermissionPageCallback) {
            val fragment = RequestFragment()
            fragment.permissions = ArrayList(permissions)
            fragment.pageCallback = callback
            (activity as FragmentActivity).supportFragmentManager.beginTransaction()
                .add(fragment, RequestFragment.TAG).commitAllowingStateLoss()
        }

        private fun settingsIntent(context: Context) =
            Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.packageName, null))
    }
}
