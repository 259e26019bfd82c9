package ru.pelrorex.graphql.type

import com.apollographql.apollo3.api.EnumType

/**
 * A single enum covers lineup, in-match events, their UPDATE_ and DELETE_ variants, and stats
 * snapshots; each has its own rawValue and must be handled separately.
 */
enum class statEnumTypeTimeline(val rawValue: String) {
    /**
     * Составы
     */
    MATCH_LINEUP("MATCH_LINEUP"),

    /**
     * BREAK_START, PERIOD_SCORE and PERIOD_START have no description in the schema.
     */
    BREAK_START("BREAK_START"),
    /**
     * Отмена гола от ассистента арбитра
     */
    CANCELLED_VIDEO_ASSISTANT_REFEREE("CANCELLED_VIDEO_ASSISTANT_REFEREE"),
    /**
     * Угловой
     */
    CORNER_KICK("CORNER_KICK"),
    /**
     * Фол
     */
    FREE_KICK("FREE_KICK"),
    /**
     * От ворот
     */
    GOAL_KICK("GOAL_KICK"),
    /**
     * Травма
     */
    INJURY("INJURY"),
    /**
     * Выздоровление
     */
    INJURY_RETURN("INJURY_RETURN"),
    /**
     * Показано дополнительное время
     */
    INJURY_TIME_SHOWN("INJURY_TIME_SHOWN"),
    /**
     * Конец матча
     */
    MATCH_ENDED("MATCH_ENDED"),
    /**
     * Начало матча
     */
    MATCH_STARTED("MATCH_STARTED"),
    /**
     * Офсайд
     */
    OFFSIDE("OFFSIDE"),
    /**
     * Пенальти
     */
    PENALTY_AWARDED("PENALTY_AWARDED"),
    /**
     * Пенальти мимо
     */
    PENALTY_MISSED("PENALTY_MISSED"),
    /**
     * Пенальти отбит
     */
    PENALTY_SAVED("PENALTY_SAVED"),
    /**
     * Серия пенальти
     */
    PENALTY_SHOOTOUT("PENALTY_SHOOTOUT"),
    /**
     * PERIOD_SCORE and PERIOD_START are separate values; neither is an alias of the other.
     */
    PERIOD_SCORE("PERIOD_SCORE"),
    PERIOD_START("PERIOD_START"),
    /**
     * Возможная проверка ассистента арбитра
     */
    POSSIBLE_VIDEO_ASSISTANT_REFEREE("POSSIBLE_VIDEO_ASSISTANT_REFEREE"),
    /**
     * Красная карточка
     */
    RED_CARD("RED_CARD"),
    /**
     * Счет
     */
    SCORE_CHANGE("SCORE_CHANGE"),
    /**
     * Удары мимо
     */
    SHOT_OFF_TARGET("SHOT_OFF_TARGET"),
    /**
     * Удары в створ
     */
    SHOT_ON_TARGET("SHOT_ON_TARGET"),
    /**
     * Сейв
     */
    SHOT_SAVED("SHOT_SAVED"),
    /**
     * Замена игрока
     */
    SUBSTITUTION("SUBSTITUTION"),
    /**
     * Вбрасывание
     */
    THROW_IN("THROW_IN"),
    /**
     * Возможная проверка var
     */
    VAR_GOAL("VAR_GOAL"),
    /**
     * Гол -  var
     */
    VAR_GOAL_AWARDED("VAR_GOAL_AWARDED"),
    /**
     * Не засчитанный гол -  var
     */
    VAR_GOAL_NOT_AWARDED("VAR_GOAL_NOT_AWARDED"),
    /**
     * These VAR_ values are distinct from VAR_GOAL and its variants; each string matches only
     * itself.
     */
    VAR_PENALTY("VAR_PENALTY"),
    VAR_PENALTY_AWARDED("VAR_PENALTY_AWARDED"),
    VAR_PENALTY_NOT_AWARDED("VAR_PENALTY_NOT_AWARDED"),
    VAR_RED_CARD_GIVEN("VAR_RED_CARD_GIVEN"),
    VAR_CARD_UPGRADE("VAR_CARD_UPGRADE"),
    VAR_MISTAKEN_IDENTITY("VAR_MISTAKEN_IDENTITY"),
    /**
     * VAR_UNKNOWN is a real schema value and not the fallback; unmatched strings map to UNKNOWN__,
     * never to VAR_UNKNOWN.
     */
    VAR_UNKNOWN("VAR_UNKNOWN"),
    /**
     * VIDEO_ASSISTANT_REFEREE and VIDEO_ASSISTANT_REFEREE_OVER are separate values, apart from the
     * CANCELLED_ and POSSIBLE_ variants listed earlier.
     */
    VIDEO_ASSISTANT_REFEREE("VIDEO_ASSISTANT_REFEREE"),
    VIDEO_ASSISTANT_REFEREE_OVER("VIDEO_ASSISTANT_REFEREE_OVER"),
    /**
     * Желтая карточка
     */
    YELLOW_CARD("YELLOW_CARD"),
    /**
     * Вторая желтая карта
     */
    YELLOW_RED_CARD("YELLOW_RED_CARD"),
    /**
     * Обновление счета
     */
    UPDATE_SCORE_CHANGE("UPDATE_SCORE_CHANGE"),
    /**
     * Обновление желтой карты
     */
    UPDATE_YELLOW_CARD("UPDATE_YELLOW_CARD"),
    /**
     * Обновление красной карты
     */
    UPDATE_RED_CARD("UPDATE_RED_CARD"),
    /**
     * Обновление 2-ой желтой карты
     */
    UPDATE_YELLOW_RED_CARD("UPDATE_YELLOW_RED_CARD"),
    /**
     * Удаление счета
     */
    DELETE_SCORE_CHANGE("DELETE_SCORE_CHANGE"),
    /**
     * Удаление жёлтой карты
     */
    DELETE_YELLOW_CARD("DELETE_YELLOW_CARD"),
    /**
     * Удаление красной карты
     */
    DELETE_RED_CARD("DELETE_RED_CARD"),
    /**
     * Удаление второй желтой карты
     */
    DELETE_YELLOW_RED_CARD("DELETE_YELLOW_RED_CARD"),
    /**
     * Текущая статистика по ходу матча
     */
    TEAM_STATS_CHANGE("TEAM_STATS_CHANGE"),
    /**
     * Перед стартом
     */
    BEFORE_STARTED("BEFORE_STARTED"),
    /**
     * Блок котировок 1х2
     */
    LINE_ONE_X_TWO("LINE_ONE_X_TWO"),
    /**
     * ожидаемые голы
     */
    XG("XG"),
    /**
     * Измененные события в БД
     */
    CHANGE_COUNT("CHANGE_COUNT"),
    /**
     * Обновленное текущее время матча
     */
    UPDATE_CURRENT_TIME("UPDATE_CURRENT_TIME"),
    /**
     * Обновление позиции и формы команды
     */
    UPDATE_TEAM_STANDING("UPDATE_TEAM_STANDING"),
    /**
     * An enum value that is used when the value returned by the server is not present in this schema file, which can happen when the client doesn't have the latest schema
     */
    UNKNOWN__("UNKNOWN__")
    ;

    companion object {
        /**
         * This list holds fifty-five values in enum order, without UNKNOWN__; an entry missing
         * from either side stops that value from matching.
         */
        val type: EnumType = EnumType(
            name = "statEnumTypeTimeline",
            values = listOf("MATCH_LINEUP", "BREAK_START", "CANCELLED_VIDEO_ASSISTANT_REFEREE", "CORNER_KICK", "FREE_KICK", "GOAL_KICK", "INJURY", "INJURY_RETURN", "INJURY_TIME_SHOWN", "MATCH_ENDED", "MATCH_STARTED", "OFFSIDE", "PENALTY_AWARDED", "PENALTY_MISSED", "PENALTY_SAVED", "PENALTY_SHOOTOUT", "PERIOD_SCORE", "PERIOD_START", "POSSIBLE_VIDEO_ASSISTANT_REFEREE", "RED_CARD", "SCORE_CHANGE", "SHOT_OFF_TARGET", "SHOT_ON_TARGET", "SHOT_SAVED", "SUBSTITUTION", "THROW_IN", "VAR_GOAL", "VAR_GOAL_AWARDED", "VAR_GOAL_NOT_AWARDED", "VAR_PENALTY", "VAR_PENALTY_AWARDED", "VAR_PENALTY_NOT_AWARDED", "VAR_RED_CARD_GIVEN", "VAR_CARD_UPGRADE", "VAR_MISTAKEN_IDENTITY", "VAR_UNKNOWN", "VIDEO_ASSISTANT_REFEREE", "VIDEO_ASSISTANT_REFEREE_OVER", "YELLOW_CARD", "YELLOW_RED_CARD", "UPDATE_SCORE_CHANGE", "UPDATE_YELLOW_CARD", "UPDATE_RED_CARD", "UPDATE_YELLOW_RED_CARD", "DELETE_SCORE_CHANGE", "DELETE_YELLOW_CARD", "DELETE_RED_CARD", "DELETE_YELLOW_RED_CARD", "TEAM_STATS_CHANGE", "BEFORE_STARTED", "LINE_ONE_X_TWO", "XG", "CHANGE_COUNT", "UPDATE_CURRENT_TIME", "UPDATE_TEAM_STANDING")
        )

        /**
         * A linear scan over the constants per call; any string not listed, VAR_UNKNOWN aside,
         * returns UNKNOWN__.
         */
        fun safeValueOf(rawValue: String): statEnumTypeTimeline = values().firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__
    }
}
