package com.veldedex.tilemaker.activity.delegate

import android.graphics.Bitmap
import android.view.View

import androidx.viewpager.widget.ViewPager

import com.alexvasilkov.gestures.GestureController
import com.alexvasilkov.gestures.commons.RecyclePagerAdapter
import com.veldedex.tilemaker.ColorPickerViewHolder

/**
 * getFinishedBitmap may return null, so callers must check it before sharing or drawing. Page changes and
 * color pages are supplied as properties here, not as methods.
 */
interface EditorActivityDelegate : ActivityDelegate {
    fun getFinishedBitmap(): Bitmap?
    val onFillListener: (Double, Double, Int) -> Unit
    val onItemSelected: ViewPager.SimpleOnPageChangeListener
    val shapeGestureController: GestureController.OnGestureListener
    val colorPickerAdapter: RecyclePagerAdapter<ColorPickerViewHolder>

    fun addColorListener()
    fun lineSelected()
    fun colorChosen(view: View)
    fun showColorPicker()
    fun clear()
    fun togglePalette()
    fun share()
}
