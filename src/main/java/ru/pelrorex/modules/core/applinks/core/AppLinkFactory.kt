/*
 * Converts an incoming Uri into an AppLink only when its scheme equals the configured scheme
 * exactly, with case counting. It stores the fallback url and derives the blog name and the
 * category id into the extras.
 */
package ru.pelrorex.modules.core.applinks.core

import android.net.Uri
import ru.pelrorex.modules.core.config.app.ApplicationConfig

class AppLinkFactory {

    fun createAppLink(appConfig: ApplicationConfig, appLinkUri: Uri, fallbackUrl: String?): AppLink? {
        val scheme = appLinkUri.scheme ?: return null

        if (appConfig.appLinkScheme != scheme)
            return null

        return AppLink(appLinkUri).apply {
            this.fallbackUrl = fallbackUrl

            if (appLinkUri.host == "blog") {
                if (fallbackUrl != null) {
                    this.extra.putString("extra_blog_name", parseBlogName(fallbackUrl))
                }
            }

            val categoryId = appLinkUri.getQueryParameter("category_id")?.toLongOrNull()
                    ?: appLinkUri.pathSegments.getOrNull(1)?.toLongOrNull() ?: 0

            if (categoryId > 0) {
                this.categoryId = categoryId
            }
        }
    }

    /**
     * Strips the blogs URL prefix matched by the pattern, then removes every slash.
     */
    private fun parseBlogName(url: String): String =
            url.replaceFirst("http(s*)://(m*)(www)*.portal.example/tribuna/blogs/".toRegex(), "").replace("/".toRegex(), "")
}
