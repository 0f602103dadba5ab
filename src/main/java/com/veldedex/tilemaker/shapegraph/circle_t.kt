/*
 * Holds a circle's centre and radius as a value-compared data class for intersection tests.
 */
package com.veldedex.tilemaker.shapegraph

data class circle_t(val x: Double, val y: Double, val radius: Double)
