package ru.pelrorex.modules.match.api.model.player

import com.google.gson.annotations.SerializedName

/**
 * The player's career (player_career.json): one row a season and club, and the career total.
 */
class PlayerCareer(
    @SerializedName("players_all_stat") val playersAllStat: PlayersAllStat? = null,
    @SerializedName("seasons") val seasons: List<SeasonStat> = emptyList()
) {

    /** Career total over all seasons. */
    class PlayersAllStat(
        @SerializedName("matches") val matches: Int = 0,
        @SerializedName("goals") val goals: Int = 0,
        @SerializedName("goal_passes") val goalPasses: Int = 0,
        @SerializedName("goal_and_pass") val goalAndPass: Int = 0,
        @SerializedName("plusminus") val plusminus: Int = 0,
        @SerializedName("yellow_cards") val yellowCards: Int = 0,
        @SerializedName("red_cards") val redCards: Int = 0,
        @SerializedName("saves_percent") val savesPercent: String? = null,
        @SerializedName("whitewash_match") val whitewashMatch: Int = 0
    )

    /** One season in one club and tournament. */
    class SeasonStat(
        @SerializedName("name") val name: String? = null,
        @SerializedName("team_tag_id") val teamTagId: Long? = null,
        @SerializedName("team_logo") val teamLogo: String? = null,
        @SerializedName("team_name") val teamName: String? = null,
        @SerializedName("tournament_name") val tournamentName: String? = null,
        @SerializedName("matches") val matches: Int? = null,
        @SerializedName("goals") val goals: Int? = null,
        @SerializedName("goal_passes") val goalPasses: Int? = null,
        @SerializedName("goal_and_pass") val goalAndPass: Int? = null,
        @SerializedName("plusminus") val plusminus: Int? = null,
        @SerializedName("yellow_cards") val yellowCards: Int? = null,
        @SerializedName("red_cards") val redCards: Int? = null,
        @SerializedName("saves_percent") val savesPercent: String? = null,
        @SerializedName("whitewash_match") val whitewashMatch: Int? = null,
        @SerializedName("average_goals") val averageGoals: Float? = null,
        @SerializedName("average_rebounds") val averageRebounds: Float? = null,
        @SerializedName("average_goal_passes") val averageGoalPasses: Float? = null
    )
}
