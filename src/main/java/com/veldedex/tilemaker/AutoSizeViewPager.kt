/*
 * A ViewPager that sizes itself to its largest child rather than to its parent. Each child is
 * measured without constraints, the largest width and height are kept, and the pager is then
 * measured exactly at that size.
 */
package com.veldedex.tilemaker

import android.content.Context
import android.util.AttributeSet

import androidx.viewpager.widget.ViewPager

import org.jetbrains.anko.childrenSequence

import kotlin.math.max

class AutoSizeViewPager (context: Context, attrs: AttributeSet? = null) : ViewPager(context, attrs) {
    /**
     * Size 0 with UNSPECIFIED lets each child report its natural size.
     */
    val emptySpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {

        var maxWidth = 0
        var maxHeight = 0

        childrenSequence().forEach { child ->
            child.measure(emptySpec, emptySpec)
            maxWidth = max(maxWidth, child.measuredWidth)
            maxHeight = max(maxHeight, child.measuredHeight)
        }

        // The incoming specs are ignored; with no children the pager measures 0 by 0.
        super.onMeasure(
            MeasureSpec.makeMeasureSpec(maxWidth, MeasureSpec.EXACTLY),
            MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.EXACTLY)
        )
    }
}
