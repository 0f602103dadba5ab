/*
 * Alert dialog hosting the color picker layout through data binding. On creation it restores the
 * last picked color and intensity, then sets a listener that dismisses the dialog, saves the pick
 * and reports it to colorSelected.
 */
package com.veldedex.tilemaker

import android.app.AlertDialog
import android.content.Context
import android.graphics.Color
import android.os.Bundle

import com.veldedex.tilemaker.databinding.DialogColorPickerBinding

class ColorPickerDialog (ctx: Context, val colorSelected: (Int) -> Unit): AlertDialog(ctx) {

    companion object {
        /**
         * Companion fields are shared by all dialogs, so each new one starts from the previous
         * pick.
         */
        var lastColor = Color.RED
        var lastIntensity = 0.5f
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        DialogColorPickerBinding.inflate(layoutInflater).apply {

            colorPicker.color = lastColor
            colorPicker.intensity = lastIntensity


            // Assigns the binding's dismiss variable; the dismiss() calls inside refer to the
            // dialog itself.
            dismiss = object : OnColorSelectedListener {
                override fun onColorSelected(color: Int, intensity: Float) {
                    dismiss()
                    // Pure opaque black is swapped for a near-black value
                    lastColor =  if (color == Color.BLACK) 0xFF010101.toInt() else color
                    lastIntensity = intensity
                    // The caller receives the stored value, so the black swap applies to it too.
                    colorSelected(lastColor)
                }

                override fun onNothingSelected() = dismiss()
            }

            setContentView(root)
            // Applies the bound variables now, so the listener is in place before the dialog
            // appears.
            executePendingBindings()
        }
    }

}
