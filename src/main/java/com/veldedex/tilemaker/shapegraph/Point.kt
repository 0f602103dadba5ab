/*
 * A mutable 2D point that measures the Euclidean distance to another point.
 */
package com.veldedex.tilemaker.shapegraph

import kotlin.math.sqrt

data class Point(var x: Double, var y: Double) {
    fun distanceTo(point: Point) = sqrt((x - point.x) * (x - point.x) + (y - point.y) * (y - point.y))
}
