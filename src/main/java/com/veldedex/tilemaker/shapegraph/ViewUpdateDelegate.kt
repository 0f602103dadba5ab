package com.veldedex.tilemaker.shapegraph

import android.view.View
import kotlin.reflect.KProperty

/**
 * Delegation to a change of value, fires a viewport update
 *
 * Constructor: Sets current value
 */
class ViewUpdateDelegate<T>(var value: T, val postUpdate : (T)->Unit = {}) {
    /**
     * Returns the current value
     */
    operator fun getValue(view: View, property: KProperty<*>): T {
        return value
    }

    /**
     * Delegates which post invalidates current view and sets value to new incoming value
     */
    operator fun setValue(view: View, property: KProperty<*>, value: T) {
        // There is no equality check, so every assignment runs postUpdate and requests a redraw.
        this.value = value
        postUpdate(value)
        // postInvalidate may be called off the UI thread.
        view.postInvalidate()
    }
}
