package com.veldedex.tilemaker.shapegraph

import android.graphics.Bitmap

class FloodFill(fillBitmap: Bitmap, fillColor: Int) {

  /**
   * Native handle; addPoint and run pass it back to the native side.
   */
  var nPointer = nativeCreateFloodFill(fillBitmap, fillColor)
  fun addPoint(x: Long, y: Long) = nativeAddFillPoint(nPointer, x, y)
  fun run() = nativeRun(nPointer)

  companion object {
    init {
      // Runs when FloodFill is first used, before any native call made through it.
      System.loadLibrary("native-lib")
    }

    fun getColorAt(bitmap: Bitmap, x: Long, y: Long): Long = nativeGetColorAt(bitmap, x, y)

  }
}
