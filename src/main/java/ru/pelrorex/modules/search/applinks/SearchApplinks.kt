/*
 * Builds search app links from the authority "search" and the screen's path. A "from" query
 * parameter is added only when the origin is not the default.
 */
package ru.pelrorex.modules.search.applinks

import ru.pelrorex.modules.core.applinks.core.AppLink
import ru.pelrorex.modules.core.navigator.SearchOrigin
import ru.pelrorex.modules.search.util.SearchScreenId

object SearchApplinks {

    fun Search(origin: SearchOrigin, screen: SearchScreenId) = AppLink {
        authority("search")
        appendPath(screen.path)
        if (origin != SearchOrigin.DEFAULT) {
            appendQueryParameter("from", origin.value)
        }
    }
}
