// Stand-in for XXPermissions (not served): permission names and groups.
package com.hjq.permissions

import android.Manifest

object Permission {
    object Group {
        @JvmField
        val STORAGE = arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
    }
}
