/*
 * One row of a tournament scorer table as Gson reads it. It fills the Stat interface's player,
 * matches and goal passes. It adds goals, a goal-and-pass figure and an average, while place,
 * penalties and cards stay private.
 */
package ru.pelrorex.modules.match.api.model.tournament

import com.google.gson.annotations.SerializedName

class Bombardier(
        @SerializedName("place") private val place: Int = 0,
        @SerializedName("player") override val player: Player,
        @SerializedName("matches") override val matches: Int = 0,
        @SerializedName("goals") val goals: Int = 0,
        @SerializedName("goal_passes") override val goalPasses: Int = 0,
        @SerializedName("goal_and_pass") val goalAndPass: Int = 0,
        @SerializedName("avg_goals") val avgGoals: Float = 0F,
        @SerializedName("penalty_count") private val panaltyCount: Int = 0,
        @SerializedName("yellow_cards") private val yellowCards: Int = 0,
        @SerializedName("red_cards") private val redCards: Int = 0
) : Stat
