package ru.pelrorex.modules.match.api.model.tournament

import com.google.gson.annotations.SerializedName

/**
 * The statistics of a tournament season (tournament_stat.json): one list a kind of table; an
 * empty list means the tournament has no such table. The Russia lists count only Russian players.
 */
class TournamentStat(
    @SerializedName("bombardier") val bombardier: List<Bombardier> = emptyList(),
    @SerializedName("bombardier_russia") val bombardierRussia: List<Bombardier> = emptyList(),
    @SerializedName("goals") val goals: List<Goal> = emptyList(),
    @SerializedName("goals_russia") val goalsRussia: List<Goal> = emptyList(),
    @SerializedName("goal_passes") val goalPasses: List<GoalPass> = emptyList(),
    @SerializedName("goal_passes_basket") val goalPassesBasket: List<GoalPass> = emptyList(),
    @SerializedName("assists") val assists: List<Assist> = emptyList(),
    @SerializedName("assists_russia") val assistsRussia: List<Assist> = emptyList(),
    @SerializedName("violation") val violation: List<Violation> = emptyList(),
    @SerializedName("blockshots") val blockshots: List<Blockshot> = emptyList(),
    @SerializedName("rebounds") val rebounds: List<Rebound> = emptyList(),
    @SerializedName("steals") val steals: List<Steal> = emptyList(),
    /** Whether the rows show the players' shirt numbers. */
    @SerializedName("players_with_numbers") val playersWithNumbers: Boolean = false
)
