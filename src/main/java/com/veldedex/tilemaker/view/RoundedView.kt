/*
 * A FrameLayout that paints its own rounded-rectangle card: a fill with an optional drop shadow, a
 * border stroke, then its children clipped to the same shape. Style attributes set the properties
 * in init, and the radius property rebuilds the path whenever it is assigned. onSizeChanged
 * rebuilds it too, because the rectangle depends on width, height and padding.
 */
package com.veldedex.tilemaker.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.widget.FrameLayout

import com.veldedex.tilemaker.R
import com.veldedex.tilemaker.shapegraph.ViewUpdateDelegate

/**
 * Custom view that clip's it's children with a round rect and draws it's background color automatically
 */
open class RoundedView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    /**
     * Corner radius
     */
    var radius: Float by ViewUpdateDelegate(1f) {
        createClip()
    }

    /**
     * Fill color
     */
    var color: Int by ViewUpdateDelegate(0)

    /**
     * Border color
     */
    var borderColor: Int by ViewUpdateDelegate(0)

    /**
     * Border width
     */
    var borderRadius: Float by ViewUpdateDelegate(0f)

    /**
     * Shadow radius
     */
    var shadow: Float by ViewUpdateDelegate(0f) {
    }

    /**
     * Shadow color
     */
    var shadowColor: Int by ViewUpdateDelegate(0)

    private var clippingPath = Path()
    private val paint = Paint().apply {
        isAntiAlias = true
    }

    init {
        // Software rendering lets setShadowLayer act on the filled path, which hardware
        // acceleration ignores on older Android versions.
        setLayerType(LAYER_TYPE_SOFTWARE, null)
        // FrameLayout skips draw by default, and without this the card body would never be
        // painted.
        setWillNotDraw(false)

        val array = context.obtainStyledAttributes(attrs, R.styleable.RoundedView)
        borderColor = array.getColor(R.styleable.RoundedView_borderColor, 0)
        borderRadius = array.getDimension(R.styleable.RoundedView_borderRadius, 0f)
        color = array.getColor(R.styleable.RoundedView_fillColor, 0)
        // Assigning radius runs createClip, but width and height are still 0 here, so the real
        // path comes from onSizeChanged.
        radius = array.getDimension(R.styleable.RoundedView_radius, 0f)
        shadow = array.getDimension(R.styleable.RoundedView_shadow, 0f)
        shadowColor = array.getColor(R.styleable.RoundedView_shadowColor, 0)
        array.recycle()
    }

    override fun draw(canvas: Canvas) {
        if (shadow > 0f) {
            // The shadow sits below the shape by half its blur radius, so a shadow of 8 px gives a
            // 4 px downward offset.
            paint.setShadowLayer(shadow, 0f, shadow / 2, shadowColor)
        } else {
            paint.clearShadowLayer()
        }

        canvas.save()
        // Fill
        paint.apply {
            color = this@RoundedView.color
            style = Paint.Style.FILL
        }
        canvas.drawPath(clippingPath, paint)
        // Stroke
        paint.apply {
            // The shadow is cleared so the border does not cast a second one over the fill.
            clearShadowLayer()
            color = borderColor
            strokeWidth = borderRadius
            style = Paint.Style.STROKE
            strokeJoin = Paint.Join.BEVEL
        }
        canvas.drawPath(clippingPath, paint)
        // Clip
        canvas.clipPath(clippingPath)
        // Draw children last
        super.draw(canvas)
        canvas.restore()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        createClip()
    }

    private fun createClip() {
        // The rectangle is inset by padding, which leaves space around it for the shadow and
        // stroke; a 100x60 view with 8 px padding gives a path from 8,8 to 92,52.
        clippingPath.set(Path())
        clippingPath.addRoundRect(
            RectF(
                paddingLeft * 1f,
                paddingTop * 1f,
                width * 1f - paddingRight,
                height * 1f - paddingBottom
            ), radius, radius, Path.Direction.CW
        )
        postInvalidate()
    }
}
