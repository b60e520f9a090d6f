package com.bytedance.sdk.commonsdk.biz.proguard.permission

/**
 * The permissions of the request in progress.
 */
object PermissionRequestHolder {

    @Volatile
    private var current: List<String> = emptyList()

    fun setPermissions(permissions: List<String>) {
        current = permissions.toList()
    }
}
