/*
 * Factory functions returning fixed AppLink paths for the personal feed, its start screen and tag
 * search.
 */
package ru.pelrorex.modules.feed.extended.applinks

import ru.pelrorex.modules.core.applinks.core.AppLink

object PersonalFeedApplinks {
    @JvmStatic
    fun PersonalFeed(): AppLink = AppLink("feed/my")

    @JvmStatic
    fun PersonalFeedStart(): AppLink = AppLink("feed/start")

    fun PersonalFeedTagSearch(): AppLink = AppLink("feed/add_tags")
}
