package ru.pelrorex.modules.match.api.model.tournament

/**
 * One player's row in a tournament statistics table: the player and his matches; each kind adds
 * its own numbers. Kinds without goal passes count none.
 */
interface Stat {
    val player: Player
    val matches: Int
    val goalPasses: Int
        get() = 0
}
