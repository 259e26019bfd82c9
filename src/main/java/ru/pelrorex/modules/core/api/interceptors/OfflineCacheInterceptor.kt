package ru.pelrorex.modules.core.api.interceptors

import android.content.Context
import okhttp3.Interceptor
import okhttp3.Response
import ru.pelrorex.modules.utils.ConnectivityUtils

/**
 * Without a network connection, asks the HTTP cache for the last stored answer (up to four weeks
 * old) instead of failing at once.
 */
class OfflineCacheInterceptor(private val context: Context) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        var request = chain.request()
        if (ConnectivityUtils.notConnected(context)) {
            request = request.newBuilder()
                .header("Cache-Control", "public, only-if-cached, max-stale=$MAX_STALE_SECONDS")
                .build()
        }
        return chain.proceed(request)
    }

    private companion object {
        const val MAX_STALE_SECONDS = 60 * 60 * 24 * 28
    }
}
