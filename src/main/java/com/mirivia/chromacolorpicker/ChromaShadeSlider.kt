package com.mirivia.chromacolorpicker

import android.content.Context
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.graphics.Shader
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

/**
 * A view element which displays a slider control and a gradient progress bar, to be used within the [ChromaColorPicker]
 *
 * @param context View context
 * @param attrs [AttributeSet] style definitions
 */
open class ChromaShadeSlider @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : View(context, attrs, defStyleAttr) {
    private val gradientPaint = Paint()
    private val paint = Paint()
    private var startColor = Color.BLACK
    private var endColor = Color.WHITE
    private var inset = 0f
    private var gradient: LinearGradient? = null
    private var clipPath = Path()

    /** A [Float] value between 0-1 representing darkness to lightness */
    var progress: Float = 0.5f
        set(value) {
            field = value
            this@ChromaShadeSlider.postInvalidate()
        }

    /** A [Color] seed value to generate darker and lighter gradient bands */
    var color: Color = Color(255, 128,128,255)
        set(value) {
            field = value
            // The bar spans factor 0.65 either side of the seed colour. result uses factors up to
            // 1 at the slider's ends.
            startColor = value.darkerColor(0.65f)
            endColor = value.lighterColor(0.65f)
            updateGradient()
        }

    /**
     * Returns calculated shade value based on slider position
     */
    val result: Int
        get() {
            return when {
                progress < 0.5 -> {
                    // Progress 0 gives darkerColor(1), 0.25 gives darkerColor(0.5), and 0.75 gives
                    // lighterColor(0.5).
                    color.darkerColor(1f - progress * 2f).uint
                }
                progress > 0.5 -> {
                    color.lighterColor((progress - 0.5f)*2f).uint
                }
                else -> {
                    color.uint
                }
            }
        }

    var shadeChangedListener: () -> Unit = {

    }

    init {
        paint.isAntiAlias = true
        gradientPaint.isAntiAlias = true
        // Assigning here runs the setter, so the start and end colours and the gradient exist
        // before the first draw. The gradient is built at width 0 and rebuilt in onSizeChanged.
        color = Color(255, 0,0,255)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // An inset of half the height keeps the knob, whose radius is height/2, inside the view at
        // progress 0 and 1.
        inset = height/2f
        updateGradient()

        clipPath.set(Path())
        // The track covers the middle half of the height, with corner radius height/3.
        clipPath.addRoundRect(RectF(inset, height * 0.25f, width * 1.0f - inset, height * 0.75f), height/3f, height/3f, Path.Direction.CCW)
    }

    private fun updateGradient() {
        gradient = LinearGradient(inset, height/2f, width*1f-inset, height/2f, intArrayOf(startColor.uint, color.uint, endColor.uint), floatArrayOf(0f,0.5f,1f), Shader.TileMode.MIRROR)
        gradientPaint.shader = gradient
        postInvalidate()
    }

    override fun draw(canvas: Canvas) {
        canvas.save()
        canvas.drawPath(clipPath, gradientPaint)

        // The knob centre moves from inset to width - inset.
        val travel = width - inset - inset

        paint.color = Color.WHITE.uint
        canvas.drawCircle(inset+travel*progress, height/2f , height/2f, paint)

        paint.style = Paint.Style.FILL
        paint.color = result

        // The fill is dp(3) smaller than the white circle, which leaves a white rim.
        canvas.drawCircle(inset + travel*progress, height/2f , height/2f - dp(3f), paint)

        super.draw(canvas)
        canvas.restore()
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                // Claiming DOWN is what makes the following MOVE events arrive.
                return true
            }
            MotionEvent.ACTION_MOVE -> {
                // x is measured across the inset travel the knob is drawn on, so the knob stays
                // under the finger. For example, x = width/2 gives 0.5.
                progress = ((event.x - inset) / (width - inset - inset)).coerceIn(0f, 1f)
                // Lets the picker redraw its centre swatch with the new result.
                shadeChangedListener.invoke()
            }
        }

        return super.onTouchEvent(event)
    }
}
