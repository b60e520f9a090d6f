package com.bytedance.sdk.commonsdk.biz.proguard.rx

import android.os.Environment
import com.blankj.utilcode.util.Utils
import java.io.File

/**
 * Folders of the app's own storage (external files when mounted, else internal files).
 */
object DirectoryUtils {

    private fun root(type: String?): File =
        Utils.getApp().getExternalFilesDir(type) ?: File(Utils.getApp().filesDir, type ?: "")

    /** Creates dir (and its parents) when missing; returns it. */
    fun ensureDir(dir: File): File {
        if (!dir.exists()) dir.mkdirs()
        return dir
    }

    /** The folder downloads are saved in. */
    fun getDownloadDir(): File = ensureDir(root(Environment.DIRECTORY_DOWNLOADS))

    /** fileName inside the folder fileDirName of the app's files (the folder is created). */
    fun getFile(fileDirName: String, fileName: String): File = File(ensureDir(File(root(null), fileDirName)), fileName)
}
