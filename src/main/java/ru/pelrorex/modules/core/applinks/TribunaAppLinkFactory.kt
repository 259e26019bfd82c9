/*
 * Builds an AppLink from a page's meta element for the Tribuna configuration. When the content has
 * no scheme, the host is looked up from the path of the fallback web URL, and sport sections get a
 * fixed category. Otherwise the content URI is read as in AppLinkFactory, with two differences: a
 * main-page link needs no id, and the blog name comes from the fallback URL's last path segment.
 */
package ru.pelrorex.modules.core.applinks

import android.net.Uri
import android.os.Bundle
import androidx.core.net.toUri
import org.jsoup.nodes.Element
import ru.pelrorex.modules.core.categories.Categories
import ru.pelrorex.modules.core.config.app.ApplicationConfig

class TribunaAppLinkFactory : BaseAppLinkFactory {

    override fun createAppLink(appConfig: ApplicationConfig, element: Element?, fallbackUrl: String): AppLink {
        element?.let {
            val linkUrl = Uri.parse(it.attr("content"))

            val scheme = linkUrl.scheme

            if (scheme == null) {
                // The whole path string of the fallback URL, not a single segment, is used as the
                // lookup key.
                val urlPathSegments = fallbackUrl.toUri().path
                val host = AppLinkHost.ofValue(urlPathSegments)

                return when (host) {
                    // These sections open by host alone, so the id stays 0.
                    AppLinkHost.TRIBUNA_BLOG_POSTS, AppLinkHost.TRIBUNA_NEWS, AppLinkHost.TRIBUNA_TOP_NEWS ->
                        AppLink(0L, host, null, fallbackUrl)
                    AppLinkHost.TRIBUNA_FOOTBALL, AppLinkHost.TRIBUNA_FOOTBALL_UA, AppLinkHost.TRIBUNA_FOOTBALL_BY ->
                        AppLink(0L, host, null, fallbackUrl).withCategoryId(Categories.FOOTBALL.id)
                    AppLinkHost.TRIBUNA_BASKETBALL -> AppLink(0L, host, null, fallbackUrl)
                            .withCategoryId(Categories.BASKETBALL.id)
                    AppLinkHost.TRIBUNA_BOXING -> AppLink(0L, host, null, fallbackUrl)
                            .withCategoryId(Categories.BOXING.id)
                    AppLinkHost.TRIBUNA_HOCKEY -> AppLink(0L, host, null, fallbackUrl)
                            .withCategoryId(Categories.HOCKEY.id)
                    else ->  AppLink(0L, AppLinkHost.UNDEFINED, null, fallbackUrl)
                }
            }

            // A scheme outside appLinkBase skips to the UNDEFINED result at the end.
            if (appConfig.appLinkBase.contains(scheme)) {
                val host = linkUrl.authority.let { tag ->
                    AppLinkHost.ofValue(tag)
                }

                val params = Bundle()
                val pathId = linkUrl.path?.replace("/", "")?.toLongOrNull()
                // Only a query of exactly "category_id=N" yields a category; anything else leaves
                // params empty.
                val categoryIdStr: String? = linkUrl.query?.replace("category_id=", "")
                val categoryId = categoryIdStr?.toLongOrNull()
                if (categoryId != null && categoryId > 0) {
                    params.putLong("category_id", categoryId)
                }

                return when {
                    // This case is checked before the id, so a main-page link works without a
                    // numeric path.
                    host == AppLinkHost.MAIN_PAGE -> AppLink(0L, AppLinkHost.MAIN_PAGE, null, fallbackUrl)
                    pathId == null || pathId <= 0 -> AppLink(0L, AppLinkHost.UNDEFINED, null, fallbackUrl)
                    host == AppLinkHost.BLOG_POSTS -> AppLink(pathId, host, null, fallbackUrl).apply {
                        val urlPathSegments = fallbackUrl.toUri()
                        // The blog name is the last path segment of the web URL, for example "b"
                        // in "/blogs/b".
                        params.putString("blog_name", urlPathSegments.lastPathSegment)

                        this.params = params
                    }

                    host != AppLinkHost.UNDEFINED -> AppLink(pathId, host, null, fallbackUrl).apply {
                        this.params = params
                    }
                    else -> AppLink(0L, AppLinkHost.UNDEFINED, null, fallbackUrl)
                }
            }
        }

        return AppLink(0L, AppLinkHost.UNDEFINED, null, fallbackUrl)
    }
}
