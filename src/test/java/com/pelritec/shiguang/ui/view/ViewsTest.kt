package com.pelritec.shiguang.ui.view

import android.widget.LinearLayout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The app's own widgets: the ad image row (nothing in the app builds it yet). */
@RunWith(RobolectricTestRunner::class)
class ViewsTest {

    @Test
    fun adImageRowSharesTheWidthAtTheImagesRatio() {
        val row = MutiImageView(RuntimeEnvironment.getApplication())
        val width = row.resources.displayMetrics.widthPixels
        row.setImages(listOf("a", "b", "c"), 1280, 720)
        assertEquals(3, row.childCount)
        val params = row.getChildAt(2).layoutParams as LinearLayout.LayoutParams
        assertEquals(1f, params.weight)
        assertEquals(width * 720 / 3 / 1280, params.height)
        // Without a size the row keeps the default 600:1024 share.
        row.setImages(listOf("a", "b"), 0, 0)
        assertEquals(2, row.childCount)
        assertEquals(width * 600 / 2 / 1024, row.getChildAt(0).layoutParams.height)
    }
}
