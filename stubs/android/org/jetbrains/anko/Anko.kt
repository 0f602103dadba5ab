// Stand-in for the few members of the Anko helper library that the app calls (the library is not
// served by any registry): a background task, a view group's children, an image resource setter
// and a margin setter.
package org.jetbrains.anko

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.Future

private val executor: ExecutorService = Executors.newCachedThreadPool()

/** Runs [task] on a background thread. */
fun <T> T.doAsync(task: T.() -> Unit): Future<*> = executor.submit { task() }

fun ViewGroup.childrenSequence(): Sequence<View> = (0 until childCount).asSequence().map { getChildAt(it) }

var ImageView.imageResource: Int
    get() = throw UnsupportedOperationException("imageResource has no getter")
    set(value) = setImageResource(value)

var ViewGroup.MarginLayoutParams.margin: Int
    get() = throw UnsupportedOperationException("margin has no getter")
    set(value) = setMargins(value, value, value, value)
