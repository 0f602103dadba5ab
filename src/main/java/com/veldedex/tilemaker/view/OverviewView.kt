/*
 * A white rounded view that draws a GraphView's overview on top of its own background and redraws
 * whenever that graph reports an update. Assigning graphView registers this view as the graph's
 * delegate, which is how it learns of the updates.
 */
package com.veldedex.tilemaker.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import com.veldedex.tilemaker.shapegraph.GraphView
import com.veldedex.tilemaker.shapegraph.GraphViewDelegate

class OverviewView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
): RoundedView(context, attrs, defStyleAttr), GraphViewDelegate {

    var graphView: GraphView? = null
        set(value) {
            field = value
            value?.delegate = this
        }

    init {
        // Lets draw run for this view, so the overview gets painted.
        setWillNotDraw(false)
        setLayerType(View.LAYER_TYPE_SOFTWARE, null)
        color = Color.WHITE
    }

    /**
     * postInvalidate schedules the redraw from any thread.
     */
    override fun graphDidUpdate(graphView: GraphView) = postInvalidate()
    override fun draw(canvas: Canvas) {
        super.draw(canvas)
        graphView?.drawOverview(canvas)
    }
}
