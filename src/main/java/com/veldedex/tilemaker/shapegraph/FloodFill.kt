/*
 * Drives a native flood fill: construction creates a native object for the bitmap and fill color,
 * addPoint seeds it and run executes it, each call passing the handle in nPointer.
 */
package com.veldedex.tilemaker.shapegraph

import android.graphics.Bitmap

class FloodFill(fillBitmap: Bitmap, fillColor: Int) {

  var nPointer = nativeCreateFloodFill(fillBitmap, fillColor)
  fun addPoint(x: Long, y: Long) = nativeAddFillPoint(nPointer, x, y)
  fun run() = nativeRun(nPointer)

  companion object {
    // The library loads when the companion initializes, so the top-level external functions need
    // FloodFill initialized before their first call.
    init {
      System.loadLibrary("native-lib")
    }

    fun getColorAt(bitmap: Bitmap, x: Long, y: Long): Long = nativeGetColorAt(bitmap, x, y)

  }
}

external fun nativeGetColorAt(bitmap: Bitmap, x: Long, y: Long): Long

external fun nativeCreateFloodFill(fillBitmap: Bitmap, fillColor: Int): Long

external fun nativeAddFillPoint(ptr: Long, x:Long, y: Long)

external fun nativeRun(ptr: Long)
