/*
 * Hosts article HTML in a WebView that is set up once per holder. The constructor registers the
 * holder as a lifecycle observer and enables JavaScript and DOM storage. It attaches the content,
 * mobile-functions and retell JS handlers, and it installs a client that forwards URL taps and
 * page-ready events. Each bind builds a full HTML page from the item's content and the current UI
 * preferences and loads it against baseUrl.
 */
package ru.pelrorex.modules.feed.ui.holders.content

import android.graphics.Color
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.ViewGroup
import android.webkit.WebSettings
import android.webkit.WebView

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView

import ru.pelrorex.modules.core.ads.ShowAdHolder
import ru.pelrorex.modules.core.ui.util.web.ContentJS
import ru.pelrorex.modules.core.ui.util.web.FeedHtmlHelper
import ru.pelrorex.modules.core.ui.util.web.MobileFunctionsJsHandler
import ru.pelrorex.modules.core.user.TextFamily
import ru.pelrorex.modules.core.user.UIPreferences
import ru.pelrorex.modules.feed.ui.adapter.delegates.feedcontent.FeedContentWebViewAdapterDelegate
import ru.pelrorex.modules.feed.ui.items.content.FeedContentWebViewItem
import ru.pelrorex.modules.feed.ui.utils.FeedContentWebViewClient
import ru.pelrorex.modules.feed.util.web.JsRetellTracker

class FeedContentWebViewHolder(
    parent: ViewGroup,
    private val showAdHolder: ShowAdHolder,
    private val baseUrl: String,
    private val uiPrefs: UIPreferences,
    private val onClick: (String) -> Unit,
    private val onPageReady: (Boolean) -> Unit,
    private val contentJsHandler: ContentJS,
    private val mobileFunctionsJsHandler: MobileFunctionsJsHandler,
    private val retellTracker: JsRetellTracker,
    lifecycle: Lifecycle
) : RecyclerView.ViewHolder(
    LayoutInflater.from(parent.context).inflate(FeedContentWebViewAdapterDelegate.VIEW_TYPE, parent, false)
), DefaultLifecycleObserver {
    /**
     * The inflated root is cast here; a non-WebView root would throw at construction.
     */
    private val webView: WebView = itemView as WebView

    init {
        lifecycle.addObserver(this)
        with(webView) {
            isVerticalScrollBarEnabled = false
            isHorizontalScrollBarEnabled = false
            settings.domStorageEnabled = true
            settings.javaScriptEnabled = true
            settings.loadWithOverviewMode = true
            // Swallow move events so the web view itself does not scroll
            setOnTouchListener { _, event -> event.action == MotionEvent.ACTION_MOVE }
        }
        // The handlers are attached once at construction, before any content is loaded, so script
        // in the first page can already reach them.
        contentJsHandler.attach(webView)
        mobileFunctionsJsHandler.attach(webView)
        retellTracker.attach(webView)
        webView.setBackgroundColor(Color.TRANSPARENT)
        // Compatibility mode lets the page load some insecure subresources from a secure origin.
        webView.settings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        val webViewContext = webView.context
        // The client receives the retell tracker and forwards URL taps to onClick and page-ready
        // results to onPageReady.
        FeedContentWebViewClient(webViewContext, retellTracker).also {
            it.onUrlTap = onClick
            it.onPageReady = onPageReady
            webView.webViewClient = it
        }
    }

    fun bind(item: FeedContentWebViewItem) {
        // The page is rebuilt on every bind from the item's HTML, the show-images preference, the
        // BODY text size and the ad flag, so preference changes take effect on the next bind.
        val html = FeedHtmlHelper.createFeedContentHtml(
            itemView.context,
            item.htmlContent,
            uiPrefs.showImages(),
            uiPrefs.getTextSize(TextFamily.BODY),
            showAdHolder.`get`()
        )
        // Loading with baseUrl lets relative links and resources in the generated HTML resolve
        // against it.
        webView.loadDataWithBaseURL(baseUrl, html, "text/html", "UTF-8", null)
    }

    override fun onResume(owner: LifecycleOwner) {
    }

    override fun onPause(owner: LifecycleOwner) {
    }

    override fun onDestroy(owner: LifecycleOwner) {
    }
}
