/*
 * Turns a basketball match's statistics into a flat list of items for a line-up table. For each
 * team that has players, it adds the team name, a column header row and then one row per player. A
 * legend is appended only if at least one team was added. Player cells are strings in a fixed
 * order that must match the column titles from resources.
 */
package ru.pelrorex.modules.match.legacy.ui.builders

import android.content.Context

import javax.inject.Inject

import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.core.util.FlagHelper
import ru.pelrorex.modules.match.R
import ru.pelrorex.modules.match.legacy.api.model.MatchStat
import ru.pelrorex.modules.match.legacy.ui.items.LegacyLegendItem
import ru.pelrorex.modules.match.legacy.ui.items.match.MatchLineUpPlayerItem
import ru.pelrorex.modules.match.legacy.ui.items.match.MatchLineUpSectionItem
import ru.pelrorex.modules.match.legacy.ui.items.match.MatchLineUpTeamItem
import ru.pelrorex.modules.utils.Mapper
import ru.pelrorex.modules.utils.text.TextUtils

class BasketballMatchLineUpBuilder @Inject constructor(
    private val context: Context,
    private val flagHelper: FlagHelper,
) {

    fun build(stat: MatchStat): List<Item> {
        val items = mutableListOf<Item>()

        // A team with no players adds nothing at all, so there is no name or header row for it.
        if (stat.command1.players.isNotEmpty()) {
            buildTeamLineUp(items, stat.command1, true)
        }

        if (stat.command2.players.isNotEmpty()) {
            buildTeamLineUp(items, stat.command2, false)
        }

        // When both teams are empty, the result is an empty list with no legend.
        if (items.isNotEmpty()) {
            items += buildLegend()
        }

        return items
    }

    /**
     * The odd flag styles the team name row only: it is true for the first team and false for the
     * second.
     */
    private fun buildTeamLineUp(items: MutableList<Item>, command: MatchStat.Command, odd: Boolean) {
        val players = command.players

        // Название команды
        items += MatchLineUpTeamItem(command.name, odd)
        // Заголовок таблицы списка игроков
        items += buildSection()
        // Игроки
        players.forEachIndexed { i, player ->
            items += buildPlayer(player, i % 2 == 1)
        }
    }

    private fun buildPlayer(player: MatchStat.Player, odd: Boolean): Item {
        return MatchLineUpPlayerItem(MatchLineUpPlayerItem.VIEW_TYPE_BASKETBALL_PLAYER).apply {
            tagId = player.tagId
            // Removes leading and trailing characters with codes up to a space, which covers
            // control characters as well as blanks.
            name = player.name.trim { it <= ' ' }
            number = Mapper.toDashIfNonPositive(player.number)
            flagIds = flagHelper.toFlagIds(player.flags)
            this.isOdd = odd
            values = buildPlayerValues(player)
        }
    }

    private fun buildPlayerValues(player: MatchStat.Player): Array<CharSequence> {
        // The order here (minutes, goals, rebounds, passes) must stay in line with the
        // basketball_columns_match_lineup_player array used in buildSection.
        return arrayOf(
            player.minutes,
            player.goals.toString(),
            player.rebounds.toString(),
            player.passes.toString()
        )
    }

    private fun buildSection(): Item {
        return MatchLineUpSectionItem(MatchLineUpSectionItem.VIEW_TYPE_BASKETBALL_PLAYER).apply {
            values = context.resources.getStringArray(R.array.basketball_columns_match_lineup_player)
        }
    }

    private fun buildLegend(): Item {
        // The legend string is parsed as HTML and passed on as a single value through the vararg
        // constructor.
        val values = arrayOf<CharSequence>(TextUtils.fromHtml(context.getString(R.string.legend_basketball)))
        return LegacyLegendItem(*values)
    }
}
