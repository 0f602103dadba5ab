/*
 * An image button that draws its own icon, a centered label and a bottom highlight shape whose
 * height follows a time value between 0 and 1. setSelected and setEnabled assign time and opacity.
 * Each draw then recomputes the path, text baseline and icon bounds from the current values, and
 * it keeps posting redraws while either value lies strictly between 0 and 1. The icon is held in a
 * field rather than passed to the superclass, and onMeasure sizes the view from it.
 */
package com.veldedex.tilemaker.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatImageButton

import com.veldedex.tilemaker.R
import com.veldedex.tilemaker.util.Interpolated

/**
 * Icon button with a label that raises a highlight bar when selected
 */
class SelectableButton @JvmOverloads constructor(
    context: Context,
    attr: AttributeSet? = null,
    style: Int = 0
) :
    AppCompatImageButton(context, attr, style) {
    private var time by Interpolated(0.0f, 150, Interpolated.LINEAR)
    private var opacity by Interpolated(1.0f, 150, Interpolated.LINEAR)
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val highlightPath = Path()
    /**
     * This is 6 dp in pixels, so at density 2 the bar unit is 12 px.
     */
    private val barHeight = resources.displayMetrics.density * 6f

    private var foregroundColor: Int = 0
    private var textColor: Int = 0
    private var textPosition: Float = 0f
    private var text: String? = null
    private var icon: Drawable? = null

    private var fontSize: Float
        get() = paint.textSize
        set(value) {
            paint.textSize = value
        }

    fun setTypeface(tf: Typeface) {
        paint.typeface = tf
        invalidate()
    }

    init {
        val array = context.obtainStyledAttributes(attr, R.styleable.SelectableButton)
        foregroundColor = array.getColor(R.styleable.SelectableButton_foregroundColor, 0)
        textColor = array.getColor(R.styleable.SelectableButton_textColor, 0)
        fontSize = array.getDimension(R.styleable.SelectableButton_fontSize, 0f)
        text = array.getString(R.styleable.SelectableButton_text)
        array.recycle()

        paint.textAlign = Paint.Align.CENTER
    }

    private fun updateDrawables() {
        val time = time

        highlightPath.reset()
        highlightPath.apply {
            // With barHeight 12 at time 0, the edges sit at height + 12 and the peak at height, so
            // the shape is hidden below the view. At time 1 the edges rise to height - 12 and the
            // mid-width peak rises to height - 36.
            moveTo(0f, height - barHeight * (time * 2 - 1))
            lineTo(width * 0.3f, height - barHeight * (time * 2 - 1))
            lineTo(width * 0.5f, height - barHeight * 1.5f * (time * 2))
            lineTo(width * 0.7f, height - barHeight * (time * 2 - 1))
            lineTo(width * 1.0f, height - barHeight * (time * 2 - 1))
            lineTo(width * 1.0f, height * 1.0f)
            lineTo(0f, height * 1.0f)
            close()
        }

        // The icon and label slide down by up to two bar heights while unselected: with barHeight
        // 12 the offset is 24 px at time 0 and 0 at time 1.
        val offset = (barHeight * 2 * (1f - time)).toInt()
        textPosition = height - barHeight * 3 - fontSize * 0.5f + offset

        icon?.apply {
            val target = (width - intrinsicWidth) / 2
            setBounds(target, offset, target + intrinsicWidth, offset + intrinsicHeight)
        }
    }

    override fun draw(canvas: Canvas) {
        super.draw(canvas)
        // Disabled views fade to 20% rather than vanishing: opacity 0 gives alpha 0.2, about 51 of
        // 255.
        val alpha = 0.2f + opacity * 0.8f

        updateDrawables()

        // Draw shapes
        paint.color = foregroundColor
        canvas.drawPath(highlightPath, paint)

        // Draw text
        text?.apply {
            paint.color = textColor
            paint.alpha = (alpha * 255).toInt()
            canvas.drawText(this, width / 2f, textPosition, paint)
        }

        // Draw icon
        icon?.apply {
            // The icon takes whatever alpha the paint holds, which is the label's alpha when text
            // is set and otherwise the alpha of foregroundColor.
            this.alpha = paint.alpha
        }
        icon?.draw(canvas)

        if (time != 1f && time != 0f) {
            postInvalidate()
        }
        if (opacity != 1f && opacity != 0f) {
            postInvalidate()
        }
    }

    override fun setImageDrawable(drawable: Drawable?) {
        icon = drawable
        requestLayout()
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        opacity = if (enabled) 1f else 0f
        postInvalidate()
    }

    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)
        // Set time target
        time = if (selected) 1f else 0f
        postInvalidate()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The height stacks three bar heights, the icon and 1.5 lines of text, so 36 + 48 + 36 =
        // 120 px for barHeight 12, a 48 px icon and a 24 px font.
        val requestedHeight = barHeight * 3 + (icon?.intrinsicHeight ?: 0) + fontSize * 1.5f
        setMeasuredDimension(
            resolveSize(MeasureSpec.getSize(widthMeasureSpec), widthMeasureSpec),
            resolveSize(requestedHeight.toInt(), heightMeasureSpec)
        )
    }
}
