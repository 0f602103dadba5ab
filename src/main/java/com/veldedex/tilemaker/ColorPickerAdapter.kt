/*
 * Shows a fixed row of 12 color cells from an int array, each inflated as a RoundedView. Positions
 * beyond the array show 0, and a tap passes the cell view to the onClick callback.
 */
package com.veldedex.tilemaker

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.veldedex.tilemaker.view.RoundedView

import org.jetbrains.anko.sdk25.coroutines.onClick

class ColorPickerAdapter (
        var colors: IntArray,
        private val onClick: (View) -> Unit = {}
): RecyclerView.Adapter<ColorPickerAdapter.ColorViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ColorViewHolder {
        LayoutInflater.from(parent.context)
            .inflate(R.layout.color_cell, parent, false)
            .run {
                // The color_cell root must be a RoundedView or this cast throws.
                return ColorViewHolder(this as RoundedView)
            }
    }

    fun isEmpty() = colors.isEmpty()

    // Always 12: shorter arrays are padded, and entries past index 11 are never shown.
    override fun getItemCount() = 12

    override fun onBindViewHolder(holder: ColorViewHolder, position: Int) {
        // 0 is fully transparent ARGB, so padded cells appear empty.
        holder.colorView.color = (
            if (position < colors.size) colors[position] else 0
        )
        // Set on every bind because holders are recycled between positions.
        holder.colorView.onClick { onClick(it!!) }
    }

    class ColorViewHolder (val colorView: RoundedView): RecyclerView.ViewHolder(colorView)

}
