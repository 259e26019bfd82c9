package ru.pelrorex.modules.core.api.interceptors

import javax.inject.Inject
import okhttp3.Interceptor
import okhttp3.Response
import ru.pelrorex.modules.core.api.util.UserAgent

/**
 * Sends the app's User-Agent (package, version, platform, device) with every request; in the
 * short mode only the package and platform.
 */
class UserAgentInterceptor @Inject constructor(private val userAgent: UserAgent) : Interceptor {

    var mode: UserAgent.Mode = UserAgent.Mode.FULL

    override fun intercept(chain: Interceptor.Chain): Response {
        val value = userAgent.setMode(mode).build()
        return chain.proceed(chain.request().newBuilder().header("User-Agent", value).build())
    }
}
