package ru.pelrorex.modules.match.api.model.tournament

import com.google.gson.annotations.SerializedName

/** A row of the saves table (goalkeepers). */
class Save(
        @SerializedName("player") override val player: Player,
        @SerializedName("matches") override val matches: Int = 0,
        @SerializedName("saves") val saves: Int = 0
) : Stat
