/*
 * Builds app links into the match center and its settings and onboarding screens. The main link
 * carries an optional date as a path segment and a category as a query parameter, and
 * MatchCenterAppLinkProcessor reads both back.
 */
package ru.pelrorex.modules.matchcenter.applinks

import java.time.LocalDate

import ru.pelrorex.modules.core.analytics.core.SnowplowAnalytics
import ru.pelrorex.modules.core.applinks.core.AppLink
import ru.pelrorex.modules.storage.model.categories.Category

object MatchCenterApplinks {
    fun MatchCenter(date: LocalDate?, category: Category): AppLink = MatchCenter(date, category.id)

    /**
     * A null date drops the path segment. A non-positive id drops category_id, so the processor
     * falls back to -1.
     */
    fun MatchCenter(date: LocalDate?, categoryId: Long): AppLink = AppLink {
        authority("match-center")
        if (date != null) {
            appendPath(SnowplowAnalytics.formatDate(date))
        }
        if (categoryId > 0) {
            appendQueryParameter("category_id", categoryId.toString())
        }
    }

    fun ExtraOptions(): AppLink = AppLink("match-center/settings")

    fun DefaultCategory(): AppLink = AppLink("match-center/settings/section")

    fun Favorites(): AppLink = AppLink("match-center/settings/favourite")

    fun Notifications(): AppLink = AppLink("match-center/settings/notifications")

    fun DiscoveryXgMatch(): AppLink = AppLink("onboarding/xG_1")

    fun DiscoveryXgOptions(): AppLink = AppLink("onboarding/xG_2")
}
