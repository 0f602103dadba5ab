/*
 * Color with RGBA channels stored as doubles from 0 to 1. It converts to and from packed ARGB ints
 * and blends linearly.
 */
package com.veldedex.tilemaker.shapegraph

import kotlin.math.max
import kotlin.math.min

data class Color(var r: Double, var g: Double, var b: Double, var a: Double = 1.0) {

    /**
     * Each int channel is divided by 255, so 255 becomes 1.0 and 128 becomes about 0.502.
     */
    constructor(ri: Int, gi: Int, bi: Int, ai: Int = 255) : this(ri / 255.toDouble(), gi / 255.toDouble(), bi / 255.toDouble(), ai / 255.toDouble())

    constructor(color: Int) : this(red(color), green(color), blue(color), alpha(color))

    /**
     * Packs the channels as ARGB, for example r = 1.0 gives 255 shl 16. It is computed once at
     * construction, so later channel changes don't update it.
     */
    val uint: Int =
        ((r * 255).toInt() shl 16) or ((a * 255).toInt() shl 24) or ((g * 255).toInt() shl 8) or (b * 255).toInt()

    fun blendWith(b: Color, amount: Float) = blendColors(this, b, amount)

    companion object {
        fun blendColors(a: Color, b: Color, amount: Float): Color {
            // The amount is clamped to [0, 1]: 0 returns a's channels, 1 returns b's, and 0.5
            // averages the two.
            val keptAmt = min(max(amount, 0f), 1f)
            val keptAmt2 = 1f - keptAmt

            val r = a.r * keptAmt2 + b.r * keptAmt
            val g = a.g * keptAmt2 + b.g * keptAmt
            val blue = a.b * keptAmt2 + b.b * keptAmt
            val alpha = a.a * keptAmt2 + b.a * keptAmt

            return Color(r, g, blue, alpha)
        }

        fun alpha(color: Int): Int {
            // Masking with 0xFF after the shift drops the sign bits that the arithmetic shift
            // copies in.
            return color shr 24 and 0xFF
        }

        fun red(color: Int): Int {
            return color shr 16 and 0xFF
        }

        fun green(color: Int): Int {
            return color shr 8 and 0xFF
        }

        fun blue(color: Int): Int {
            return color and 0xFF
        }
    }
}
