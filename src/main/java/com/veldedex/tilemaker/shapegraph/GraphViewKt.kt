package com.veldedex.tilemaker.shapegraph

/**
 * An arbitrary key paired with the mutable list of points it owns.
 */
typealias Item = Pair<Any, MutableList<Point>>
