package ru.pelrorex.modules.feed.util.web

import android.annotation.TargetApi
import android.content.Context
import android.os.Build
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import java.util.Locale
import ru.pelrorex.modules.core.ui.activities.BaseActivity
import ru.pelrorex.modules.core.ui.util.web.SportsWebViewClient
import ru.pelrorex.modules.feed.R
import ru.pelrorex.modules.utils.IntentUtils
import timber.log.Timber

open class IframeWebViewClient(
    private var context: Context
) : SportsWebViewClient(context) {

    /**
     * Read once; handleError passes containerPaddingBottom as its only format argument.
     */
    private val errorHtmlTemplate = context.getString(R.string.iframe_content_error_template)

    var source = ""
    var containerPaddingBottom = ""

    @TargetApi(Build.VERSION_CODES.M)
    override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
        // Both error callbacks funnel into handleError, so old and new API levels act alike.
        handleError(view, error.errorCode, request.url.toString(), error.description)
        super.onReceivedError(view, request, error)
    }

    @Suppress("DEPRECATION")
    override fun onReceivedError(view: WebView, errorCode: Int, description: String, failingUrl: String?) {
        handleError(view, errorCode, failingUrl, description)
        super.onReceivedError(view, errorCode, description, failingUrl)
    }

    private fun handleError(view: WebView, errorCode: Int, url: String?, description: CharSequence) {
        Timber.w("WebView error: $description / $errorCode / $url")
        // Errors for sub-resources or other URLs are only logged; the page is replaced only when
        // the failing URL equals source exactly.
        if (url == source) {
            // Locale.US keeps the formatting independent of the device locale.
            val html = String.format(Locale.US, errorHtmlTemplate, containerPaddingBottom)
            view.loadDataWithBaseURL(null, html, "text/html", "utf-8", null)
        }
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        if (request != null && request.url.toString() == "https://error/") {
            // The placeholder navigation is consumed, so the WebView never tries to load it.
            IntentUtils.openUrl(context as BaseActivity, source)
            return true
        }
        return super.shouldOverrideUrlLoading(view, request)
    }

    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
        if (url != null &&  url == "https://error/") {
            IntentUtils.openUrl(context as BaseActivity, source)
            return true
        }
        return super.shouldOverrideUrlLoading(view, url)
    }
}
