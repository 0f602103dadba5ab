/*
 * Draws a blurred copy of the activity content behind itself, tinted and cut to a rounded
 * rectangle. On attach it connects the blur to the activity's content view. Every draw clips to
 * clippingPath, paints the tint, then lets the superclass draw the blur inside that clip. The path
 * is rebuilt from width and height on each size change, so it is empty until the first layout.
 */
package com.veldedex.tilemaker.view

import android.app.Activity
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup

import com.veldedex.tilemaker.R
import com.veldedex.tilemaker.shapegraph.dp

import eightbitlab.com.blurview.BlurView
import eightbitlab.com.blurview.RenderScriptBlur

/**
 * [BlurView] with a round mask, good for cards.
 */
class RoundedBlurView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : BlurView(context, attrs, defStyleAttr) {

    /**
     * Value is in dp
     */
    private var radius = dp(1f)
        set(value) {
            // Stored in pixels. The initializer skips this setter, so it converts its 1 dp itself.
            field = dp(value)
            createClip()
        }

    private val tint: Int
    private val paint = Paint()
    private var clippingPath = Path()

    init {
        setLayerType(LAYER_TYPE_HARDWARE, null)

        val array = context.obtainStyledAttributes(attrs, R.styleable.RoundedBlurView)
        // A missing tint attribute gives 0, a fully transparent fill.
        tint = array.getColor(R.styleable.RoundedBlurView_tint, 0)
        array.recycle()
    }

    override fun draw(canvas: Canvas) {
        canvas.save()
        // Clipping before both the tint fill and super.draw keeps the tint and the blur inside the
        // rounded corners, and restore removes the clip for later drawing.
        canvas.clipPath(clippingPath)
        paint.color = tint
        canvas.drawPaint(paint)
        super.draw(canvas)
        canvas.restore()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        createClip()
    }

    private fun createClip() {
        // Resetting to an empty path first keeps repeated size changes from stacking rectangles.
        clippingPath.set(Path())
        clippingPath.addRoundRect(RectF(0f, 0f, width * 1f, height * 1f), radius, radius, Path.Direction.CW)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Only an Activity context gives a window here, so other contexts leave the blur
        // unconfigured.
        if (context is Activity) {
            (context as Activity).window.decorView.apply {
                val rootView = findViewById<View>(android.R.id.content) as ViewGroup
                val windowBackground = background
                setupWith(rootView)
                    .windowBackground(windowBackground)
                    .blurAlgorithm(RenderScriptBlur(this@RoundedBlurView.context))
                    .blurRadius(20f)
            }
        }
    }
}
