/*
 * An abstract base for raised buttons that sink when pressed. Subclasses fill the face, darkEdge
 * and lightEdge paths and the icon bounds in calculateShapes, and supply the text position and the
 * axes along which the content shifts. Each draw recalculates the shapes, paints both edges and
 * then the face in a colour blended by press amount, then draws the icon and text. It then steps
 * pressAmount toward targetPressAmount and posts another frame until the two match. onClick and
 * onRelease only set the target; a release with clicked set to true also fires callOnClick.
 */
package com.veldedex.tilemaker.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import com.veldedex.tilemaker.R
import com.veldedex.tilemaker.Restricted
import com.veldedex.tilemaker.shapegraph.Color
import kotlin.properties.Delegates

abstract class OrangeButton @JvmOverloads constructor(context: Context,
                            attributeSet: AttributeSet? = null,
                            style: Int = -1)
    : View(context, attributeSet, style) {

    protected val face = Path()
    protected val darkEdge = Path()
    protected val lightEdge = Path()

    protected val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    /**
     * Animated press state, 0 at rest and 1 fully pressed; touch handling changes only the target.
     */
    private var pressAmount by Restricted(0f, min = 0f, max = 1f)
    /**
     * Each new target requests a redraw and resets the frame clock, so the first step measures
     * time from this moment.
     */
    private var targetPressAmount by Delegates.observable(0f) { _, _, _ -> postInvalidate(); lastFrameTime = System.currentTimeMillis() }
    private var lastFrameTime = 0L

    protected val faceColor: Color
    protected val faceColorPressed: Color
    protected val darkEdgeColor: Int
    protected val lightEdgeColor: Int
    protected val icon: Drawable?
    protected val text: String?
    abstract val translateX: Boolean
    abstract val translateY: Boolean
    abstract val textTop: Float
    abstract val textLeft: Float

    protected var fontSize: Float
    protected val depth: Float

    protected val allCaps: Boolean
    protected val centered: Boolean

    /**
     * Half the depth when fully pressed: with a depth of 20px and pressAmount 1, the offset is
     * 10px.
     */
    protected val pressOffset get() = pressAmount / 2 * depth

    init {
        context.obtainStyledAttributes(attributeSet, R.styleable.OrangeButton).run {
            // The default face colour is opaque white.
            faceColor = Color(getColor(R.styleable.OrangeButton_faceColor, android.graphics.Color.WHITE))
            faceColorPressed = Color(getColor(R.styleable.OrangeButton_faceColorPressed, android.graphics.Color.WHITE))
            // Grey ARGB defaults, written as unsigned literals and converted so they fit a signed
            // Int colour.
            darkEdgeColor = getColor(R.styleable.OrangeButton_darkEdgeColor, 0xFF777777u.toInt())
            lightEdgeColor = getColor(R.styleable.OrangeButton_lightEdgeColor, 0xFF999999u.toInt())
            icon = getDrawable(R.styleable.OrangeButton_icon)
            text = getString(R.styleable.OrangeButton_text)
            // Without these attributes, font size and depth are 0, so onMeasure's height comes
            // from padding alone.
            fontSize = getDimension(R.styleable.OrangeButton_fontSize, 0f)
            depth = getDimension(R.styleable.OrangeButton_depth, 0f)
            allCaps = getBoolean(R.styleable.OrangeButton_allCaps, true)
            centered = getBoolean(R.styleable.OrangeButton_centered, true)
            recycle()
        }
    }

    override fun onSizeChanged(width: Int, height: Int, oldWidth: Int, oldHeight: Int) = calculateShapes()
    protected open fun calculateShapes() {
        // Subclasses call this to apply the size and alignment; the alignment decides whether
        // textLeft is the text's centre or its left edge.
        paint.apply {
            textSize = fontSize
            textAlign = if (centered) Paint.Align.CENTER else Paint.Align.LEFT
        }
    }

    override fun draw(canvas: Canvas) {
        calculateShapes()
        super.draw(canvas)

        // Draw components
        paint.color = lightEdgeColor; canvas.drawPath(lightEdge, paint)
        paint.color = darkEdgeColor; canvas.drawPath(darkEdge, paint)
        paint.color = faceColor.blendWith(faceColorPressed, pressAmount).uint; canvas.drawPath(face, paint)

        canvas.save()
        // Shifts the icon and text by pressAmount * depth / 2, the same amount as pressOffset,
        // along the enabled axes, so they move with the face; restore undoes the shift.
        canvas.translate(if (translateX) pressAmount * depth / 2 else 0f, if (translateY) pressAmount * depth / 2 else 0f)

        // Draw icon if available
        icon?.draw(canvas)

        // Draw text if available
        text?.also {
            paint.color = android.graphics.Color.WHITE
            canvas.drawText(if (allCaps) it.toUpperCase() else it, textLeft, textTop, paint)
        }

        canvas.restore()

        // Draw the next frame if not done animating
        if (pressAmount != targetPressAmount) {
            val timePassed = System.currentTimeMillis() - lastFrameTime
            // Speed is 0.01 per millisecond, so a full press takes about 100ms; a 16ms frame moves
            // it by 0.16.
            pressAmount += ((if (targetPressAmount < pressAmount) -0.01f else 0.01f) * timePassed)
            postInvalidate()
            lastFrameTime = System.currentTimeMillis()
        }
    }

    /**
     * Only starts the sink animation; the click callback waits for the release.
     */
    fun onClick() { targetPressAmount = 1f }
    fun onRelease(clicked: Boolean) { targetPressAmount = 0f; if (clicked) callOnClick() }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int)
            = setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), (paddingTop + paddingBottom + fontSize + depth).toInt())
    fun setTypeface(tf: Typeface) { paint.typeface = tf; invalidate() }
}
