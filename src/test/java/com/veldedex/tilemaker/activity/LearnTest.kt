/*
 * Robolectric tests of the learn screens. page() starts LearnTextActivity with or without a layout
 * extra. views() flattens a view tree so textView() can find the single shown TextView holding a
 * given string. The tests check that the learn menu starts each topic page with its layout, and
 * that pages show their titles and open links or other screens. They also check that an absent or
 * unrelated layout finishes the page, and that an inspiration card expands and collapses twice.
 */
package com.veldedex.tilemaker.activity

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.veldedex.tilemaker.R
import com.veldedex.tilemaker.view.InspirationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class LearnTest {

    private val context = RuntimeEnvironment.getApplication()

    private fun page(layout: Int?): LearnTextActivity {
        val intent = Intent(context, LearnTextActivity::class.java)
        // A null layout leaves the extra out entirely, which is how the missing-layout case below
        // is built.
        layout?.let { intent.putExtra(LearnTextActivity.EXTRA_LAYOUT, it) }
        return Robolectric.buildActivity(LearnTextActivity::class.java, intent).setup().get()
    }

    /**
     * Depth-first: each view comes before its children, and children keep their order.
     */
    private fun views(view: View): List<View> =
        listOf(view) + ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { views(group.getChildAt(it)) } } ?: emptyList())

    /**
     * single fails when zero or several shown TextViews carry the text, so hidden copies are
     * ignored but duplicates fail the test.
     */
    private fun textView(activity: Activity, text: Int) = views(activity.window.decorView)
        .filterIsInstance<TextView>().single { it.isShown && it.text.toString() == context.getString(text) }

    /** A finger's press and release in the middle of the view. */
    private fun tap(view: View) {
        // Down and up share one timestamp, like a quick tap. The coordinates are view-local
        // because the events go straight to the view, not through the window.
        val now = SystemClock.uptimeMillis()
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach {
            view.dispatchTouchEvent(MotionEvent.obtain(now, now, it, view.width / 2f, view.height / 2f, 0))
        }
    }

    private fun assertBackFinishes(activity: Activity) {
        activity.findViewById<View>(R.id.back).performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun learnMenuOpensEachTopicAndBackReturns() {
        val activity = Robolectric.buildActivity(LearnActivity::class.java).setup().get()
        textView(activity, R.string.learn)
        assertNotNull(activity.findViewById<ImageView>(R.id.header).drawable)

        listOf(R.id.history to R.layout.activity_learn_history, R.id.tools to R.layout.activity_learn_tools,
            R.id.motifs to R.layout.activity_learn_motifs, R.id.symmetry to R.layout.activity_learn_symmetry,
            R.id.inspiration to R.layout.activity_learn_inspiration).forEach { (button, layout) ->
            tap(activity.findViewById(button))
            // nextStartedActivity removes the intent it returns, so with one start per tap each
            // check sees only that tap's intent.
            val started = shadowOf(activity).nextStartedActivity
            assertEquals(LearnTextActivity::class.java.name, started.component!!.className)
            // The default of 0 makes a missing extra fail, since no resource id is 0.
            assertEquals(layout, started.getIntExtra(LearnTextActivity.EXTRA_LAYOUT, 0))
        }
        assertBackFinishes(activity)
    }

    @Test
    fun learnPagesShowTheirTopicAndOpenLinksEditorAndGallery() {
        listOf(R.layout.activity_learn_history to R.string.history, R.layout.activity_learn_tools to R.string.tools,
            R.layout.activity_learn_motifs to R.string.motifs, R.layout.activity_learn_symmetry to R.string.symmetry,
            R.layout.activity_learn_inspiration to R.string.inspiration).forEach { (layout, title) ->
            val activity = page(layout)
            assertFalse(activity.isFinishing)
            // textView fails unless exactly one shown TextView carries the title, which shows that
            // the page inflated the layout it was given.
            textView(activity, title)
            assertBackFinishes(activity)
        }

        val history = page(R.layout.activity_learn_history)
        listOf(R.string.learn_history_link_1 to R.string.learn_history_link_1_url, R.string.learn_history_link_2 to R.string.learn_history_link_2_url,
            R.string.learn_history_link_3 to R.string.learn_history_link_3_url, R.string.learn_history_link_4 to R.string.learn_history_link_4_url,
            R.string.learn_history_link_5 to R.string.learn_history_link_5_url, R.string.learn_history_link_6 to R.string.learn_history_link_6_url
        ).forEach { (link, url) ->
            textView(history, link).performClick()
            // Each link click is expected to start ACTION_VIEW with its URL string, parsed, as the
            // data.
            val started = shadowOf(history).nextStartedActivity
            assertEquals(Intent.ACTION_VIEW, started.action)
            assertEquals(Uri.parse(context.getString(url)), started.data)
        }

        listOf(R.layout.activity_learn_symmetry, R.layout.activity_learn_tools).forEach { layout ->
            val activity = page(layout)
            listOf(R.string.create to EditorActivity::class, R.string.gallery to GalleryActivity::class).forEach { (text, screen) ->
                tap(views(activity.window.decorView).single { it.contentDescription == context.getString(text) })
                assertEquals(screen.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
            }
        }

        // Without a known layout there is nothing to show
        assertTrue(page(null).isFinishing)
        // A real layout that is not a learn page finishes the activity, just as a missing one
        // does.
        assertTrue(page(R.layout.activity_main).isFinishing)
    }

    /**
     * A fixed screen size and density give the card stable measured heights for the scale and
     * translation checks below.
     */
    @Test
    @Config(qualifiers = "w411dp-h731dp-xhdpi")
    fun inspirationCardExpandsAndCollapsesItsDetails() {
        val activity = page(R.layout.activity_learn_inspiration)
        val card = views(activity.window.decorView).filterIsInstance<InspirationView>().first()
        fun text(id: Int) = card.findViewById<TextView>(id).text.toString()
        assertEquals(context.getString(R.string.inspiration_1_title), text(R.id.label))
        assertEquals(context.getString(R.string.inspiration_1_origin), text(R.id.origin2))
        assertEquals(context.getString(R.string.inspiration_1_material), text(R.id.material2))
        assertEquals(context.getString(R.string.inspiration_1_location), text(R.id.currentLocation2))
        assertNotNull(card.findViewById<ImageView>(R.id.imageView).drawable)

        val details = card.findViewById<View>(R.id.details)
        val miniDetails = card.findViewById<View>(R.id.miniDetails)
        val label = card.findViewById<View>(R.id.label)
        val labelAnimator = card.findViewById<View>(R.id.labelAnimator)
        val titleView = card.findViewById<View>(R.id.titleView)
        val close = card.findViewById<View>(R.id.close)
        assertEquals(View.INVISIBLE, details.visibility)
        activity.window.decorView.savePicture("inspiration")

        // Info, then close, twice: the second expand reuses the sizes measured on the first
        repeat(2) {
            tap(card.findViewById(R.id.info))
            // 500 ms of looper time lets the expand animation run to its end before the state is
            // read.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
            assertEquals(listOf(View.VISIBLE, View.VISIBLE, View.INVISIBLE, View.GONE),
                listOf(details.visibility, titleView.visibility, label.visibility, labelAnimator.visibility))
            assertEquals(0f, details.translationY)
            // When expanded, the label animator is scaled to the ratio of the title's height to
            // its own. For example, a 60 px title over a 40 px animator gives a scaleY of 1.5.
            assertEquals(titleView.height.toFloat() / labelAnimator.height, labelAnimator.scaleY, 0.001f)
            activity.window.decorView.savePicture("inspiration-details")

            tap(close)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
            assertEquals(listOf(View.GONE, View.INVISIBLE, View.VISIBLE, View.GONE),
                listOf(details.visibility, titleView.visibility, label.visibility, labelAnimator.visibility))
            // When collapsed, the details sit lower by their height minus the mini details'
            // height. For example, 300 px details with an 80 px mini strip give a translation of
            // 220.
            assertEquals((details.height - miniDetails.height).toFloat(), details.translationY)
            assertEquals(1f, labelAnimator.scaleY)
        }
    }
}
