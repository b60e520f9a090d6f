package com.pelritec.shiguang.zxing.activity

import android.app.Activity
import android.hardware.Camera
import android.view.SurfaceView
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import com.pelritec.shiguang.R
import com.pelritec.shiguang.Screens
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The scanner: the camera's preview frame holding a QR code is decoded and returned as the screen's result. */
@RunWith(RobolectricTestRunner::class)
class CaptureActivityTest {

    @Test
    fun frameWithQrCodeIsReturnedAsResult() {
        val text = "https://api.invite-host.example/invite/#/?gameKey=com.pelritec.shiguang&userId=1001"
        val controller = Robolectric.buildActivity(CaptureActivity::class.java).setup()
        val activity = controller.get()
        // The system reports the preview surface; the camera opens on it and the scan starts.
        activity.surfaceCreated(activity.findViewById<SurfaceView>(R.id.capture_preview_view).holder)
        val camera = activity.cameraManager.javaClass.getDeclaredField("camera")
            .apply { isAccessible = true }.get(activity.cameraManager) as Camera
        val size = camera.parameters.previewSize
        val frame = activity.cameraManager.framingRectInPreview

        // The camera delivers one frame (its luminance plane) with the code inside the framing square.
        val side = minOf(frame.width(), frame.height()) * 3 / 4
        val code = QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, side, side)
        val data = ByteArray(size.width * size.height * 3 / 2) { 0xFF.toByte() }
        val left = frame.centerX() - side / 2
        val top = frame.centerY() - side / 2
        for (y in 0 until side) for (x in 0 until side) {
            if (code[x, y]) data[(top + y) * size.width + left + x] = 0
        }
        shadowOf(camera).invokePreviewCallback(data)

        assertTrue(Screens.until { activity.isFinishing })
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals(text, shadowOf(activity).resultIntent.getStringExtra(CaptureActivity.RESULT_KEY))
        // Pausing stops the decode thread and the inactivity timer that the scan started.
        controller.pause()
    }

    @Test
    fun cameraReopensOnResumeWhileTheSurfaceStays() {
        val controller = Robolectric.buildActivity(CaptureActivity::class.java).setup()
        val activity = controller.get()
        val holder = activity.findViewById<SurfaceView>(R.id.capture_preview_view).holder
        activity.surfaceCreated(holder)
        activity.surfaceChanged(holder, 0, 480, 640)
        controller.pause()
        assertTrue(!activity.cameraManager.OooO0o())
        controller.resume()
        assertTrue(activity.cameraManager.OooO0o())
        controller.pause()
    }
}
