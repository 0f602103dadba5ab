/*
 * A card that shows an image and a title label and expands into a details panel when the info
 * button is tapped. The observable properties copy each new value into the inflated child views,
 * including the styled-attribute values assigned in init. Expanding slides the details up from a
 * position where only miniDetails shows and fades in its children. At the same time,
 * labelAnimator, a copy of the title, moves and scales from the label's spot onto titleView. Close
 * runs the reverse, then hides details and shows label again. The animation targets are measured
 * once and reused.
 */
package com.veldedex.tilemaker.view

import android.content.Context
import android.graphics.Point
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.veldedex.tilemaker.R
import kotlin.properties.Delegates
import org.jetbrains.anko.childrenSequence
import org.jetbrains.anko.sdk25.coroutines.onClick

class InspirationView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(context, attrs, defStyleAttr) {

    // Target offset and scale of labelAnimator, measured on the first expand
    private var animEndTop = 0f
    private var animEndLeft = 0f
    private var animEndScaleX = 0f
    private var animEndScaleY = 0f

    /**
     * Writes the same text to the label, the animated copy and the detail heading, so the copy
     * looks identical to both ends of its path. The observer does not run for the initial empty
     * value; it runs on each later assignment, which happens only after inflation.
     */
    var title : String by Delegates.observable("") {
        _, _, new -> findViewById<TextView>(R.id.label).text = new
            findViewById<TextView>(R.id.labelAnimator).text = new
            findViewById<TextView>(R.id.titleView).text = new
    }

    var origin: String by Delegates.observable("") {
        _, _, new -> findViewById<TextView>(R.id.origin2).text = new
    }

    var material: String by Delegates.observable("") {
        _, _, new -> findViewById<TextView>(R.id.material2).text = new
    }

    var location: String by Delegates.observable("") {
        _, _, new -> findViewById<TextView>(R.id.currentLocation2).text = new
    }

    /**
     * Assigning null clears the ImageView.
     */
    var image : Drawable? by Delegates.observable<Drawable?>(null) {
        _, _, new -> findViewById<ImageView>(R.id.imageView).setImageDrawable(new)
    }

    init {
        // With attachToRoot set to true, the layout becomes children of this FrameLayout; this
        // must happen before the findViewById calls and property assignments below.
        LayoutInflater.from(context).inflate(R.layout.inspiration_view, this, true)

        val details = findViewById<ConstraintLayout>(R.id.details)
        val label = findViewById<TextView>(R.id.label)
        val labelAnimator = findViewById<TextView>(R.id.labelAnimator)
        val titleView = findViewById<TextView>(R.id.titleView)
        val miniDetails = findViewById<View>(R.id.miniDetails)
        // INVISIBLE rather than GONE keeps details laid out, so titleView has a size and a
        // position when the first expand measures it.
        details.visibility = View.INVISIBLE

        val attrStyle = context.obtainStyledAttributes(attrs, R.styleable.InspirationView)
        // A missing string attribute becomes an empty string; the typed array is recycled once
        // every value has been read.
        title = attrStyle.getString(R.styleable.InspirationView_title) ?: ""
        origin = attrStyle.getString(R.styleable.InspirationView_origin) ?: ""
        material = attrStyle.getString(R.styleable.InspirationView_material) ?: ""
        location = attrStyle.getString(R.styleable.InspirationView_location) ?: ""
        image = attrStyle.getDrawable(R.styleable.InspirationView_image)

        attrStyle.recycle()

        val infoButton = findViewById<ImageView>(R.id.info)
        val closeButton = findViewById<ImageView>(R.id.close)

        infoButton.onClick {
            // A zero scaleY marks the targets as not measured yet; sizes and screen positions
            // exist only after layout. For example, titleView at (40,300) and labelAnimator at
            // (40,900) give translationY -600; heights of 60 and 30 give scaleY 2.
            if (animEndScaleY == 0f) {
                animEndLeft = (titleView.screenLocation.x - labelAnimator.screenLocation.x).toFloat()
                animEndTop = (titleView.screenLocation.y - labelAnimator.screenLocation.y).toFloat()
                animEndScaleY = titleView.height.toFloat() / labelAnimator.height
                animEndScaleX = titleView.width.toFloat() / labelAnimator.width

                // A top-left pivot keeps the scaled copy anchored at the translated corner, so it
                // lands exactly on titleView.
                labelAnimator.pivotX = 0f
                labelAnimator.pivotY = 0f

                // Moving the copy into the overlay lets it draw above the other children while it
                // travels.
                overlay.add(labelAnimator)
            }

            details.visibility = View.VISIBLE

            // Only the moving copy is visible during the flight; the end action swaps it for the
            // real titleView.
            label.visibility = View.INVISIBLE
            titleView.visibility = View.INVISIBLE

            labelAnimator.visibility = View.VISIBLE
            labelAnimator.animate()
                .translationX(animEndLeft)
                .translationY(animEndTop)
                .scaleX(animEndScaleX)
                .scaleY(animEndScaleY)
                .setDuration(300)
                .withEndAction {
                    labelAnimator.visibility = View.GONE
                    titleView.visibility = View.VISIBLE
                }
                .start()

            // Starts details shifted down by its height minus the miniDetails height, for example
            // 400 - 80 = 320px, then slides it up to its laid-out position.
            details.translationY = details.height.toFloat() - miniDetails.height
            details.animate().translationY(0f).setDuration(300).start()

            details.childrenSequence().forEach {
                    view ->
                view.alpha = 0f
                view.animate().alpha(1f).setDuration(300).start()
            }
        }

        closeButton.onClick {
            // Details must stay visible while it slides back. The label animation takes 320ms
            // rather than 300ms, so its end action, which sets details to GONE, runs after the
            // slide and the fades finish.
            details.visibility = View.VISIBLE

            titleView.visibility = View.INVISIBLE
            labelAnimator.visibility = View.VISIBLE
            labelAnimator.animate()
                .translationX(0f)
                .translationY(0f)
                .scaleX(1f)
                .scaleY(1f)
                .setDuration(320)
                .withEndAction {
                    labelAnimator.visibility = View.GONE
                    titleView.visibility = View.INVISIBLE
                    details.visibility = View.GONE
                    label.visibility = View.VISIBLE
                }
                .start()

            // Returns details to the collapsed offset used at the start of expanding.
            details.animate().translationY(details.height.toFloat() - miniDetails.height).setDuration(300).start()

            details.childrenSequence().forEach {
                    view ->
                view.alpha = 1f
                view.animate().alpha(0f).setDuration(300).start()
            }

        }

    }

}

/**
 * Absolute screen pixels; callers subtract two locations, so only the relative offset matters.
 */
private val View.screenLocation: Point get() {
    val location = IntArray(2)
    getLocationOnScreen(location)
    return Point(location[0], location[1])
}
