/*
 * Bridges page JavaScript to AuthManager: attach registers this object as MobileFunctions,
 * authorize requests sign-in with the origin from setAuthOrigin or a WebPage origin, and user
 * reports the current user.
 */
package ru.pelrorex.modules.core.ui.util.web

import android.webkit.JavascriptInterface
import android.webkit.WebView
import androidx.annotation.Keep
import javax.inject.Inject
import ru.pelrorex.modules.core.analytics.AuthOrigin
import ru.pelrorex.modules.core.auth.AuthManager

class MobileFunctionsJsHandler @Inject
constructor(private val authManager: AuthManager) {
    private var authOrigin: AuthOrigin? = null

    fun setAuthOrigin(authOrigin: AuthOrigin?) {
        this.authOrigin = authOrigin
    }

    @Keep
    @JavascriptInterface
    fun authorize() {
        authManager.motivateToAuthorize(getAuthOriginOrDefault())
    }

    @Keep
    @JavascriptInterface
    fun user(): String? {
        // An id of zero or less, or a user who is not authorized, yields null instead of a string.
        return authManager.id.takeIf { it > 0 && authManager.isUserAuthorized }?.toString()
    }

    private fun getAuthOriginOrDefault() = authOrigin ?: AuthOrigin.WebPage()

    fun attach(webView: WebView) {
        webView.addJavascriptInterface(this, "MobileFunctions")
    }
}
