/*
 * Builds the AppLink for one poll by putting the numeric poll id into the path.
 */
package ru.pelrorex.modules.feed.extended.applinks

import ru.pelrorex.modules.core.applinks.core.AppLink

object PollApplinks {
    fun Poll(pollId: Long): AppLink {
        return AppLink("poll/$pollId")
    }
}
