package com.mirivia.chromacolorpicker

import android.content.Context
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Point
import android.graphics.PointF
import android.graphics.Rect
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewGroup
import kotlin.math.PI
import kotlin.math.atan2
import kotlin.math.ceil
import kotlin.math.cos
import kotlin.math.sin

/**
 * Displays a color picker to choose any color from a color wheel and a shade slider
 *
 * @param context View Context
 * @param attrs Style attributes
 */
open class ChromaColorPicker @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ViewGroup(context, attrs, defStyleAttr) {
    private val chromaHandle = ChromaHandle(context)
    private val shadeSlider = ChromaShadeSlider(context)
    private val rotationMatrix = Matrix()

    /**
     * Hue value as a float value between 0-360
     */
    var hue: Float = 0f
        set(value)  {
            field = value
            updateHueSlider()
            // The ring's hue increases counterclockwise, but the handle angle is measured
            // clockwise. The colour under the handle is therefore 360 - hue. For example, hue 90
            // (straight below the centre) shows colour hue 270.
            this.hueColor = Color(hue = (360 - this.hue), saturation = 1f, brightness = 1f)
            chromaHandle.color = this.hueColor
            shadeSlider.color = this.hueColor
            chromaHandle.postInvalidate()
            shadeSlider.postInvalidate()
            // The centre swatch is drawn by the picker itself, so it redraws too.
            postInvalidate()
        }
        get() {
            return field
        }
    private var modeIsGrayscale = false
    private var hueColor = Color(0, 0, 0, 255)
    private var adjustHue = false
    private val paint = Paint()
    private var radius: Float = 0f

    /** Stroke thickness for the path around the color ring */
    var stroke: Float = 1f

    /** Padding from outer edge of the view to stroke */
    var padding: Float = 15f

    var color: Int
        set(value) {
            // Only the ring position follows the new value. The shade slider's progress is left as
            // is, so reading color back returns that shade of the hue and not necessarily the
            // value set.
            hue = 360 - Color(value).hsb[0]
        }
        get() {
            return shadeSlider.result
        }

    var intensity: Float
        set(value) {
            shadeSlider.progress = value
        }
        get() {
            return shadeSlider.progress
        }

    private val centerPoint: PointF
        get() {
            return PointF(this.width / 2f, this.height / 2f)
        }

    private val handleSize: CompatSize
        get() {
            return CompatSize((0.10f * width).toInt(), (0.10f * height).toInt())
        }

    init {
        // Child initialization
        super.addView(shadeSlider)
        // Children draw in the order they were added, so the handle paints above the slider.
        super.addView(chromaHandle)

        // View initialization
        super.setWillNotDraw(false)
        // The handle draws its shadow image and its 1.5x press scale outside its own bounds. It
        // needs the parent not to clip it.
        super.setClipChildren(false)
        super.setClipToPadding(false)

        paint.isAntiAlias = true

        // Read attributes
        context.obtainStyledAttributes(attrs, R.styleable.ChromaColorPicker).apply {
            padding = getDimension(R.styleable.ChromaColorPicker_padding, padding)
            stroke = getDimension(R.styleable.ChromaColorPicker_stroke, stroke)
            hue = 0f
            shadeSlider.shadeChangedListener = {
                this@ChromaColorPicker.postInvalidate()
            }
            recycle()
        }
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        // Half a handle is reserved so the handle stays inside the view. For example, 400x400
        // gives a handle width of 40 and a radius of 200 - 20 = 180.
        radius = (minOf(width, height) / 2f) - (handleSize.width / 2)
        layoutShadeSlider()
        updateHueSlider()
    }

    /**
     * Repositions the Hue indicator around the ring
     */
    private fun updateHueSlider() {
        // Places the handle's centre in the middle of the ring stroke, which runs from radius -
        // padding to radius - stroke - padding.
        val shift = radius - (stroke/2) - padding
        val shiftPoint = floatArrayOf(shift, 0f)
        // Degrees turn clockwise on screen, so hue 0 puts the handle at the right of the ring.
        rotationMatrix.setRotate(hue)
        rotationMatrix.mapPoints(shiftPoint)
        val handlePosition = PointF(shiftPoint[0], shiftPoint[1])
        chromaHandle.layout(
                (centerPoint.x + handlePosition.x - (handleSize.width / 2)).toInt(),
                (centerPoint.y + handlePosition.y - (handleSize.height / 2)).toInt(),
                (centerPoint.x + handlePosition.x + (handleSize.width / 2)).toInt(),
                (centerPoint.y + handlePosition.y + (handleSize.height / 2)).toInt())
    }

    /**
     * Repositions the shade slider to line up below the ring
     */
    private fun layoutShadeSlider() {
        val multiplier = radius - padding

        // These are angles of 210° and 330°, counterclockwise because y is subtracted. They give
        // the ring points below the centre at y = centre + multiplier/2. The chord between them is
        // multiplier·√3 long, so multiplier 165 gives about 285, and the slider is 60% of that,
        // about 171.
        val leftAngle = (PI * 7 / 6)
        val rightAngle = (PI * 11 / 6)
        val bottomLeft = Point(
                (centerPoint.x + multiplier * cos(leftAngle)).toInt(),
                (centerPoint.y - multiplier * sin(leftAngle)).toInt())

        val bottomRight = Point(
                (centerPoint.x + multiplier * cos(rightAngle)).toInt(),
                (centerPoint.y - multiplier * sin(rightAngle)).toInt())

        val width = bottomRight.x - bottomLeft.x
        val shadeSliderSize = CompatSize((width * 0.6f).toInt(), ((height - (padding * 2f)) * 0.08f).toInt())

        // Centres the slider vertically on that chord.
        val shadeSliderPosition = Point((centerPoint.x - shadeSliderSize.width/2).toInt(), bottomLeft.y - shadeSliderSize.height/2)
        shadeSlider.layout(
                shadeSliderPosition.x,
                shadeSliderPosition.y,
                shadeSliderPosition.x + shadeSliderSize.width,
                shadeSliderPosition.y + shadeSliderSize.height)
    }

    /**
     * Draws the view
     *
     * @param canvas Canvas destination to draw to
     */
    override fun onDraw(canvas: Canvas) {
        // A scalar of 1 means 512 segments.
        drawCircleRing(canvas, radius - padding, radius - stroke - padding, 1f)

        paint.style = Paint.Style.FILL
        paint.color = shadeSlider.result
        canvas.drawCircle(centerPoint.x, centerPoint.y, width / 9f, paint)

        // The background is drawn before and the children after the ring, so they appear under and
        // on top of it.
        super.onDraw(canvas)
    }

    /**
     * Draws the donut ring of generated colors
     *
     * @param canvas Canvas destination to draw to
     * @param radiusOuter [Float] distance from center to outer ring
     * @param radiusInner [Float] distance from center to inner ring
     * @param scalar [Float] scalar value between 0-1 corresponding to high or low resolution pattern drawing
     */
    private fun drawCircleRing(canvas: Canvas, radiusOuter: Float, radiusInner: Float, scalar: Float) {
        val centerPosition = PointF(width/2f, height/2f)
        canvas.save()
        canvas.translate(centerPosition.x, centerPosition.y)

        // Incremental Resolution
        val div = 512f * scalar

        // Each segment is a trapezoid spanning one div-th of the circumference at each radius. For
        // example, an outer radius of 165 gives about 1.01 px per segment at the outer edge.
        val innerWidth = (radiusInner * PI / div).toFloat()
        val outerWidth = (radiusOuter * PI / div).toFloat()
        val arc = Path()
        arc.moveTo(radiusInner, -innerWidth / 2f)
        arc.lineTo(radiusInner, innerWidth / 2f)
        arc.lineTo(radiusOuter, outerWidth / 2f)
        arc.lineTo(radiusOuter, -outerWidth / 2f)
        arc.close()
        val interval =  (PI * 2 / div).toFloat()
        paint.style = Paint.Style.FILL_AND_STROKE
        for (i in 0 until ceil(div).toInt()) {
            val color = if (modeIsGrayscale
            ) Color(128, 128, 128, 255)
            else Color(hue = i * 1f / div * 360f, saturation = 1f, brightness = 1f)
            paint.color = color.uint
            // The stroke widens each segment by its own arc length, so neighbouring segments
            // overlap.
            paint.strokeWidth = (radiusOuter * PI * 2 / div).toFloat()
            canvas.drawPath(arc,paint)
            // Negative rotation steps counterclockwise, which the 360 - hue mapping in the hue
            // setter depends on.
            canvas.rotate(-Math.toDegrees(interval.toDouble()).toFloat())
        }
        canvas.restore()
    }

    /**
     * Detects and handles touch events
     *
     * @param event Incoming motion event data
     * @return [Boolean] whether the handle was hit on touch down, otherwise result of super
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        val hit = Rect()
        chromaHandle.getHitRect(hit)

        when (event.action) {
            MotionEvent.ACTION_UP,
            MotionEvent.ACTION_CANCEL -> {
                if(adjustHue) {
                    chromaHandle.animate().scaleX(1f).scaleY(1f).setDuration(300).start()
                }
            }
            MotionEvent.ACTION_MOVE -> {
                val deltaXY = PointF((event.x - width/2), (event.y - height/2))
                // Screen y points down, so this angle runs clockwise. It is normalised to [0,
                // 360).
                var degAngle = (atan2(deltaXY.y, deltaXY.x) * 180 / PI).toFloat()
                if (degAngle < 0) degAngle += 360f
                this.hue = degAngle
            }
            MotionEvent.ACTION_DOWN -> {
                // When the handle is missed, returning false means no later events of this gesture
                // reach this view. MOVE therefore only follows a press on the handle.
                adjustHue = hit.contains(event.x.toInt(), event.y.toInt())
                if (adjustHue) {
                    chromaHandle.animate().scaleX(1.5f).scaleY(1.5f).setDuration(300).start()
                }
                return adjustHue
            }
        }

        return super.onTouchEvent(event)
    }
}

/**
 * Returns hue value of an integer color value
 */
private fun Int.hue(): Float {
    // Result is in units of 60°. For example, pure green (0,255,0) gives 2.
    val c = Color(this)
    val maxColor = maxOf(c.r, c.g, c.b)
    val minColor = minOf(c.r, c.g, c.b)
    if (c.r > c.g && c.r > c.b) {
        return (c.g-c.b).toFloat() / (maxColor-minColor)
    } else if (c.g > c.r && c.g > c.b) {
        return 2 + (c.b-c.r).toFloat() / (maxColor-minColor)
    } else if (c.b > c.r && c.b > c.g) {
        return 4 + (c.r-c.g).toFloat() / (maxColor-minColor)
    }
    // Returned when no single channel is strictly greater than both others. This also keeps the
    // divisor from being zero.
    return -1f
}
