/*
 * Gson fills this class from the season table response by the SerializedName keys, so the JSON
 * keys are fixed by those annotations and not by the Kotlin property names. Gson does not check
 * Kotlin nullability, so a missing key can leave null or zero in a non-null field.
 */
package ru.pelrorex.modules.tour.tournament.data.api.model

import com.google.gson.annotations.SerializedName

/** A season's table of a tournament: its teams ([commands]) in their places. */
class TournamentTable(
    @SerializedName("id") val id: Long,
    @SerializedName("name") val name: String,
    @SerializedName("category_id") val categoryId: Long,
    @SerializedName("commands") val commands: List<Command>,
) {

    /**
     * One team's row: place is its position in the whole table, conferencePlace its position
     * within its conference. The group, conference, logo and colour fields are nullable, so the
     * response may leave them out.
     */
    class Command(
        @SerializedName("id") val id: Long,
        @SerializedName("name") val name: String,
        @SerializedName("group_name") val groupName: String?,
        @SerializedName("conference_name") val conferenceName: String?,
        @SerializedName("logo") val logo: String?,
        @SerializedName("flag_id") val flagId: Int,
        @SerializedName("tag_id") val tagId: Long,
        @SerializedName("place") val place: Int,
        @SerializedName("matches") val matches: Int,
        @SerializedName("wins") val wins: Int,
        @SerializedName("drawns") val drawns: Int,
        @SerializedName("defeats") val defeats: Int,
        @SerializedName("score") val score: Int,
        @SerializedName("goals") val goals: Int,
        @SerializedName("conference_place") val conferencePlace: Int,
        @SerializedName("conceded_goals") val concededGoals: Int,
        @SerializedName("color") val color: Int?,
    )
}
