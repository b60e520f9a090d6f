/*
 * Requests Android runtime permissions through XXPermissions and gives the caller one merged
 * result. A caller gets a Builder from newBuilder, adds permissions, can set a settings hook, and
 * then calls request. request collects the library's separate granted and denied callbacks into
 * shared local lists and flags, then reports through onResult. If permanently denied permissions
 * remain and the hook returns true, a dialog and the system permission page come before the
 * result. The companion's requesting flag covers each request and is shared by every Builder.
 */
package com.tornebex.common.utils

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import com.tornebex.common.ext.getContext
import com.tornebex.common.utils.permissions.PermissionDialog
import com.blankj.utilcode.util.Utils
import com.bytedance.sdk.commonsdk.biz.proguard.permission.PermissionRequestHolder
import com.google.gson.reflect.TypeToken
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.OnPermissionPageCallback
import com.hjq.permissions.XXPermissions
import com.tiamosu.fly.integration.gson.GsonFactory

class PermissionHelper {
    companion object {
        const val REQUEST_CODE = 1025

        /**
         * Set to true when request starts and back to false right before each onResult call;
         * overlapping requests from different Builders share this one value.
         */
        var requesting = false

        /**
         * 检查权限是否已经全部被授予
         *
         * @param permission 要检查的一个或多个权限
         * @return 如果所有权限都已授予，则返回 true；否则返回 false
         */
        fun isGranted(vararg permission: String): Boolean {
            // Checks against the application context from Utils.getApp, so no Activity or Builder
            // is needed.
            return XXPermissions.isGranted(Utils.getApp(), permission)
        }

        fun newBuilder(owner: LifecycleOwner): Builder {
            return Builder(owner)
        }
    }

    class Builder(private val owner: LifecycleOwner) {
        /**
         * Permissions accumulate in call order; repeated addPermissions calls append, and
         * duplicates are kept.
         */
        private val permissionList by lazy { mutableListOf<String>() }
        /**
         * Asked during result handling whether permanently denied permissions should go to the
         * settings page; null means they never do.
         */
        private var forwardToSettings: (() -> Boolean)? = null

        fun addPermissions(vararg permission: String): Builder {
            permissionList.addAll(permission)
            return this
        }

        fun setForwardToSettings(onForwardToSettings: () -> Boolean): Builder {
            this.forwardToSettings = onForwardToSettings
            return this
        }

        fun request(onResult: (grantedList: List<String>, deniedList: List<String>, isAll: Boolean, isNever: Boolean) -> Unit) {
            requesting = true

            val grantedList = mutableListOf<String>()
            val deniedList = mutableListOf<String>()
            var isAll = false
            var isNever = false
            var firstCheck = true //首次回调时，若回调的权限数与申请的权限数不一致，则忽略本次回调

            // Without a context no request is made: requesting is cleared and every added
            // permission is reported denied, with isAll and isNever false.
            val context = owner.getContext() ?: run {
                requesting = false
                onResult(emptyList(), permissionList.toList(), false, false)
                return
            }

            //通过序列化复制一份申请的权限列表，失败时使用原列表
            val json = GsonFactory.OooOOO0(permissionList)
            var copiedList: List<String>? = null
            if (json != null) {
                try {
                    copiedList = GsonFactory.OooO0OO().fromJson<List<String>>(json, PermissionListTypeToken().type)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            // PermissionRequestHolder gets the copy, or the original list when serialization
            // yields null or throws. The size check and the settings-success result also use it,
            // while XXPermissions itself is given permissionList.
            val newPermissionList = copiedList ?: permissionList
            PermissionRequestHolder.setPermissions(newPermissionList)

            fun onPermissionResult(permissions: List<String>) {
                fun showSettingDialog(
                    context: FragmentActivity,
                    builder: Builder,
                    deniedList: MutableList<String>,
                    finalAction: () -> Unit,
                ) {
                    // The settings page opens from the dialog's confirm action; returning from it
                    // with the permissions still denied shows the dialog again.
                    PermissionDialog.show(context, deniedList) {
                        XXPermissions.startPermissionActivity(context, deniedList, object : OnPermissionPageCallback {
                            override fun onGranted() {
                                finalAction()
                            }

                            override fun onDenied() {
                                showSettingDialog(context, builder, deniedList, finalAction)
                            }
                        })
                    }
                }

                // Example: request 3, grant 2, deny 1; onGranted arrives with 2, which differs
                // from 3, so it is skipped. onDenied then proceeds with grantedList already
                // holding 2. A first callback whose size matches leaves firstCheck true.
                if (firstCheck && permissions.size != newPermissionList.size) {
                    firstCheck = false
                    return
                }

                // The hook is invoked first on every callback that gets this far, before isNever
                // and deniedList are checked.
                if (forwardToSettings?.invoke() == true
                    && isNever && deniedList.isNotEmpty()
                ) {
                    showSettingDialog(context, this@Builder, deniedList) {
                        requesting = false
                        // After the settings page reports success, all requested permissions are
                        // reported granted, with isAll true and isNever false.
                        onResult(newPermissionList, emptyList(), true, false)
                    }
                } else {
                    requesting = false
                    onResult(grantedList, deniedList, isAll, isNever)
                }
            }

            // Both callbacks record into the lists and flags above before delegating, so a later
            // callback sees what an earlier one stored.
            XXPermissions.with(context)
                .permission(permissionList)
                .request(object : OnPermissionCallback {
                    override fun onGranted(permissions: MutableList<String>, all: Boolean) {
                        isAll = all
                        grantedList.addAll(permissions)

                        onPermissionResult(permissions)
                    }

                    override fun onDenied(permissions: MutableList<String>, never: Boolean) {
                        isNever = never
                        deniedList.addAll(permissions)

                        onPermissionResult(permissions)
                    }
                })
        }

        /**
         * Subclassing TypeToken keeps the List<String> element type so Gson can build the copy.
         */
        private class PermissionListTypeToken : TypeToken<List<String>>()
    }

    /**
     * Holds optional callback slots; each setter function stores its lambda in the matching
     * property.
     */
    class PermissionCallbacks() {
        var onResult: ((grantedList: List<String?>?, deniedList: List<String?>?, isAll: Boolean, isNever: Boolean) -> Boolean)? =
            null

        var onDeniedAskPositive: ((list: List<String?>?, allowGranted: Boolean) -> Boolean)? =
            null

        var onDeniedAskNegative: ((list: List<String?>?, allowGranted: Boolean) -> Unit)? =
            null

        fun onDeniedAskNegative(onDeniedAskNegative: (list: List<String?>?, allowGranted: Boolean) -> Unit) {
            this.onDeniedAskNegative = onDeniedAskNegative
        }

        fun onResult(onResult: (grantedList: List<String?>?, deniedList: List<String?>?, isAll: Boolean, isNever: Boolean) -> Boolean) {
            this.onResult = onResult
        }

        fun onDeniedAskPositive(onDeniedAskPositive: (list: List<String?>?, allowGranted: Boolean) -> Boolean) {
            this.onDeniedAskPositive = onDeniedAskPositive
        }
    }

}
