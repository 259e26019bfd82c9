/*
 * Extends the iframe client so a page can report its content height and so ordinary web links
 * leave the WebView. At construction it reads a script asset, and on each page start it hands that
 * text to loadUrl. The page then calls resize on the "DHI" bridge, which forwards the height to
 * doOnHeightChange on the main thread. joinJSDHInterfaceTo must be called on the WebView for that
 * bridge to exist.
 */
package ru.pelrorex.modules.feed.util.web

import android.annotation.TargetApi
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.webkit.WebResourceRequest
import android.webkit.WebView

class IframeDynamicHeightWebViewClient(
    context: Context,
    doOnHeightChange: ((Int)->Unit)?
) : IframeWebViewClient(context) {
    var doOnHeightChange: ((Int)->Unit)? = doOnHeightChange
        private set

    /**
     * Read once per client instance; a failing asset read throws out of the constructor.
     */
    private val script = context.assets.open("iframedhscript.js").bufferedReader().use {
        it.readText()
    }

    fun joinJSDHInterfaceTo(view: WebView){
        view.addJavascriptInterface(
            getJSDHInterface(),
            "DHI"
        )
    }

    private fun getJSDHInterface() =
        JSDynamicHeightInterface {
            // The property is read when each height arrives, so a null callback simply drops the
            // value.
            doOnHeightChange?.invoke(it)
        }

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        view?.loadUrl(script)
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        val url = request?.url?.toString() ?: return super.shouldOverrideUrlLoading(
            view,
            request
        )
        // An http or https link, such as a tapped article link, goes to an external ACTION_VIEW
        // activity and is consumed; the error placeholder URL passes to the parent, which opens
        // source instead.
        if ((url.startsWith("http://") || url.startsWith("https://")) && url != "https://error/") {
            view?.context?.startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse(url)
                )
            )
            return true
        }
        return super.shouldOverrideUrlLoading(view, request)

    }

    /**
     * Older callback path with the same rule, which also falls through to the parent when url is
     * null.
     */
    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
        if (url != null && (url.startsWith("http://") || url.startsWith("https://")) && url != "https://error/") {
            view?.context?.startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse(url)
                )
            )
            return true
        }
        return super.shouldOverrideUrlLoading(view, url)
    }
}
