/*
 * Shows the learn menu and launches one shared text screen for each topic. Every launch method
 * passes only a different layout resource for LearnTextActivity to display.
 */
package com.veldedex.tilemaker.activity

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.veldedex.tilemaker.R
import com.veldedex.tilemaker.activity.delegate.LearnActivityDelegate
import com.veldedex.tilemaker.databinding.ActivityLearnBinding

class LearnActivity : AppCompatActivity(), LearnActivityDelegate {
    override fun onNext() = Unit
    override fun onBack() = onBackPressed()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        DataBindingUtil.setContentView<ActivityLearnBinding>(this, R.layout.activity_learn).run {
            viewModel = LearnViewModel()
            activityDelegate = this@LearnActivity
            executePendingBindings()
        }
    }

    /**
     * The chosen layout id travels as EXTRA_LAYOUT, which LearnTextActivity reads to decide what
     * to inflate.
     */
    private fun learnTextIntent(learnActivity: LearnActivity, layout: Int) =
        Intent(this, LearnTextActivity::class.java)
            .apply { putExtra(LearnTextActivity.EXTRA_LAYOUT, layout) }

    override fun launchHistory() {
        startActivity(learnTextIntent(this, R.layout.activity_learn_history))
    }

    override fun launchTools() {
        startActivity(learnTextIntent(this, R.layout.activity_learn_tools))
    }

    override fun launchMotifs() {
        startActivity(learnTextIntent(this, R.layout.activity_learn_motifs))
    }

    override fun launchSymmetry() {
        startActivity(learnTextIntent(this, R.layout.activity_learn_symmetry))
    }

    override fun launchInspiration() {
        startActivity(learnTextIntent(this, R.layout.activity_learn_inspiration))
    }
}
