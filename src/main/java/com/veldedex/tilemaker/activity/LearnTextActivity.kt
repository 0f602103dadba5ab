/*
 * Shows one of five learn-text layouts, chosen by a layout resource id passed in the launching
 * intent, and binds the activity itself as the delegate for that layout's handlers. Calls from the
 * layout come back here: editor and gallery start those activities, back runs the normal back
 * handling, and launchIntent and onHelp run the interface's default bodies. An id that matches
 * none of the five layouts closes the activity at once.
 */
package com.veldedex.tilemaker.activity

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.veldedex.tilemaker.R
import com.veldedex.tilemaker.activity.delegate.LearnTextActivityDelegate
import com.veldedex.tilemaker.databinding.ActivityLearnHistoryBinding
import com.veldedex.tilemaker.databinding.ActivityLearnInspirationBinding
import com.veldedex.tilemaker.databinding.ActivityLearnMotifsBinding
import com.veldedex.tilemaker.databinding.ActivityLearnSymmetryBinding
import com.veldedex.tilemaker.databinding.ActivityLearnToolsBinding

class LearnTextActivity : AppCompatActivity(), LearnTextActivityDelegate {

    override fun launchIntent(intent: Intent) {
        super<LearnTextActivityDelegate>.launchIntent(intent)
    }

    override fun onHelp() {
        super<LearnTextActivityDelegate>.onHelp()
    }

    override fun launchEditor() {
        val intent = Intent(this, EditorActivity::class.java)
        startActivity(intent)
    }

    override fun launchGallery() {
        val intent = Intent(this, GalleryActivity::class.java)
        startActivity(intent)
    }

    override fun onNext() {
    }

    override fun onBack() {
        // Sends the layout's back control down the same path as the system back key.
        onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A missing extra gives 0, which is never a valid resource id, so it reaches the else
        // branch and the activity finishes.
        val layout = intent.getIntExtra(EXTRA_LAYOUT, 0)
        // Each branch repeats the same steps because every layout generates its own binding class.
        // Setting activityDelegate before executePendingBindings makes the handlers ready before
        // the first draw.
        when(layout) {
            R.layout.activity_learn_history -> {
                val binding: ActivityLearnHistoryBinding =
                    DataBindingUtil.setContentView(this, R.layout.activity_learn_history)
                binding.activityDelegate = this
                binding.executePendingBindings()
            }
            R.layout.activity_learn_inspiration -> {
                val binding: ActivityLearnInspirationBinding =
                    DataBindingUtil.setContentView(this, R.layout.activity_learn_inspiration)
                binding.activityDelegate = this
                binding.executePendingBindings()
            }
            R.layout.activity_learn_motifs -> {
                val binding: ActivityLearnMotifsBinding =
                    DataBindingUtil.setContentView(this, R.layout.activity_learn_motifs)
                binding.activityDelegate = this
                binding.executePendingBindings()
            }
            R.layout.activity_learn_symmetry -> {
                val binding: ActivityLearnSymmetryBinding =
                    DataBindingUtil.setContentView(this, R.layout.activity_learn_symmetry)
                binding.activityDelegate = this
                binding.executePendingBindings()
            }
            R.layout.activity_learn_tools -> {
                val binding: ActivityLearnToolsBinding =
                    DataBindingUtil.setContentView(this, R.layout.activity_learn_tools)
                binding.activityDelegate = this
                binding.executePendingBindings()
            }
            else -> finish()
        }
    }

    companion object {
        /**
         * Callers store an R.layout id under this key, and only the five ids handled in onCreate
         * produce a screen.
         */
        const val EXTRA_LAYOUT = "com.veldedex.tilemaker.activity.EXTRA_LAYOUT"
    }
}
