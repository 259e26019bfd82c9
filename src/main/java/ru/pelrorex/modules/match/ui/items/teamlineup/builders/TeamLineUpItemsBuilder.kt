/*
 * Turns team roster data into flat list items: players are sorted by amplua number and grouped by
 * resolved amplua code, each group giving a section title, a column header and its rows, while
 * trainers share one section. The two public builders keep no state between calls. Labels come
 * from the context's string resources, and the item classes build each row with the flag helper.
 */
package ru.pelrorex.modules.match.ui.items.teamlineup.builders

import android.content.Context
import ru.pelrorex.modules.core.categories.Categories
import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.core.util.FlagHelper
import ru.pelrorex.modules.match.R
import ru.pelrorex.modules.match.legacy.api.model.team.TeamInfo
import ru.pelrorex.modules.match.legacy.api.model.team.TeamPlayer
import ru.pelrorex.modules.match.legacy.entities.Amplua
import ru.pelrorex.modules.match.legacy.entities.AmpluaConfigurer
import ru.pelrorex.modules.match.ui.items.teamlineup.TeamLineUpHeaderItem
import ru.pelrorex.modules.match.ui.items.teamlineup.TeamLineUpPlayerItem
import ru.pelrorex.modules.match.ui.items.teamlineup.TeamLineUpSectionItem
import ru.pelrorex.modules.match.ui.items.teamlineup.TeamLineUpTrainerItem
import javax.inject.Inject

class TeamLineUpItemsBuilder @Inject constructor(
        private val appContext: Context,
        private val flagHelper: FlagHelper
) {

    /**
     * Sorts ascending by raw amplua number, so players of one amplua sit next to each other before
     * grouping.
     */
    private val comparator = Comparator<TeamPlayer> { p1, p2 -> p1.amplua - p2.amplua }

    private fun buildPlayerItem(player: TeamPlayer): Item {
        return TeamLineUpPlayerItem.toItem(player, flagHelper)
    }

    fun buildPlayerItems(categoryId: Long, players: List<TeamPlayer>): List<Item> {
        val allPlayers = players.toMutableList()
        allPlayers.sortWith(comparator)

        // Players sorted by amplua are grouped; each non-empty group gets a section and a header
        val result = mutableListOf<Item>()
        // Grouping starts from amplua 0 of the football category.
        var currentAmplua: Amplua? = AmpluaConfigurer.get(Categories.FOOTBALL.id, 0)
        var buffer = mutableListOf<Item>()
        for (player in allPlayers) {
            val amplua = AmpluaConfigurer.get(categoryId, player.amplua)
            // A code change flushes the previous group only if it has rows; codes A, A, B give A's
            // section, header and two rows here, and B's group after the loop.
            if (amplua.code != currentAmplua!!.code) {
                if (buffer.isNotEmpty()) {
                    result.add(buildSection(currentAmplua))
                    result.add(buildHeader())
                    result.addAll(buffer)
                }
                buffer = mutableListOf()
                currentAmplua = amplua

            }
            // Players with both ids zero get no row but still switch groups, so a group made only
            // of them gets no section.
            if (player.id == 0L && player.tagId == 0L) {
                continue
            }
            buffer.add(buildPlayerItem(player))
        }

        // Flushes the last group; empty input returns an empty list.
        if (buffer.isNotEmpty()) {
            result.add(buildSection(currentAmplua!!))
            result.add(buildHeader())
            result.addAll(buffer)
        }

        return result
    }

    private fun buildSection(amplua: Amplua): Item {
        val text = appContext.getString(amplua.nameResId)
        return TeamLineUpSectionItem(text)
    }

    private fun buildHeader(): Item {
        return TeamLineUpHeaderItem()
    }

    private fun buildTrainerItem(trainer: TeamInfo.Trainer): Item {
        return TeamLineUpTrainerItem.toItem(trainer, flagHelper)
    }

    /**
     * No trainers gives an empty list; otherwise one trainer section, then one row per trainer in
     * input order.
     */
    fun buildTrainerItems(trainers: List<TeamInfo.Trainer>): List<Item> {
        val allTrainers = trainers.toMutableList()
        val items = mutableListOf<Item>()
        if (allTrainers.isNotEmpty()) {
            items.add(buildTrainerSection())
            for (trainer in allTrainers) {
                items.add(buildTrainerItem(trainer))
            }
        }
        return items
    }

    private fun buildTrainerSection(): Item {
        val text = appContext.getString(R.string.trainer)
        return TeamLineUpSectionItem(text)
    }

}
