/*
 * Robolectric tests of the gallery screen. One opens it from the main menu and checks the web
 * view's start page, settings and client, then checks that back presses walk the web history
 * before closing. The other starts it with the uploaded flag and steps the main looper to follow
 * the posted label's alpha.
 */
package com.veldedex.tilemaker.activity

import android.content.Intent
import android.os.Looper
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import com.veldedex.tilemaker.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class GalleryActivityTest {

    @Test
    fun galleryFromMainMenuLoadsServerGalleryAndBackWalksHistory() {
        val gallery = openFromMainMenu(R.string.gallery, GalleryActivity::class.java)

        val webView = gallery.findViewById<WebView>(R.id.webview)
        val web = shadowOf(webView)
        assertEquals("http://localhost:8089/gallery", web.lastLoadedUrl)
        assertTrue(webView.settings.javaScriptEnabled)
        assertNotNull(web.webViewClient)
        assertEquals(View.INVISIBLE, gallery.findViewById<TextView>(R.id.posted).visibility)

        // With two pushed entries, the first back press is taken as going back inside the web
        // view. The asserts then show that the second press finishes the activity.
        web.pushEntryToHistory(web.lastLoadedUrl)
        web.pushEntryToHistory("http://localhost:8089/tiles/1.png")
        gallery.onBackPressed()
        assertEquals(1, web.goBackInvocations)
        assertFalse(gallery.isFinishing)
        gallery.onBackPressed()
        assertTrue(gallery.isFinishing)
    }

    @Test
    fun postedLabelFadesInThenOutAfterUpload() {
        // Paused frames advance only as the looper's clock is stepped below.
        ShadowChoreographer.setPaused(true) // frames follow the test's clock instead of running ahead
        val intent = Intent().putExtra(GalleryActivity.EXTRA_UPLOADED, true)
        val gallery = Robolectric.buildActivity(GalleryActivity::class.java, intent).setup().get()
        val posted = gallery.findViewById<TextView>(R.id.posted)
        assertEquals(View.VISIBLE, posted.visibility)
        assertEquals("Your tile was posted!", posted.text.toString())

        // Frame by frame, so the animations see the clock move.
        val frames = { seconds: Int -> repeat(seconds * 20) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)) } }
        // Twenty steps of 50 ms make one second. After one second the label is fully opaque, and
        // after six more it has faded to zero.
        frames(1)
        assertEquals(1f, posted.alpha, 0f)
        frames(6)
        assertEquals(0f, posted.alpha, 0f)
    }
}
