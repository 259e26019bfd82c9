/*
 * Gson-mapped model of a tournament standings table: the tournament's identity and category
 * fields, plus one Command row per team with places, match record, goals and colour. Gson fills it
 * by reflection from the JSON keys in each annotation, not from the Kotlin names.
 */
package ru.pelrorex.modules.match.api.model.tournament

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin emits a no-argument constructor that Gson uses, and
 * JSON keys missing from the payload keep these defaults. The category_id and category_name keys
 * feed sportsId and sportName. Items in content, typed as Any, come back as Gson's generic maps,
 * lists, strings and Double numbers.
 */
class TournamentTable (
        @SerializedName("id") private val id: Int = 0,
        @SerializedName("name")  val name: String = "",
        @SerializedName("category_id")  val sportsId: Long = 0,
        @SerializedName("category_name") private val sportName: String = "",
        @SerializedName("content") private val content: List<Any> = emptyList(),
        @SerializedName("commands")  val commands: List<Command> = emptyList()
) {

    /**
     * One team row. The drawns key fills draws and colorCode takes the raw color value. colorInt
     * is transient, so Gson neither reads nor writes it.
     */
    class Command(
            @SerializedName("group_name") val groupName: String? = "",
            @SerializedName("conference_name")  val conferenceName: String = "",
            @SerializedName("id")  val id: Int,
            @SerializedName("tag_id") val tagId: Long,
            @SerializedName("name")  val name: String,
            @SerializedName("logo")  val logo: String?,
            @SerializedName("flag_id") private val flagId: Int,
            @SerializedName("flag_country") private val flagCountry: String = "",
            @SerializedName("url") private val url: String,
            @SerializedName("place")  val place: Int,
            @SerializedName("conference_place")  val conferencePlace: Int,
            @SerializedName("matches")  val matches: Int = 0,
            @SerializedName("wins")  val wins: Int = 0,
            @SerializedName("drawns") val draws: Int = 0,
            @SerializedName("defeats")  val defeats: Int = 0,
            @SerializedName("score") val score: Int = 0,
            @SerializedName("goals") val goals: Float = 0F,
            @SerializedName("conceded_goals") val concededGoals: Float = 0F,
            @SerializedName("win_bt_total") val winBtTotal: Int = 0,
            @SerializedName("win_ot_total") val winOtTotal: Int = 0,
            @SerializedName("lose_bt_total")  val loseBtTotal: Int = 0,
            @SerializedName("lose_ot_total") val loseOtTotal: Int = 0,
            @SerializedName("score_percentage") val scorePercentage: Float = 0F,
            @SerializedName("color") val colorCode: Int? = 0,
            @Transient  val colorInt: Int = 0
    )
}
