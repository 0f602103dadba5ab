package com.veldedex.tilemaker.shapegraph

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File

@RunWith(RobolectricTestRunner::class)
class FloodFillTest {

    private val green = 0xff00ff00.toInt()
    private val blue = 0xff0000ff.toInt()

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

    @Test
    fun tapInFillModeFillsTheRegionAndItsCopiesWithUndoAndRedo() {
        val view = GraphView(RuntimeEnvironment.getApplication())
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), 0)
        view.layout(0, 0, 1080, 1080)
        view.shapeGraph.addCircle(Anchor(0.5, 0.0), 0.25)
        view.mode = Mode.Fill
        view.recalculateFills()
        view.color = Color(blue)
        val fills = mutableListOf<Int>()
        view.onFillListener = { _, _, color -> fills += color }

        // Graph (0.5, 0), the centre of the circle; its copy turned by 90 degrees is at (0, 0.5).
        tap(view, 810f, 540f)
        var picture = picture(view)
        File("target/graph-fill.png").outputStream().use { picture.compress(Bitmap.CompressFormat.PNG, 100, it) }
        assertEquals(listOf(blue), fills)
        assertEquals(blue, picture.getPixel(810, 540))
        assertEquals(blue, picture.getPixel(540, 810))
        assertNotEquals(blue, picture.getPixel(540, 540))

        // Graph (0.75, 0) lies on the circle's outline.
        tap(view, 945f, 540f)
        assertEquals(1, fills.size)

        view.undo()
        assertNotEquals(blue, picture(view).getPixel(810, 540))
        assertTrue(view.canRedo)
        view.redo()
        picture = picture(view)
        assertEquals(blue, picture.getPixel(540, 810))
        assertTrue(view.canUndo)
    }

    private fun tap(view: View, x: Float, y: Float) {
        val time = SystemClock.uptimeMillis()
        view.onTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0))
        view.onTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, x, y, 0))
    }

    private fun picture(view: View) = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        .also { view.draw(Canvas(it)) }
}
