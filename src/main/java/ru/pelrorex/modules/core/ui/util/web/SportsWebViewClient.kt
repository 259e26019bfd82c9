/*
 * A WebViewClient that, in debug builds, logs the URL and headers of each request the WebView
 * reports to it, then falls back to the default handling, so no response is substituted. Its
 * ApplicationConfig is injected from CoreComponent during construction.
 */
package ru.pelrorex.modules.core.ui.util.web

import android.content.Context
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import javax.inject.Inject
import ru.pelrorex.modules.core.config.app.ApplicationConfig
import ru.pelrorex.modules.core.di.InjectorProvider
import ru.pelrorex.modules.core.di.components.CoreComponent
import ru.pelrorex.modules.utils.MapUtils
import ru.pelrorex.modules.utils.text.StringUtils
import timber.log.Timber

open class SportsWebViewClient(context: Context) : WebViewClient() {
    @Inject
    lateinit var appConfig: ApplicationConfig

    /**
     * Injection runs in init so appConfig is set before any callback reads it; the application
     * context must implement InjectorProvider.
     */
    init {
        inject(context)
    }

    override fun shouldInterceptRequest(
        view: WebView,
        request: WebResourceRequest
    ): WebResourceResponse? {
        if (appConfig.isDebug) logHeaders(request)
        // The default WebViewClient returns null here, so the WebView loads the resource itself.
        return super.shouldInterceptRequest(view, request)
    }

    private fun logHeaders(request: WebResourceRequest) = Timber.d(
        "WebView is sending request for url %s with headers:\n %s",
        request.url,
        StringUtils.append(StringBuilder(), MapUtils.makePairs(request.requestHeaders)).toString()
    )

    private fun inject(context: Context) {
        (context.applicationContext as InjectorProvider)
            .injector
            .component<CoreComponent>()
            .inject(this)
    }
}
