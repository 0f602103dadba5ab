/*
 * Checks that the launcher intent targets MainActivity. It then checks that each menu button, in
 * the order menuButtons() returns them, starts its screen.
 */
package com.veldedex.tilemaker.activity

import android.content.Intent
import com.veldedex.tilemaker.R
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
        val buttons = activity.menuButtons()
        // The count is checked first because zip would silently drop any extra buttons.
        assertEquals(4, buttons.size)

        val expected = listOf(EditorActivity::class, LearnActivity::class, GalleryActivity::class, AboutActivity::class)
        buttons.zip(expected).forEach { (button, screen) ->
            button.performClick()
            // Each click's intent is taken off the recorded list before the next click, so each
            // check sees only one start.
            val started: Intent = shadowOf(activity).nextStartedActivity
            assertEquals(screen.java.name, started.component!!.className)
        }
    }
}
