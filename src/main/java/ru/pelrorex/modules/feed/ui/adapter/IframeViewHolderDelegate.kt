/*
 * Shows an embedded source inside a VideoEnabledWebView by filling a string-resource HTML template
 * and loading it. init wires the chrome client (for fullscreen video) and a dynamic-height web
 * client, enables JavaScript and DOM storage, and registers this object as a lifecycle observer.
 * bind may be called repeatedly to load new content. The web client reports content height back
 * through changeWebViewHeight, which resizes the view and recomputes the padding string it shares
 * with that client. onDestroy destroys the WebView, so bind must not be used afterwards.
 */
package ru.pelrorex.modules.feed.ui.adapter

import android.annotation.SuppressLint
import android.net.Uri
import android.text.TextUtils
import android.view.ViewGroup
import android.webkit.WebSettings

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

import java.util.Locale

import kotlin.math.roundToInt

import ru.pelrorex.modules.core.ui.util.web.VideoEnabledWebChromeClient
import ru.pelrorex.modules.core.ui.util.web.VideoEnabledWebView
import ru.pelrorex.modules.core.util.HostChangeHelper
import ru.pelrorex.modules.feed.R
import ru.pelrorex.modules.feed.util.web.IframeDynamicHeightWebViewClient

@SuppressLint("SetJavaScriptEnabled")
class IframeViewHolderDelegate(
        private val webView: VideoEnabledWebView,
        videoLayout: ViewGroup,
        nonVideoLayout: ViewGroup,
        private var fullscreenCallback: VideoEnabledWebChromeClient.ToggledFullscreenCallback?,
        private val lifecycle: Lifecycle,
        private val hostChangeHelper: HostChangeHelper,
        private val baseUrl: String
): DefaultLifecycleObserver {

    companion object {
        const val DEFAULT_ASPECT_RATIO = 16f / 9f
        private const val ASPECT_RATIO_FORMAT = "%.2f%%"
    }

    private val html: String
    private val videoEnabledWebChromeClient: VideoEnabledWebChromeClient
    private val iframeWebViewClient: IframeDynamicHeightWebViewClient

    init {
        // The template is formatted positionally in bind, so it must take exactly the four
        // arguments passed there, in that order.
        html = webView.context.getString(R.string.iframe_html_template)
        videoEnabledWebChromeClient = VideoEnabledWebChromeClient(nonVideoLayout, videoLayout)
        iframeWebViewClient = IframeDynamicHeightWebViewClient(webView.context, ::changeWebViewHeight)

        lifecycle.addObserver(this)

        videoEnabledWebChromeClient.apply {
            // The callback is read at toggle time rather than captured. After onDestroy sets it to
            // null, fullscreen toggles are ignored.
            setOnToggledFullscreen { fullscreenCallback?.toggledFullscreen(it) }
        }

        webView.apply {
            webChromeClient = videoEnabledWebChromeClient
            webViewClient = iframeWebViewClient
            settings.apply {
                useWideViewPort = true
                javaScriptEnabled = true
                domStorageEnabled = true
                mediaPlaybackRequiresUserGesture = true
                mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
            }
        }
        // This runs last, after both clients are attached and JavaScript is enabled.
        iframeWebViewClient.joinJSDHInterfaceTo(webView)
    }

    fun bind(
            source: String,
            aspectRatio: Float = DEFAULT_ASPECT_RATIO,
            userScheme: Boolean = false,
            fullscreen: Boolean = false
    ) {
        val aspectRatioString = getPaddingBottomFromAspectRatio(aspectRatio)
        // Locale.US keeps the padding percentage's decimal separator a dot whatever the device
        // locale. The source is HTML-encoded before it is inserted into the markup.
        val htmlString = String.format(Locale.US,
                html,
                TextUtils.htmlEncode(source),
                if (userScheme) "1" else "0",
                if (fullscreen) "allowfullscreen" else "",
                aspectRatioString)

        val uri = Uri.parse(source)
        iframeWebViewClient.apply {
            // A source with no host, such as a relative path, is given to the client prefixed with
            // baseUrl, while the template receives the raw source.
            this.source = if (uri.host != null) source else "$baseUrl$source"
            containerPaddingBottom = aspectRatioString
        }

        webView.loadDataWithBaseURL(
                baseUrl,
                htmlString,
                "text/html",
                "utf-8",
                null,
                uri.host == null || hostChangeHelper.getMirror(uri.host) != null
        )
    }

    internal fun changeWebViewHeight(heightDp: Int) {
        // Converts dp to px with the display density, for example 200 dp at density 2.0 gives 400
        // px. An equal height returns early, so no new layout pass is requested.
        val heightPx = (heightDp * webView.context.resources.displayMetrics.density).roundToInt()
        if (webView.height == heightPx) return

        webView.layoutParams = webView.layoutParams.apply { height = heightPx }
        // The ratio comes from the current width and the new height; a width of 800 px and a
        // height of 400 px give a ratio of 2 and a padding of "50.00%".
        iframeWebViewClient.containerPaddingBottom = getPaddingBottomFromAspectRatio(webView.width / heightPx.toFloat())
    }

    /**
     * Padding is the inverse ratio as a percentage. For the 16:9 default, 1 / 1.777… × 100 =
     * 56.25, formatted as "56.25%".
     */
    private fun getPaddingBottomFromAspectRatio(aspectRatio: Float): String =
            String.format(Locale.US,
                    ASPECT_RATIO_FORMAT,
                    1f / aspectRatio * 100f)

    override fun onPause(owner: LifecycleOwner) = webView.onPause()

    override fun onResume(owner: LifecycleOwner) = webView.onResume()

    /**
     * After the WebView is destroyed, the callback reference is dropped and the observer is
     * removed, so no further lifecycle events reach the destroyed view.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        webView.destroy()
        fullscreenCallback = null
        lifecycle.removeObserver(this)
    }
}
