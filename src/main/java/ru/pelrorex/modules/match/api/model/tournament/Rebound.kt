package ru.pelrorex.modules.match.api.model.tournament

import com.google.gson.annotations.SerializedName

/** A row of the rebounds table (basketball). */
class Rebound(
        @SerializedName("player") override val player: Player,
        @SerializedName("matches") override val matches: Int = 0,
        @SerializedName("rebounds") val rebounds: Int = 0,
        @SerializedName("avg_rebounds") val avgRebounds: Float = 0F
) : Stat
