package ru.pelrorex.modules.match.legacy.api.model

import ru.pelrorex.modules.core.api.model.bookmakers.BookmakersData

/**
 * The match of the day: a match together with the bookmaker promo shown on it.
 */
class MatchOfDay(val promo: MatchBettingPromo) : Match() {
    /** The bookmaker of the match as the server sent it (logo, bonus link). */
    lateinit var bookmaker: BookmakersData.Bookmaker
}
