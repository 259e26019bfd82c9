/*
 * Shows a tweet embed in a WebView with JavaScript and DOM storage on, and lets its video go
 * fullscreen. A VideoEnabledWebChromeClient built from the non-video and video layouts reports
 * fullscreen changes, which are forwarded to fullscreenCallback. The holder observes the host
 * Lifecycle from construction, pausing and resuming the WebView with it and releasing everything
 * on destroy.
 */
package ru.pelrorex.modules.feed.ui.holders.content.structuredbody

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import ru.pelrorex.modules.core.ui.util.web.VideoEnabledWebChromeClient
import ru.pelrorex.modules.feed.ui.adapter.delegates.feedcontent.structuredbody.TwitterAdapterDelegate
import ru.pelrorex.modules.feed.ui.items.content.structuredbody.TwitterItem
import ru.pelrorex.modules.feed.ui.utils.FeedContentWebViewClient

class TwitterHolder(
        parent: ViewGroup,
        private val lifecycle: Lifecycle,
        videoLayout: ViewGroup,
        nonVideoLayout: View,
        private var fullscreenCallback: VideoEnabledWebChromeClient.ToggledFullscreenCallback?

) : StructuredBodyHolder<TwitterItem>(LayoutInflater.from(parent.context).inflate(TwitterAdapterDelegate.VIEW_TYPE, parent, false)), DefaultLifecycleObserver {

    private val twitterView: WebView
    private val videoEnabledWebChromeClient: VideoEnabledWebChromeClient = VideoEnabledWebChromeClient(nonVideoLayout, videoLayout)

    init {
        lifecycle.addObserver(this)
        videoEnabledWebChromeClient.setOnToggledFullscreen { fullscreen ->
            fullscreenCallback?.toggledFullscreen(fullscreen)
        }
        twitterView = itemView as WebView
        twitterView.webViewClient = FeedContentWebViewClient(itemView.context)
        twitterView.webChromeClient = videoEnabledWebChromeClient
        twitterView.settings.javaScriptEnabled = true
        twitterView.settings.domStorageEnabled = true
    }

    override fun bind(item: TwitterItem) {
        super.bind(item)
        // The widgets script is placed ahead of the tweet markup so it loads with the page; the
        // base URL below makes relative links resolve against the Twitter domain.
        val data = "<script type=\"text/javascript\" src=\"https://platform.twitter.com/widgets.js\"></script> " + item.raw

        twitterView.loadDataWithBaseURL(twitterBaseUrl, data, mimeType, encoding, "")
    }

    override fun onPause(owner: LifecycleOwner) {
        twitterView.onPause()
    }

    override fun onResume(owner: LifecycleOwner) {
        twitterView.onResume()
    }

    override fun onDestroy(owner: LifecycleOwner) {
        // After this the WebView is destroyed, so the holder must not be bound again.
        twitterView.destroy()
        videoEnabledWebChromeClient.setOnToggledFullscreen(null)
        fullscreenCallback = null
        lifecycle.removeObserver(this)
    }

    private companion object {
        private const val twitterBaseUrl = "https://www.twitter.com"
        private const val mimeType = "text/html"
        private const val encoding = "UTF-8"
    }
}
