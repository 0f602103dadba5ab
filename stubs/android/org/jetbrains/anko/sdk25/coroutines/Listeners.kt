// Stand-in for Anko's click listener helper (not served by any registry): runs the handler on
// every click of the view.
package org.jetbrains.anko.sdk25.coroutines

import android.view.View

fun View.onClick(handler: (v: View?) -> Unit) = setOnClickListener { handler(it) }
