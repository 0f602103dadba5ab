/*
 * Produces the eightfold symmetric copies of a point. For each multiple of 45° from 0° to 315°, it
 * rotates both the point and its x/y-swapped mirror about Z. That gives 16 points, or fewer when
 * droppingMultiple skips repeated mirrors.
 */
package com.veldedex.tilemaker.shapegraph

/**
 * Revolver gives ability of
 * Add revolutions on a single shape
 */
object Revolver {
    fun revolve(coordinates: Point, droppingMultiple: Boolean = false): Array<Point> {
        var revolutions = arrayOf<Point>()
        val mat = Matrix()
        for (x in 0 until 8) {
            mat.setRotation(45.0 * x, Matrix.Axis.Z)
            val a = Vector2d(coordinates.x, coordinates.y)
            val b = Vector2d(coordinates.y, coordinates.x)
            a.apply(mat)
            b.apply(mat)
            revolutions += a.point
            if (droppingMultiple) {
                // Only the mirror b is checked, against every point gathered so far, including
                // this step's a.
                if (!revolutions.any { it == b.point }) {
                    revolutions += b.point
                }
            } else {
                revolutions += b.point
            }
        }
        return revolutions
    }
}
