package ru.pelrorex.modules.match.api.model.player

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import ru.pelrorex.modules.core.api.model.Flag

/**
 * The player card (playerinfo.json, or built from the multilanguage API): who the player is, the
 * clubs he plays for and the totals of his current season. A player known only by tag (no
 * statistics id) has no id.
 */
@Parcelize
class PlayerInfo private constructor(
    @SerializedName("id") val id: Long? = null,
    @SerializedName("tag_id") val tagId: Long = 0,
    @SerializedName("sport_id") val sportId: Long = 0,
    @SerializedName("name") val name: String? = null,
    @SerializedName("amplua") val amplua: String? = null,
    @SerializedName("birth_date") val birthDate: String? = null,
    @SerializedName("ddate") val ddate: String? = null,
    @SerializedName("age") val age: String? = null,
    @SerializedName("height") val height: String? = null,
    @SerializedName("weight") val weight: String? = null,
    @SerializedName("avatar") val avatar: String? = null,
    @SerializedName("bg_image") val bgImage: String? = null,
    @SerializedName("flags") val flags: List<Flag>? = null,
    @SerializedName("teams") val teams: Teams? = null,
    @SerializedName("stat") val stat: Stat? = null,
    @SerializedName("tournament_types") val tournamentTypes: List<Int>? = null
) : Parcelable {

    constructor(
        teamId: Long?,
        teamTag: Long,
        competitionId: Long,
        position: Int?,
        name: String?,
        birthday: String?,
        age: String?,
        height: String?,
        weight: String?,
        logoUrl: String?,
        citizenships: List<Flag>?,
        teams: Teams?,
        stat: Stat?
    ) : this(
        id = teamId,
        tagId = teamTag,
        sportId = competitionId,
        name = name,
        amplua = position?.toString(),
        birthDate = birthday,
        age = age,
        height = height,
        weight = weight,
        avatar = logoUrl,
        flags = citizenships,
        teams = teams,
        stat = stat
    )

    /** A statistics id (not only a tag) means the player has stat and career data. */
    fun hasId(): Boolean = (id ?: 0) > 0

    /** The player's clubs; club[0] is the current one. */
    @Parcelize
    class Teams(
        @SerializedName("club") val club: List<Team>? = null
    ) : Parcelable

    @Parcelize
    class Team(
        @SerializedName("logo") val logo: String = "",
        @SerializedName("big_logo") val bigLogo: String = ""
    ) : Parcelable {
        constructor(logoUrl: String) : this(logo = logoUrl, bigLogo = "")
    }

    /** Totals of the current season, shown in the header strip of the player page. */
    @Parcelize
    class Stat(
        @SerializedName("matches") val matches: Int = 0,
        @SerializedName("goals") val goals: Int = 0,
        @SerializedName("goal_passes") val goalPasses: Int = 0,
        @SerializedName("goal_and_pass") val goalAndPass: Int = 0,
        @SerializedName("plus_minus") val plusMinus: Int = 0,
        @SerializedName("whitewash_match") val whitewashMatch: Int = 0,
        @SerializedName("average_conceded_goals") val averageConcededGoals: Float = 0F,
        @SerializedName("average_goals") val averageGoals: Float = 0F,
        @SerializedName("average_rebounds") val averageRebounds: Float = 0F,
        @SerializedName("average_goals_passes") val averageGoalsPasses: Float = 0F
    ) : Parcelable {
        constructor(gamesSum: Int, goalsSum: Int, assistsSum: Int) :
                this(matches = gamesSum, goals = goalsSum, goalPasses = assistsSum)
    }
}
