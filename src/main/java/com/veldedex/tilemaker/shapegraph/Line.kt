/*
 * Pairs Revolver.revolve results for start and end index by index into segment endpoints; zip
 * stops at the shorter list.
 */
package com.veldedex.tilemaker.shapegraph

class Line(start: Point, end: Point): Shape {
  val revolutions = Revolver.revolve(start, false).zip(Revolver.revolve(end, false)).fold(arrayOf<Pair<Point, Point>>()) { acc, (s, e) -> acc + Pair(s, e) }
}
