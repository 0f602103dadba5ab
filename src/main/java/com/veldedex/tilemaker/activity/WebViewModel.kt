/*
 * Exposes one WebViewClient and one WebChromeClient as bindable properties. It also supplies two
 * binding adapters that load a WebView from either a bundled asset path or a full URL.
 */
package com.veldedex.tilemaker.activity

import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import androidx.databinding.BindingAdapter
import com.veldedex.tilemaker.BR
import kotlin.properties.Delegates

open class WebViewModel : BaseObservable() {
	/**
	 * These clients are created once per model, so every WebView bound to the same model shares
	 * them.
	 */
	private val wvClient: WebViewClient = WebViewClient()
	private val wcClient: WebChromeClient = WebChromeClient()

	@get:Bindable
	val webViewClient: WebViewClient by Delegates.observable(wvClient) { _, _, _ ->
		notifyPropertyChanged(BR.webViewClient)
	}

	@get:Bindable
	val webChromeClient: WebChromeClient by Delegates.observable(wcClient) { _, _, _ ->
		notifyPropertyChanged(BR.webChromeClient)
	}

	companion object {
		@BindingAdapter("assetUrl")
		@JvmStatic
		fun setAssetUrl(webView: WebView, url: String) {
			webView.loadUrl("file:///android_asset/$url")
		}

		@BindingAdapter("webUrl")
		@JvmStatic
		fun setWebUrl(webView: WebView, url: String) {
			webView.loadUrl(url)
			webView.settings.javaScriptEnabled = true
		}
	}
}
