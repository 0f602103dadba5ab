/*
 * Shows a tutorial alert dialog with a title, icon, message and close-button text, given either
 * directly or as resource ids that the constructor defaults resolve. onCreate inflates a
 * data-binding layout, fills its variables, makes the button dismiss the dialog and clears the
 * window background.
 */
package com.veldedex.tilemaker

import android.app.AlertDialog
import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import com.veldedex.tilemaker.databinding.DialogTutorialBinding

class TutorialDialog constructor(ctx: Context,
                                 titleRes: Int = 0,
                                 iconDrawable: Int = 0,
                                 messageRes: Int = 0,
                                 closeButtonRes: Int = 0,
                                 val title: String = ctx.getString(titleRes),
                                 val drawable: Drawable = ctx.resources.getDrawable(iconDrawable),
                                 val message: String = ctx.getString(messageRes),
                                 val closeButton: String = ctx.getString(closeButtonRes)
) : AlertDialog(ctx) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = DialogTutorialBinding.inflate(layoutInflater)
        binding.title = title
        binding.icon = drawable
        binding.message = message
        binding.buttonText = closeButton
        binding.dismiss = View.OnClickListener {
            this.dismiss()
        }
        setContentView(binding.root)
        // Applies the values set above at once rather than on the next scheduled binding pass.
        binding.executePendingBindings()
        // A transparent window background leaves only the inflated layout visible instead of the
        // dialog's default frame.
        window?.setBackgroundDrawableResource(android.R.color.transparent)
    }
}
