/*
 * Property delegate that clamps each assigned number to the range [min, max] and then reports the
 * stored value to onChange.
 */
package com.veldedex.tilemaker.shapegraph

import kotlin.reflect.KProperty

class ClampDelegate<T: Number>(value: T, private val min: T, private val max: T, private val onChange: (T) -> Unit = {}) {

    var value: T = value

    operator fun getValue(any: Any?, property: KProperty<*>): T {
        return value
    }

    operator fun setValue(any: Any?, property: KProperty<*>, value: T) {
        // Bounds are compared as doubles, so with min 0 and max 10, assigning 12 stores 10 and
        // calls onChange(10). The constructor value is stored without clamping.
        this.value = when {
            value.toDouble() < min.toDouble() -> min
            value.toDouble() > max.toDouble() -> max
            else -> value
        }
        onChange(this.value)
    }
}
