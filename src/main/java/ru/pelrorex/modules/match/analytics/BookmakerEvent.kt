/*
 * Names bookmaker analytics events, optionally suffixed with the bookmaker's analytics name.
 */
package ru.pelrorex.modules.match.analytics

import ru.pelrorex.modules.core.bookmakers.Bookmaker

enum class BookmakerEvent(private val event: String) {

    WIN("win_button"),
    COEFFS("coeffs"),
    COEFFS_LINE("coeffs_line"),
    WATCH_AND_BET("watch_bet"),
    MATCH_OF_DAY("match_of_the_day"),
    BET_OF_DAY("daybet");

    /**
     * With a bookmaker, WIN gives "win_button/<analyticsName>"; with null, just "win_button".
     */
    fun getEventName(bookmaker: Bookmaker?) = bookmaker?.let { "$event/${it.analyticsName}" } ?: event
}
