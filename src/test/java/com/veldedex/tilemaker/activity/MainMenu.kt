package com.veldedex.tilemaker.activity

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import com.veldedex.tilemaker.R
import com.veldedex.tilemaker.view.DiamondButton
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.io.File

/** The main menu's diamond buttons, in layout order. */
fun MainActivity.menuButtons(): List<DiamondButton> {
    val root = findViewById<ViewGroup>(R.id.constraintLayout)
    return (0 until root.childCount).map { root.getChildAt(it) }.filterIsInstance<DiamondButton>()
}

/** Starts the main menu, taps the button labelled [label] and starts the screen it asks for. */
fun <T : Activity> openFromMainMenu(label: Int, screen: Class<T>): T {
    val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    main.menuButtons().first { it.contentDescription == main.getString(label) }.performClick()
    return Robolectric.buildActivity(screen, shadowOf(main).nextStartedActivity).setup().get()
}

/** What the view shows, drawn into a bitmap of its size. */
fun View.picture(): Bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).also { draw(Canvas(it)) }

/** Draws what the view shows and saves it to target/[name].png, for a look at it. */
fun View.savePicture(name: String): Bitmap = picture().also { bitmap ->
    File("target/$name.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
}
