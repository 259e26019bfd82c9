/*
 * Enumerates the two football penalty card colours, yellow and red.
 */
package ru.pelrorex.modules.feed.entities

enum class FootballPenaltyCard {
    YELLOW,
    RED
}
