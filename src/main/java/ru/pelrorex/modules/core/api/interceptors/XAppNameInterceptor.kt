package ru.pelrorex.modules.core.api.interceptors

import okhttp3.Interceptor
import okhttp3.Response
import ru.pelrorex.modules.core.config.app.ApplicationConfig

/**
 * Tells the site which of its apps sends the request (the app's X-App-Name).
 */
class XAppNameInterceptor(private val appConfig: ApplicationConfig) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response =
        chain.proceed(chain.request().newBuilder().header("X-App-Name", appConfig.xAppName).build())
}
