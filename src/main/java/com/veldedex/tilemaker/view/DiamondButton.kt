/*
 * A diamond-shaped button that builds its outline from the view size and its press offset, then
 * lets OrangeButton paint it. calculateShapes rebuilds the face and the two lower edge paths,
 * places the icon and sets fontSize, then calls the base to copy the text settings into the paint.
 * Draw recalculates the shapes first, so the face slides down as the press animation advances. A
 * press starts only when a down touch lands inside the diamond, and up or cancel ends it.
 */
package com.veldedex.tilemaker.view

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.MotionEvent
import kotlin.math.abs

class DiamondButton @JvmOverloads constructor(context: Context,
                     attributeSet: AttributeSet? = null,
                     style: Int = -1) : OrangeButton(context, attributeSet, style) {

    override val translateX = false
    /**
     * Edge thickness: 10dp in pixels (20px at density 2); half of it is the side margin and all of
     * it is the vertical thickness of the lower edges.
     */
    private val inset = 10f * resources.displayMetrics.density
    override val translateY = true

    /**
     * Baseline sits at 65% of the height; textLeft is the horizontal centre, which matches the
     * paint only when the base sets CENTER alignment.
     */
    override val textTop: Float get() = height * .65f
    override val textLeft: Float get() = width / 2f

    override fun onSizeChanged(width: Int, height: Int, oldWidth: Int, oldHeight: Int) = calculateShapes()
    override fun calculateShapes() {

        face.reset()
        // All four face vertices move down by pressOffset, while the edges' bottom points stay
        // fixed at height, so the edges get thinner as the face sinks; with height 100 and inset
        // 20 the unpressed face spans y 0 to 80.
        face.moveTo(width / 2f, pressOffset)
        face.lineTo(width - inset / 2f, (height - inset) / 2f + pressOffset)
        face.lineTo(width / 2f, height - inset + pressOffset)
        face.lineTo(inset / 2f, (height - inset) / 2f + pressOffset)
        face.close()

        darkEdge.reset()
        darkEdge.moveTo(width - inset / 2f, (height - inset) / 2f + pressOffset)
        darkEdge.lineTo(width - inset / 2f, + (height - inset) / 2f + inset)
        darkEdge.lineTo(width / 2f, height * 1f)
        darkEdge.lineTo(width / 2f, height * 1f - inset + pressOffset)
        darkEdge.close()

        lightEdge.reset()
        lightEdge.moveTo(inset / 2f, (height - inset) / 2f + pressOffset)
        lightEdge.lineTo(inset / 2f, (height - inset) / 2f + inset)
        lightEdge.lineTo(width / 2f, height * 1f)
        lightEdge.lineTo(width / 2f, height * 1f - inset + pressOffset)
        lightEdge.close()

        icon?.let {
            // Keeps the icon's proportions: it is a quarter of the view height tall, centred
            // horizontally, between 25% and 50% of the height.
            val aspectRatio = 1f * it.intrinsicWidth / (1f * it.intrinsicHeight)
            val targetHeight = .25f * height
            val targetWidth = targetHeight * aspectRatio
            val left = (width - targetWidth) / 2f
            it.setBounds(left.toInt(), (height * .25).toInt(), (left + targetWidth).toInt(), (height * .5).toInt())
        }

        // Replaces any attribute font size on every recalculation, so the base onMeasure uses this
        // value from then on.
        fontSize = height / 10f
        super.calculateShapes()
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val result: Boolean
        when (event.action) {
            MotionEvent.ACTION_CANCEL -> onRelease(false)
            MotionEvent.ACTION_UP -> onRelease(true)
            MotionEvent.ACTION_OUTSIDE -> return false
            MotionEvent.ACTION_DOWN -> {
                // Only accept touches that land inside the diamond shape
                result = abs(((event.x / width) - .5)) + abs((event.y / height) - .5) < .5
                if (result) onClick()
                return result
            }
            else -> {}
        }
        // Other actions, and cancel or up after their release, fall through to View's default
        // handling.
        return super.onTouchEvent(event)
    }

    override fun draw(canvas: Canvas) {
        calculateShapes()
        super.draw(canvas)
    }
}
