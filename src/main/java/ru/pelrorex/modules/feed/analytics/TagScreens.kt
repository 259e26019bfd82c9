/*
 * Builds analytics screen names for tag screens by joining the tag type's value, the tag id and a
 * tab name with slashes, adding a _sidebar suffix when the alternative sidebar is used.
 */
package ru.pelrorex.modules.feed.analytics

import java.util.Locale

object TagScreens {

    enum class Type(val value: String) {
        UNDEFINED(""),
        TEAM("team"),
        PLAYER("player"),
        TOURNAMENT("tourn")
    }

    fun getFeedTabName(tagScreenType: TagScreens.Type): String {
        return if (tagScreenType == Type.TEAM) "profile" else "lenta"
    }

    @JvmStatic
    fun getScreenName(screenType: TagScreens.Type, tab: String, tagId: Long, alternativeSidebar: Boolean): String =
            if (alternativeSidebar)
                /**
                 * For example, TEAM with id 5 and tab "profile" gives "team/5/profile_sidebar".
                 */
                String.format(Locale.US, "%s/%d/%s_sidebar", screenType.value, tagId, tab)
            else
                String.format(Locale.US, "%s/%d/%s", screenType.value, tagId, tab)
}
