package com.veldedex.tilemaker.shapegraph

import android.graphics.Bitmap

external fun nativeGetColorAt(bitmap: Bitmap, x: Long, y: Long): Long

/**
 * Returns a pointer that nativeAddFillPoint and nativeRun take as ptr.
 */
external fun nativeCreateFloodFill(fillBitmap: Bitmap, fillColor: Int): Long

external fun nativeAddFillPoint(ptr: Long, x:Long, y: Long)

external fun nativeRun(ptr: Long)
