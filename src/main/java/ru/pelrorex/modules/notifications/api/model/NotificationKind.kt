/*
 * Notification kinds known to the app; UNKNOWN is the default in Notification and the mapper's
 * result for the generated unknown constant.
 */
package ru.pelrorex.modules.notifications.api.model

enum class NotificationKind {
    MAIL,
    MAIL_CHUNK,
    MAIL_SYSTEM,
    USER_COMMENT,
    USER_COMMENT_CHUNK,
    USER_COMMENT_ANSWER,
    USER_COMMENT_ANSWER_CHUNK,
    USER_SUBSCRIBED,
    FANTASY_DEADLINE,
    USER_STATUS_SHARE,
    FANTASY_DAY_BEFORE,
    FANTASY_HOUR_BEFORE,
    FANTASY_ROUND_RESULTS,
    FANTASY_MUTE,
    USER_BADGE_AVAILABLE,
    USER_BADGE_UNAVAILABLE,
    UNKNOWN
}
