package ru.pelrorex.modules.core.api.interceptors

import javax.inject.Inject
import okhttp3.Interceptor
import okhttp3.Response
import ru.pelrorex.modules.core.config.app.ApplicationConfig

/**
 * Tells the site which app build makes the request (the x-appname header, as the web views send it).
 */
class XAppNameInterceptor @Inject constructor(private val appConfig: ApplicationConfig) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request().newBuilder()
            .header(HEADER, appConfig.xAppName)
            .build()
        return chain.proceed(request)
    }

    private companion object {
        const val HEADER = "x-appname"
    }
}
