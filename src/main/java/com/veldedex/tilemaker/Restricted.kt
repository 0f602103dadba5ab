/*
 * Float property delegate whose reads return the stored value and whose writes pass through the
 * clamp below.
 */
package com.veldedex.tilemaker

import kotlin.reflect.KProperty

// Property delegate that clamps assigned values into [min, max].
class Restricted(private var value: Float, val min: Float, val max: Float) {
    operator fun getValue(any: Any, property: KProperty<*>): Float {
        return value
    }

    operator fun setValue(any: Any, property: KProperty<*>, value: Float) {
        this.value =
                when {
                    // With min 0 and max 1, assigning -0.5 stores 0, 1.5 stores 1, and 0.3 is
                    // kept.
                    value < min -> min
                    value > max -> max
                    else -> value
                }
    }
}
