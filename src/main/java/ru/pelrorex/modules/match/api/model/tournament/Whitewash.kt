package ru.pelrorex.modules.match.api.model.tournament

import com.google.gson.annotations.SerializedName

/** A row of the clean-sheets table (goalkeepers). */
class Whitewash(
        @SerializedName("player") override val player: Player,
        @SerializedName("matches") override val matches: Int = 0,
        @SerializedName("whitewash_match") val whitewashMatch: Int = 0
) : Stat
