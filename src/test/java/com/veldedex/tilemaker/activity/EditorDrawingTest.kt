/*
 * Drives the editor through EditorRobot as a user would and checks the result three ways: the
 * shapes and anchors in the graph view's shape graph, the colours of pixels drawn from the tile,
 * and the state of buttons, dialogs, stage and mode. Positions are in tile units, -1..1 across the
 * tile with 0 at its centre, and the private helpers turn paths in those units into pixel checks.
 * Tutorial flags kept in shared preferences carry over to later robots in the same test. The last
 * two tests check OverviewView and TileView on their own.
 */
package com.veldedex.tilemaker.activity

import android.content.Context
import android.content.DialogInterface
import android.graphics.Bitmap
import android.graphics.Color
import android.view.View
import android.view.View.MeasureSpec
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.app.AlertDialog
import com.veldedex.tilemaker.TutorialDialog
import com.veldedex.tilemaker.shapegraph.Circle
import com.veldedex.tilemaker.shapegraph.Line
import com.veldedex.tilemaker.shapegraph.Mode
import com.veldedex.tilemaker.view.OverviewView
import com.veldedex.tilemaker.view.TileView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import kotlin.math.PI
import kotlin.math.cos
import kotlin.math.hypot
import kotlin.math.sin

/**
 * The fixed screen, 411 by 731 dp at xhdpi, keeps view sizes the same from run to run, and with
 * them every pixel position the tests read.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h731dp-xhdpi")
class EditorDrawingTest {

    /**
     * A fresh editor must show a dialog here, because closeTutorial fails when none is showing.
     */
    private fun editor() = EditorRobot().apply { closeTutorial() }

    private val EditorRobot.nextEnabled get() = binding.titleBar.next.isEnabled

    /** Whether the tile shows a stroke (a dark line) at a point. */
    private fun EditorRobot.strokeAt(x: Double, y: Double) =
        pixel(x, y).let { Color.red(it) < 0x60 && Color.green(it) < 0x60 && Color.blue(it) < 0x60 }

    /** A point along a path through the tile that is away from every anchor, so only strokes show there. */
    private fun EditorRobot.clearSpot(path: (Double) -> Pair<Double, Double>) = (1 until 100).map { path(it / 100.0) }
        .first { (x, y) -> graphView.shapeGraph.anchors.flatten().none { hypot(it.x - x, it.y - y) < 0.08 } }

    /** How many points around the circle of radius 0.5 show the grey of the dashed preview. */
    private fun EditorRobot.greyOnCircle(picture: Bitmap = picture()) = (0 until 360).map { circle(0.0, 0.0, 0.5)(it / 360.0) }
        .map { (x, y) -> pixel(x, y, picture) }.count { Color.red(it) in 0x80..0xC0 && Color.red(it) == Color.blue(it) }

    /**
     * Gives a path once round the circle for t in 0..1. For example, circle(0.0, 0.0, 0.5)(1 /
     * 12.0) is (0.433, 0.25), 30 degrees round and between the multiples of 22.5 degrees; pixel
     * puts positive y downward.
     */
    private fun circle(cx: Double, cy: Double, r: Double) = { t: Double -> Pair(cx + r * cos(2 * PI * t), cy + r * sin(2 * PI * t)) }


    /**
     * The cast fails when the top dialog is not a tutorial or no dialog is showing, so each call
     * also asserts that a tutorial is up.
     */
    private fun EditorRobot.tutorialTitle() = (dialog as TutorialDialog).title

    @Test
    fun compassDrawsCirclesFromTheCentreAndFromAnAnchor() {
        val robot = editor()
        assertFalse(robot.nextEnabled)
        val (x, y) = circle(0.0, 0.0, 0.5)(1 / 12.0)
        assertFalse(robot.strokeAt(x, y))

        // While dragging from the centre a dashed grey circle follows the finger
        robot.press(0.0, 0.0)
        robot.move(0.25, 0.0)
        robot.move(0.5, 0.0)
        // The preview is dashed, so only some of the 360 samples may be grey; the range 20..300
        // allows for dash length and antialiasing.
        assertTrue("dashed preview", robot.greyOnCircle() in 20..300)
        robot.release(0.5, 0.0)

        assertEquals(2, robot.shapes)
        assertEquals(0.5, (robot.graphView.shapeGraph.shapes[1] as Circle).radius, 0.01)
        // new anchors where the circle crosses the sixteen rays from the centre
        assertEquals(16, robot.graphView.shapeGraph.anchors[1].distinctBy { Math.round(it.x * 1000) to Math.round(it.y * 1000) }.size)
        assertTrue(robot.strokeAt(x, y))
        assertEquals(0, robot.greyOnCircle())
        assertTrue(robot.nextEnabled)

        // A press away from every anchor, or a release away from every anchor, draws nothing
        robot.drag(0.2, 0.05, 0.6, 0.6)
        // This drag starts on the anchor at (0.5, 0) but ends at (0.75, 0.3), where there is no
        // anchor, so it is dropped as well.
        robot.drag(0.5, 0.0, 0.75, 0.3)
        assertEquals(2, robot.shapes)

        // From an anchor on the circle to the centre: a circle through the centre, copied eight-fold
        val anchors = robot.graphView.shapeGraph.anchors.flatten().size
        // The release lands about 0.022 from the centre, close enough to snap to it. The circle is
        // centred at the press point (0.5, 0) and has radius 0.5.
        robot.drag(0.5, 0.0, 0.02, 0.01)
        assertEquals(3, robot.shapes)
        val second = robot.graphView.shapeGraph.shapes[2] as Circle
        assertEquals(0.5, second.center.x, 0.001)
        assertEquals(0.5, second.radius, 0.001)
        assertEquals(16, second.revolutions.size)
        assertTrue(robot.graphView.shapeGraph.anchors.flatten().size > anchors)
        // The point lies on the circle centred at (-0.5, 0), the mirror of the drawn one, and away
        // from anchors. A dark pixel there can only come from a revolved copy.
        val (cx, cy) = robot.clearSpot(circle(-0.5, 0.0, 0.5))
        assertTrue("copy opposite the drawn circle", robot.strokeAt(cx, cy))
        robot.save("editor-circles")
    }

    @Test
    fun lineButtonDrawsRevolvedLinesBetweenAnchors() {
        val robot = editor()
        assertFalse(robot.binding.line.isEnabled)
        robot.drag(0.0, 0.0, 0.5, 0.0)
        assertTrue(robot.binding.line.isEnabled)

        robot.tap(robot.binding.line)
        assertEquals(Mode.Line, robot.viewModel.mode)
        assertTrue(robot.binding.line.isSelected)
        assertEquals("Line", robot.tutorialTitle())
        robot.closeTutorial()

        // from the anchor at -22.5° to the one at 135°, then a second line crossing its copies
        val (ax, ay) = circle(0.0, 0.0, 0.5)(-1 / 16.0)
        // a is (0.462, -0.191) and b is (-0.354, 0.354), both anchors on the first circle.
        val (bx, by) = circle(0.0, 0.0, 0.5)(3 / 8.0)
        robot.drag(ax, ay, bx, by)
        assertEquals(3, robot.shapes)
        assertEquals(16, (robot.graphView.shapeGraph.shapes[2] as Line).revolutions.size)
        // This segment runs from (-ax, -ay) to (-bx, -by), which is the drawn line turned half a
        // turn about the centre.
        val (x, y) = robot.clearSpot { t -> Pair(-ax + (-bx + ax) * t, -ay + (-by + ay) * t) }
        assertTrue("copy turned half a turn", robot.strokeAt(x, y))
        // The second line runs from a to the anchor straight above the centre at (0, -0.5) and
        // crosses copies of the first.
        robot.drag(ax, ay, 0.0, -0.5)
        assertEquals(4, robot.shapes)
        // where the lines cross there is a new anchor, drawn and ready to draw from
        val crossing = robot.graphView.shapeGraph.anchors[3].filter { hypot(it.x + 0.1464, it.y + 0.3947) < 0.001 }
        assertTrue(crossing.single().proxy > 0.05)
        assertEquals(0xFF1C6DAB.toInt(), robot.pixel(-0.1464, -0.3947))
        robot.save("editor-line")

        // the tutorial shows only the first time
        robot.tap(robot.binding.compass)
        robot.tap(robot.binding.line)
        assertNull(robot.dialog)
        assertEquals(Mode.Line, robot.viewModel.mode)
    }

    @Test
    fun undoAndRedoStepThroughTheShapes() {
        val robot = editor()
        assertFalse(robot.binding.undo.isEnabled)
        robot.drag(0.0, 0.0, 0.5, 0.0)
        robot.drag(0.5, 0.0, 0.0, 0.0)
        val (x, y) = robot.clearSpot(circle(-0.5, 0.0, 0.5))
        assertTrue(robot.strokeAt(x, y))
        assertFalse(robot.binding.redo.isEnabled)

        robot.tap(robot.binding.undo)
        assertEquals(2, robot.shapes)
        assertFalse(robot.strokeAt(x, y))
        assertTrue(robot.binding.redo.isEnabled)
        robot.tap(robot.binding.undo)
        assertEquals(1, robot.shapes)
        // With only the starting shape left, every control that needs a circle turns off again.
        assertFalse(robot.binding.undo.isEnabled)
        assertFalse(robot.nextEnabled)
        assertFalse(robot.binding.line.isEnabled)

        robot.tap(robot.binding.redo)
        robot.tap(robot.binding.redo)
        assertEquals(3, robot.shapes)
        assertTrue(robot.strokeAt(x, y))
        assertFalse(robot.binding.redo.isEnabled)

        // a new shape after an undo drops what could have been redone
        robot.tap(robot.binding.undo)
        robot.drag(0.0, 0.0, 0.25, 0.0)
        assertEquals(3, robot.shapes)
        assertFalse(robot.binding.redo.isEnabled)
        assertFalse(robot.strokeAt(x, y))
    }

    @Test
    fun pointsButtonShowsAndHidesTheAnchors() {
        val robot = editor()
        robot.drag(0.0, 0.0, 0.5, 0.0)
        val anchorBlue = robot.pixel(0.5, 0.0)
        assertEquals(0xFF1C6DAB.toInt(), anchorBlue)

        // Hiding the points marks the button selected and leaves the circle's dark stroke visible
        // where the anchor dot was.
        robot.tap(robot.binding.points)
        assertFalse(robot.viewModel.showPoints)
        assertTrue(robot.binding.points.isSelected)
        assertTrue(robot.strokeAt(0.5, 0.0))

        robot.tap(robot.binding.points)
        assertEquals(anchorBlue, robot.pixel(0.5, 0.0))
    }

    @Test
    fun clearEmptiesTheTileOnlyAfterYes() {
        val robot = editor()
        robot.drag(0.0, 0.0, 0.5, 0.0)
        val (x, y) = circle(0.0, 0.0, 0.5)(1 / 12.0)

        robot.tap(robot.binding.clear)
        assertEquals("Clear the tile and start again?", robot.answer(DialogInterface.BUTTON_NEGATIVE))
        assertEquals(2, robot.shapes)
        assertTrue(robot.strokeAt(x, y))

        // from the colouring stage too it goes back to drawing with the compass
        robot.tap(robot.binding.line)
        robot.closeTutorial()
        robot.tap(robot.binding.titleBar.next)
        robot.closeTutorial()
        assertEquals(1, robot.viewModel.stage)
        robot.tap(robot.binding.clear)
        // Yes resets everything: only the starting shape is left, the stage goes back to 0 in
        // compass mode, and the compass button shows again.
        robot.answer(DialogInterface.BUTTON_POSITIVE)
        assertEquals(1, robot.shapes)
        assertEquals(0, robot.viewModel.stage)
        assertEquals(Mode.Compass, robot.viewModel.mode)
        assertFalse(robot.strokeAt(x, y))
        assertFalse(robot.nextEnabled)
        assertTrue(robot.binding.compass.isShown)
    }

    @Test
    fun backAsksBeforeLosingWorkAndStepsBackThroughTheStages() {
        // nothing drawn: back leaves at once
        val empty = editor()
        empty.tap(empty.binding.titleBar.back)
        assertNull(empty.dialog)
        assertTrue(empty.activity.isFinishing)

        // closeTutorial is not called here, because it would fail with no dialog showing.
        val robot = EditorRobot()  // the compass tutorial has been seen already
        robot.drag(0.0, 0.0, 0.5, 0.0)
        robot.tap(robot.binding.titleBar.back)
        assertEquals("Your tile will not be saved. Leave anyway?", robot.answer(DialogInterface.BUTTON_NEGATIVE))
        assertFalse(robot.activity.isFinishing)

        // stages 2 and 1 step back without asking while nothing is coloured, to the last edit mode
        robot.tap(robot.binding.line)
        robot.closeTutorial()
        robot.tap(robot.binding.titleBar.next)
        robot.closeTutorial()
        // Calling onNext directly reaches stage 2 without colouring anything first.
        robot.activity.onNext()  // the header's Next, which waits for a fill in stage 1
        robot.closeTutorial()
        assertEquals(2, robot.viewModel.stage)
        assertTrue(robot.binding.tessellateView.isShown)
        // Each onBackPressed is followed by idle, so queued work runs and a frame is drawn before
        // the stage is read.
        robot.activity.onBackPressed()
        robot.idle()
        assertEquals(1, robot.viewModel.stage)
        assertEquals(Mode.Fill, robot.viewModel.mode)
        robot.activity.onBackPressed()
        robot.idle()
        assertEquals(0, robot.viewModel.stage)
        assertEquals(Mode.Line, robot.viewModel.mode)
        assertNull(robot.dialog)

        robot.activity.onBackPressed()
        robot.idle()
        assertEquals("Your tile will not be saved. Leave anyway?", robot.answer(DialogInterface.BUTTON_POSITIVE))
        assertTrue(robot.activity.isFinishing)
    }

    @Test
    fun helpShowsTheTutorialOfTheStageAndModeAndEachShowsOnceByItself() {
        val robot = editor()
        // Finds the title bar's view whose content description is "Help"; single fails if there
        // are none or several.
        val help = ArrayList<View>().also { robot.binding.titleBar.root.findViewsWithText(it, "Help", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION) }.single()
        robot.tap(help)
        assertEquals("Compass", robot.tutorialTitle())
        robot.closeTutorial()

        robot.drag(0.0, 0.0, 0.5, 0.0)
        robot.tap(robot.binding.line)
        robot.closeTutorial()
        robot.tap(help)
        assertEquals("Line", robot.tutorialTitle())
        robot.closeTutorial()

        robot.tap(robot.binding.titleBar.next)
        assertEquals("Color", robot.tutorialTitle())
        robot.closeTutorial()
        robot.tap(help)
        assertEquals("Color", robot.tutorialTitle())
        robot.closeTutorial()

        robot.activity.onNext()
        assertEquals("Preview and tessellate", robot.tutorialTitle())
        robot.closeTutorial()
        robot.tap(help)
        assertEquals("Preview and tessellate", robot.tutorialTitle())
        robot.closeTutorial()

        // the flags are kept, so a new editor shows no tutorial by itself
        val prefs = RuntimeEnvironment.getApplication().getSharedPreferences("SHARED_PREFS", Context.MODE_PRIVATE)
        assertTrue(listOf("did_show_circle", "did_show_line", "did_show_color", "did_show_preview").all { prefs.getBoolean(it, false) })
        // Counting every dialog ever shown, before and after, catches a tutorial that was opened
        // and closed as well as one still up.
        val shown = ShadowDialog.getShownDialogs().size
        val again = EditorRobot()
        again.drag(0.0, 0.0, 0.5, 0.0)
        again.tap(again.binding.line)
        assertEquals(shown, ShadowDialog.getShownDialogs().size)
        assertNull(again.dialog)
    }

    @Test
    fun overviewViewDrawsTheGraphItIsGivenAndRedrawsWhenItUpdates() {
        val robot = editor()
        robot.drag(0.0, 0.0, 0.5, 0.0)
        val overview = OverviewView(robot.activity)
        (robot.binding.root as ViewGroup).addView(overview, 200, 200)
        overview.graphView = robot.graphView
        robot.idle()
        assertEquals(200, overview.width)

        // Maps tile units to the overview's pixels at 100 px per unit about its centre (100, 100).
        // The sample (0.433, 0.25) lands at (143, 125).
        fun strokeAt(x: Double, y: Double) = robot.picture(overview).getPixel((100 + x * 100).toInt(), (100 + y * 100).toInt())
            .let { Color.red(it) < 0x60 && Color.green(it) < 0x60 && Color.blue(it) < 0x60 }
        val (x, y) = circle(0.0, 0.0, 0.5)(1 / 12.0)
        assertTrue(strokeAt(x, y))
        assertFalse(strokeAt(0.0, 0.5 + 0.25))

        // Clearing the flag first means the next check only sees a redraw caused by the drag.
        shadowOf(overview).clearWasInvalidated()
        robot.drag(0.0, 0.0, 0.75, 0.0)
        assertTrue(shadowOf(overview).wasInvalidated())
        // The new circle of radius 0.75 passes through (0, 0.75) and shows in the overview without
        // any call on the overview itself.
        assertTrue(strokeAt(0.0, 0.75))
    }

    @Test
    fun tileViewLaysItsChildrenOutInAZigZagColumn() {
        val context = RuntimeEnvironment.getApplication()
        val tiles = TileView(context).apply { setPaddingRelative(20, 0, 0, 0) }
        repeat(3) { tiles.addView(FrameLayout(context).apply { addView(View(context)) }) }
        tiles.measure(MeasureSpec.makeMeasureSpec(400, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(1000, MeasureSpec.EXACTLY))
        tiles.layout(0, 0, 400, 1000)

        // frames of 1000 / 4 - 29 = 221 px, each child two frames square, stepping down a frame and an offset of 30
        val children = (0 until 3).map { tiles.getChildAt(it) }
        // Tops step down by 251 px, one 221 px frame plus the 30 px offset: 30, 281, 532.
        assertEquals(listOf(30, 281, 532), children.map { it.top })
        assertEquals(listOf(-146, 104, -146), children.map { it.left })
        // 442 px is two 221 px frames, and the measured and laid-out sizes must agree.
        assertTrue(children.all { it.width == 442 && it.height == 442 && it.measuredWidth == 442 && it.measuredHeight == 442 })
        // each child lays out its own views from the size it was given
        assertTrue(children.all { (it as ViewGroup).getChildAt(0).width == 442 })
    }
}
