/*
 * Opens the about screen from the main menu and clicks each of six link views in turn. After each
 * click it checks that the next started activity is an ACTION_VIEW intent whose data is the parsed
 * string resource paired with that view.
 */
package com.veldedex.tilemaker.activity

import android.content.Intent
import android.net.Uri
import com.veldedex.tilemaker.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h731dp-xhdpi")
class AboutActivityTest {

    @Test
    fun eachLinkOpensItsUrl() {
        val about = openFromMainMenu(R.string.about, AboutActivity::class.java)
        about.window.decorView.savePicture("about")

        mapOf(
            R.id.qfiLink to R.string.qfi_link_url,
            R.id.qfiFacebook to R.string.qfi_link_facebook_url,
            R.id.qfiInstagram to R.string.qfi_link_insta_url,
            R.id.qfiTwitter to R.string.qfi_link_twitter_url,
            R.id.qfiYouTube to R.string.qfi_link_youtube_url,
            R.id.almLink to R.string.almasdar_link_url,
        ).forEach { (view, url) ->
            about.findViewById<android.view.View>(view).performClick()
            // Reading nextStartedActivity takes the intent off the queue, so each pass checks only
            // its own click. A click that starts nothing yields null, and the next line then
            // fails.
            val started = shadowOf(about).nextStartedActivity
            assertEquals(Intent.ACTION_VIEW, started.action)
            assertEquals(Uri.parse(about.getString(url)), started.data)
        }
    }
}
