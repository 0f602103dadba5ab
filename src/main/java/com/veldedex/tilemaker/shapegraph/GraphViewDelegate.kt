/*
 * Declares a single callback that receives a GraphView.
 */
package com.veldedex.tilemaker.shapegraph

interface GraphViewDelegate {
  fun graphDidUpdate(graphView: GraphView)
}
