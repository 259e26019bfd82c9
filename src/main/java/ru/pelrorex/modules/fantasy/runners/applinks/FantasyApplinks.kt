/*
 * Builds a fantasy app link from a web URL by copying its path segments. A leading fantasy segment
 * is dropped, so /fantasy/football/russia/ yields football, russia.
 */
package ru.pelrorex.modules.fantasy.runners.applinks

import android.net.Uri

import ru.pelrorex.modules.core.applinks.core.AppLink

object FantasyApplinks {

    fun Fantasy(url: String) = AppLink {
        authority("fantasy")

        var fantasySegments = Uri.parse(url).pathSegments

        if (fantasySegments.getOrNull(0) == "fantasy") {
            fantasySegments = fantasySegments.drop(1)
        }

        fantasySegments.forEach(::appendPath)
    }
}
