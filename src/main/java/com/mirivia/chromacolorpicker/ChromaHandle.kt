/*
 * Draws a round handle: a filled circle in the current color over a cached bitmap holding a white
 * ring with a soft drop shadow. The bitmap is built at twice the view's size on each size change,
 * and again when shadowOffset changes after that. draw stretches it over a rect reaching half a
 * size past each edge, so the ring and shadow spill outside the view.
 */
package com.mirivia.chromacolorpicker

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View

/**
 * View element which displays a colored fillet with a white edge and a grey drop shadow
 *
 * @param context View context
 * @param attrs [AttributeSet] style definitions
 */
open class ChromaHandle @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : View(context, attrs, defStyleAttr) {
    /**
     * Null until the first size change; while null, draw paints only the colored circle.
     */
    private var cache: Bitmap? = null
    private val paint = Paint()

    var shadowOffset: CompatSize? = null
        set(value) {
            field = value
            if (cache != null) updateImage()
            this@ChromaHandle.postInvalidate()
        }

    var color: Color = Color.BLACK
        set(value) {
            field = value
            this@ChromaHandle.postInvalidate()
        }

    init {
        paint.isAntiAlias = true
    }

    override fun draw(canvas: Canvas) {
        super.draw(canvas)
        val img = cache
        if (img != null)  {
            val src = Rect(0,0,img.width, img.height)
            // The bitmap is 2w by 2h and centered on the view: for a 40x40 handle, dest runs from
            // -20 to 60 on each axis, one bitmap pixel per view pixel.
            val dest = Rect((-width * 0.5f).toInt(), (-height * 0.5f).toInt(), (width * 1.5f).toInt(), (height * 1.5f).toInt())
            canvas.drawBitmap(img, src, dest, paint)
        }

        paint.style = Paint.Style.FILL
        paint.color = color.uint
        canvas.drawCircle(width/2f, height/2f, minOf(width, height)/2f, paint)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // The image is built here, and rebuilt when shadowOffset changes after that.
        updateImage()
    }

    private fun updateImage() {
        cache = Bitmap.createBitmap((width*2), (height*2), Bitmap.Config.ARGB_8888)
        cache?.let {  image ->
            val canvas = Canvas(image)
            paint.style = Paint.Style.STROKE
            paint.strokeWidth = (width / dp(3.5f))
            paint.color = Color.WHITE.uint

            paint.setShadowLayer(dp(3f), (shadowOffset?.width?.toFloat() ?: 0f), (shadowOffset?.height?.toFloat() ?: 0f), 0x4C000000)

            // The radius adds half the stroke, so the white band sits just outside the colored
            // circle that draw paints.
            canvas.drawCircle(1f*width, 1f*height, (minOf(width, height)/2f + paint.strokeWidth/2), paint)
            paint.clearShadowLayer()
        }
    }
}
