/*
 * Takes the editor to its last stage with a red-filled circle and checks what it does with the
 * finished tile. The checks cover the preview and its tessellate switch, sharing the PNG through a
 * chooser with a save-to-phone entry, saving a JPEG under the storage permission, and posting the
 * tile to a TileServer. preview() builds that state for each test, and assertTile and previewTiled
 * read the results as pixels. The FileProvider cache is cleared before each test and any server is
 * stopped after it.
 */
package com.veldedex.tilemaker.activity

import android.Manifest
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.LabeledIntent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri
import android.os.Environment
import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.FileProvider
import com.veldedex.tilemaker.TutorialDialog
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import tileserver.TileServer
import java.io.File

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h731dp-xhdpi")
class EditorPreviewShareTest {

    /**
     * The server writes uploads into this folder, where the upload test looks for 1.png.
     */
    @get:Rule
    val folder = TemporaryFolder()
    private var server: TileServer? = null

    /**
     * The file provider keeps each authority's roots in a static cache, and every test here has a
     * data folder of its own: forget the roots an earlier test found.
     */
    @Before
    fun forgetFileProviderRoots() {
        // The cache is a private static field, so reflection reads it with no instance and empties
        // it in place.
        FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.let { (it.get(null) as MutableMap<*, *>).clear() }
    }

    @After
    fun stopServer() {
        server?.stop()
    }



    /**
     * Blue is not checked.
     */
    private fun isRed(pixel: Int) = Color.alpha(pixel) == 255 && Color.red(pixel) > 150 && Color.green(pixel) < 40

    /** A circle drawn, its inside coloured red, shown at stage 2 with the preview tutorial closed. */
    private fun preview(): EditorRobot = EditorRobot().apply {
        closeTutorial()
        drag(0.0, 0.0, 0.5, 0.0)
        tap(binding.titleBar.next)
        closeTutorial()
        // Sets the colour on the view model directly, then idles so the change reaches the views.
        viewModel.selectedColor = viewModel.defaultColors[3]
        idle()
        // A press and release at the centre, which lies inside the circle, fills that region with
        // the chosen colour.
        press(0.0, 0.0)
        release(0.0, 0.0)
        tap(binding.titleBar.next)
        assertEquals("Preview and tessellate", (dialog as TutorialDialog).title)
        closeTutorial()
    }

    /** A finished tile: 760 px square, red in the middle, white in the corner (a JPEG only nearly). */
    private fun assertTile(tile: Bitmap) {
        assertEquals(760, tile.width)
        assertEquals(760, tile.height)
        assertTrue(isRed(tile.getPixel(380, 380)))
        // The corner at (20, 20) lies outside the circle, and the thresholds of 240 allow for JPEG
        // loss.
        assertTrue(tile.getPixel(20, 20).let { Color.red(it) > 240 && Color.green(it) > 240 && Color.blue(it) > 240 })
    }

    /**
     * Whether the preview shows the tile at its size, again one tile below and one up and left;
     * otherwise it shows it twice its size with faded neighbours. Frames are drawn until the
     * switch's animation, timed by the wall clock, is over.
     */
    private fun EditorRobot.previewTiled(): Boolean {
        // Ten frames 40 ms apart give about 0.4 s of real time.
        repeat(10) { idle(); Thread.sleep(40) }
        val view = binding.tessellateView
        // size is a third of the view's width, and the centre always shows the tile.
        val (size, cx, cy) = Triple(view.width / 3, view.width / 2, view.height / 2)
        val picture = picture(view)
        assertTrue(isRed(picture.getPixel(cx, cy)))
        // Tiled means red one size below the centre and one size up and to the left of it.
        val tiled = isRed(picture.getPixel(cx, cy + size)) && isRed(picture.getPixel(cx - size, cy - size))
        // Otherwise the spot two sizes below the centre, where a faded neighbour lies, must be
        // mostly transparent.
        assertTrue(tiled || Color.alpha(picture.getPixel(cx, cy + 2 * size)) < 128)
        return tiled
    }

    @Test
    fun previewShowsTheFinishedTileAndTheSwitchAndIconsTessellateIt() {
        val robot = preview()
        val view = robot.binding.tessellateView
        assertTrue(view.isShown && robot.binding.tessellateSwitch.isShown)
        assertFalse(robot.binding.scaleView.isShown)
        assertTile(view.bitmap!!)
        // The preview shows exactly the bitmap the activity produces as finished.
        assertTrue(view.bitmap!!.sameAs(robot.activity.getFinishedBitmap()))
        assertFalse(robot.previewTiled())
        robot.save("editor-preview")

        robot.tap(robot.binding.tessellateSwitch)
        assertTrue(robot.viewModel.tessellate)
        // The off icon dims to 0.2 while the on icon stays fully opaque.
        assertEquals(listOf(0.2f, 1f), listOf(robot.binding.tessellateOff.alpha, robot.binding.tessellateOn.alpha))
        assertTrue(robot.previewTiled())
        robot.save("editor-preview-tessellated")

        // Either icon sets the switch, and the preview follows it.
        robot.tap(robot.binding.tessellateOff)
        assertFalse(robot.binding.tessellateSwitch.isChecked)
        assertFalse(robot.previewTiled())
        robot.tap(robot.binding.tessellateOn)
        assertTrue(robot.binding.tessellateSwitch.isChecked)
        assertTrue(robot.previewTiled())

        // back to colouring and on again: the preview tutorial shows only the first time
        robot.activity.onBackPressed()
        robot.tap(robot.binding.titleBar.next)
        assertEquals(2, robot.viewModel.stage)
        assertNull(robot.dialog)
    }

    /** Taps share and gives the chooser it starts. */
    private fun EditorRobot.share(): Intent {
        tap(binding.share)
        return shadowOf(activity).nextStartedActivity
    }

    private fun saveEntry(chooser: Intent) = chooser.getParcelableArrayExtra(Intent.EXTRA_INITIAL_INTENTS)!!.single() as LabeledIntent

    @Test
    fun shareWritesThePngAndOffersItWithSaveToPhone() {
        val robot = preview()
        val chooser = robot.share()
        // Sharing first writes the tile as images/tile.png in the cache folder.
        assertTile(BitmapFactory.decodeFile(File(robot.activity.cacheDir, "images/tile.png").path))

        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        val uri = send.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        assertEquals("content://com.veldedex.tilemaker.FileProvider/images/tile.png", uri.toString())
        assertEquals("image/png", send.type)
        assertTrue(send.flags and Intent.FLAG_GRANT_READ_URI_PERMISSION != 0)
        // Reading back through the content resolver goes through the FileProvider to the same
        // file.
        assertTile(robot.activity.contentResolver.openInputStream(uri)!!.use { BitmapFactory.decodeStream(it) })

        val save = saveEntry(chooser)
        assertEquals("Save to phone", save.loadLabel(robot.activity.packageManager).toString())
        // The entry opens EditorActivity itself, marked with the save extra.
        assertEquals(EditorActivity::class.java.name, save.component!!.className)
        assertTrue(save.hasExtra(EditorActivity.EXTRA_SAVE_TO_PHONE))
    }

    private val pictures get() = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
    private fun savedJpegs() = pictures.listFiles().orEmpty().filter { it.name.matches(Regex("QFI-\\d+\\.jpg")) }

    @Test
    fun saveToPhoneWritesAJpegWithTheStoragePermissionAndAsksForItWithout() {
        val robot = preview()
        val save = saveEntry(robot.share())
        val app = shadowOf(RuntimeEnvironment.getApplication())
        val storage = Manifest.permission.WRITE_EXTERNAL_STORAGE

        // without the permission it is asked for; a refusal saves nothing
        app.denyPermissions(storage)
        // newIntent hands the save entry to the running activity, as the chooser would.
        robot.controller.newIntent(save)
        robot.idle()
        val request = shadowOf(robot.activity).lastRequestedPermission
        assertEquals(108, request.requestCode)
        assertEquals(listOf(storage), request.requestedPermissions.toList())
        // A refusal answers request 108, and only a toast follows.
        robot.activity.onRequestPermissionsResult(108, arrayOf(storage), intArrayOf(PackageManager.PERMISSION_DENIED))
        robot.idle()
        assertEquals("You cannot save this image as you have declined external storage permissions.", ShadowToast.getTextOfLatestToast())
        assertEquals(listOf<File>(), savedJpegs())

        // granted when asked, it saves
        app.grantPermissions(storage)
        // A grant in answer to the same request saves the tile.
        robot.activity.onRequestPermissionsResult(108, arrayOf(storage), intArrayOf(PackageManager.PERMISSION_GRANTED))
        robot.idle()
        assertEquals("Photo saved to device.", ShadowToast.getTextOfLatestToast())
        assertTile(BitmapFactory.decodeFile(savedJpegs().single().path))

        // with the permission the entry saves at once, into a new file
        Thread.sleep(2)
        robot.controller.newIntent(save)
        robot.idle()
        assertEquals(2, savedJpegs().size)
        savedJpegs().forEach { assertTile(BitmapFactory.decodeFile(it.path)) }
    }

    /** Lets the upload run on its thread and post back, a few seconds at most. */
    private fun EditorRobot.awaitUpload(done: () -> Boolean) {
        // Up to 100 rounds of 50 ms, five seconds in all, each running what the upload thread has
        // posted to the main looper.
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) break
            Thread.sleep(50)
        }
        idle()
    }

    @Test
    fun doneUploadsTheTileAndOpensTheGalleryAndKeepsItWhenTheServerIsDown() {
        val robot = preview()
        val tile = robot.binding.tessellateView.bitmap!!

        // nothing listens: the error shows and the editor stays with its tile
        robot.tap(robot.binding.titleBar.next)
        // Next at stage 2 asks before posting, and yes starts the upload.
        assertEquals("Post this tile to the gallery?", robot.answer(DialogInterface.BUTTON_POSITIVE))
        // With no server listening, the upload fails and an error prompt opens.
        robot.awaitUpload { robot.dialog is AlertDialog }
        assertEquals("The tile could not be posted. Please try again later.", robot.answer(DialogInterface.BUTTON_NEGATIVE))
        assertFalse(robot.activity.isFinishing)
        assertEquals(2, robot.viewModel.stage)
        assertTrue(robot.binding.titleBar.next.isEnabled)
        assertTrue(tile.sameAs(robot.activity.getFinishedBitmap()))

        // The server listens on port 8089 and saves into the temporary folder, where the upload
        // must arrive as 1.png.
        server = TileServer(8089, folder.root.toPath()).apply { start() }
        robot.tap(robot.binding.titleBar.next)
        robot.answer(DialogInterface.BUTTON_POSITIVE)
        robot.awaitUpload { robot.activity.isFinishing }
        assertTrue(robot.activity.isFinishing)
        assertTile(BitmapFactory.decodeFile(folder.root.resolve("1.png").path))
        // On success the editor opens the gallery, marked as coming from an upload.
        val gallery = shadowOf(robot.activity).nextStartedActivity
        assertEquals(GalleryActivity::class.java.name, gallery.component!!.className)
        assertTrue(gallery.getBooleanExtra(GalleryActivity.EXTRA_UPLOADED, false))
    }
}
