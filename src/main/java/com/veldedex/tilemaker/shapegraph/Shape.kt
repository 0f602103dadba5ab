package com.veldedex.tilemaker.shapegraph

/**
 * Marker for shapes added to a ShapeGraph
 */
interface Shape
