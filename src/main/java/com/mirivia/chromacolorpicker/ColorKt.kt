@file:JvmName("ColorKt")

package com.mirivia.chromacolorpicker

// Extracts the byte at position idx (0 = lowest byte) of a packed color.
fun Int.component(idx: Int) = (this shr (idx * 8)) and 0xFF
