// Plain stand-in for the BlurView library (a renderer, not rebuilt here): a FrameLayout that
// accepts the blur set-up calls and draws its content without blurring what lies behind it.
package eightbitlab.com.blurview

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout

open class BlurView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    init {
        // The view draws itself (its subclasses draw a tint behind the content)
        setWillNotDraw(false)
    }

    fun setupWith(rootView: ViewGroup): BlurViewFacade = BlurViewFacade()

    class BlurViewFacade {
        fun windowBackground(background: Drawable?) = this
        fun blurAlgorithm(algorithm: RenderScriptBlur) = this
        fun blurRadius(radius: Float) = this
    }
}

/** Stand-in for the RenderScript blur algorithm; it holds the context only. */
class RenderScriptBlur(val context: Context)
