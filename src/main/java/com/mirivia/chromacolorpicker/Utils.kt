/*
 * Converts dp values to physical pixels by multiplying by the display density; the View version
 * defers to its context.
 */
package com.mirivia.chromacolorpicker

import android.content.Context
import android.view.View

fun Context.dp (value: Float): Float {
    return value * resources.displayMetrics.density
}

fun View.dp (value: Float): Float {
    return context.dp(value)
}
