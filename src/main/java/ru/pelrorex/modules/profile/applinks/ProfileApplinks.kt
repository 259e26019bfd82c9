/*
 * Builds profile AppLinks whose path is the user id, the tab path and an optional section.
 */
package ru.pelrorex.modules.profile.applinks

import ru.pelrorex.modules.core.applinks.core.AppLink
import ru.pelrorex.modules.profile.util.ProfileTabId

object ProfileApplinks {

    fun Profile(userId: Long, isOwnProfile: Boolean, tab: ProfileTabId, section: String? = null): AppLink = AppLink {
        authority("profile")
        appendPath(userId.toString())
        appendPath(tab.path)
        // A null or empty section adds no path segment.
        if (!section.isNullOrEmpty()) {
            appendPath(section)
        }
        if (isOwnProfile) {
            appendQueryParameter("my", "true")
        }
    }
}
