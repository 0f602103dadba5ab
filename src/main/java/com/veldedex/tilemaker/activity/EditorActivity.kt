/*
 * Runs a three-stage tile editor: stage 0 draws shapes on a GraphView, stage 1 colors fills and
 * stage 2 previews, with onNext and onBack moving viewModel.stage between them. Data binding
 * connects the layout to an EditorViewModel and to this activity as its delegate, and the
 * GraphView reports edits back through graphDidUpdate and onFillListener. Recent colors are loaded
 * from shared preferences in onCreate, reordered on each fill and written back in onPause. The
 * finished tile is drawn into a 760x760 bitmap that can be shared, saved to the public pictures
 * folder or uploaded. Saving starts from a share chooser entry that sends an intent carrying
 * EXTRA_SAVE_TO_PHONE back to this activity, which onNewIntent handles after a permission check.
 */
package com.veldedex.tilemaker.activity

import android.content.Intent
import android.content.pm.LabeledIntent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.media.MediaScannerConnection
import android.os.Bundle
import android.os.Environment
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.FileProvider
import androidx.databinding.DataBindingUtil
import androidx.viewpager.widget.ViewPager
import com.alexvasilkov.gestures.GestureController
import com.alexvasilkov.gestures.commons.RecyclePagerAdapter
import com.veldedex.tilemaker.ColorPickerDialog
import com.veldedex.tilemaker.ColorPickerViewHolder
import com.veldedex.tilemaker.ColorPickerViewModel
import com.veldedex.tilemaker.R
import com.veldedex.tilemaker.TutorialDialog
import com.veldedex.tilemaker.activity.delegate.EditorActivityDelegate
import com.veldedex.tilemaker.databinding.ActivityCreateBinding
import com.veldedex.tilemaker.databinding.AdapterColorPickerBinding
import com.veldedex.tilemaker.net.Network
import com.veldedex.tilemaker.shapegraph.Color
import com.veldedex.tilemaker.shapegraph.GraphView
import com.veldedex.tilemaker.shapegraph.GraphViewDelegate
import com.veldedex.tilemaker.shapegraph.Mode
import com.veldedex.tilemaker.shapegraph.coalesceToSet
import com.veldedex.tilemaker.shapegraph.splitToColors
import com.veldedex.tilemaker.util.SharedPreferenceDelegate
import com.veldedex.tilemaker.view.RoundedView
import java.io.File
import java.io.FileOutputStream

/**
 * Implements EditorActivityDelegate to receive the data-bound layout callbacks and
 * GraphViewDelegate so the GraphView can report shape and fill changes.
 */
class EditorActivity : AppCompatActivity(), EditorActivityDelegate, GraphViewDelegate {
    companion object {
        const val EXTRA_SAVE_TO_PHONE = "com.veldedex.tilemaker.activity.EXTRA_SAVE_TO_PHONE"
    }

    /**
     * Each flag is stored in shared preferences under its key and defaults to false. Once a flag
     * is set, its tutorial appears again only when onHelp forces it.
     */
    private var didShowCircleTutorial by SharedPreferenceDelegate(false, "did_show_circle")
    private var didShowLineTutorial by SharedPreferenceDelegate(false, "did_show_line")
    private var didShowColorTutorial by SharedPreferenceDelegate(false, "did_show_color")
    private var didShowPreviewTutorial by SharedPreferenceDelegate(false, "did_show_preview")
    /**
     * Serialized form of recentColors: onCreate reads it with splitToColors and onPause writes it
     * with coalesceToSet.
     */
    private var customColors by SharedPreferenceDelegate("", "custom_colors_list")

    /**
     * Bound to the layout in onCreate and read or changed by every callback below.
     */
    private var viewModel = EditorViewModel()

    /**
     * Order matters: the pager maps page position to list index, and onCreate and onFillListener
     * write colorPickerViewModels[1] directly as the recent-colors page. That entry captures the
     * list that exists at construction, so any later reassignment of viewModel.recentColors must
     * be copied into it.
     */
    val colorPickerViewModels = listOf(
        ColorPickerViewModel(
            "Basic Colors",
            "",
            viewModel.defaultColors,
            ::colorChosen,
            ::addColorListener
        ),
        ColorPickerViewModel(
            "Recent Colors",
            "You haven't used any custom colors yet.",
            viewModel.recentColors,
            ::colorChosen,
            ::addColorListener
        )
    )

    /**
     * Each page binds this activity as its delegate so its color buttons reach colorChosen and
     * addColorListener. getCount follows the list size, which gives two pages here.
     */
    override val colorPickerAdapter = object : RecyclePagerAdapter<ColorPickerViewHolder>() {
        override fun onCreateViewHolder(container: ViewGroup): ColorPickerViewHolder {
            val binding = AdapterColorPickerBinding.inflate(LayoutInflater.from(container.context))
            binding.activityDelegate = this@EditorActivity
            return ColorPickerViewHolder(binding)
        }

        override fun onBindViewHolder(holder: ColorPickerViewHolder, position: Int) {
            holder.binding.viewModel = colorPickerViewModels[position]
        }

        override fun getCount() = colorPickerViewModels.size

    }

    /**
     * Only single taps are forwarded to the GraphView. Double taps and confirmed single taps
     * report false, and onDown switches on showPoints.
     */
    override val shapeGestureController = object : GestureController.OnGestureListener {
        override fun onDoubleTap(event: MotionEvent) = false

        // The GraphView's onTouchEvent result becomes this listener's return value.
        override fun onSingleTapUp(event: MotionEvent) = findViewById<GraphView>(R.id.graphView).onTouchEvent(event)

        override fun onDown(event: MotionEvent) {
            viewModel.showPoints = true
        }

        override fun onLongPress(event: MotionEvent) {
        }

        override fun onUpOrCancel(event: MotionEvent) {
        }

        override fun onSingleTapConfirmed(event: MotionEvent) = false
    }

    /**
     * Keeps colorPickerSelection in step with the page the user swipes to.
     */
    override val onItemSelected = object : ViewPager.SimpleOnPageChangeListener() {
        override fun onPageSelected(position: Int) {
            viewModel.colorPickerSelection = position
        }
    }

    /**
     * Moves the selected color to the front of the recent list and ignores the fill coordinates. A
     * stored entry is matched by uint, so duplicates are not added. With recent [A, B, C], filling
     * with B gives [B, A, C], and filling with a new color D gives [D, A, B, C].
     */
    override val onFillListener: (Double, Double, Int) -> Unit = { _, _, _ ->
        val color = viewModel.recentColors.firstOrNull { it.uint == viewModel.selectedColor.uint }
            ?: viewModel.selectedColor
        viewModel.recentColors.remove(color)
        viewModel.recentColors.add(0, color)

        colorPickerViewModels[1].colors = viewModel.recentColors
    }

    /**
     * Called by the GraphView after each edit to mirror the shape count and undo/redo availability
     * into the view model.
     */
    override fun graphDidUpdate(graphView: GraphView) {
        viewModel.shapes = graphView.shapeGraph.shapes.count()

        // Once exactly one shape exists, Line mode falls back to Compass.
        if (viewModel.shapes == 1 && viewModel.mode == Mode.Line) {
            viewModel.mode = Mode.Compass
        }

        viewModel.canUndo = graphView.canUndo
        viewModel.canRedo = graphView.canRedo
    }

    /**
     * The binding is set up before the colors are loaded. The GraphView delegate is assigned last,
     * so graphDidUpdate only runs once the view model is bound.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding: ActivityCreateBinding = DataBindingUtil.setContentView(this, R.layout.activity_create)
        binding.viewModel = viewModel
        binding.activityDelegate = this

        // This replaces the list object, so the recent-colors page is pointed at the new list on
        // the next line.
        viewModel.recentColors = customColors.splitToColors()
        colorPickerViewModels[1].colors = viewModel.recentColors

        // Applies the bindings right away instead of on the next frame.
        binding.executePendingBindings()

        findViewById<GraphView>(R.id.graphView).delegate = this
    }

    override fun onResume() {
        super.onResume()
        // Passing false means the compass tutorial only shows on a resume until it has been seen
        // once.
        showCircleTutorial(false)
    }

    override fun onPause() {
        super.onPause()
        // The colors are persisted on every pause, so reordering from fills survives the activity
        // being killed.
        customColors = viewModel.recentColors.coalesceToSet()
    }

    /**
     * Reached from the "save to phone" chooser entry built in share. With
     * FLAG_ACTIVITY_SINGLE_TOP, that intent is delivered here while this activity is on top.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)

        if (intent.hasExtra(EXTRA_SAVE_TO_PHONE)) {
            if (ActivityCompat.checkSelfPermission(this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                // The result arrives in onRequestPermissionsResult, which checks for this same
                // request code.
                ActivityCompat.requestPermissions(this, arrayOf(android.Manifest.permission.WRITE_EXTERNAL_STORAGE), 108)
            } else {
                doSaveToDisk()
            }
        }
    }

    override fun onBackPressed() {
        onBack()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        // Only the first grant result is checked. A denial, an empty result or any other request
        // code shows the decline toast.
        if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED && requestCode == 108) {
            doSaveToDisk()
        } else {
            runOnUiThread {
                Toast.makeText(this, "You cannot save this image as you have declined external storage permissions.", Toast.LENGTH_LONG).show()
            }
        }
    }

    /**
     * Writes a JPEG at quality 75 named with the current time in milliseconds, then asks the media
     * scanner to index the file. saved becomes true only inside the apply block.
     */
    private fun doSaveToDisk() {
        var saved = false

        val root = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).toString()
        val myDir = File(root)
        myDir.mkdirs()
        val fName = "QFI-${System.currentTimeMillis()}.jpg"
        val file = File(myDir, fName)
        // Removes any existing file with the same name before writing.
        if (file.exists()) file.delete()

        val stream = FileOutputStream(file)

        getFinishedBitmap()?.apply {
            compress(Bitmap.CompressFormat.JPEG, 75, stream)
            stream.flush()
            stream.close()
            saved = true

            MediaScannerConnection.scanFile(this@EditorActivity, arrayOf(file.path), null, null)
        }

        runOnUiThread {
            Toast.makeText(this, if (saved) "Photo saved to device." else "Photo not saved due to unknown error.", Toast.LENGTH_LONG).show()
        }
    }

    /**
     * The flag is set right after showing, so each tutorial appears automatically once. forceShow
     * from onHelp bypasses the flag.
     */
    private fun showCircleTutorial(forceShow: Boolean) {
        if (forceShow || !didShowCircleTutorial) {
            TutorialDialog(this, R.string.compass, R.drawable.ic_tutorial_compass, R.string.compassTutorial, R.string.gotIt).show()

            didShowCircleTutorial = true
        }
    }

    private fun showLineTutorial(forceShow: Boolean) {
        if (forceShow || !didShowLineTutorial) {
            TutorialDialog(this, R.string.line, R.drawable.ic_tutorial_line, R.string.lineTutorial, R.string.gotIt).show()

            didShowLineTutorial = true
        }
    }

    private fun showColorTutorial(forceShow: Boolean) {
        if (forceShow || !didShowColorTutorial) {
            TutorialDialog(this, R.string.color, R.drawable.ic_tutorial_color, R.string.colorTutorial, R.string.gotIt).show()

            didShowColorTutorial = true
        }
    }

    private fun showPreviewTutorial(forceShow: Boolean) {
        if (forceShow || !didShowPreviewTutorial) {
            TutorialDialog(this, R.string.previewAndTessellate, R.drawable.ic_tutorial_tessellate, R.string.previewTutorial, R.string.gotIt).show()

            didShowPreviewTutorial = true
        }
    }

    override fun share() {
        // Writes a PNG to cache/images/tile.png, replacing it on every share, then exposes the
        // file as a content URI and opens a chooser.
        getFinishedBitmap()?.also { bitmap ->
            val imagesFolder = File(cacheDir, "images")
            val file = File("$imagesFolder/tile.png")
            imagesFolder.mkdirs()

            val stream = FileOutputStream(file.path)
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream)
            stream.close()

            // FileProvider only resolves this authority if a provider with it is declared for the
            // app.
            val uri = FileProvider.getUriForFile(this, "com.veldedex.tilemaker.FileProvider", file)

            uri?.also {
                val saveIntent = Intent(this, EditorActivity::class.java).apply {
                    addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                    putExtra(EXTRA_SAVE_TO_PHONE, true)
                }

                // Adds the app's own save entry, with its label and icon, alongside the share
                // targets.
                val save = LabeledIntent(saveIntent, packageName, R.string.save_to_phone, R.drawable.ic_save_to_phone)

                val shareIntent = Intent(Intent.ACTION_SEND).apply {
                    // Grants the receiving app read access to the content URI.
                    addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    data = uri
                    type = contentResolver.getType(uri)
                    putExtra(Intent.EXTRA_STREAM, uri)
                }

                val chooserIntent = Intent.createChooser(shareIntent, "Choose an app").apply {
                    putExtra(Intent.EXTRA_INITIAL_INTENTS, arrayOf(save))
                }

                startActivity(chooserIntent)
            }
        }
    }

    /**
     * Renders a fixed 760x760 RGB_565 bitmap, which has no alpha channel. The canvas is filled
     * white before GraphView.drawOverview paints the tile.
     */
    override fun getFinishedBitmap(): Bitmap {
        val dimen = 760
        val bitmap = Bitmap.createBitmap(dimen, dimen, Bitmap.Config.RGB_565)
        val canvas = Canvas(bitmap)

        val paint = Paint().apply {
            color = android.graphics.Color.WHITE
        }

        canvas.drawPaint(paint)

        findViewById<GraphView>(R.id.graphView).drawOverview(canvas)

        return bitmap
    }

    /**
     * Shows a two-button dialog. The buttons default to yes/no, and declining does nothing unless
     * a decline action is given.
     */
    fun prompt(
        @StringRes title: Int,
        @StringRes acceptTitle: Int = R.string.yes,
        @StringRes declineTitle: Int = R.string.no,
        accept: () -> Unit,
        decline: () -> Unit = {}
    ) {
        AlertDialog.Builder(this)
            .setMessage(title)
            .setPositiveButton(acceptTitle) { _, _ ->
                accept.invoke()
            }
            .setNegativeButton(declineTitle) { _, _ ->
                decline.invoke()
            }
            .show()
    }

    /**
     * Stage 0 leaves the activity, stage 1 returns to drawing and stage 2 returns to coloring. A
     * confirmation is asked first only when canUndo shows there is work to lose.
     * super.onBackPressed is needed here because onBackPressed is overridden to call onBack, and
     * calling it would loop.
     */
    override fun onBack() {
        when (viewModel.stage) {
            0 -> {
                if (viewModel.canUndo) {
                    prompt(R.string.tile_will_not_be_saved, accept = {
                        super.onBackPressed()
                    })
                } else {
                    super.onBackPressed()
                }
            }
            1 -> {
                if (viewModel.canUndo) {
                    prompt(R.string.color_will_not_be_saved, accept = {
                        viewModel.stage -= 1
                    })
                } else {
                    viewModel.stage -= 1
                }
            }
            2 -> viewModel.stage -= 1
        }
    }

    /**
     * Moving from stage 0 recalculates fills so the coloring stage matches the final shapes. At
     * stage 2 the user confirms before uploadTile runs.
     */
    override fun onNext() {
        when (viewModel.stage) {
            0 -> {
                viewModel.stage += 1
                findViewById<GraphView>(R.id.graphView).recalculateFills()
                showColorTutorial(false)
            }
            1 -> {
                viewModel.stage += 1
                showPreviewTutorial(false)
            }

            2 -> {
                prompt(R.string.submit_confirm, accept = {
                    uploadTile()
                })
            }
        }
    }

    /**
     * loading is cleared in both branches of the callback. The callback is moved onto the UI
     * thread before touching views. A non-null res counts as success: the activity finishes and
     * the gallery opens with EXTRA_UPLOADED set. Otherwise an error dialog is shown.
     */
    private fun uploadTile() {
        viewModel.loading = true

        val url = getString(R.string.configUrl)
        val bitmap = getFinishedBitmap()

        bitmap?.also { bitmap ->
            Network.uploadTile(url, bitmap) { res, _ ->
                runOnUiThread {
                    if (res != null) {
                        viewModel.loading = false
                        finish()
                        val intent = Intent(this@EditorActivity, GalleryActivity::class.java).apply {
                            putExtra(GalleryActivity.EXTRA_UPLOADED, true)
                        }

                        startActivity(intent)
                    } else {
                        viewModel.loading = false
                        AlertDialog.Builder(this@EditorActivity)
                            .setMessage(R.string.post_error)
                            .setNegativeButton(R.string.ok, { _, _ -> })
                            .show()
                    }
                }
            }
        }
    }

    /**
     * The view is cast to RoundedView. A color value of 0 is ignored, which leaves the palette
     * open.
     */
    override fun colorChosen(view: View) {
        val color = (view as RoundedView).color
        if (color != 0) {
            viewModel.paletteVisible = false
            viewModel.selectedColor = Color(color)
        }
    }

    override fun addColorListener() {
        // Same behavior as showColorPicker: the picked int becomes the selected Color and the
        // palette closes.
        ColorPickerDialog(this) {
            viewModel.selectedColor = Color(it)
            viewModel.paletteVisible = false
        }.show()
    }

    /**
     * After confirmation, mode, stage and the shape graph are all reset together so the editor
     * restarts at drawing.
     */
    override fun clear() {
        prompt(R.string.clear_title_query, accept = {
            viewModel.mode = Mode.Compass
            viewModel.stage = 0
            findViewById<GraphView>(R.id.graphView).shapeGraph.reset()
        })
    }

    override fun showColorPicker() {
        ColorPickerDialog(this) {
            viewModel.selectedColor = Color(it)
            viewModel.paletteVisible = false
        }.show()
    }

    /**
     * Switches to line drawing and shows its tutorial the first time.
     */
    override fun lineSelected() {
        viewModel.mode = Mode.Line
        showLineTutorial(false)
    }

    /**
     * Toggles the palette and shows the color tutorial the first time it is used.
     */
    override fun togglePalette() {
        viewModel.paletteVisible = !viewModel.paletteVisible
        showColorTutorial(false)
    }

    /**
     * Force-shows the tutorial for the current stage. In stage 0 the tutorial also depends on the
     * drawing mode.
     */
    override fun onHelp() {
        when (viewModel.stage) {
            0 -> {
                if (viewModel.mode == Mode.Compass) {
                    showCircleTutorial(true)
                } else {
                    showLineTutorial(true)
                }
            }
            1 -> showColorTutorial(true)
            2 -> showPreviewTutorial(true)
        }
    }
}
