// Stand-in for XXPermissions (not served): the result of a visit to the app's settings page.
package com.hjq.permissions

interface OnPermissionPageCallback {
    fun onGranted()
    fun onDenied() {}
}
