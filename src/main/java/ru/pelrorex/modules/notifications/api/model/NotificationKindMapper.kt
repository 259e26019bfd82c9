/*
 * Converts the GraphQL-generated notificationKind enum to the app's NotificationKind, one case per
 * constant, so the rest of the module depends only on its own enum.
 */
package ru.pelrorex.modules.notifications.api.model

import ru.pelrorex.graphql.type.notificationKind

object NotificationKindMapper {
    fun map(kindDto: notificationKind): NotificationKind {
        // This when is an expression with no else branch, so it must cover every generated
        // constant; a new generated constant stops compilation until a case is added. Each case
        // maps to the same-named constant, e.g. FANTASY_MUTE to FANTASY_MUTE.
        return when (kindDto) {
            notificationKind.MAIL -> NotificationKind.MAIL
            notificationKind.MAIL_CHUNK -> NotificationKind.MAIL_CHUNK
            notificationKind.MAIL_SYSTEM -> NotificationKind.MAIL_SYSTEM
            notificationKind.USER_COMMENT -> NotificationKind.USER_COMMENT
            notificationKind.USER_COMMENT_CHUNK -> NotificationKind.USER_COMMENT_CHUNK
            notificationKind.USER_COMMENT_ANSWER -> NotificationKind.USER_COMMENT_ANSWER
            notificationKind.USER_COMMENT_ANSWER_CHUNK -> NotificationKind.USER_COMMENT_ANSWER_CHUNK
            notificationKind.USER_SUBSCRIBED -> NotificationKind.USER_SUBSCRIBED
            notificationKind.FANTASY_DEADLINE -> NotificationKind.FANTASY_DEADLINE
            notificationKind.USER_STATUS_SHARE -> NotificationKind.USER_STATUS_SHARE
            notificationKind.FANTASY_DAY_BEFORE -> NotificationKind.FANTASY_DAY_BEFORE
            notificationKind.FANTASY_HOUR_BEFORE -> NotificationKind.FANTASY_HOUR_BEFORE
            notificationKind.FANTASY_ROUND_RESULTS -> NotificationKind.FANTASY_ROUND_RESULTS
            notificationKind.FANTASY_MUTE -> NotificationKind.FANTASY_MUTE
            notificationKind.USER_BADGE_AVAILABLE -> NotificationKind.USER_BADGE_AVAILABLE
            notificationKind.USER_BADGE_UNAVAILABLE -> NotificationKind.USER_BADGE_UNAVAILABLE
            // The generated UNKNOWN__ constant maps to UNKNOWN, the app enum's own fallback.
            notificationKind.UNKNOWN__ -> NotificationKind.UNKNOWN
        }
    }
}
