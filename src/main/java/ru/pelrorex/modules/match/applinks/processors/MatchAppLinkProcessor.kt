/*
 * Turns match links into an intent for MatchActivity. The first path segment must be a numeric
 * match id. An optional category_id query parameter is checked against football, hockey and
 * basketball. The URI fragment picks the tab. When the link can't be handled in the app, a
 * fallback URL is opened in the browser and EMPTY_INTENT is returned in place of a screen intent.
 */
package ru.pelrorex.modules.match.applinks.processors

import android.content.Context
import android.content.Intent
import javax.inject.Inject
import ru.pelrorex.modules.core.applinks.core.AppLink
import ru.pelrorex.modules.core.applinks.core.AppLinkProcessor
import ru.pelrorex.modules.core.categories.Categories
import ru.pelrorex.modules.core.util.LinkUtils
import ru.pelrorex.modules.core.util.MatchTabId
import ru.pelrorex.modules.match.legacy.ui.activities.MatchActivity

class MatchAppLinkProcessor @Inject constructor() : AppLinkProcessor {
    override fun matches(appLink: AppLink): Boolean {
        return appLink.uri.authority == "match"
    }

    override fun process(appLink: AppLink, context: Context): Intent? {
        // A missing or non-numeric id, as in match/abc, ends here. The result is EMPTY_INTENT if a
        // fallback URL was opened, otherwise null.
        val matchId: Long = appLink.uri.pathSegments.getOrNull(0)?.toLongOrNull() ?: run {
            return if (handleFallback(context, appLink)) AppLinkProcessor.EMPTY_INTENT else null
        }

        // A missing or unsupported category goes to the fallback. If there is no fallback URL, the
        // match still opens in the app.
        if (!isCategorySupported(appLink.uri.getQueryParameter("category_id")?.toLongOrNull())) {
            if (handleFallback(context, appLink)) {
                return AppLinkProcessor.EMPTY_INTENT
            }
        }

        // Without a fragment, the tab stays null.
        var tabId: MatchTabId? = null
        appLink.uri.fragment?.let {
            tabId = MatchTabId.byFragment(it)
        }

        return MatchActivity.createIntent(context, matchId, tabId)
    }

    private fun isCategorySupported(categoryId: Long?): Boolean {
        return when (categoryId?.let { Categories.byId(it) }) {
            Categories.FOOTBALL -> true
            Categories.HOCKEY -> true
            Categories.BASKETBALL -> true
            else -> false
        }
    }

    /**
     * Returns true only after opening a non-empty fallback URL in the browser.
     */
    private fun handleFallback(context: Context, link: AppLink): Boolean {
        val fallbackUrl = link.fallbackUrl
        if (!fallbackUrl.isNullOrEmpty()) {
            LinkUtils.openInBrowser(context, fallbackUrl)
            return true
        }
        return false
    }
}
