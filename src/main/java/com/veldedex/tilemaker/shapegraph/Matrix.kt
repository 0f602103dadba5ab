/*
 * Stores a 4x4 matrix of doubles in one flat 16-entry array, read and written through [column,
 * row] indexing, and builds rotation matrices about X, Y or Z from an angle in degrees. Products
 * combine rows of the left matrix with columns of the right. Vector2d inherits all of this, so a
 * point kept in row 0 is turned by multiplying it by a rotation. Equality and hashing follow the
 * array contents, so any two matrices with the same entries match, whatever their subclass.
 */
package com.veldedex.tilemaker.shapegraph

import kotlin.math.cos
import kotlin.math.sin

/**
 * Simple 4x4 matrix
 */
open class Matrix() {
    private var values: DoubleArray = DoubleArray(16)


    fun isZero(): Boolean = values.all { it == 0.0 }

    /**
     * R = [c -s;
     *      s  c]
     */
    fun setRotation(degrees: Double, axis: Axis = Axis.Z) {
        // Only the listed entries are written and the rest keep their old values. A fresh matrix
        // therefore gives a pure rotation, and reusing one matrix for the same axis just
        // overwrites the same five cells.
        when (axis) {
            Axis.X -> {
                this[0, 0] = 1.0
                this[1, 1] = cos(degrees.toRad())
                this[1, 2] = -sin(degrees.toRad())
                this[2, 1] = sin(degrees.toRad())
                this[2, 2] = cos(degrees.toRad())
            }
            Axis.Y -> {
                this[1, 1] = 1.0
                this[0, 0] = cos(degrees.toRad())
                this[2, 0] = -sin(degrees.toRad())
                this[0, 2] = sin(degrees.toRad())
                this[2, 2] = cos(degrees.toRad())
            }
            Axis.Z -> {
                this[0, 0] = cos(degrees.toRad())
                this[1, 0] = -sin(degrees.toRad())
                this[0, 1] = sin(degrees.toRad())
                this[1, 1] = cos(degrees.toRad())
                this[2, 2] = 1.0
            }
        }
    }

    fun set(vararg values: Double) {
        // Copies in order from index 0. Fewer than 16 values leave the remaining entries
        // unchanged, and more than 16 throw.
        for (i in values.indices) this.values[i] = values[i]
    }

    operator fun get(x: Int, y: Int): Double {
        // Row-major layout with x as column and y as row: [1, 0] is index 1 and [0, 1] is index 4.
        return values[y * 4 + x]
    }

    operator fun set(x: Int, y: Int, value: Double) {
        values[y * 4 + x] = value
    }

    fun row(row: Int): DoubleArray {
        return values.toList().chunked(4)[row].toDoubleArray()
    }

    fun col(col: Int): DoubleArray {
        return values.toList().chunked(4).map { it[col] }.toDoubleArray()
    }

    operator fun times(other: Matrix): Matrix {
        val ret = Matrix()

        for (i in 0..3)
            for (j in 0..3)
                // The entry at column i, row j comes from row j of this matrix and column i of
                // other, joined by the DoubleArray times call.
                ret[i, j] = row(j).times(other.col(i))

        return ret
    }

    override fun equals(other: Any?): Boolean {
        return if (other is Matrix) {
            values.contentEquals(other.values)
        } else super.equals(other)
    }

    override fun toString(): String {
        return values.contentToString()
    }

    override fun hashCode(): Int {
        return values.contentHashCode()
    }

    enum class Axis {
        X,
        Y,
        Z
    }
}
