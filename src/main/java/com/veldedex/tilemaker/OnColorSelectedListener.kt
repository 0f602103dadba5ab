/*
 * Callback contract reporting a chosen color with its intensity, or that nothing was chosen.
 */
package com.veldedex.tilemaker

interface OnColorSelectedListener {
    fun onColorSelected(color: Int, intensity: Float)
    fun onNothingSelected()
}
