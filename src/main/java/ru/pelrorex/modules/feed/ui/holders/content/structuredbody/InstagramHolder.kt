/*
 * Shows an Instagram embed as HTML in a WebView that is the holder's whole item view, and ties
 * that WebView to a host Lifecycle. The constructor registers the holder as an observer. bind
 * fills a string-resource template with the item's HTML and loads it. The lifecycle callbacks
 * pause and resume the WebView, then destroy it and unregister the holder.
 */
package ru.pelrorex.modules.feed.ui.holders.content.structuredbody

import android.view.LayoutInflater
import android.view.ViewGroup
import android.webkit.WebView
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import ru.pelrorex.modules.feed.R
import ru.pelrorex.modules.feed.ui.adapter.delegates.feedcontent.structuredbody.InstagramAdapterDelegate
import ru.pelrorex.modules.feed.ui.items.content.structuredbody.InstagramItem
import ru.pelrorex.modules.feed.ui.utils.FeedContentWebViewClient

class InstagramHolder(
    parent: ViewGroup,
    private val lifecycle: Lifecycle
) : StructuredBodyHolder<InstagramItem>(LayoutInflater.from(parent.context).inflate(InstagramAdapterDelegate.VIEW_TYPE, parent, false)), DefaultLifecycleObserver {

    /**
     * The cast needs the layout named by VIEW_TYPE to have a WebView root; otherwise construction
     * throws ClassCastException.
     */
    private val webView = itemView as WebView

    init {
        lifecycle.addObserver(this)
        webView.webViewClient = FeedContentWebViewClient(itemView.context)
        webView.settings.javaScriptEnabled = true
    }

    override fun bind(item: InstagramItem) {
        super.bind(item)
        // The item's HTML is substituted into the template's format placeholder.
        val html = String.format(itemView.context.getString(R.string.instagram_html_template), item.html)
        webView.loadDataWithBaseURL(INSTAGRAM_URL, html, MIME_TYPE, ENCODING, null)
    }

    override fun onPause(owner: LifecycleOwner) {
        webView.onPause()
    }

    override fun onResume(owner: LifecycleOwner) {
        webView.onResume()
    }

    override fun onDestroy(owner: LifecycleOwner) {
        webView.destroy()
        lifecycle.removeObserver(this)
    }

    private companion object {
        private const val INSTAGRAM_URL = "https://www.instagram.com"
        private const val MIME_TYPE = "text/html"
        private const val ENCODING = "UTF-8"
    }
}
