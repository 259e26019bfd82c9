/*
 * Kinds of tournament table row; UNKNOWN is rejected by AutoBiathlonEvents.SwitchPage.
 */
package ru.pelrorex.modules.common.entities

enum class TournamentTableType {
    UNKNOWN,
    COMMAND,
    PLAYER
}
