package com.veldedex.tilemaker

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.veldedex.tilemaker.activity.savePicture
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * Starts the app as Android does, from the manifest's launcher intent, then saves a picture of the
 * first screen to target/start.png and prints what the screen holds. Run it with
 * `mvn -q test -Dtest=StartApp`; the ordinary test run leaves it out.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h731dp-xhdpi")
class StartApp {

    @Test
    fun start() {
        val context = RuntimeEnvironment.getApplication()
        val launch = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
        val activity = Robolectric.buildActivity(Class.forName(launch.component!!.className)
            .asSubclass(android.app.Activity::class.java), launch).setup().get()

        activity.window.decorView.savePicture("start")

        println("Started ${activity.javaClass.simpleName} from the launcher intent; picture in target/start.png")
        describe(activity.findViewById(android.R.id.content), "")
    }

    private fun describe(view: View, indent: String) {
        val id = if (view.id != View.NO_ID) view.resources.getResourceEntryName(view.id) else ""
        val words = listOfNotNull((view as? TextView)?.text, view.contentDescription)
            .filter { it.isNotEmpty() }.joinToString(" / ")
        println("$indent${view.javaClass.simpleName} $id ${if (words.isEmpty()) "" else "\"$words\""}".trimEnd())
        if (view is ViewGroup) (0 until view.childCount).forEach { describe(view.getChildAt(it), "$indent  ") }
    }
}
