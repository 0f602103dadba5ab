/*
 * Stateless helpers for the package: dot product, nested iteration, max/min, dp scaling, Paint
 * setup, comma-separated color text, approximate equality and angle conversion.
 */
package com.veldedex.tilemaker.shapegraph

import android.graphics.Paint
import android.view.View

/**
 * Dot product over this array's indices, so other must be at least as long and its extra elements
 * are ignored: [1,2]·[3,4,5] = 3+8 = 11.
 */
operator fun DoubleArray.times(other: DoubleArray): Double {
  var r = 0.0
  for(i in 0 until size) {
    r+=(this[i]*other[i])
  }
  return r
}

fun <T> List<List<T>>.forEachIn(then: (T)->Unit) = forEach {
  it.forEach(then)
}

fun Double.orIfGreater(other: Double) = Math.max(this, other)
fun Double.orIfLesser(other: Double) = Math.min(this, other)

fun View.dp(f: Float) = f * resources.displayMetrics.density

inline fun paint(color: Int, aa: Boolean = true, style: Paint.Style = Paint.Style.FILL, strokeWidth:Float = 0f, p: Paint.()->Unit = {}) = Paint().apply {
  this.color = color
  this.isAntiAlias = aa
  this.style = style
  this.strokeWidth = strokeWidth
  this.p()
}

/**
 * The empty case is needed because split on an empty string yields one empty piece, whose toInt
 * would throw.
 */
fun String.splitToColors() = if (isEmpty()) {
  mutableListOf<Color>()
} else {
  split(",").map{ it.trim().toInt() }.map(::Color).toMutableList()
}

/**
 * Writes the form splitToColors reads: each color's uint joined by commas.
 */
fun List<Color>.coalesceToSet(): String = joinToString(","){ it.uint.toString() }

// True when this and other differ by less than delta.
fun Double.like(other: Double, delta: Double) = Math.abs(other - this) < delta

fun Double.toRad() = this * (Math.PI / 180.0)
fun Double.toDeg() = this * (180.0 / Math.PI)
