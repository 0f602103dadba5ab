package com.veldedex.tilemaker

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import com.mirivia.chromacolorpicker.ChromaColorPicker
import com.veldedex.tilemaker.activity.MainActivity
import com.veldedex.tilemaker.activity.picture
import com.veldedex.tilemaker.activity.savePicture
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Presses the picker at one point, moves to another and lets go there. */
fun ChromaColorPicker.drag(fromX: Float, fromY: Float, toX: Float, toY: Float) {
    val time = SystemClock.uptimeMillis()
    listOf(MotionEvent.ACTION_DOWN to (fromX to fromY), MotionEvent.ACTION_MOVE to (toX to toY),
        MotionEvent.ACTION_UP to (toX to toY)).forEach { (action, at) ->
        dispatchTouchEvent(MotionEvent.obtain(time, time, action, at.first, at.second, 0))
    }
}

@RunWith(RobolectricTestRunner::class)
class ColorPickerDialogTest {

    private val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    private val picked = mutableListOf<Int>()

    private fun open(): ColorPickerDialog = ColorPickerDialog(activity) { picked += it }.also {
        it.show()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun dragHueAndShadeThenOkReturnsTheColourAndTheNextDialogStartsThere() {
        ColorPickerDialog.lastColor = android.graphics.Color.RED
        ColorPickerDialog.lastIntensity = 0.5f
        val dialog = open()
        val picker = dialog.findViewById<ChromaColorPicker>(R.id.colorPicker)
        val (slider, handle) = picker.getChildAt(0) to picker.getChildAt(1)
        assertEquals(android.graphics.Color.RED, picker.color)

        // The handle starts at the right of the ring; dragged to straight below the centre, the
        // picker redraws its centre swatch.
        shadowOf(picker).clearWasInvalidated()
        picker.drag((handle.left + handle.right) / 2f, (handle.top + handle.bottom) / 2f, picker.width / 2f, picker.height - 1f)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(90f, picker.hue, 0.01f)
        assertTrue(shadowOf(picker).wasInvalidated())
        // The knob travels between half its height from either end; a quarter along, it stays
        // under the finger.
        val quarter = slider.left + slider.height / 2f + (slider.width - slider.height) / 4f
        picker.drag(slider.left + slider.width / 2f, (slider.top + slider.bottom) / 2f, quarter, (slider.top + slider.bottom) / 2f)
        assertEquals(0.25f, picker.intensity, 0.01f)
        val chosen = picker.color
        assertNotEquals(android.graphics.Color.RED, chosen)

        // With a background of its own the picker still shows the swatch and, 15 px in from the
        // handle's half, the ring of colours.
        picker.setBackgroundColor(android.graphics.Color.WHITE)
        dialog.window!!.decorView.savePicture("color-picker-dialog")
        val shown = picker.picture()
        assertEquals(chosen, shown.getPixel(picker.width / 2, picker.height / 2))
        val ringLeft = (picker.width * 0.05f + 15.5f).toInt()
        val hsv = FloatArray(3).also { android.graphics.Color.colorToHSV(shown.getPixel(ringLeft, picker.height / 2), it) }
        assertTrue(hsv[1] > 0.8f)

        dialog.findViewById<View>(R.id.okButton).performClick()
        assertEquals(listOf(chosen), picked)
        assertFalse(dialog.isShowing)

        // Reopens at the last colour and intensity; pure black comes back as 0xFF010101.
        val next = open()
        val nextPicker = next.findViewById<ChromaColorPicker>(R.id.colorPicker)
        assertEquals(90f, nextPicker.hue, 1f)
        assertEquals(0.25f, nextPicker.intensity)
        nextPicker.intensity = 0f
        next.findViewById<View>(R.id.okButton).performClick()
        assertEquals(0xFF010101.toInt(), picked.last())
    }

    @Test
    fun cancelReturnsNothing() {
        val dialog = open()
        dialog.findViewById<View>(R.id.cancelButton).performClick()
        assertFalse(dialog.isShowing)
        assertEquals(emptyList<Int>(), picked)
    }
}
