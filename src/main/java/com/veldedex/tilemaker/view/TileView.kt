/*
 * Lays out children as a vertical column of overlapping square cells, each two frames wide and
 * tall, shifted alternately left and right by half a frame plus half the gap.
 */
package com.veldedex.tilemaker.view

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import kotlin.math.max

class TileView @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null, style: Int = -1) :
    ViewGroup(context, attributeSet, style) {
    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        (0 until childCount).forEach { i ->
            val top = i * frameSize + offsets * (i + 1)
            // Each cell spans two frames, so it overlaps the next cell by one frame minus the gap.
            val bottom = (i + 2) * frameSize + offsets * (i + 1)
            val xOffset = if (i % 2 == 1) frameSize / 2 + offsets / 2 else -frameSize / 2 - offsets / 2
            val left = width / 2 - frameSize + xOffset
            val right = width / 2 + frameSize + xOffset
            // Measured first, so the child lays out its own children from these sizes.
            getChildAt(i).measure(
                MeasureSpec.makeMeasureSpec(bottom - top, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(right - left, MeasureSpec.EXACTLY)
            )
            getChildAt(i).layout(left, top, right, bottom)
        }
    }

    /**
     * With width 1000, height 800, three children and paddingStart 20, offsets is 30 and frameSize
     * is 1000 / 4 - 29 = 221.
     */
    val frameSize: Int
        get() = max(width, height) / (childCount + 1) - (offsets - 1)

    val offsets: Int
        get() = paddingStart * childCount / 2
}
