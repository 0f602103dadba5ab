/*
 * Holds the title, placeholder and color list as bindable fields backed by DataBinding delegates
 * with their BR ids, and builds a four-column grid layout manager and adapter for showing the
 * colors. Color taps go to colorSelected, and showColorPicker only forwards to addColorListener.
 */
package com.veldedex.tilemaker

import android.content.Context
import android.view.View
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import androidx.recyclerview.widget.GridLayoutManager
import com.veldedex.tilemaker.shapegraph.Color
import com.veldedex.tilemaker.util.DataBinding

class ColorPickerViewModel(
    title: String,
    placeholder: String,
    colors: List<Color>,
    private val colorSelected: (View) -> Unit,
    private val addColorListener: () -> Unit
) : BaseObservable() {
    @get:Bindable
    var placeholder by DataBinding(placeholder, BR.placeholder)

    @get:Bindable
    var title by DataBinding(title, BR.title)

    @get:Bindable
    var colors by DataBinding(colors, BR.colors)

    fun getLayoutManager(context: Context) = GridLayoutManager(context, 4)

    fun getAdapter(context: Context, colors: List<Color>): ColorPickerAdapter {
        // Colors become an int array in list order, so adapter positions match the list.
        return ColorPickerAdapter(colors.map(Color::uint).toIntArray(), colorSelected)
    }

    fun showColorPicker() {
        addColorListener()
    }
}
