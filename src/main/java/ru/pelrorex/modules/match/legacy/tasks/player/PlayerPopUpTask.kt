/*
 * Fetches a player's short info from PlayerApi and turns it into a PlayerPopUp of display strings.
 * execute makes the API call, build formats the fields on Dispatchers.Default, and any failure is
 * returned inside a Result with cancellable applied. The formatting helpers return null for empty
 * text or zero numbers, so those fields end up null.
 */
package ru.pelrorex.modules.match.legacy.tasks.player

import android.content.res.Resources
import android.text.Html
import androidx.annotation.PluralsRes
import androidx.annotation.StringRes
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.pelrorex.modules.core.util.extensions.cancellable
import ru.pelrorex.modules.match.R
import ru.pelrorex.modules.match.api.PlayerApi
import ru.pelrorex.modules.match.legacy.api.model.ShortPlayerInfo
import ru.pelrorex.modules.match.legacy.entities.PlayerPopUp
import ru.pelrorex.modules.match.legacy.util.PlayerHelper

class PlayerPopUpTask @Inject constructor(private val api: PlayerApi, private val res: Resources) {

    suspend fun execute(playerId: Long, name: String?) =
        runCatching { build(api.getShortInfo(playerId), name) }.cancellable()

    private suspend fun build(info: ShortPlayerInfo, name: String?) = withContext(Dispatchers.Default) {
        PlayerPopUp().apply {
            // A non-null name argument takes precedence over info.name even when it is empty:
            // passing "" gives formatName an empty string, which yields null rather than falling
            // back to the API name.
            this.name = formatName(name ?: info.name)
            age = PlayerHelper.getAgeString(res, info.birthDate)
            height = format(R.string.pattern_player_height, info.height)
            weight = format(R.string.pattern_player_weight, info.weight)

            // The goals, games and goal-pass fields are set only when the API returned stats;
            // otherwise they keep PlayerPopUp's defaults.
            info.stat?.let {
                goals = formatPlurals(R.plurals.goals, it.goals)
                games = formatPlurals(R.plurals.games, it.matches)
                goalPasses = format(R.string.pattern_player_goal_passes, it.goalPasses)
            }
        }
    }

    private fun formatName(name: String?): CharSequence? =
        if (name.isNullOrEmpty()) null else Html.fromHtml(name).toString()

    private fun format(@StringRes id: Int, value: String?): CharSequence? {
        return if (value.isNullOrEmpty()) null else res.getString(id, value)
    }

    private fun format(@StringRes id: Int, value: Int): CharSequence? {
        return if (value == 0) null else res.getString(id, value)
    }

    private fun formatPlurals(@PluralsRes id: Int, value: Int): CharSequence? {
        // The value is passed twice: once to choose the plural form and once as the format
        // argument.
        return if (value == 0) null else res.getQuantityString(id, value, value)
    }
}
