package ru.pelrorex.modules.match.api.model.tournament

import com.google.gson.annotations.SerializedName

/** A row of the plus-minus table (hockey). */
class Utility(
        @SerializedName("player") override val player: Player,
        @SerializedName("matches") override val matches: Int = 0,
        @SerializedName("plusminus") val plusminus: Int = 0,
        @SerializedName("avg_plusminus") val avgPlusminus: Float = 0F
) : Stat
