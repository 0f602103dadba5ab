/*
 * Immutable value holding two endpoints as double-precision coordinate pairs.
 */
package com.veldedex.tilemaker.shapegraph

data class line_t(val x1: Double, val y1: Double, val x2: Double, val y2: Double)
