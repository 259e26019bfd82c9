/*
 * Shows raw HTML from the item in a WebView with JavaScript on, and resolves relative URLs against
 * the API base URL from the app config. Links followed inside the page are not loaded in place:
 * the nested web view client sends them to the openUrl callback instead.
 */
package ru.pelrorex.modules.feed.ui.holders.content.structuredbody

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import ru.pelrorex.modules.core.config.app.ApplicationConfig
import ru.pelrorex.modules.core.ui.util.web.SportsWebViewClient
import ru.pelrorex.modules.feed.ui.adapter.delegates.feedcontent.structuredbody.RawAdapterDelegate
import ru.pelrorex.modules.feed.ui.items.content.structuredbody.RawItem

class RawHolder(
    parent: ViewGroup,
    private val appConfig: ApplicationConfig,
    private val openUrl: (url: String) -> Unit
) : StructuredBodyHolder<RawItem>(LayoutInflater.from(parent.context).inflate(RawAdapterDelegate.VIEW_TYPE, parent, false)) {

    private val webView: WebView = itemView as WebView

    init {
        webView.webViewClient = RawWebViewClient(webView.context)
        webView.webChromeClient = WebChromeClient()
        webView.settings.javaScriptEnabled = true
    }

    override fun bind(item: RawItem) {
        super.bind(item)
        webView.loadDataWithBaseURL(appConfig.apiBaseUrl, item.raw, "text/html", "UTF-8", null)
    }

    /**
     * Declared inner so the client can call the holder's openUrl.
     */
    private inner class RawWebViewClient(context: Context) : SportsWebViewClient(context) {
        // Every navigation is handed to openUrl instead of loading inside the web view
        override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
            val url = request.url.toString()
            openUrl.invoke(url)
            // Returning true tells the WebView the host handled the URL, so the page itself does
            // not navigate.
            return true
        }
    }
}
