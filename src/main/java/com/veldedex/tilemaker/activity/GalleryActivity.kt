/*
 * Hosts a WebView-based gallery screen and acts as the layout's delegate. When launched with
 * EXTRA_UPLOADED true, it fades a "posted" label in, keeps it visible for five seconds, then fades
 * it out. The system back press steps back through WebView history before leaving.
 */
package com.veldedex.tilemaker.activity

import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.veldedex.tilemaker.R
import com.veldedex.tilemaker.activity.delegate.ActivityDelegate
import com.veldedex.tilemaker.databinding.ActivityGalleryBinding

class GalleryActivity : AppCompatActivity(), ActivityDelegate {
    override fun onNext() = Unit

    /**
     * Goes straight to the superclass, so the bound back action leaves the screen without walking
     * WebView history, unlike the override below.
     */
    override fun onBack() {
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        DataBindingUtil.setContentView<ActivityGalleryBinding>(this, R.layout.activity_gallery).run {
            viewModel = GalleryViewModel()
            activityDelegate = this@GalleryActivity
            executePendingBindings()
        }
        if (intent.getBooleanExtra(EXTRA_UPLOADED, false)) {
            val posted = findViewById<TextView>(R.id.posted)
            posted.visibility = View.VISIBLE
            posted.alpha = 0f
            // Fades in over 300 ms, then hands off to fadeOutPosted, so the label is fully visible
            // before its timed fade-out begins.
            posted.animate()
                .alpha(1f)
                .setDuration(300)
                .withEndAction(::fadeOutPosted)
                .start()
        }
    }

    private fun fadeOutPosted() {
        findViewById<TextView>(R.id.posted)
            .animate()
            .setStartDelay(5_000)
            .alpha(0f)
            .setDuration(300)
            .start()
    }

    override fun onBackPressed() {
        // Pages visited inside the WebView are unwound one back press at a time before the
        // activity closes.
        if (findViewById<WebView>(R.id.webview).canGoBack()) {
            findViewById<WebView>(R.id.webview).goBack()
        } else {
            super.onBackPressed()
        }
    }

    companion object {
        const val EXTRA_UPLOADED = "com.veldedex.tilemaker.activity.EXTRA_UPLOADED"
    }
}
