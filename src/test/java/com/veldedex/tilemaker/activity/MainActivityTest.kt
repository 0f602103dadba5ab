package com.veldedex.tilemaker.activity

import android.content.Intent
import android.view.ViewGroup
import com.veldedex.tilemaker.R
import com.veldedex.tilemaker.view.DiamondButton
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    @Test
    fun launcherOpensMainMenuAndEachButtonStartsItsScreen() {
        val context = RuntimeEnvironment.getApplication()
        val launch = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
        assertEquals(MainActivity::class.java.name, launch.component!!.className)

        val activity = Robolectric.buildActivity(MainActivity::class.java, launch).setup().get()
        val root = activity.findViewById<ViewGroup>(R.id.constraintLayout)
        val buttons = (0 until root.childCount).map { root.getChildAt(it) }.filterIsInstance<DiamondButton>()
        assertEquals(4, buttons.size)

        val expected = listOf(EditorActivity::class, LearnActivity::class, GalleryActivity::class, AboutActivity::class)
        buttons.zip(expected).forEach { (button, screen) ->
            button.performClick()
            val started: Intent = shadowOf(activity).nextStartedActivity
            assertEquals(screen.java.name, started.component!!.className)
        }
    }
}
