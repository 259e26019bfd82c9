/*
 * Builds the User-Agent string from the app id and version plus device data. It comes in a full or
 * short form, chosen through chained setters that mutate this instance, so the settings persist
 * between build calls.
 */
package ru.pelrorex.modules.core.api.util

import android.os.Build

import javax.inject.Inject

import ru.pelrorex.modules.core.config.app.ApplicationConfig

class UserAgent @Inject constructor(config: ApplicationConfig) {

    private val packageName: String = config.appId
    private val versionName: String = config.versionName
    private var webView: Boolean = false
    private var mode: Mode = Mode.FULL

    fun build(): String =
        when (mode) {
            Mode.FULL -> createFullUserAgent()
            Mode.SHORT -> createShortUserAgent()
        }

    private fun createFullUserAgent(): String {
        val webViewSuffix = if (webView) "/Webview" else ""

        // The locale part is always ru_RU, and the WebView suffix goes after the device model.
        return "$packageName/$versionName " +
            "Android/$platformVersion/ru_RU " +
            "$deviceModel$webViewSuffix"
    }

    /**
     * The short form leaves out the version, the device data and the WebView flag.
     */
    private fun createShortUserAgent() = "$packageName Android"

    fun setWebView(webView: Boolean): UserAgent {
        this.webView = webView

        return this
    }

    fun setMode(mode: Mode): UserAgent {
        this.mode = mode

        return this
    }

    enum class Mode {
        FULL,
        SHORT
    }

    companion object {
        /**
         * Read from Build once, when the companion object is first initialised.
         */
        private val platformVersion: String = Build.VERSION.RELEASE
        private val deviceModel: String = Build.MODEL
    }
}
