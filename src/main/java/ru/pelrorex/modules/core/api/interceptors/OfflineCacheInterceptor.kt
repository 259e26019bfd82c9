package ru.pelrorex.modules.core.api.interceptors

import android.content.Context
import okhttp3.CacheControl
import okhttp3.Interceptor
import okhttp3.Response
import ru.pelrorex.modules.utils.ConnectivityUtils
import java.util.concurrent.TimeUnit

/**
 * Without a network, a GET is answered from the HTTP cache (up to a week old) instead of failing.
 */
class OfflineCacheInterceptor(private val context: Context) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        var request = chain.request()
        if (request.method == "GET" && !ConnectivityUtils.isConnected(context)) {
            request = request.newBuilder()
                .cacheControl(CacheControl.Builder().onlyIfCached().maxStale(MAX_STALE_DAYS, TimeUnit.DAYS).build())
                .build()
        }
        return chain.proceed(request)
    }

    private companion object {
        const val MAX_STALE_DAYS = 7
    }
}
