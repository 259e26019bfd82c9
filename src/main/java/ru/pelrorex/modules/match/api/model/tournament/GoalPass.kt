/*
 * One row of a tournament goal-pass table read by Gson. It fills Stat's player, matches and goal
 * passes and adds their average.
 */
package ru.pelrorex.modules.match.api.model.tournament

import com.google.gson.annotations.SerializedName

class GoalPass(
        @SerializedName("place") private val place: Int = 0,
        @SerializedName("player") override val player: Player,
        @SerializedName("matches") override val matches: Int = 0,
        @SerializedName("goal_passes") override val goalPasses: Int = 0,
        @SerializedName("avg_goal_passes") val avgGoalPasses: Float = 0F
) : Stat
