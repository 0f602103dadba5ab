package com.veldedex.tilemaker.view

import android.graphics.Point
import android.view.View

/**
 * Top-left corner of the view in screen pixels.
 */
private val View.locationOnScreen: Point get() {
    val location = IntArray(2)
    getLocationOnScreen(location)
    return Point(location[0], location[1])
}
