/*
 * An OkHttp interceptor that writes each request's URL to the crash-report keys before passing the
 * request on. A crash during the call therefore still shows which URL was being requested.
 */
package ru.pelrorex.modules.core.util.crashlytics

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Puts the last requested URL (and, if [logResponseCode], its HTTP code) into crash reports.
 */
class CrashlyticsInterceptor(private val logResponseCode: Boolean) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        CrashlyticsLogger.logCustomKey(KEY_LAST_REQUEST, request.url.toString())
        val response = chain.proceed(request)
        if (logResponseCode) {
            // This runs only after proceed returns a response, so a call that throws leaves the
            // code from the previous request in place.
            CrashlyticsLogger.logCustomKey(KEY_LAST_RESPONSE_CODE, response.code.toString())
        }
        return response
    }

    private companion object {
        const val KEY_LAST_REQUEST = "LAST_REQUEST"
        const val KEY_LAST_RESPONSE_CODE = "LAST_RESPONSE_CODE"
    }
}
