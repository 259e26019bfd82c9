package ru.pelrorex.modules.match.api.model.tournament

import com.google.gson.annotations.SerializedName

/**
 * One round (stage) of a tournament calendar (tournament_calendar.json) with its matches.
 */
class TournamentStage(
    @SerializedName("name") val name: String = "",
    @SerializedName("matches") val matches: List<Match> = emptyList()
) {

    /**
     * A calendar match: start time in seconds (matchDate: only the date is known), status id
     * (MatchStatus) and both sides.
     */
    class Match(
        @SerializedName("match_id") val matchId: Long = 0,
        @SerializedName("begin_match") val beginMatch: Int = 0,
        @SerializedName("match_date") val matchDate: Boolean = false,
        @SerializedName("match_status") val matchStatus: Int = 0,
        @SerializedName("team1") val team1: Command = Command(),
        @SerializedName("team2") val team2: Command = Command()
    )

    /** One side of a calendar match; the overtime and penalty marks go to the winner only. */
    class Command(
        @SerializedName("command_title") val commandTitle: String = "",
        @SerializedName("command_flag_link") val commandFlagLink: String = "",
        @SerializedName("score") val score: Int = 0,
        @SerializedName("command_id_tag") val commandIdTag: Long = 0,
        @SerializedName("is_overtime") val isOvertime: Boolean = false,
        @SerializedName("is_penalty_win") val isPenaltyWin: Boolean = false
    )
}
