package ru.pelrorex.modules.common.api.model

import com.google.gson.annotations.SerializedName
import ru.pelrorex.modules.core.api.model.Flag

/**
 * A stage of an auto or biathlon season calendar (e.g. one event week) with its races.
 */
class TournamentStage(
    @SerializedName("stage_name") val stageName: String = "",
    @SerializedName("flags") val flags: List<Flag> = emptyList(),
    @SerializedName("matches") val matches: List<Match> = emptyList()
) {

    /**
     * One race of the stage; [time] is in seconds.
     */
    class Match(
        @SerializedName("id") val id: Long = 0,
        @SerializedName("type_name") val typeName: String = "",
        @SerializedName("time") val time: Long = 0,
        @SerializedName("status_id") val statusId: Int = 0,
        @SerializedName("status_name") val statusName: String = "",
        @SerializedName("winner") val winner: Winner = Winner()
    )

    /**
     * The winner of a race and the team they race for.
     */
    class Winner(
        @SerializedName("logo") val logo: String = "",
        @SerializedName("name") val name: String = "",
        @SerializedName("team_logo") val teamLogo: String = "",
        @SerializedName("team_name") val teamName: String = "",
        @SerializedName("flags") val flags: List<Flag> = emptyList()
    )
}
