package com.veldedex.tilemaker.activity

import android.app.Dialog
import android.graphics.Bitmap
import android.graphics.Matrix
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import com.veldedex.tilemaker.R
import com.veldedex.tilemaker.databinding.ActivityCreateBinding
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import java.time.Duration
import kotlin.math.min

/**
 * Starts the editor and works it as a user does: taps its views, drags on the tile, and takes
 * pictures of what it shows.
 */
class EditorRobot(val controller: ActivityController<EditorActivity> = Robolectric.buildActivity(EditorActivity::class.java).setup()) {
    companion object {
        init {
            // An activity's context is tied to its display, as on a device; the gesture layer
            // over the tile asks it for the display size.
            System.setProperty("robolectric.createActivityContexts", "true")
        }
    }

    val activity: EditorActivity get() = controller.get()
    val binding: ActivityCreateBinding get() = DataBindingUtil.findBinding(activity.findViewById(R.id.frameLayout))!!
    val graphView get() = binding.graphView
    val shapes get() = graphView.shapeGraph.shapes.size
    val dialog: Dialog? get() = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }
    val viewModel get() = binding.viewModel!!

    /** Answers the prompt on top and tells its message. */
    fun answer(button: Int): String {
        val prompt = dialog as AlertDialog
        val message = prompt.findViewById<TextView>(android.R.id.message)!!.text.toString()
        prompt.getButton(button).performClick()
        idle()
        return message
    }

    /**
     * Lets the main thread run what is due and the screen show a frame: the window is drawn, as
     * a device draws it after an invalidate (the host draws no frames by itself).
     */
    fun idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(40))
        picture(activity.window.decorView)
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Presses the only button of the dialog on top (the tutorial's "Got it"). */
    fun closeTutorial() {
        buttons(dialog!!.window!!.decorView).single().performClick()
        idle()
    }

    /** Taps a view the user can see and use. */
    fun tap(view: View) {
        check(view.isShown && view.isEnabled) { "$view cannot be tapped" }
        view.performClick()
        idle()
    }

    /** Drags across the screen from one point of the tile to another, in tile units (-1..1 across the tile, 0 at its centre). */
    fun drag(fromX: Double, fromY: Double, toX: Double, toY: Double) {
        press(fromX, fromY)
        (1..4).forEach { move(fromX + (toX - fromX) * it / 4, fromY + (toY - fromY) * it / 4) }
        release(toX, toY)
    }

    private var downTime = 0L
    fun press(x: Double, y: Double) = touch(MotionEvent.ACTION_DOWN, x, y)
    fun move(x: Double, y: Double) = touch(MotionEvent.ACTION_MOVE, x, y)
    fun release(x: Double, y: Double) = touch(MotionEvent.ACTION_UP, x, y)

    /** Taps the tile at a point in tile units: press and release come at once, as from a quick finger. */
    fun tapTile(x: Double, y: Double) {
        touch(MotionEvent.ACTION_DOWN, x, y, settle = false)
        release(x, y)
    }

    /** Swipes a finger across a view through the window, between fractions of its width at half its height; a tap where they are the same. */
    fun swipe(view: View, fromX: Float = 0.5f, toX: Float = fromX) {
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        val down = SystemClock.uptimeMillis()
        listOf(MotionEvent.ACTION_DOWN to 0f, MotionEvent.ACTION_MOVE to 0.5f, MotionEvent.ACTION_MOVE to 1f, MotionEvent.ACTION_UP to 1f).forEach { (action, t) ->
            val event = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, at[0] + view.width * (fromX + (toX - fromX) * t), at[1] + view.height / 2f, 0)
            activity.dispatchTouchEvent(event)
            event.recycle()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
        }
        idle()
    }

    private fun touch(action: Int, x: Double, y: Double, settle: Boolean = true) {
        if (action == MotionEvent.ACTION_DOWN) downTime = SystemClock.uptimeMillis()
        // The gesture layer places the tile on screen through its matrix.
        val size = min(graphView.width, graphView.height) / 2.0
        val point = floatArrayOf((graphView.width / 2 + x * size).toFloat(), (graphView.height / 2 + y * size).toFloat())
        Matrix().also { binding.scaleView.controller.state.get(it) }.mapPoints(point)
        val at = IntArray(2).also { binding.scaleView.getLocationInWindow(it) }
        val event = MotionEvent.obtain(downTime, SystemClock.uptimeMillis(), action, at[0] + point[0], at[1] + point[1], 0)
        activity.dispatchTouchEvent(event)
        event.recycle()
        if (settle) idle()
    }

    /** What the view shows, drawn into a bitmap of its size. */
    fun picture(view: View = graphView): Bitmap = view.picture()

    /** The colour the tile shows at a point in tile units. */
    fun pixel(x: Double, y: Double, picture: Bitmap = picture()): Int {
        val size = min(graphView.width, graphView.height) / 2.0
        return picture.getPixel((graphView.width / 2 + x * size).toInt(), (graphView.height / 2 + y * size).toInt())
    }

    fun save(name: String) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        activity.window.decorView.savePicture(name)
    }

    private fun buttons(view: View): List<Button> = when (view) {
        is Button -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { buttons(view.getChildAt(it)) }
        else -> listOf()
    }
}
