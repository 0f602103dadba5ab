/*
 * Immutable record of a point list with a from color and a to color.
 */
package com.veldedex.tilemaker.shapegraph

data class FillHistory(val points: List<Point>, val fromColor: Int, val toColor: Int)
