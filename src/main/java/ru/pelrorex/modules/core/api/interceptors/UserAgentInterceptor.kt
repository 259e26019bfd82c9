package ru.pelrorex.modules.core.api.interceptors

import javax.inject.Inject
import okhttp3.Interceptor
import okhttp3.Response
import ru.pelrorex.modules.core.api.util.UserAgent

/**
 * Sends the app's own User-Agent (package, version, Android version, device) with each request.
 */
class UserAgentInterceptor @Inject constructor(private val userAgent: UserAgent) : Interceptor {

    /** Full or short form of the header; the short one is only the package name and platform. */
    var mode: UserAgent.Mode = UserAgent.Mode.FULL
        set(value) {
            field = value
            userAgent.setMode(value)
        }

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request().newBuilder()
            .header("User-Agent", userAgent.build())
            .build()
        return chain.proceed(request)
    }
}
