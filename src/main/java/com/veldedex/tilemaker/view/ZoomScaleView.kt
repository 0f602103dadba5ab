/*
 * Wraps a gesture frame layout so that it takes every touch event, hands each one to its children
 * first and then to the pan and zoom controller, which is capped at 3x zoom. Turning zoom off also
 * turns off double tap and animates back to the unzoomed state at the origin.
 */
package com.veldedex.tilemaker.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import com.alexvasilkov.gestures.GestureController
import com.alexvasilkov.gestures.State
import com.alexvasilkov.gestures.views.GestureFrameLayout
import org.jetbrains.anko.childrenSequence

class ZoomScaleView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    GestureFrameLayout(context, attrs, defStyleAttr) {

    init {
        controller.settings.apply {
            setMaxZoom(3f)
        }
    }

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        // Claiming every event here means children only see touches through the forwarding in
        // onTouchEvent.
        return true
    }

    fun setGestureController(value: GestureController.OnGestureListener?) {
        controller.setOnGesturesListener(value)
    }


    fun getGestureController(): GestureController.OnGestureListener? = null

    var zoomEnabled: Boolean
        get() = controller.settings.isZoomEnabled
        set(value) {
            controller.settings.setZoomEnabled(value)
            controller.settings.setDoubleTapEnabled(value)
            if(!value){
                reset()
            }
        }
    fun reset(){
        // Target state is x 0, y 0, zoom 1 and rotation 0.
        controller.animateStateTo(createState(0f, 0f, 1f, 0f))
    }

    private fun createState(x: Float, y: Float, zoom: Float, rotation: Float): State {
        val state = State()
        state.set(x, y, zoom, rotation)
        return state
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Children get each event, moved to their own position and passed down to their own
        // views, before the gesture controller does, and their return values are ignored.
        childrenSequence().forEach {
            event.offsetLocation(-it.left.toFloat(), -it.top.toFloat())
            it.dispatchTouchEvent(event)
            // The shift is undone so the next child and the controller get the original
            // coordinates.
            event.offsetLocation(it.left.toFloat(), it.top.toFloat())
        }
        return super.onTouchEvent(event)
    }
}
