/*
 * Inflates the main layout through data binding and gives it a new MainViewModel, whose methods
 * open the app's other screens. Pending bindings are run at once so the model is applied before
 * the first draw.
 */
package com.veldedex.tilemaker.activity

import android.app.Activity
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import com.veldedex.tilemaker.R
import com.veldedex.tilemaker.databinding.ActivityMainBinding

class MainActivity : Activity() {

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)

		val binding: ActivityMainBinding =
			DataBindingUtil.setContentView(this, R.layout.activity_main)
		binding.viewModel = MainViewModel()
		binding.executePendingBindings()
	}
}
