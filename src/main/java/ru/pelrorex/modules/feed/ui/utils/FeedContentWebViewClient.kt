/*
 * Intercepts link navigation in a WebView showing feed content and hands it to the host instead of
 * loading it in place. Page progress is reported through onPageReady: false when a page starts and
 * true once its content is first visible. After each finished page, a script is injected if a
 * tracker was supplied.
 */
package ru.pelrorex.modules.feed.ui.utils

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Build
import android.webkit.WebResourceRequest
import android.webkit.WebView

import androidx.annotation.RequiresApi

import ru.pelrorex.modules.core.ui.util.web.SportsWebViewClient
import ru.pelrorex.modules.feed.util.web.JsRetellTracker
import ru.pelrorex.modules.utils.IntentUtils

class FeedContentWebViewClient(
    private val context: Context,
    private val retellTracker: JsRetellTracker? = null,
) : SportsWebViewClient(context) {

    /**
     * Called with false from onPageStarted and with true from onPageCommitVisible; null means
     * nothing is reported.
     */
    var onPageReady: ((success: Boolean) -> Unit)? = null
    var onUrlTap: ((url: String) -> Unit)? = null

    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
        // Always returns true, so the WebView never loads the link itself; without onUrlTap the
        // URL is opened externally through an ACTION_VIEW intent.
        val onUrlTap = onUrlTap ?: run {
            val intent = Intent(Intent.ACTION_VIEW, request.url).apply {
                addCategory(Intent.CATEGORY_DEFAULT)
            }
            IntentUtils.goTo(context, intent)
            return true
        }

        val url = request.url.toString()
        onUrlTap(url)
        return true
    }

    @Deprecated("Deprecated in Java")
    override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
        // On this older path, with no onUrlTap the tap is consumed and nothing is opened.
        val onUrlTap = onUrlTap ?: return true
        onUrlTap(url)
        return true
    }

    override fun onPageFinished(view: WebView, url: String?) {
        super.onPageFinished(view, url)
        // Only the presence of the tracker is checked; the injected script comes from the static
        // getScript.
        if (retellTracker != null) {
            view.loadUrl(JsRetellTracker.getScript(context))
        }
    }

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        onPageReady?.invoke(false)
    }

    override fun onPageCommitVisible(view: WebView?, url: String?) {
        onPageReady?.invoke(true)
        super.onPageCommitVisible(view, url)
    }
}
