package com.veldedex.tilemaker.shapegraph

class Vector2d(x : Double, y: Double) : Matrix() {
    init {
        // Stored in the first row, so apply multiplies it as a row vector.
        this[0, 0] = x
        this[1, 0] = y
    }

    val x get() = get(0,0)
    val y get() = get(1,0)

    val point: Point
        get() = Point(x,y)

    // multiplies by the matrix and keeps the resulting x and y
    fun apply(mat: Matrix) {
        // Only x and y are kept, and repeated calls compound.
        val c = this * mat
        this[0, 0] = c[0, 0]
        this[1, 0] = c[1, 0]
    }
}
