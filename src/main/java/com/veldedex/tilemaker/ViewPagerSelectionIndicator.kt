/*
 * Draws a centered horizontal row of page indicator images, one per page, and marks the image at
 * the selected position as selected. Setting count or selectedItem calls updateViews. That method
 * adds or removes one child per recursive call until the child count matches count, then updates
 * the selection flags.
 */
package com.veldedex.tilemaker

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import com.veldedex.tilemaker.shapegraph.dp
import kotlin.properties.Delegates
import org.jetbrains.anko.childrenSequence
import org.jetbrains.anko.imageResource
import org.jetbrains.anko.margin

class ViewPagerSelectionIndicator @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
        LinearLayout(context, attrs, defStyleAttr) {

    /**
     * The observers fire on every assignment, even of the same value, so each set rechecks the
     * children and the selection.
     */
    var count: Int by Delegates.observable(0) { _, oldCount, newCount -> updateViews() }
    var selectedItem: Int by Delegates.observable(0) { _, oldItem, newItem -> updateViews() }

    init {
        gravity = Gravity.CENTER_HORIZONTAL
        orientation = HORIZONTAL

        // In the layout editor, shows three indicators with the middle one selected as a preview.
        if (isInEditMode) {
            count = 3
            selectedItem = 1
        }
    }

    // Adds or removes one indicator per pass until the child count matches, then marks the selected one.
    fun updateViews() {
        if (childCount > count) {
            // Takes the first child, since every indicator is built the same way.
            removeViewAt(0)
        } else if (childCount < count) {
            addIndicatorView()
        } else {
            childrenSequence().forEachIndexed { index, view ->
                view.isSelected = index == selectedItem
            }
            return
        }

        // There is one call per missing or extra child plus the final pass, so going from 0 to 3
        // children takes four calls.
        updateViews()
    }

    private fun addIndicatorView() {
        addView(ImageView(context).apply {
            imageResource = R.drawable.page_indicator
            scaleType = ImageView.ScaleType.CENTER_INSIDE
            // Each indicator gets equal width and height from dp(8f), plus a dp(4f) margin on
            // every side.
            layoutParams = LayoutParams(this@ViewPagerSelectionIndicator.dp(8f).toInt(), this@ViewPagerSelectionIndicator.dp(8f).toInt()).apply {
                margin = this@ViewPagerSelectionIndicator.dp(4f).toInt()
            }
        })
    }
}
