/*
 * Shows the about screen through data binding and registers the activity as the layout's delegate.
 * Bound back actions call onBackPressed, and bound next actions do nothing.
 */
package com.veldedex.tilemaker.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.veldedex.tilemaker.R
import com.veldedex.tilemaker.activity.delegate.ActivityDelegate
import com.veldedex.tilemaker.databinding.ActivityAboutBinding

class AboutActivity : AppCompatActivity(), ActivityDelegate {
    override fun onNext() = Unit
    override fun onBack() = onBackPressed()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        DataBindingUtil.setContentView<ActivityAboutBinding>(this, R.layout.activity_about).run {
            activityDelegate = this@AboutActivity
            // Applies the delegate binding right away, so the layout's handlers are wired before
            // the first frame draws.
            executePendingBindings()
        }
    }
}
