/*
 * Gson model of a match summary: score and penalty score, status, stadium, tournament, start, both
 * teams with their recent form and players, and a time line of events. Every field is nullable or
 * defaults to zero. Fields marked private are read from the JSON but cannot be read from outside
 * their class. Time line events keep their raw type strings and expose them as enums through the
 * case-insensitive fromValue parsers.
 */
package ru.pelrorex.modules.feed.api.model.matchsnippet

import com.google.gson.annotations.SerializedName

/**
 * Краткая статистика матча
 * /stat/export/iphone/match_snippet.json?id={id}
 */
class MatchSnippet {
    /**
     * The score is kept as the server's text and is not parsed into numbers here.
     */
    @SerializedName("score") val score: String? = null
    @SerializedName("score_penalty") val penaltyScore: String? = null

    @SerializedName("status_id") private val statusId = 0
    @SerializedName("status_name") val statusName: String? = null

    @SerializedName("stadium") val stadium: Stadium? = null
    @SerializedName("tournament_name") val tournamentName: String? = null

    @SerializedName("start") val start: Start? = null

    @SerializedName("command1") val team1: Team? = null
    @SerializedName("command2") val team2: Team? = null

    /**
     * Events keep the order of the JSON array, and each minute stays a string.
     */
    @SerializedName("time_line") val timeLine: List<TimeLineEvent>? = null

    class Stadium {
        @SerializedName("name") val name: String? = null
        @SerializedName("city") private val city: String? = null
        @SerializedName("applink") private val applink: String? = null
        @SerializedName("tag_id") val tagId: Long = 0
    }

    class Team {
        @SerializedName("applink") val applink: String? = null
        @SerializedName("logo") val logo: String? = null
        @SerializedName("id") val id: Long = 0
        @SerializedName("name") val name: String? = null
        /**
         * Each MatchResult.result can be parsed with MatchSnippetResultType.fromValue, and text it
         * does not know becomes NONE.
         */
        @SerializedName("current_form") val lastResults: List<MatchResult>? = null
        @SerializedName("players") val players: List<Player>? = null
    }

    class Player {
        @SerializedName("applink") val applink: String? = null
        @SerializedName("tag_name") val tagName: String? = null
        @SerializedName("id") val id: Long = 0
        @SerializedName("minute_started") val minuteStarted: Int = 0
        /**
         * This field is nullable, unlike id, so a missing key can be told apart from a zero id.
         */
        @SerializedName("was_replaced_player_id") val replacedByPlayerId: Long? = null
        @SerializedName("replaced_player_id") val replacedPlayerId: Long? = null
    }

    class MatchResult {
        @SerializedName("result") val result: String? = null
        @SerializedName("goal_difference") private val goalDifference: Int = 0
    }

    class Start {
        @SerializedName("timestamp") val timestamp: Long = 0
    }

    /**
     * The raw type and subtype stay private, and callers read the parsed type and subtype instead.
     * playerName defaults to an empty string rather than null.
     */
    class TimeLineEvent(@SerializedName("minute") val minute: String? = null,
                        @SerializedName("type") private val _type: String? = null,
                        @SerializedName("subtype") private val _subtype: String? = null,
                        @SerializedName("period") private val period: Int = 0,
                        @SerializedName("player_id") private val playerId: String? = null,
                        @SerializedName("player_name") val playerName: String? = "",
                        @SerializedName("player_applink") val playerApplink: String? = null,
                        @SerializedName("opponent_id") private val opponentId: String? = null,
                        @SerializedName("opponent_name") val opponentName: String? = null,
                        @SerializedName("opponent_applink") val opponentApplink: String? = null,
                        @SerializedName("assist") val assistants: List<Assistant>? = null,
                        @SerializedName("team_id") val teamId: Long = 0) {
        /**
         * The value is parsed once, on first read, without locking. For example, "Zamena" gives
         * SUBSTISTUTION and null gives NONE. Concurrent first reads may each run the parse.
         */
        val type by lazy(LazyThreadSafetyMode.NONE) {
            MatchSnippetEventType.fromValue(_type)
        }
        val subtype by lazy(LazyThreadSafetyMode.NONE) {
            MatchSnippetEventSubtype.fromValue(_subtype)
        }
    }

    class Assistant {
        @SerializedName("applink") val applink: String? = null
        @SerializedName("name") val name: String? = null
        @SerializedName("id") private val id: Long = 0
    }
}
