package com.veldedex.tilemaker.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import com.veldedex.tilemaker.shapegraph.ViewUpdateDelegate
import kotlin.math.max
import kotlin.math.min

class TessellateView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : View(context, attrs, defStyleAttr) {

	var bitmap by ViewUpdateDelegate<Bitmap?>(null)
	/**
	 * Resetting lastTick on toggle keeps idle time out of the first animation step.
	 */
	var tessellate by ViewUpdateDelegate<Boolean>(true) { lastTick = System.currentTimeMillis() }
	var duration = 300
	private var tessellation by ViewUpdateDelegate(0.0)
	private val paint = Paint()

	init {
		setLayerType(View.LAYER_TYPE_HARDWARE, null)
	}


	override fun draw(canvas: Canvas) {
		super.draw(canvas)
		canvas.save()
		canvas.translate(canvas.width.toFloat() / 2, canvas.height.toFloat() / 2)
		// Scale goes from 2x at tessellation 0 down to 1x at 1, so the view zooms out as the grid
		// fades in.
		canvas.scale((2.0 - tessellation).toFloat(), (2.0 - tessellation).toFloat())
		bitmap?.apply {
			// odd number of rows so one row sits on the vertical center
			var rows = (canvas.height.toDouble() / canvas.width * 3).toInt()
			if (rows % 2 == 0) rows++
			val size = canvas.width / 3

			val src = Rect(0, 0, width, height)
			val dst = RectF(-size.toFloat() / 2, -size.toFloat() / 2, size.toFloat() / 2, size.toFloat() / 2)
			paint.alpha = 255
			canvas.drawBitmap(this, src, dst, paint)
			// Grid alpha runs from 64 at tessellation 0 up to a cap of 255, drawn over the centre
			// tile, which is always opaque.
			paint.alpha = min((255 * tessellation).toInt() + 64, 255)
			(0..2).forEach { x ->
				(0 until rows).forEach { y ->
					val xPos = (x - 1.5f)
					// With rows odd, e.g. 5, offsets run -2.5 to 1.5, so the middle row straddles
					// the centre.
					val yPos = (y - rows / 2f)
					dst.set(size * xPos, size * yPos, size * (xPos + 1f), size * (yPos + 1f) * 1f)
					canvas.drawBitmap(this, src, dst, paint)
				}
			}
		}

		if (tessellate && tessellation < 1) {
			// Progress grows by elapsed time over duration: a 16 ms frame at 300 ms adds about
			// 0.053.
			tessellation = min(1.0, tessellation + (System.currentTimeMillis() - lastTick) / duration.toDouble())
		}
		if (!tessellate && tessellation > 0) {
			tessellation = max(0.0, tessellation - (System.currentTimeMillis() - lastTick) / duration.toDouble())
		}
		lastTick = System.currentTimeMillis()
		canvas.restore()
	}

	var lastTick = 0L
}
