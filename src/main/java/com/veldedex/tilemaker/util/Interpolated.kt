package com.veldedex.tilemaker.util

import kotlin.math.PI
import kotlin.math.abs
import kotlin.math.min
import kotlin.math.sin
import kotlin.reflect.KProperty

class Interpolated(init: Float, private val maxDuration: Long, private val interpolator: (Float) -> Float) {
    companion object {
        val LINEAR = { x: Float ->
            x
        }
        val OVERSHOOT = { x: Float ->
            (sin(x * PI / 1.25) * PI / 2).toFloat()
        }
    }

    private var lastUpdate: Long = 0
    private var from: Float = init
    private var to: Float = init
    private var duration: Long = maxDuration

    private fun getPosition(): Float {
        // Elapsed fraction, capped at 1 so the value rests at the target once the animation ends.
        return min((System.currentTimeMillis() - lastUpdate) / duration.toFloat(), 1f)
    }

    private fun currentValue(): Float {
        // A zero duration returns the target at once and avoids dividing by zero in getPosition.
        // The interpolator shapes the elapsed fraction, not the value.
        return if (duration == 0L) {
            to
        } else {
            from + interpolator(getPosition()) * (to - from)
        }
    }

    operator fun getValue(any: Any, property: KProperty<*>): Float {
        return currentValue()
    }

    operator fun setValue(any: Any, property: KProperty<*>, target: Float) {
        // Starting from the current, possibly mid-flight value keeps a retarget from jumping; e.g.
        // maxDuration 300 moving 0.2 to 0.7 gives 150 ms.
        val cur = currentValue()
        from = cur
        to = target
        // Animation time scales with the distance still to travel
        duration = (maxDuration * abs(cur - target)).toLong()
        lastUpdate = System.currentTimeMillis()
    }
}
