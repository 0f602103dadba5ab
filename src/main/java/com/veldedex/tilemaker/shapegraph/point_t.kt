package com.veldedex.tilemaker.shapegraph

/**
 * Value type: equality and hashing compare x and y exactly as Doubles, with no tolerance.
 */
data class point_t(val x: Double, val y: Double)
