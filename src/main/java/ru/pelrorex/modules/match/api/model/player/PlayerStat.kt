/*
 * Holds one season of a player's matches and their total, filled by Gson from JSON or built
 * through the constructors. Each class takes plain constructor parameters and copies them into
 * annotated vals, and Gson maps the JSON keys onto those vals. Several Kotlin names differ from
 * their keys: match_id becomes id, start_time becomes date, and the scores become firstTeamGoal
 * and secondTeamGoal. In the total, matches_count, minutes_played and goals_in_end become matches,
 * minutes and goalPasses.
 */
package ru.pelrorex.modules.match.api.model.player

import com.google.gson.annotations.SerializedName

/**
 * The player's matches of one season (player_stat.json, or built from the multilanguage API) and
 * their total. Absent numbers mean the source gave none.
 */
class PlayerStat(
    stats: List<Match> = emptyList(),
    stat: Stat? = null
) {
    /**
     * Gson writes the stats and stat keys straight into these vals; the constructor parameters
     * only seed them.
     */
    @SerializedName("stats") val matches: List<Match> = stats
    @SerializedName("stat") val allStat: Stat? = stat

    /**
     * Every parameter defaults to null, so Kotlin also emits a no-argument constructor; a key
     * absent from the JSON then leaves its field null.
     */
    class Match(
        matchId: Long? = null,
        startTime: Long? = null,
        firstTeamName: String? = null,
        firstTeamScore: Int? = null,
        firstTeamId: Long? = null,
        secondTeamName: String? = null,
        secondTeamScore: Int? = null,
        secondTeamId: Long? = null,
        playerTeamId: Long? = null,
        minutes: Int? = null,
        goals: Int? = null,
        goalPasses: Int? = null,
        yellowCards: Int? = null,
        redCards: Int? = null,
        goalAndPass: Int? = null,
        rebounds: Int? = null,
        plusminus: Int? = null,
        shtrafTime: Int? = null
    ) {
        /**
         * Named-argument callers use matchId, startTime, firstTeamScore and secondTeamScore, not
         * the property names id, date and the goal fields.
         */
        @SerializedName("match_id") val id: Long? = matchId
        /** Start of the match, in seconds. */
        @SerializedName("start_time") val date: Long? = startTime
        @SerializedName("first_team_name") val firstTeamName: String? = firstTeamName
        @SerializedName("first_team_score") val firstTeamGoal: Int? = firstTeamScore
        @SerializedName("first_team_id") val firstTeamId: Long? = firstTeamId
        @SerializedName("second_team_name") val secondTeamName: String? = secondTeamName
        @SerializedName("second_team_score") val secondTeamGoal: Int? = secondTeamScore
        @SerializedName("second_team_id") val secondTeamId: Long? = secondTeamId
        @SerializedName("player_team_id") val playerTeamId: Long? = playerTeamId
        @SerializedName("minutes") val minutes: Int? = minutes
        @SerializedName("goals") val goals: Int? = goals
        @SerializedName("goal_passes") val goalPasses: Int? = goalPasses
        @SerializedName("yellow_cards") val yellowCards: Int? = yellowCards
        @SerializedName("red_cards") val redCards: Int? = redCards
        @SerializedName("goal_and_pass") val goalAndPass: Int? = goalAndPass
        @SerializedName("rebounds") val rebounds: Int? = rebounds
        @SerializedName("plusminus") val plusminus: Int? = plusminus
        @SerializedName("shtraf_time") val shtrafTime: Int? = shtrafTime
    }

    /**
     * Unlike Match, the totals default to 0, so a missing total reads as zero rather than as
     * absent.
     */
    class Stat(
        matchesCount: Int = 0,
        minutesPlayed: Int = 0,
        goals: Int = 0,
        goalsInEnd: Int = 0,
        yellowCards: Int = 0,
        redCards: Int = 0,
        goalAndPass: Int = 0,
        rebounds: Int = 0,
        plusminus: Int = 0,
        shtrafTime: Int = 0
    ) {
        @SerializedName("matches_count") val matches: Int = matchesCount
        @SerializedName("minutes_played") val minutes: Int = minutesPlayed
        @SerializedName("goals") val goals: Int = goals
        /**
         * The JSON key goals_in_end is stored under goalPasses.
         */
        @SerializedName("goals_in_end") val goalPasses: Int = goalsInEnd
        @SerializedName("yellow_cards") val yellowCards: Int = yellowCards
        @SerializedName("red_cards") val redCards: Int = redCards
        @SerializedName("goal_and_pass") val goalAndPass: Int = goalAndPass
        @SerializedName("rebounds") val rebounds: Int = rebounds
        @SerializedName("plusminus") val plusminus: Int = plusminus
        @SerializedName("shtraf_time") val shtrafTime: Int = shtrafTime
    }
}
