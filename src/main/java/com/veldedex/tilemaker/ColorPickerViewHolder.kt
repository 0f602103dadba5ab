/*
 * Pager view holder that keeps the generated binding so the adapter can reach the cell's views
 * through it.
 */
package com.veldedex.tilemaker

import com.alexvasilkov.gestures.commons.RecyclePagerAdapter
import com.veldedex.tilemaker.databinding.AdapterColorPickerBinding

class ColorPickerViewHolder (val binding: AdapterColorPickerBinding) : RecyclePagerAdapter.ViewHolder(binding.root)
