/*
 * Anchor wraps a mutable Point plus a proxy value that defaults to Double.MAX_VALUE; x and y read
 * and write that same Point.
 */
package com.veldedex.tilemaker.shapegraph

data class Anchor(var center: Point, var proxy: Double = Double.MAX_VALUE) {

    constructor(x: Double, y: Double) : this(Point(x, y))

    var x: Double
        get() = center.x
        set(value) {
            center.x = value
        }
    var y: Double
        get() = center.y
        set(value) {
            center.y = value
        }

    fun distanceTo(anchor: Anchor) = center.distanceTo(anchor.center)

}
