/*
 * Gson models of a season's standings. The root holds a team list and a sportsman list, and each
 * is empty when absent. Every property has a default, so each class can be built with no
 * arguments.
 */
package ru.pelrorex.modules.common.api.model

import com.google.gson.annotations.SerializedName
import ru.pelrorex.modules.core.api.model.Flag

/**
 * The overall standings of an auto or biathlon season: teams ([commands]) and sportsmen
 * ([players]), in place order.
 */
class TournamentTable(
    @SerializedName("commands") val commands: List<Command> = emptyList(),
    @SerializedName("players") val players: List<Player> = emptyList()
) {

    /**
     * A team's row. id and tagId may be null, while the other fields fall back to empty or zero.
     */
    class Command(
        @SerializedName("id") val id: Long? = null,
        @SerializedName("name") val name: String = "",
        @SerializedName("tag_id") val tagId: Long? = null,
        @SerializedName("flags") val flags: List<Flag> = emptyList(),
        @SerializedName("place") val place: Int = 0,
        @SerializedName("score") val score: Int = 0,
        @SerializedName("logo") val logo: String = ""
    )

    /**
     * A sportsman's row: the fields of a team row plus the team's name and logo. Unlike logo,
     * teamLogo may be null.
     */
    class Player(
        @SerializedName("id") val id: Long? = null,
        @SerializedName("name") val name: String = "",
        @SerializedName("tag_id") val tagId: Long? = null,
        @SerializedName("flags") val flags: List<Flag> = emptyList(),
        @SerializedName("place") val place: Int = 0,
        @SerializedName("score") val score: Int = 0,
        @SerializedName("logo") val logo: String = "",
        @SerializedName("team_name") val teamName: String = "",
        @SerializedName("team_logo") val teamLogo: String? = null
    )
}
