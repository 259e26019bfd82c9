/*
 * Copies cookies from a java.net CookieManager into the WebView cookie store for each distinct
 * iframe source in a feed's structured body. The copying runs on the IO dispatcher under a mutex
 * held in the companion object, so calls from all instances run one at a time. Each URL is handled
 * on its own, and a failure is only logged.
 */
package ru.pelrorex.modules.feed.usecase

import android.net.Uri
import java.net.CookieManager
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import ru.pelrorex.modules.core.api.util.cookies.CookieHelper
import ru.pelrorex.modules.core.config.app.ApplicationConfig
import ru.pelrorex.modules.feed.api.model.Feed
import ru.pelrorex.modules.feed.api.structuredbody.model.IframeBlock
import timber.log.Timber

class PrepareCookiesForFeedUseCase @Inject constructor(
    private val cookieManager: CookieManager,
    private val appConfig: ApplicationConfig,
) {

    suspend operator fun invoke(feed: Feed) {
        // Collected into a set, so an iframe source that repeats in the body is copied once.
        val urls = feed.structuredBody
            .filterIsInstance<IframeBlock>()
            .map { it.value.source }
            .toSet()
        mutex.withLock {
            withContext(Dispatchers.IO) {
                urls.forEach(::copyCookies)
            }
        }
    }

    @Suppress("HttpUrlsUsage")
    private fun copyCookies(url: String) {
        // An exception for one URL is caught and logged here, so the forEach goes on to copy
        // cookies for the remaining URLs.
        runCatching {
            val uri = Uri.parse(url)
            // Relative iframe sources are resolved against the API base URL
            val prefix = if (uri.host != null) "" else "${appConfig.apiBaseUrl}"
            CookieHelper.copyCookiesToWebCookieManager(
                cookieManager,
                android.webkit.CookieManager.getInstance(),
                "$prefix$url"
            )
        }.onFailure {
            Timber.e(it)
        }
    }

    companion object {
        private val mutex = Mutex()
    }
}
