/*
 * Starts the app's top-level screens. Each method builds an explicit intent for one activity class
 * and starts it from the given context. The class holds no state, so one instance can serve every
 * call.
 */
package com.veldedex.tilemaker.activity

import android.content.Context
import android.content.Intent
import androidx.databinding.BaseObservable

class MainViewModel : BaseObservable() {

	fun launchCreate(context: Context) {
		val intent = Intent(context, EditorActivity::class.java)
		context.startActivity(intent)
	}

	fun launchLearn(context: Context) {
		val intent = Intent(context, LearnActivity::class.java)
		context.startActivity(intent)
	}

	fun launchGallery(context: Context) {
		val intent = Intent(context, GalleryActivity::class.java)
		context.startActivity(intent)
	}

	fun launchAbout(context: Context) {
		val intent = Intent(context, AboutActivity::class.java)
		context.startActivity(intent)
	}
}
