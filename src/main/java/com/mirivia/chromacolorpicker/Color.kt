/*
 * Holds a color as four 0–255 channel ints and converts it to and from packed ARGB ints, HSV
 * floats and hex text, using Android's Color helpers for the HSV math. The Int constructor unpacks
 * bytes through the component extension below, and blendColors mixes channels linearly, which
 * lighterColor and darkerColor use to move toward the WHITE or BLACK constants.
 */
package com.mirivia.chromacolorpicker

class Color(val r: Int, val g: Int, val b: Int, val a: Int) {
    /**
     * Byte 3 is alpha, then red, green and blue; for example 0x80FF0000 gives r=255, g=0, b=0,
     * a=128.
     */
    constructor(color: Int): this (color.component(2), color.component(1), color.component(0), color.component(3))
    constructor(hue: Float, saturation: Float, brightness: Float, alpha: Int = 255)
            : this(android.graphics.Color.HSVToColor(alpha, floatArrayOf(hue, saturation, brightness)))

    companion object {
        fun blendColors (a: Color, b: Color, amount: Float): Color {
            // Amount is clamped to 0..1, so 1.5 yields exactly b and -0.2 yields exactly a.
            val fixedRatio: Float = Math.min(Math.max(amount, 0.0f), 1.0f)
            // toInt truncates: blending r=0 with r=255 at 0.5 gives 127, not 128.
            val compRed = (a.r * (1.0f - fixedRatio) + b.r * fixedRatio).toInt()
            val compGreen = (a.g * (1.0f - fixedRatio) + b.g * fixedRatio).toInt()
            val compBlue = (a.b * (1.0f - fixedRatio) + b.b * fixedRatio).toInt()
            val compAlpha = (a.a * (1.0f - fixedRatio) + b.a * fixedRatio).toInt()
            return Color(compRed, compGreen, compBlue, compAlpha)
        }

        fun hsvToRgb(h: Float, s: Float, v: Float): Int {
            return android.graphics.Color.HSVToColor(255, floatArrayOf(
                h,
                s,
                v
            ))
        }

        fun rgbToHsv(r: Int, g: Int, b: Int): FloatArray {
            // RGBToHSV fills only indexes 0..2, so index 3 stays 0.
            val hsb = FloatArray(4)
            android.graphics.Color.RGBToHSV(r, g, b, hsb)
            return hsb
        }

        val WHITE = Color(255, 255, 255,255)
        val BLACK = Color(0, 0, 0, 255)
    }

    fun lighterColor(amount: Float): Color = Color.blendColors(this, Color.WHITE, amount)
    fun darkerColor(amount: Float): Color = Color.blendColors(this, Color.BLACK, amount)

    val hsb: FloatArray get() = Color.rgbToHsv(r, g, b)
    /**
     * Alpha comes first in lowercase, so a=255, r=16, g=0, b=1 gives "ff100001".
     */
    fun getHexCode(): String = "%02x%02x%02x%02x".format(a, r, g, b)
    /**
     * With alpha of 128 or more the packed value overflows into a negative Int, matching Android's
     * ARGB ints.
     */
    val uint: Int get() = (a shl 24) + (r shl 16) + (g shl 8) + b
}

// Extracts the byte at position idx (0 = lowest byte) of a packed color.
fun Int.component(idx: Int) = (this shr (idx * 8)) and 0xFF
