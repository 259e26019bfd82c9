/*
 * Builds a match link with the match id as its path, an optional category query and a fragment.
 * The tab-id overload only turns the tab into its fragment and passes it on.
 */
package ru.pelrorex.modules.core.applinks

import ru.pelrorex.modules.core.applinks.core.AppLink
import ru.pelrorex.modules.core.util.MatchTabId

object MatchApplinks {

    @JvmStatic
    fun Match(
        matchId: Long,
        categoryId: Long,
        id: MatchTabId? = null,
    ) = Match(matchId, categoryId, id?.appLinkFragment)

    @JvmStatic
    fun Match(
        matchId: Long,
        categoryId: Long,
        fragment: String?,
    ) = AppLink {
        authority("match")
        path(matchId.toString())

        // A category id of zero or less adds no query, so category 0 gives just the match id path.
        if (categoryId > 0) {
            appendQueryParameter("category_id", categoryId.toString())
        }
        fragment(fragment)
    }
}
