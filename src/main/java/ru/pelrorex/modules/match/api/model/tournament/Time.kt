package ru.pelrorex.modules.match.api.model.tournament

import com.google.gson.annotations.SerializedName

/** A row of the time-on-ice table (hockey); times as the source formats them. */
class Time(
        @SerializedName("player") override val player: Player,
        @SerializedName("matches") override val matches: Int = 0,
        @SerializedName("minutes_played") val minutesPlayed: String = "",
        @SerializedName("avg_minutes_played") val avgMinutesPlayed: String = ""
) : Stat
