package ru.pelrorex.modules.match.api.model.tournament

import com.google.gson.annotations.SerializedName

/** A row of the goals table. */
class Goal(
        @SerializedName("player") override val player: Player,
        @SerializedName("matches") override val matches: Int = 0,
        @SerializedName("goals") val goals: Int = 0
) : Stat
