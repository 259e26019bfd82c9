/*
 * Reports push preferences to analytics as user properties. trackEnabledFlags sends one string
 * naming the enabled push kinds. trackMainSettings sends the global enable flag and the
 * comment-replies flag. Values are read from PushPreferences at call time.
 */
package ru.pelrorex.modules.core.analytics.push

import javax.inject.Inject

import ru.pelrorex.modules.core.analytics.UserProperties
import ru.pelrorex.modules.core.analytics.core.Analytics
import ru.pelrorex.modules.core.push.PushEventType
import ru.pelrorex.modules.core.push.PushPreferences

class PushSettingsTracker @Inject constructor(
        private val analytics: Analytics,
        private val pushPrefs: PushPreferences
) {

    fun trackEnabledFlags() {
        analytics.trackProperty(UserProperties.PUSH_FLAGS, createPushFlagsPropertyValue())
    }

    fun trackMainSettings() {
        val enabled = pushPrefs.pushesEnabled
        val userProps = pushPrefs.get(PushEventType.COMMENT_REPLIES)

        analytics.trackProperty(UserProperties.PUSH_STATE, enabled)
        analytics.trackProperty(UserProperties.PUSH_REPLIES, userProps)
    }

    /**
     * Labels of enabled kinds keep a fixed order and are joined with ", ", so news and matches on
     * give "key_news, by_matches", and nothing on gives an empty string.
     */
    private fun createPushFlagsPropertyValue(): String {
        return listOfNotNull(
                if (pushPrefs.get(PushEventType.BREAKING_NEWS)) "key_news" else null,
                if (pushPrefs.get(PushEventType.FAV_SPORTS)) "by_sport" else null,
                if (pushPrefs.get(PushEventType.FAV_TAGS)) "fav_tags" else null,
                if (pushPrefs.matchPushesEnabled) "by_matches" else null,
                if (pushPrefs.get(PushEventType.COMMENT_REPLIES)) "by_comments" else null
        ).joinToString()
    }

}
