/*
 * Robolectric tests of the editor's colouring stage, driven through EditorRobot. Each test first
 * calls colouring(), which draws shapes and moves the editor to the colouring stage. The tests
 * then tap the tile, the palette pages, the colour picker dialog and undo and redo, and check
 * pixels, enabled states and the Recent Colors page. The beige and red constants are compared with
 * pixels and cell colours, so they must match the palette's starting selection and its fourth
 * basic cell. The third test relies on Recent Colors outliving the first editor's activity.
 */
package com.veldedex.tilemaker.activity

import android.content.DialogInterface
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.mirivia.chromacolorpicker.ChromaColorPicker
import com.veldedex.tilemaker.ColorPickerDialog
import com.veldedex.tilemaker.R
import com.veldedex.tilemaker.drag
import com.veldedex.tilemaker.shapegraph.Mode
import com.veldedex.tilemaker.view.RoundedView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h731dp-xhdpi")
class EditorColouringTest {

    private val beige = 0xFFF7E5C4.toInt()  // selected at start
    private val red = 0xFFAA061C.toInt()    // the fourth basic colour

    /** An editor in the colouring stage, with a circle round the centre and eight circles through the centre. */
    private fun colouring(robot: EditorRobot = EditorRobot().apply { closeTutorial() }, lineMode: Boolean = false) = robot.apply {
        drag(0.0, 0.0, 0.5, 0.0)
        drag(0.5, 0.0, 0.02, 0.01)
        // Line mode leaves Line as the last edit mode, which the back test checks after returning
        // to stage 0.
        if (lineMode) {
            tap(binding.line)
            closeTutorial()
        }
        tap(binding.titleBar.next)
        // Closes a tutorial only if the move to colouring showed a dialog.
        if (dialog != null) closeTutorial()
    }


    /** Page n of the palette (Basic Colors, Recent Colors) and its twelve cells. */
    private fun EditorRobot.page(n: Int) = binding.colorPager.getChildAt(n) as ViewGroup
    /**
     * Reads only the grid's current child views, so the list holds the cells laid out on that
     * page.
     */
    private fun EditorRobot.cells(n: Int) = page(n).findViewById<RecyclerView>(R.id.gridview).let { grid -> (0 until grid.childCount).map { grid.getChildAt(it) as RoundedView } }
    /**
     * single throws unless exactly one dot is selected, so this also checks the indicator's state.
     */
    private fun EditorRobot.selectedDot() = (0 until binding.indicator.childCount).single { binding.indicator.getChildAt(it).isSelected }

    @Test
    fun tapsFillARegionInAllItsCopiesButNotOnALineAndUndoRedoStepThroughFills() {
        val robot = colouring()
        assertEquals(Mode.Fill, robot.graphView.mode)
        assertFalse(robot.binding.undo.isEnabled)

        // exactly on the circle round the centre, right of and below it, nothing is filled
        val before = robot.picture()
        // This point lies on the circle's line, so undo stays disabled, no recent colour is added
        // and sameAs finds every pixel unchanged.
        robot.tapTile(0.3214, 0.383)
        assertFalse(robot.binding.undo.isEnabled)
        assertTrue(robot.viewModel.recentColors.isEmpty())
        assertTrue(before.sameAs(robot.picture()))

        // inside the circle round (0.5, 0) and outside the others; its copies are turned by 45 degrees
        robot.tapTile(0.9, 0.0)
        // The copies are turned by 45 degrees, so (0.9, 0) lands at 0.9 × cos 45° ≈ 0.636 on both
        // axes.
        assertTrue(listOf(0.9 to 0.0, 0.0 to 0.9, -0.9 to 0.0, 0.636 to 0.636, -0.636 to -0.636).all { (x, y) -> robot.pixel(x, y) == beige })
        // Points in other regions keep their colour, so the fill stayed inside one region.
        assertNotEquals(beige, robot.pixel(0.95, 0.95))
        assertNotEquals(beige, robot.pixel(0.3, 0.0))
        assertTrue(robot.binding.undo.isEnabled)
        robot.save("editor-fill")

        // on the lines, where the circles meet at the centre, nothing is filled: the second undo below takes the first fill
        robot.tapTile(0.0, 0.0)
        robot.tap(robot.binding.palette)
        // Cell 3 on page 0 is the red basic colour.
        robot.tap(robot.cells(0)[3])
        robot.tapTile(0.95, 0.95)
        assertEquals(red, robot.pixel(0.95, 0.95))

        robot.tap(robot.binding.undo)
        assertNotEquals(red, robot.pixel(0.95, 0.95))
        assertEquals(beige, robot.pixel(0.0, 0.9))
        // Two fills exist, so the second undo leaves nothing to undo and disables the button.
        robot.tap(robot.binding.undo)
        assertNotEquals(beige, robot.pixel(0.0, 0.9))
        assertFalse(robot.binding.undo.isEnabled)
        // Redo brings back the beige fill and leaves both buttons enabled, since red can still be
        // redone.
        robot.tap(robot.binding.redo)
        assertEquals(beige, robot.pixel(0.0, 0.9))
        assertTrue(robot.binding.redo.isEnabled && robot.binding.undo.isEnabled)

        // each colour used goes to the front of Recent Colors, once
        robot.tap(robot.binding.palette)
        // Newest colour first; a cell with no colour reads 0.
        assertEquals(listOf(red, beige, 0), robot.cells(1).take(3).map { it.color })
        robot.tap(robot.cells(1)[1])
        robot.tapTile(0.95, 0.95)
        robot.tap(robot.binding.palette)
        // Using beige again moves it ahead of red without adding a second beige cell.
        assertEquals(listOf(beige, red, 0), robot.cells(1).take(3).map { it.color })
    }

    @Test
    fun paletteSwatchBecomesTheColourWhileEmptyCellsAndTheCardTakeNoTaps() {
        val robot = colouring()
        robot.tap(robot.binding.palette)
        assertTrue(robot.binding.colorGrid.isShown)
        // The palette opens on page 0, Basic Colors.
        assertEquals(0, robot.selectedDot())
        robot.save("editor-palette")

        // beside the page dots: the tile under the card is not filled
        robot.swipe(robot.binding.indicator, 0.1f)
        assertFalse(robot.binding.undo.isEnabled)

        robot.swipe(robot.binding.colorPager, 0.9f, 0.1f)
        assertEquals(1, robot.selectedDot())
        // Recent Colors is still empty here, so its placeholder is shown.
        assertTrue(robot.page(1).findViewById<View>(R.id.placeholderView).isShown)
        // An empty cell keeps the grid open and leaves the current colour at beige.
        robot.swipe(robot.cells(1)[0])
        assertTrue(robot.binding.colorGrid.isShown)
        assertEquals(beige, robot.binding.currentColor.color)

        robot.swipe(robot.binding.colorPager, 0.1f, 0.9f)
        assertEquals(0, robot.selectedDot())
        robot.swipe(robot.cells(0)[3])
        // Choosing a basic colour closes the grid and makes that colour current.
        assertFalse(robot.binding.colorGrid.isShown)
        assertEquals(red, robot.binding.currentColor.color)
        robot.tapTile(0.9, 0.0)
        // The fill at (0.9, 0) also colours its copy at (0, 0.9).
        assertEquals(red, robot.pixel(0.0, 0.9))

        robot.tap(robot.binding.palette)
        // Once a colour has been used, the placeholder is hidden and red fills the first cell.
        assertFalse(robot.page(1).findViewById<View>(R.id.placeholderView).isShown)
        assertEquals(red, robot.cells(1)[0].color)
    }

    @Test
    fun plusCellPicksACustomColourForAFillAndRecentColorsKeepBothInTheNextEditor() {
        val robot = colouring()
        robot.tap(robot.binding.palette)
        robot.tap(robot.cells(0)[3])
        robot.tapTile(0.95, 0.95)

        robot.tap(robot.binding.palette)
        // The add cell opens the colour picker dialog.
        robot.swipe(robot.page(0).findViewById(R.id.addColor))
        val dialog = robot.dialog as ColorPickerDialog
        // the hue handle dragged round the ring to below the centre, then the shade slider to three quarters
        val picker = dialog.findViewById<ChromaColorPicker>(R.id.colorPicker)
        val (slider, handle) = picker.getChildAt(0) to picker.getChildAt(1)
        // The hue handle is dragged to straight below the centre, which gives a hue of 90.
        picker.drag(handle.left + handle.width / 2f, handle.top + handle.height / 2f, picker.width / 2f, picker.height - 1f)
        picker.drag(slider.left + slider.width / 2f, slider.top + slider.height / 2f, slider.left + slider.width * 0.75f, slider.top + slider.height / 2f)
        assertEquals(90f, picker.hue, 0.01f)
        val chosen = picker.color
        // OK makes the picked colour current and closes the grid, as the next asserts show.
        robot.tap(dialog.findViewById(R.id.okButton))
        assertEquals(chosen, robot.binding.currentColor.color)
        assertFalse(robot.binding.colorGrid.isShown)
        robot.tapTile(0.9, 0.0)
        assertEquals(chosen, robot.pixel(0.0, 0.9))

        // Ends the first editor before building a second one, which must still list the custom
        // colour ahead of red.
        robot.controller.pause().stop().destroy()
        val again = colouring(EditorRobot())
        again.tap(again.binding.palette)
        assertEquals(listOf(chosen, red, 0), again.cells(1).take(3).map { it.color })
    }

    @Test
    fun backFromColouringWithFillsAsksThenReturnsToTheLastEditMode() {
        val robot = colouring(lineMode = true)
        robot.tapTile(0.9, 0.0)

        // Going back with a fill present asks for confirmation; the negative answer returns the
        // message and keeps the editor at stage 1.
        robot.activity.onBackPressed()
        robot.idle()
        assertEquals("Your colours will not be saved. Go back anyway?", robot.answer(DialogInterface.BUTTON_NEGATIVE))
        assertEquals(1, robot.viewModel.stage)
        robot.tap(robot.binding.titleBar.back)
        // Confirming returns to stage 0 and restores Line, the mode chosen before colouring, with
        // the line button selected.
        robot.answer(DialogInterface.BUTTON_POSITIVE)
        assertEquals(0, robot.viewModel.stage)
        assertEquals(Mode.Line, robot.viewModel.mode)
        assertTrue(robot.binding.line.isSelected)
    }
}
