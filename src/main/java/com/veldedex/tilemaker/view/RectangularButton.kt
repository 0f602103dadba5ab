/*
 * A rectangular raised button: the face is inset by depth from the right and bottom, and the dark
 * right edge and light bottom edge fill out to the view bounds. Pressing moves the face by
 * pressOffset on both axes, and the base shifts the icon and text to match. A down touch anywhere
 * starts a press, up releases it and clicks, and cancel releases it without a click.
 */
package com.veldedex.tilemaker.view

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.MotionEvent

class RectangularButton @JvmOverloads constructor(context: Context,
                         attributeSet: AttributeSet? = null,
                         style: Int = -1) : OrangeButton(context, attributeSet, style) {

    override val translateX = true
    override val translateY = true
    /**
     * The baseline is one font size below the top padding.
     */
    override val textTop: Float get() = paddingTop + fontSize
    override val textLeft: Float get() {
        // When centred, the text centre moves right by half the icon width to make room for the
        // icon on its left; otherwise the text starts at the left padding.
        return if (centered) width / 2f + (icon?.intrinsicWidth ?: 0) / 2f else paddingLeft.toFloat()
    }

    override fun calculateShapes() {
        // The base runs first so the paint has the current text size before measureText below.
        super.calculateShapes()

        face.reset()
        // With width 200, height 60 and depth 8, fully pressed (offset 4), the face runs from
        // (4,4) to (196,56).
        face.moveTo(0f + pressOffset, 0f + pressOffset)
        face.lineTo(width - depth + pressOffset, 0f + pressOffset)
        face.lineTo(width - depth + pressOffset, height - depth + pressOffset)
        face.lineTo(0f + pressOffset, height - depth + pressOffset)
        face.close()

        darkEdge.reset()
        darkEdge.moveTo(width - depth + pressOffset, 0f + pressOffset)
        // The outer corners stay fixed at the view's right side, so the edge narrows as the face
        // moves toward it.
        darkEdge.lineTo(width * 1f, depth)
        darkEdge.lineTo(width * 1f, height * 1f)
        darkEdge.lineTo(width - depth + pressOffset, height - depth + pressOffset)
        darkEdge.close()

        lightEdge.reset()
        lightEdge.moveTo(0f + pressOffset, height - depth + pressOffset)
        lightEdge.lineTo(depth, height * 1f)
        lightEdge.lineTo(width * 1f, height * 1f)
        lightEdge.lineTo(width - depth + pressOffset, height - depth + pressOffset)
        lightEdge.close()

        icon?.also {
            if (!centered) {
                // Left-aligned text: the icon is right-aligned inside the right padding and depth,
                // centred vertically in the face height.
                val iconX = (width  - paddingRight - depth).toInt()
                it.setBounds(iconX - it.intrinsicWidth, (height - depth).toInt() / 2 - it.intrinsicHeight / 2,
                        iconX, (height - depth).toInt() / 2 + it.intrinsicHeight / 2)
            } else {
                val text = text ?: ""
                val textWidth = paint.measureText(text)
                // Centred text: the icon's right side sits 2 * depth to the left of where centred
                // text of that width would begin.
                val startX = (width / 2).toFloat() - depth * 2 - textWidth / 2f
                val iconX = startX.toInt()
                it.setBounds(iconX - it.intrinsicWidth, (height - depth).toInt() / 2 - it.intrinsicHeight / 2,
                        iconX, (height - depth).toInt() / 2 + it.intrinsicHeight / 2)
            }
        }
    }

    override fun draw(canvas: Canvas) = super.draw(canvas)

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_UP -> onRelease(true)
            // Returning true on down keeps the up and cancel events coming to this view.
            MotionEvent.ACTION_DOWN -> { onClick(); return true }
            MotionEvent.ACTION_CANCEL -> onRelease(false)
            else -> {}
        }
        return super.onTouchEvent(event)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int)
            = setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), (paddingTop + paddingBottom + fontSize + depth).toInt())
}
