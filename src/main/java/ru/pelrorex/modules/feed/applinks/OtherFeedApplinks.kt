/*
 * Fixed AppLinks built from a single name; "bookmarks" and "views_history" are the hosts
 * BookmarksAppLinkProcessor accepts.
 */
package ru.pelrorex.modules.feed.applinks

import ru.pelrorex.modules.core.applinks.core.AppLink

object OtherFeedApplinks {

    fun Rumors() = AppLink("rumors")

    fun TransfersTag() = AppLink("transfers")

    fun Bookmarks() = AppLink("bookmarks")

    fun FeedHistory() = AppLink("views_history")
}
