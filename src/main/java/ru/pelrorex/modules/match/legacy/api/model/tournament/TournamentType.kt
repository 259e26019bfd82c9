/*
 * Lists tournament categories as Gson reads them from JSON. Each constant binds to its numeric id
 * written as a string.
 */
package ru.pelrorex.modules.match.legacy.api.model.tournament

import com.google.gson.annotations.SerializedName

enum class TournamentType(
    private val id: Int
) {
    @SerializedName("0")
    OTHER(0),
    @SerializedName("1")
    LEAGUE(1),
    @SerializedName("2")
    CUP(2),
    @SerializedName("3")
    LEAGUE_CUP(3),
    @SerializedName("4")
    SUPER_CUP(4),
    @SerializedName("5")
    INTERNATIONAL_CUP(5),
    @SerializedName("6")
    NATIONAL_TEAMS(6),
    /**
     * Gson also maps the string "null" to UNKNOWN when reading.
     */
    @SerializedName(value = "-1", alternate = ["null"])
    UNKNOWN(-1);

    companion object
}
