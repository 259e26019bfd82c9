/*
 * Adds a header to every request whose value is the remote-config string followed by a random
 * suffix. Both parts are stored in preferences, so the suffix survives restarts and is regenerated
 * only when the remote value changes. fullHeader caches the joined value in memory.
 */
package ru.pelrorex.modules.core.api.interceptors

import javax.inject.Inject
import okhttp3.Interceptor
import okhttp3.Response
import ru.pelrorex.modules.core.config.remoteconfig.CoreRemoteConfig
import ru.pelrorex.modules.core.user.AppPreferences
import ru.pelrorex.modules.core.util.extensions.string
import ru.pelrorex.modules.utils.text.StringUtils
import kotlin.random.Random

class HttpHeaderInterceptor @Inject constructor(
    private val remoteConfig: CoreRemoteConfig,
    prefs: AppPreferences
) : Interceptor {

    private var staticPart by prefs.adapter.preferences.string(StringUtils.md5("header_static_part"), "")
    private var dynamicPart by prefs.adapter.preferences.string(StringUtils.md5("header_dynamic_part"), "")

    private var fullHeader: String? = null

    override fun intercept(chain: Interceptor.Chain): Response {
        val newRequest = chain.request().newBuilder()
            .addHeader("ip9rooVaed", getHttpHeader())
            .build()
        return chain.proceed(newRequest)
    }

    fun getHttpHeader(): String {
        val newHeader = remoteConfig.getHttpHeader()
        // The outer check skips locking in the common case. The inner one stops two threads that
        // both saw a change from each generating a suffix.
        if (staticPart != newHeader) {
            synchronized(this) {
                if (staticPart != newHeader) {
                    staticPart = newHeader
                    refreshDynamicPart()
                    // Clearing the cache makes the return below join the new value with the new
                    // suffix.
                    fullHeader = null
                }
            }
        }
        return fullHeader ?: (newHeader + dynamicPart).also {
            fullHeader = it
        }
    }

    private fun refreshDynamicPart() {
        val allowedChars = ('a'..'z') + ('A'..'Z') + ('0'..'9')
        // nextInt(8, 10) excludes 10, so the suffix has 8 or 9 characters drawn from 62 letters
        // and digits.
        val indices = (1..Random.nextInt(8, 10)).map {
            Random.nextInt(0, allowedChars.size)
        }
        dynamicPart = indices.map { allowedChars[it] }.joinToString("")
    }
}
