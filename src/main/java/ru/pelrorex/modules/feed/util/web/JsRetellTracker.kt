/*
 * Reports retell events from page script to analytics as SimpleEvent "retell" with start, end or
 * progress/N, each tagged with the AppLink current at that moment. attach exposes the tracker
 * under the name JsRetellTracker, and getScript supplies the script text that calls it.
 */
package ru.pelrorex.modules.feed.util.web

import android.content.Context
import android.webkit.JavascriptInterface
import android.webkit.WebView
import ru.pelrorex.modules.core.analytics.core.Analytics
import ru.pelrorex.modules.core.analytics.core.SimpleEvent
import ru.pelrorex.modules.core.applinks.core.AppLink

class JsRetellTracker(
    private val analytics: Analytics,
    private val appLink: () -> AppLink
) {

    @JavascriptInterface
    fun start() = track("start")

    @JavascriptInterface
    fun end() = track("end")

    @JavascriptInterface
    fun progress(progress: Int) = track("progress/$progress")

    fun attach(webView: WebView) {
        webView.addJavascriptInterface(this, "JsRetellTracker")
    }

    private fun track(event: String) = analytics.track(SimpleEvent("retell", event), appLink())

    companion object {

        // Shared by all instances and filled on the first getScript call.
        private var script: String? = null

        fun getScript(context: Context): String {
            if (script == null) {
                val assets = context.assets
                val assetValue = assets
                    .open("RetellScript.js")
                    .bufferedReader().use {
                        it.readText()
                    }
                // The asset is a format string whose placeholder receives the same bridge name
                // that attach registers.
                script = String.format(assetValue, "JsRetellTracker")
            }
            return script!!
        }

    }
}
