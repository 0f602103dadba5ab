/*
 * Data-binding adapters that let layouts attach a gesture listener, a single page-change listener,
 * or a link-opening click through custom attributes.
 */
package com.veldedex.tilemaker

import android.content.Intent
import android.net.Uri
import android.view.View

import androidx.databinding.BindingAdapter
import androidx.viewpager.widget.ViewPager

import com.alexvasilkov.gestures.GestureController
import com.alexvasilkov.gestures.views.GestureFrameLayout

import org.jetbrains.anko.sdk25.coroutines.onClick

@BindingAdapter (value = ["gestureListener"])
fun setGestureListener (gestureFrameLayout: GestureFrameLayout, ogl: GestureController.OnGestureListener)
        = gestureFrameLayout.controller.setOnGesturesListener(ogl)

@BindingAdapter ("selectionChangeListener")
fun setSelectionListener (viewPager: ViewPager, selectionEvent: ViewPager.OnPageChangeListener) {
    // Clearing first means rebinding replaces, rather than stacks, listeners, but it also drops
    // any listener added elsewhere.
    viewPager.clearOnPageChangeListeners()
    viewPager.addOnPageChangeListener(selectionEvent)
}

@BindingAdapter ("url")
fun setUrl (view: View, string: String) {
    // Each click launches ACTION_VIEW on the parsed string, leaving the choice of app to the
    // system.
    view.onClick {
        view.context.startActivity(Intent(Intent.ACTION_VIEW).apply { data = Uri.parse(string) })
    }
}
