package com.veldedex.tilemaker.activity

import android.webkit.WebViewClient
import androidx.databinding.Bindable

/**
 * The gallery page's web view takes its client from here, so links open inside the web view.
 */
class GalleryViewModel : WebViewModel() {
	@get:Bindable
	val galleryWebView: WebViewClient
		get() = webViewClient
}
