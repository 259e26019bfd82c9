/*
 * Gson model of one player's disciplinary row: place, matches, yellow and red cards, and total and
 * average shtraf time, with player and matches exposed through Stat.
 */
package ru.pelrorex.modules.match.api.model.tournament

import com.google.gson.annotations.SerializedName

class Violation(
        @SerializedName("place") private val place: Int = 0,
        @SerializedName("player") override val player: Player,
        @SerializedName("matches") override val matches: Int = 0,
        @SerializedName("yellow_cards")  val yellowCards: Int = 0,
        @SerializedName("red_cards")  val redCards: Int = 0,
        @SerializedName("shtraf_time") val shtrafTime: Int = 0,
        @SerializedName("avg_shtraf_time") val avgShtrafTime: Float = 0F
) : Stat
