/*
 * Pairs a team's player list with its trainers, reusing TeamInfo.Trainer.
 */
package ru.pelrorex.modules.match.legacy.api.model.team

class TeamRoster(
    val players: List<TeamPlayer>,
    val trainers: List<TeamInfo.Trainer>
) {
}
