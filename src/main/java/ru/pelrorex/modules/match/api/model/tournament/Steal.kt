package ru.pelrorex.modules.match.api.model.tournament

import com.google.gson.annotations.SerializedName

/** A row of the steals table (basketball). */
class Steal(
        @SerializedName("player") override val player: Player,
        @SerializedName("matches") override val matches: Int = 0,
        @SerializedName("steals") val steals: Int = 0,
        @SerializedName("avg_steals") val avgSteals: Float = 0F
) : Stat
