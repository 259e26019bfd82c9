package ru.pelrorex.graphql.type

import com.apollographql.apollo3.api.EnumType

/**
 * Constants with a _CHUNK suffix are separate kinds from their single counterparts; both spellings
 * must be kept.
 */
enum class notificationKind(val rawValue: String) {
    /**
     * сообщение из почты
     */
    MAIL("MAIL"),
    /**
     * список сообщений из почты
     */
    MAIL_CHUNK("MAIL_CHUNK"),
    /**
     * системное сообщение из почты
     */
    MAIL_SYSTEM("MAIL_SYSTEM"),
    /**
     * комментарий
     */
    USER_COMMENT("USER_COMMENT"),
    /**
     * список комментариев
     */
    USER_COMMENT_CHUNK("USER_COMMENT_CHUNK"),
    /**
     * ответ на комментарий
     */
    USER_COMMENT_ANSWER("USER_COMMENT_ANSWER"),
    /**
     * список ответов на комментарий
     */
    USER_COMMENT_ANSWER_CHUNK("USER_COMMENT_ANSWER_CHUNK"),
    /**
     * подписка на пользователя
     */
    USER_SUBSCRIBED("USER_SUBSCRIBED"),
    /**
     * дедлайн фэнтези
     */
    FANTASY_DEADLINE("FANTASY_DEADLINE"),
    /**
     * шаринг профиля и воллов
     */
    USER_STATUS_SHARE("USER_STATUS_SHARE"),
    /**
     * напоминание за день до дедлайна
     */
    FANTASY_DAY_BEFORE("FANTASY_DAY_BEFORE"),
    /**
     * напоминание за час до дедлайна
     */
    FANTASY_HOUR_BEFORE("FANTASY_HOUR_BEFORE"),
    /**
     * результаты тура фэнтези
     */
    FANTASY_ROUND_RESULTS("FANTASY_ROUND_RESULTS"),
    /**
     * отключение уведомлений в фантазии
     */
    FANTASY_MUTE("FANTASY_MUTE"),
    /**
     * получена новая эмблема
     */
    USER_BADGE_AVAILABLE("USER_BADGE_AVAILABLE"),
    /**
     * пользователь потерял эмблему
     */
    USER_BADGE_UNAVAILABLE("USER_BADGE_UNAVAILABLE"),
    /**
     * An enum value that is used when the value returned by the server is not present in this schema file, which can happen when the client doesn't have the latest schema
     */
    UNKNOWN__("UNKNOWN__")
    ;

    companion object {
        /**
         * This list must match the schema exactly and excludes UNKNOWN__; adding a constant here
         * without a matching enum entry means safeValueOf maps it to UNKNOWN__.
         */
        val type: EnumType = EnumType(
            name = "notificationKind",
            values = listOf("MAIL", "MAIL_CHUNK", "MAIL_SYSTEM", "USER_COMMENT", "USER_COMMENT_CHUNK", "USER_COMMENT_ANSWER", "USER_COMMENT_ANSWER_CHUNK", "USER_SUBSCRIBED", "FANTASY_DEADLINE", "USER_STATUS_SHARE", "FANTASY_DAY_BEFORE", "FANTASY_HOUR_BEFORE", "FANTASY_ROUND_RESULTS", "FANTASY_MUTE", "USER_BADGE_AVAILABLE", "USER_BADGE_UNAVAILABLE")
        )

        /**
         * Any rawValue not among the sixteen kinds, including a differently cased one, returns
         * UNKNOWN__, so callers must handle that case.
         */
        fun safeValueOf(rawValue: String): notificationKind = values().firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__
    }
}
