/*
 * Holds the editor's observable UI state. Each bindable property notifies the layout through its
 * BR id when it is set. Derived flags such as nextTitle, nextEnabled and lineEnabled recompute
 * whenever shapes, loading or stage change. Setting stage also switches mode between the saved
 * edit mode and Fill.
 */
package com.veldedex.tilemaker.activity

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import com.veldedex.tilemaker.BR
import com.veldedex.tilemaker.R
import com.veldedex.tilemaker.shapegraph.Color
import com.veldedex.tilemaker.shapegraph.Mode
import com.veldedex.tilemaker.util.DataBinding

class EditorViewModel : BaseObservable() {
    /**
     * Preset palette; the entry at index 1 is the initial selectedColor.
     */
    val defaultColors = listOf(
        Color(0.9254901961, 0.9254901961, 0.9176470588, 1.0),
        Color(0.968627451, 0.9019607843, 0.768627451, 1.0),
        Color(0.4823529412, 0.2196078431, 0.1843137255, 1.0),
        Color(0.6666666667, 0.02745098039, 0.1098039216, 1.0),
        Color(0.0431372549, 0.8431372549, 0.937254902, 1.0),
        Color(0.2156862745, 0.4980392157, 0.5568627451, 1.0),
        Color(0.2431372549, 0.3882352941, 0.6039215686, 1.0),
        Color(0.05882352941, 0.1058823529, 0.3215686275, 1.0),
        Color(0.8666666667, 0.7490196078, 0.3647058824, 1.0),
        Color(0.6941176471, 0.7490196078, 0.4078431373, 1.0),
        Color(0.5490196078, 0.737254902, 0.5529411765, 1.0),
        Color(0.1058823529, 0.3137254902, 0.2470588235, 1.0)
    )

    var recentColors: MutableList<Color> = arrayListOf()

    @get:Bindable
    var selectedColor by DataBinding(defaultColors[1], BR.selectedColor)

    @get:Bindable
    var paletteVisible by DataBinding(false, BR.paletteVisible)

    @get:Bindable
    var mode by DataBinding(Mode.Compass, BR.mode)

    @get:Bindable
    var tessellate by DataBinding(false, BR.tessellate)

    @get:Bindable
    var showPoints by DataBinding(true, BR.showPoints)

    @get:Bindable
    var colorPickerSelection by DataBinding(0, BR.colorPickerSelection)

    @get:Bindable
    var loading by DataBinding(false, BR.loading)

    @get:Bindable
    var shapes by DataBinding(0, BR.shapes)

    // Moving into the fill stage remembers the edit mode; moving back restores it
    @get:Bindable
    var stage by DataBinding(0, BR.stage) { old, new ->
        when {
            old == 1 && new == 0 -> mode = lastEditMode
            old == 2 && new == 1 -> mode = Mode.Fill
            old == 0 && new == 1 -> {
                lastEditMode = mode
                mode = Mode.Fill
            }
        }
        paletteVisible = false
    }

    @get:Bindable("stage")
    val nextTitle: Int
        get() = when (stage) {
            0 -> R.string.next
            1 -> R.string.preview
            else -> R.string.done
        }

    @get:Bindable("shapes", "loading", "stage")
    val nextEnabled: Boolean
        get() = when {
            loading -> false
            stage == 0 || stage == 1 -> canUndo
            else -> true
        }

    /**
     * Written and read only by the stage callback, which saves it on the 0 to 1 transition and
     * restores it on 1 to 0.
     */
    var lastEditMode: Mode = Mode.Compass

    @get:Bindable("shapes")
    var canUndo by DataBinding(false, BR.canUndo)

    @get:Bindable("shapes")
    var canRedo by DataBinding(false, BR.canRedo)

    @get:Bindable("shapes")
    val lineEnabled: Boolean
        get() = shapes > 1

    fun togglePoints() {
        showPoints = !showPoints
    }
}
