/*
 * Holds one football match summary as Gson reads it from JSON, with each field bound to its JSON
 * key by its SerializedName annotation. The top-level object holds tournament, stadium, both
 * teams, status, start time, score strings and a timeline of events. Nested classes hold teams
 * with their players and recent results, and each timeline event with its assistants. Each
 * timeline event keeps its raw type strings and turns them into the enums of the neighbouring
 * files only when they are first read.
 */
package ru.pelrorex.modules.feed.snippet.api.model

import com.google.gson.annotations.SerializedName

class MatchSnippet {

    class Stadium {
        @SerializedName("tag_id")
        val tagId: Long = 0
        @SerializedName("name")
        val name: String? = null
        @SerializedName("city")
        private val city: String? = null
        @SerializedName("applink")
        private val applink: String? = null
    }

    class Team {
        @SerializedName("applink")
        val applink: String? = null
        @SerializedName("id")
        val id: Long = 0
        @SerializedName("name")
        val name: String? = null
        @SerializedName("logo")
        val logo: String? = null
        @SerializedName("players")
        val players: List<Player>? = null
        /**
         * The JSON key current_form is read into a property with a different name, so searches by
         * key will not find it.
         */
        @SerializedName("current_form")
        val lastResults: List<MatchResult>? = null
    }

    class Start {
        @SerializedName("timestamp")
        val timestamp: Long = 0
    }

    class MatchResult {
        @SerializedName("result")
        val result: String? = null
        @SerializedName("goal_difference")
        private val goalDifference: Int = 0
    }

    class Player {
        @SerializedName("applink")
        val applink: String? = null
        @SerializedName("id")
        val id: Long = 0
        @SerializedName("tag_name")
        val tagName: String? = null
        /**
         * Kept as a nullable Long, so a player with no such key reads null rather than 0.
         */
        @SerializedName("was_replaced_player_id")
        val replacedByPlayerId: Long? = null
        @SerializedName("replaced_player_id")
        val replacedPlayerId: Long? = null
        @SerializedName("minute_started")
        val minuteStarted: Int = 0
    }

    class Assistant {
        @SerializedName("applink")
        val applink: String? = null
        @SerializedName("id")
        private val id: Long = 0
        @SerializedName("name")
        val name: String? = null
    }

    /**
     * Every constructor parameter has a default, so Kotlin also emits a no-argument constructor. A
     * key missing from the JSON keeps the default here, for example an empty playerName. A key
     * sent as explicit null still overwrites it with null.
     */
    class TimeLineEvent(
        @SerializedName("minute") val minute: String? = null,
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
        @SerializedName("team_id") val teamId: Long = 0
    ) {
        /**
         * The string is converted once, on first access, and then cached, with no locking. A null
         * or unknown raw value gives NONE. The delegate field is transient, so Gson skips it.
         */
        @delegate:Transient
        val type: MatchSnippetEventType by lazy(LazyThreadSafetyMode.NONE) { MatchSnippetEventType.fromValue(_type) }
        @delegate:Transient
        val subtype: MatchSnippetEventSubtype by lazy(LazyThreadSafetyMode.NONE) { MatchSnippetEventSubtype.fromValue(_subtype) }
    }

    @SerializedName("tournament_name")
    val tournamentName: String? = null

    @SerializedName("stadium")
    val stadium: Stadium? = null

    @SerializedName("command1")
    val team1: Team? = null

    @SerializedName("command2")
    val team2: Team? = null

    @SerializedName("status_id")
    private val statusId: Int = 0

    @SerializedName("status_name")
    val statusName: String? = null

    @SerializedName("start")
    val start : Start? = null

    /**
     * Scores stay raw strings and are not split into numbers here.
     */
    @SerializedName("score")
    val score: String? = null

    @SerializedName("score_penalty")
    val penaltyScore: String? = null

    @SerializedName("time_line")
    val timeLine: List<TimeLineEvent>? = null

}
