package ru.pelrorex.modules.core.api.interceptors

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Lets the HTTP cache keep a GET answer that the server sent without caching rules for a short
 * time, so a screen opened again at once is not fetched twice.
 */
class OnlineCacheInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val response = chain.proceed(request)
        if (request.method != "GET" || response.header("Cache-Control") != null) return response
        return response.newBuilder()
            .header("Cache-Control", "public, max-age=$MAX_AGE_SECONDS")
            .removeHeader("Pragma")
            .build()
    }

    private companion object {
        const val MAX_AGE_SECONDS = 5
    }
}
