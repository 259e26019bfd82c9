package ru.pelrorex.modules.core.api.interceptors

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Lets the HTTP cache keep answers the server sent without caching rules (max-age 0: stored for
 * offline reading, never served instead of a fresh answer while online).
 */
class OnlineCacheInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())
        if (response.header(CACHE_CONTROL) != null) {
            return response
        }
        return response.newBuilder()
            .removeHeader("Pragma")
            .header(CACHE_CONTROL, "public, max-age=0")
            .build()
    }

    private companion object {
        const val CACHE_CONTROL = "Cache-Control"
    }
}
