/*
 * Reports which push notification categories are on as one user property, PUSH_FLAGS, via
 * Analytics.
 */
package ru.pelrorex.modules.core.analytics

import javax.inject.Inject

import ru.pelrorex.modules.core.push.PushPreferences

class PushFlagsTracker @Inject constructor(
        private val analytics: Analytics,
        private val pushPreferences: PushPreferences) {

    /**
     * Checks active flags and tracks them
     */
    fun trackEnabledFlags() {
        val value = createPushFlagsPropertyValue()
        analytics.trackProperty(UserProperties.PUSH_FLAGS, value)
    }

    private fun createPushFlagsPropertyValue(): String {
        // Each enabled category contributes its label, in this fixed order; disabled ones become
        // null and are dropped.
        val flags = listOf(
                VALUE.takeIf { pushPreferences.areBreakingNewsEnabled() },
                VALUE_FAVORITE_SPORTS.takeIf { pushPreferences.areFavoriteSportsEnabled() },
                VALUE_FAVORITE_TAGS.takeIf { pushPreferences.areFavoriteTagsEnabled() },
                VALUE_MATCH.takeIf { pushPreferences.areMatchPushesEnabled() },
                VALUE_COMMENTS.takeIf { pushPreferences.isCommentReplyEnabled() }
        )

        // joinToString uses a comma and space, so breaking news plus match pushes give key_news,
        // by_matches; with none enabled the value is an empty string.
        return flags.filterNotNull().joinToString()
    }

    companion object {
        private const val VALUE = "key_news"
        private const val VALUE_FAVORITE_SPORTS = "by_sport"
        private const val VALUE_FAVORITE_TAGS = "fav_tags"
        private const val VALUE_MATCH = "by_matches"
        private const val VALUE_COMMENTS = "by_comments"
    }
}
