package ru.pelrorex.modules.tour.new_tour.api.model

import com.google.gson.annotations.SerializedName

/** The picked sports (tournament ids of the request) and tags to find up to [limit] like tags for. */
data class Item2ItemRequest(
    @SerializedName("tournament_ids") val tournamentIds: List<Long>,
    @SerializedName("team_ids") val teamIds: List<Long>,
    @SerializedName("player_ids") val playerIds: List<Long> = emptyList(),
    @SerializedName("limit") val limit: Int,
)
