/*
 * Three interaction modes, Compass, Line and Fill, declared as enum constants.
 */
package com.veldedex.tilemaker.shapegraph

/**
 * Interaction modes
 */
enum class Mode {
    Compass,
    Line,
    Fill
}
