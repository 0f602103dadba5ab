/*
 * Mutable width and height pair; as a data class it gets value equality and copy.
 */
package com.mirivia.chromacolorpicker

data class CompatSize(var width: Int, var height: Int)
