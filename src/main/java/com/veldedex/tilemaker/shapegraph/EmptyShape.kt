/*
 * Shape implementation with no state or members of its own.
 */
package com.veldedex.tilemaker.shapegraph

class EmptyShape: Shape
