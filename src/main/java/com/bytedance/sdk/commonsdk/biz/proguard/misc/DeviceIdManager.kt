/*
 * Keeps one device identifier in step between the key-value store, reached through AdStatsStore,
 * and a hidden file on external storage. The file is used only below Android 10 and only with
 * storage permission. getDeviceId returns a stored non-blank id; otherwise it either saves a
 * random UUID or runs syncDeviceId and then reads the store again. syncDeviceId prefers the file's
 * id, then the library's unique device id, and writes the choice to both places.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.misc

import android.os.Build
import com.tornebex.common.utils.PermissionHelper
import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.FileIOUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SDCardUtils
import com.blankj.utilcode.util.Utils
import com.bytedance.sdk.commonsdk.biz.proguard.rx.DirectoryUtils
import com.hjq.permissions.Permission
import java.io.File
import java.util.UUID

object DeviceIdManager {
    const val DEVICES_DIR: String = "devices"
    const val DEVICE_FILE_NAME: String = ".device"

    /**
     * 生成设备id
     */
    fun saveNewDeviceId() {
        // Hyphens are stripped from the UUID, and the id goes to the store only, never to the
        // file.
        UUID.randomUUID().toString()
            .replace("-", "")
            .also {
                saveDeviceId(it)
            }
    }

    /**
     * 设备id存储文件
     */
    fun getDeviceFile(): File? {
        var deviceFile: File? = null
        // A file location is built only below Android 10; on later versions, or without storage
        // permission, null is returned and file reads and writes are skipped.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            if (!PermissionHelper.isGranted(*Permission.Group.STORAGE)) {
                return deviceFile
            }
            var rootDir = SDCardUtils.getSDCardPathByEnvironment()
            if (rootDir.isBlank()) {
                rootDir = Utils.getApp().getExternalFilesDir(null)?.absolutePath
            }
            val directory = DirectoryUtils.ensureDir(File(rootDir, DEVICES_DIR))
            deviceFile = File(directory, DEVICE_FILE_NAME)
            LogUtils.dTag("devlog", "z=============:${deviceFile?.absolutePath}")
        }
        return deviceFile
    }

    /**
     * 获取设备id
     */
    fun getDeviceId(isCreateNew: Boolean = false): String {
        val deviceId = AdStatsStore.getDeviceId()
        if (!deviceId.isNullOrBlank()) {
            return deviceId
        }
        // With isCreateNew the result is a fresh random id, ignoring both the file and the library
        // id; otherwise syncDeviceId may recover the id from the file.
        if (isCreateNew) {
            saveNewDeviceId()
        } else {
            syncDeviceId()
        }
        // Re-read from the store, giving an empty string if nothing could be saved.
        return AdStatsStore.getDeviceId().orEmpty()
    }

    /**
     * 同步设备id到本地
     */
    fun syncDeviceId() {
        val deviceId = AdStatsStore.getDeviceId()
        if (deviceId.isNullOrBlank()) {
            val deviceIdBySd = readDeviceIdFromFile()
            val getDeviceId = if (deviceIdBySd.isNullOrBlank()) {
                DeviceUtils.getUniqueDeviceId()
            } else {
                deviceIdBySd
            }
            // Only a non-null id is kept, and that same value goes to the store and, where a file
            // location exists, to the file.
            if (getDeviceId != null) {
                saveDeviceId(getDeviceId)
                writeDeviceIdToFile(getDeviceId)
            }
        } else {
            val deviceIdBySd = readDeviceIdFromFile()
            LogUtils.dTag("devlog", "deviceIdBySd:$deviceIdBySd")
            if (deviceIdBySd.isNullOrBlank()) {
                writeDeviceIdToFile(deviceId)
            } else {
                // When both ids exist and differ, the file wins: the store is overwritten and the
                // file is left as is.
                if (deviceIdBySd != deviceId) {
                    saveDeviceId(deviceIdBySd)
                }
            }
        }
    }

    /**
     * 从文件中读取设备id
     */
    fun readDeviceIdFromFile(): String? {
        val deviceFile = getDeviceFile() ?: return null
        return FileIOUtils.readFile2String(deviceFile)
    }

    /**
     * 把设备id写入设备文件
     */
    fun writeDeviceIdToFile(deviceId: String): Boolean {
        val deviceFile = getDeviceFile() ?: return false
        val write = FileIOUtils.writeFileFromString(deviceFile, deviceId)
        LogUtils.dTag("devlog", "设备标识码文件保存${if (write) "成功" else "失败"}~")
        return write
    }

    /**
     * Writes to the store only; writeDeviceIdToFile handles the file separately.
     */
    fun saveDeviceId(deviceId: String) {
        AdStatsStore.setDeviceId(deviceId)
    }
}
