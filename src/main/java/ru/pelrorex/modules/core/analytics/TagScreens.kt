/*
 * Builds analytics screen names for tag pages, such as team/42/lenta or team/42/lenta_sidebar, and
 * picks the feed tab name by tag type.
 */
package ru.pelrorex.modules.core.analytics

import java.util.Locale

object TagScreens {

    @JvmStatic
    fun getScreenName(screenType: Type, tab: String, id: Long, isSidebar: Boolean): String {
        return if (isSidebar) {
            // Locale.US keeps the id in ASCII digits whatever the device locale.
            String.format(Locale.US, "%s/%d/%s_sidebar", screenType.value, id, tab)
        } else {
            String.format(Locale.US, "%s/%d/%s", screenType.value, id, tab)
        }
    }

    fun getFeedTabName(tagScreenType: Type): String {
        return when (tagScreenType) {
            Type.TEAM -> "profile"
            else -> "lenta"
        }
    }

    enum class Type(val value: String) {
        UNDEFINED(""),
        TEAM("team"),
        PLAYER("player"),
        TOURNAMENT("tourn")
    }
}
