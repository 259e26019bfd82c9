package ru.pelrorex.modules.match.api.model.tournament

import com.google.gson.annotations.SerializedName

/** A row of the block-shots table (basketball). */
class Blockshot(
        @SerializedName("player") override val player: Player,
        @SerializedName("matches") override val matches: Int = 0,
        @SerializedName("blockshots") val blockshots: Int = 0,
        @SerializedName("avg_blockshots") val avgBlockshots: Float = 0F
) : Stat
