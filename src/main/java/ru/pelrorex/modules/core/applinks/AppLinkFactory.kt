/*
 * Builds an AppLink from a page's meta element. The element's content attribute is parsed as a URI
 * whose scheme must be in appConfig.appLinkBase, whose authority selects the AppLinkHost, whose
 * path gives the id and whose query may give a category. Anything that does not fit yields an
 * UNDEFINED link that carries only the fallback URL.
 */
package ru.pelrorex.modules.core.applinks

import android.net.Uri
import android.os.Bundle
import org.jsoup.nodes.Element
import ru.pelrorex.modules.core.config.app.ApplicationConfig

class AppLinkFactory : BaseAppLinkFactory {

    override fun createAppLink(appConfig: ApplicationConfig, element: Element?, fallbackUrl: String): AppLink {
        element?.let {
            val linkUrl = Uri.parse(it.attr("content"))

            val scheme = linkUrl.scheme
            // A blank content attribute has no scheme, so the empty placeholder element that
            // AppLinkProcessor.parseLink emits ends here.
            if (scheme == null) return AppLink(0L, AppLinkHost.UNDEFINED, null, fallbackUrl)

            if (appConfig.appLinkBase.contains(scheme)) {
                val host = linkUrl.authority.let { tag ->
                    AppLinkHost.ofValue(tag)
                }

                // All slashes are dropped, so a path "/12/34" becomes id 1234, while a non-numeric
                // path gives null.
                val pathId = linkUrl.path?.replace("/", "")?.toLongOrNull()
                if (pathId == null || pathId <= 0) return AppLink(0L, AppLinkHost.UNDEFINED, null, fallbackUrl)

                // Only a query that is exactly "category_id=N" parses; any other parameter makes
                // this null, and no category is stored.
                val categoryId = linkUrl.query?.replace("category_id=", "")?.toLongOrNull()

                val params = Bundle()
                if (categoryId != null && categoryId > 0) {
                    params.putLong("category_id", categoryId)
                }

                return when {
                    host == AppLinkHost.BLOG_POSTS -> AppLink(pathId, host, null, fallbackUrl).apply {
                        // Blog posts also carry a blog name, which is cut out of the fallback web
                        // URL.
                        params.putString("blog_name", parseBlogName(fallbackUrl))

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

    private fun parseBlogName(url: String): String {
        return url.replaceFirst("http(s*)://(m*)(www)*.newsdesk.example/fanstand/blogs/".toRegex(), "")
                .replace("/".toRegex(), "")
    }
}
