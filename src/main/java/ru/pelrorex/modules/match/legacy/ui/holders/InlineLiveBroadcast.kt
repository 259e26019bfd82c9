/*
 * Shows a match's live broadcast in a web view embedded in a list item. The single web view moves
 * between the item view and the non-video layout as the item enters and leaves the window. An
 * IframeViewHolderDelegate gets the web view, both layouts, the fullscreen callback, the lifecycle
 * and the base URL, and `bind` hands it the link. `bind` and `onViewAttachedToWindow` put the web
 * view back into the item first; `onViewDetachedFromWindow` parks it hidden.
 */
package ru.pelrorex.modules.match.legacy.ui.holders

import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import ru.pelrorex.modules.core.ui.util.web.VideoEnabledWebChromeClient
import ru.pelrorex.modules.core.ui.util.web.VideoEnabledWebView
import ru.pelrorex.modules.core.util.HostChangeHelper
import ru.pelrorex.modules.feed.ui.adapter.IframeViewHolderDelegate
import ru.pelrorex.modules.match.R
import ru.pelrorex.modules.match.legacy.api.model.MatchOnline
import ru.pelrorex.modules.match.legacy.api.model.MatchOnlineState
import ru.pelrorex.modules.match.legacy.ui.view.assist.MatchOnlineBinder

class InlineLiveBroadcast(
    private val itemView: View,
    hostChangeHelper: HostChangeHelper,
    videoLayout: ViewGroup,
    private val nonVideoLayout: ViewGroup,
    fullscreenCallback: VideoEnabledWebChromeClient.ToggledFullscreenCallback,
    lifecycle: Lifecycle,
    apiBaseUrl: String) : MatchOnlineBinder {

    private val webView: VideoEnabledWebView
    private val delegate: IframeViewHolderDelegate
    /**
     * The last link handed to the delegate, kept so rebinding the same match does not reload the
     * page.
     */
    private var link: String? = null

    init {
        webView = itemView.findViewById<View>(R.id.web_view) as VideoEnabledWebView
        delegate = IframeViewHolderDelegate(webView, videoLayout, nonVideoLayout,
                fullscreenCallback, lifecycle, hostChangeHelper, apiBaseUrl)
        // Colour 0 is fully transparent, so the item's own background shows behind the page.
        webView.setBackgroundColor(0)
    }

    override fun bind(match: MatchOnline, state: MatchOnlineState) {
        attachWebView()
        // A null link keeps whatever is already loaded. Binding "a" twice loads it once, and
        // switching to "b" loads again.
        if (match.liveLink != link && match.liveLink != null) {
            link = match.liveLink
            delegate.bind(match.liveLink)
        }
    }

    fun onViewAttachedToWindow() {
        attachWebView()
    }

    fun onViewDetachedFromWindow() {
        // Park the web view, hidden, in the non-video layout while the item is off screen
        if (webView.parent === itemView) {
            val parent = webView.parent
            (parent as ViewGroup).removeView(webView)
            webView.visibility = View.GONE
            nonVideoLayout.addView(webView)
        }
    }

    private fun attachWebView() {
        // This compares references, and the cast on the next line needs the web view to always
        // have a ViewGroup parent, which is either the item view or the layout it was parked in.
        if (webView.parent !== itemView) {
            val parent = webView.parent
            (parent as ViewGroup).removeView(webView)
            webView.visibility = View.VISIBLE
            (itemView as ViewGroup).addView(webView)
        }
    }
}
