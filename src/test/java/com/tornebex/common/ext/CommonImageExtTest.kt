/*
 * Exercises the image extension functions against a real PNG written to the app's cache directory.
 * loadImage into an ImageView and getBitmap both report through asynchronous callbacks. waitFor
 * therefore pumps the main looper until the callback's latch drops or ten seconds pass.
 * viewToBitmap followed by saveBitmap writes a JPEG of a coloured view.
 */
package com.tornebex.common.ext

import android.graphics.Bitmap
import android.graphics.Color
import android.os.Looper
import android.widget.ImageView
import com.blankj.utilcode.util.Utils
import com.tiamosu.fly.http.imageloader.getImgCtxWrap
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class CommonImageExtTest {

    private fun png(): File {
        // The 20x10 size differs from the view's 40x20 layout, so the decoded width below shows
        // the source size was kept.
        val bitmap = Bitmap.createBitmap(20, 10, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }
        return File(Utils.getApp().cacheDir, "red.png").apply { outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) } }
    }

    private fun waitFor(latch: CountDownLatch) {
        val end = System.currentTimeMillis() + 10_000
        // Callbacks may be posted to the main looper, which Robolectric runs only when idled, so
        // each round idles and then waits briefly.
        while (latch.count > 0 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            latch.await(20, TimeUnit.MILLISECONDS)
        }
        // If the ten seconds run out, the callback never fired and this fails.
        assertEquals(0, latch.count)
    }

    @Test
    fun loadsIntoImageViewAndAsBitmap() {
        val file = png()
        val view = ImageView(Utils.getApp()).apply { layout(0, 0, 40, 20) }
        val shown = CountDownLatch(1)
        view.loadImage(file) { onSuccess { shown.countDown() } }
        waitFor(shown)
        // One more idle runs any main-looper work posted after the success callback, before the
        // drawable is checked.
        shadowOf(Looper.getMainLooper()).idle()
        assertNotNull(view.drawable)

        var width = 0
        val decoded = CountDownLatch(1)
        file.getBitmap(getImgCtxWrap(Utils.getApp())) { onSuccess { width = it.width; decoded.countDown() } }
        waitFor(decoded)
        // The width is 20, the source PNG's width, and not the 40 pixels the ImageView was laid
        // out with.
        assertEquals(20, width)
    }

    @Test
    fun viewSavedAsJpeg() {
        val view = ImageView(Utils.getApp()).apply { setBackgroundColor(Color.BLUE) }
        val path = view.viewToBitmap()!!.saveBitmap(fileName = "shot.jpg")
        // saveBitmap returns a path, and the file written there must not be empty.
        assertTrue(File(path!!).length() > 0)
    }
}
