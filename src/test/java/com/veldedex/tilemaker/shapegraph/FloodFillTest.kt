package com.veldedex.tilemaker.shapegraph

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FloodFillTest {

    private val green = 0xff00ff00.toInt()

    @Test
    fun nativeFillColoursTheRegionInsideARingOnly() {
        val bitmap = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888)
        bitmap.eraseColor(0xffffffff.toInt())
        Canvas(bitmap).drawCircle(50f, 50f, 30f, Paint().apply {
            color = 0xff000000.toInt(); style = Paint.Style.STROKE; strokeWidth = 3f
        })
        // The second seed lies outside the bitmap and is skipped.
        FloodFill(bitmap, green).apply { addPoint(50, 50); addPoint(-5, 200); run() }

        assertEquals(green, bitmap.getPixel(50, 50))
        assertEquals(green, bitmap.getPixel(30, 50))
        assertEquals(0xffffffff.toInt(), bitmap.getPixel(2, 2))
        assertEquals(0xffffffff.toInt(), bitmap.getPixel(50, 85))
        assertEquals(0xff000000L, FloodFill.getColorAt(bitmap, 20, 50))
    }
}
