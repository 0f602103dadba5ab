/*
 * Delegates a BaseObservable property to a stored value, running change and then notifying each
 * listed property id on every assignment.
 */
package com.veldedex.tilemaker.util

import androidx.databinding.BaseObservable
import kotlin.reflect.KProperty

class DataBinding<T>(defaultValue: T, vararg val properties: Int, var change: (T, T) -> Unit = { _, _ -> }) {
    var value = defaultValue

    operator fun getValue(base: BaseObservable, property: KProperty<*>): T {
        return value
    }

    operator fun setValue(base: BaseObservable, property: KProperty<*>, value: T) {
        // change runs before the overwrite, so it sees both old and new values.
        change(this.value, value)
        this.value = value
        properties.forEach {
            base.notifyPropertyChanged(it)
        }
    }
}
