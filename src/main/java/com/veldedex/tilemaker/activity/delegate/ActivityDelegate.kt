/*
 * Base contract for activity delegates; only onBack and onNext must be implemented.
 */
package com.veldedex.tilemaker.activity.delegate

import android.content.Intent

interface ActivityDelegate {
    fun onHelp() {}
    fun launchIntent(intent: Intent) {}
    fun onBack()
    fun onNext()
}
