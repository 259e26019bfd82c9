/*
 * Reports page views by loading HTML, built from a string resource template, into a
 * JavaScript-enabled WebView it creates itself. The WebView is made on first use and follows the
 * process lifecycle, resuming and pausing with the app.
 */
package ru.pelrorex.modules.core.analytics

import android.content.Context
import android.text.TextUtils
import android.webkit.WebView

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner

import javax.inject.Inject

import ru.pelrorex.modules.core.R
import ru.pelrorex.modules.core.config.app.ApplicationConfig
import ru.pelrorex.modules.core.util.UrlUtils

class WebAnalytics @Inject constructor(
    private val context: Context,
    private val appConfig: ApplicationConfig
) {

  private val template: String
  private val queryParam = "app-pixel" to "1"
  private var lastUrl: String? = null

  private val webView: WebView by lazy {
    WebView(context).apply {
      settings.javaScriptEnabled = true
    }
  }

  init {
    template = context.resources.getString(R.string.track_page_template)
    ProcessLifecycleOwner.get().lifecycle.addObserver(object : DefaultLifecycleObserver {
      override fun onResume(owner: LifecycleOwner) = webView.onResume()
      override fun onPause(owner: LifecycleOwner) = webView.onPause()
    })
  }

  fun trackPage(url: String, title: String) {
    // A call with the same url as the last one is skipped, so a new title alone is not resent.
    if (url == lastUrl) return
    lastUrl = url
    // The url first gains app-pixel=1, then both values are HTML-escaped to fill the template's
    // first and second placeholders.
    val html = template.format(
        TextUtils.htmlEncode(UrlUtils.setQueryParams(url, queryParam)),
        TextUtils.htmlEncode(title)
    )
    webView.loadDataWithBaseURL(appConfig.apiBaseUrl, html, "text/html", "UTF-8", null)
  }

}
