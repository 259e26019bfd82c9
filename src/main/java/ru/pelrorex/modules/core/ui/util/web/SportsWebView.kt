/*
 * A WebView that fills its dependencies from the application's CoreComponent when constructed and
 * passes every loaded, posted or base URL through HostChangeHelper first. Both loadUrl overloads
 * also send a fixed header set (user agent, platform, app name and a value from
 * HttpHeaderInterceptor), merged with any caller headers. postUrl and loadDataWithBaseURL change
 * the host but add no headers.
 */
package ru.pelrorex.modules.core.ui.util.web

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.webkit.WebView
import javax.inject.Inject
import kotlin.LazyThreadSafetyMode
import ru.pelrorex.modules.core.api.interceptors.HttpHeaderInterceptor
import ru.pelrorex.modules.core.api.util.UserAgent
import ru.pelrorex.modules.core.config.app.ApplicationConfig
import ru.pelrorex.modules.core.di.InjectorProvider
import ru.pelrorex.modules.core.di.components.CoreComponent
import ru.pelrorex.modules.core.util.HostChangeHelper

@SuppressLint("SetJavaScriptEnabled", "ViewConstructor")
open class SportsWebView : WebView {
    @Inject
    lateinit var httpHeaderInterceptor: HttpHeaderInterceptor

    @Inject
    lateinit var appConfig: ApplicationConfig

    @Inject
    lateinit var userAgent: UserAgent

    @Inject
    lateinit var hostChangeHelper: HostChangeHelper

    /**
     * Building this map also sets the WebView's user-agent string as a side effect, so that only
     * happens on the first loadUrl; it is built once without synchronization and reused
     * afterwards.
     */
    private val customHeaders by lazy(LazyThreadSafetyMode.NONE) {
        settings.userAgentString = userAgent.build()
        mapOf(
            "User-Agent" to userAgent.build(),
            "x-platform" to "mobile-app",
            "x-appname" to appConfig.xAppName,
            "ip9rooVaed" to httpHeaderInterceptor.getHttpHeader()
        )
    }

    /**
     * The application context must implement InjectorProvider or the cast throws; the injected
     * fields are filled before userAgent.setWebView(true) reads userAgent.
     */
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        (context.applicationContext as InjectorProvider)
            .injector
            .component<CoreComponent>()
            .inject(this)
        userAgent.setWebView(true)
    }

    override fun loadUrl(url: String, additionalHttpHeaders: Map<String, String>) {
        super.loadUrl(url.changeHost(), buildHeaders(additionalHttpHeaders))
    }

    override fun loadUrl(url: String) {
        super.loadUrl(url.changeHost(), buildHeaders())
    }

    override fun postUrl(url: String, postData: ByteArray) {
        super.postUrl(url.changeHost(), postData)
    }

    override fun loadDataWithBaseURL(
        baseUrl: String?,
        data: String,
        mimeType: String?,
        encoding: String?,
        historyUrl: String?
    ) {
        // The framework overload always applies the host change; subclasses can call the
        // six-argument form with false to keep baseUrl unchanged.
        loadDataWithBaseURL(baseUrl, data, mimeType, encoding, historyUrl, true)
    }

    open fun loadDataWithBaseURL(
        baseUrl: String?,
        data: String,
        mimeType: String?,
        encoding: String?,
        historyUrl: String?,
        applyHostChange: Boolean
    ) = super.loadDataWithBaseURL(
        baseUrl?.run { if (applyHostChange) changeHost() else this },
        data,
        mimeType,
        encoding,
        historyUrl
    )


    private fun String.changeHost() = hostChangeHelper.changeHost(this)

    private fun buildHeaders(
        additionalHttpHeaders: Map<String, String> = emptyMap()
    ): Map<String, String> = if (additionalHttpHeaders.isEmpty()) {
        customHeaders
    } else {
        customHeaders + additionalHttpHeaders
    }
}
