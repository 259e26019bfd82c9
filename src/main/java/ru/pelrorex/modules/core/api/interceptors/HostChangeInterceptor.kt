/*
 * Looks up the request's host in HostChangeHelper on every call, so a mirror set in the helper
 * takes effect on the next request. Only the host part of the URL is swapped; the scheme, path and
 * query stay the same.
 */
package ru.pelrorex.modules.core.api.interceptors

import javax.inject.Inject
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import ru.pelrorex.modules.core.util.HostChangeHelper
import timber.log.Timber

/**
 * Интерцептор, который подменяет хост запроса на зеркало, если оно задано
 */
class HostChangeInterceptor @Inject constructor(
    private val helper: HostChangeHelper
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        return chain.proceed(chain.request().replaceBaseUrlIfNeed())
    }

    private fun Request.replaceBaseUrlIfNeed(): Request {
        val mainHost = url.host
        // When the helper returns null, the same request object proceeds unchanged.
        val targetHost = helper.getMirror(mainHost) ?: return this
        val url = url.newBuilder().host(targetHost).build()

        Timber.d("%s: Host %s replaced with %s, new URL: %s", "OkHttp", mainHost, targetHost, url)

        return newBuilder().url(url).build()
    }
}
