/*
 * Circle shape whose revolutions array holds the rotated centers, or only the center itself when
 * it sits at the origin.
 */
package com.veldedex.tilemaker.shapegraph

data class Circle(
    val center: Point,
    val radius: Double
) : Shape {
    val revolutions: Array<Point> = if (center.x == 0.0 && center.y == 0.0) arrayOf(center)
    else Revolver.revolve(center).fold(arrayOf()) { acc, p -> acc + p }
}
