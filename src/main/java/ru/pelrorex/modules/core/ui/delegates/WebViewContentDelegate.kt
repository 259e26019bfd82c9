/*
 * Sets up a WebView to show feed HTML content. It turns off focus and scrollbars, swallows drag
 * gestures, enables JavaScript and DOM storage, attaches two JavaScript handlers and sends every
 * link navigation to onUrlTap. It then builds the page with FeedHtmlHelper from the user's image
 * and body text size settings plus the current ad value, and loads it against baseUrl.
 */
package ru.pelrorex.modules.core.ui.delegates

import android.view.MotionEvent
import android.webkit.WebView

import ru.pelrorex.modules.core.ads.ShowAdHolder
import ru.pelrorex.modules.core.ui.util.web.ContentJS
import ru.pelrorex.modules.core.ui.util.web.FeedHtmlHelper
import ru.pelrorex.modules.core.ui.util.web.MobileFunctionsJsHandler
import ru.pelrorex.modules.core.ui.util.web.SportsWebViewClient
import ru.pelrorex.modules.core.user.TextFamily
import ru.pelrorex.modules.core.user.UIPreferences

class WebViewContentDelegate(
    private val uiPrefs: UIPreferences,
    private val baseUrl: String,
    private val showAdHolder: ShowAdHolder,
    internal val onUrlTap: (String) -> Unit,
    private val contentJsHandler: ContentJS,
    private val mobileFunctionsJsHandler: MobileFunctionsJsHandler,
) {
    fun bindWebView(htmlContent: String, webview: WebView) {
        webview.isFocusable = false
        webview.isVerticalScrollBarEnabled = false
        webview.isHorizontalScrollBarEnabled = false
        webview.settings.domStorageEnabled = true
        // Consuming ACTION_MOVE by returning true stops the WebView from scrolling on drags; taps
        // and other actions return false, so they still reach the page.
        webview.setOnTouchListener { v, event ->
            when (event.action) {
                MotionEvent.ACTION_MOVE -> true
                else -> false
            }
        }
        webview.settings.javaScriptEnabled = true
        contentJsHandler.attach(webview)
        mobileFunctionsJsHandler.attach(webview)
        // Each URL the page tries to open goes to onUrlTap, and returning true keeps the WebView
        // from loading it itself.
        webview.webViewClient = object : SportsWebViewClient(webview.context) {
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                onUrlTap(url)
                return true
            }
        }

        val html = FeedHtmlHelper.createFeedContentHtml(
            webview.context,
            htmlContent,
            uiPrefs.showImages(),
            uiPrefs.getTextSize(TextFamily.BODY),
            showAdHolder.get(),
        )
        // If the helper returns null, nothing is loaded and the WebView keeps its current content.
        if (html != null) {
            // baseUrl is the origin for relative links and resources in the generated HTML; no
            // history URL is recorded.
            webview.loadDataWithBaseURL(
                baseUrl,
                html,
                "text/html",
                "UTF-8",
                null,
            )
        }
    }
}
