package ru.pelrorex.modules.fantasy.runners.util

import android.webkit.WebView

// Loads the script from assets once, caches it and runs it in the given WebView
internal object FantasyJsScript {
  private var script: String? = null

  fun inject(webView: WebView) {
    if (script == null) {
      val stream = webView.context.assets.open("fantasyscript.js")
      // The file is read only on the first call and reused afterwards, and "MobileFunctions" is
      // substituted into its format placeholders.
      script = stream.bufferedReader().use { it.readText() }.format("MobileFunctions")
    }
    webView.loadUrl(script!!)
  }
}
