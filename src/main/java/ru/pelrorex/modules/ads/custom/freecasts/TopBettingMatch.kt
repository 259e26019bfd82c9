/*
 * Gson model of one match from TopBettingMatchesApi: an id, a tournament name, a numeric time and
 * two teams, each with a logo and a name. Absent keys leave 0 or null.
 */
package ru.pelrorex.modules.ads.custom.freecasts

import com.google.gson.annotations.SerializedName

class TopBettingMatch {

    @SerializedName("id")
    val id: Long = 0

    @SerializedName("tournament_name")
    val tournamentName: String? = null

    @SerializedName("time")
    val timestamp: Long = 0

    @SerializedName("command1")
    val team1: Team? = null

    @SerializedName("command2")
    val team2: Team? = null

    class Team {

        @SerializedName("logo")
        val logo: String? = null

        @SerializedName("name")
        val name: String? = null
    }
}
