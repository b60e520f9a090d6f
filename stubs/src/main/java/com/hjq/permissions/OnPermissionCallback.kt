// Stand-in for XXPermissions (not served): the result of a runtime permission request.
package com.hjq.permissions

interface OnPermissionCallback {
    /** all: every requested permission is granted. */
    fun onGranted(permissions: MutableList<String>, all: Boolean)

    /** never: at least one was denied for good (the system will not ask again). */
    fun onDenied(permissions: MutableList<String>, never: Boolean) {}
}
