/*
 * Player row of a team line-up list, built from a team player model. The factory copies the model
 * into display-ready values. Equals, hashCode and the two diff checks agree with each other:
 * identity is the tag id, and content is name, number, height, weight and age.
 */
package ru.pelrorex.modules.match.ui.items.teamlineup

import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.core.ui.util.DiffItem
import ru.pelrorex.modules.core.util.FlagHelper
import ru.pelrorex.modules.match.R
import ru.pelrorex.modules.match.legacy.api.model.team.TeamPlayer

class TeamLineUpPlayerItem(
    val tagId: Long = 0,
    val playerNumber: Int = 0,
    val logoUrl: String? = "",
    val playerName: String = "",
    val flagIds: IntArray = intArrayOf(),
    val age: String = "",
    val weight: String = "",
    val height: String = ""
) : Item(), DiffItem<TeamLineUpPlayerItem> {

    companion object {
        val VIEW_TYPE = R.layout.item_team_lineup_player

        /**
         * Trims the name, turns a null age, weight or height into an empty string, and maps the
         * flags to flag ids; the photo is passed through as is, null included.
         */
        fun toItem(player: TeamPlayer, flagHelper: FlagHelper): TeamLineUpPlayerItem {
            return TeamLineUpPlayerItem(
                tagId = player.tagId,
                playerNumber = player.number,
                logoUrl = player.photo,
                playerName = player.name.trim(),
                flagIds = flagHelper.toFlagIds(player.flags),
                age = player.age ?: "",
                weight = player.weight ?: "",
                height = player.height ?: ""
            )
        }
    }

    override val viewType: Int get() = VIEW_TYPE

    /**
     * Hashing only the tag id stays consistent with equals, because equals first requires equal
     * tag ids.
     */
    override fun hashCode(): Int {
        return tagId.hashCode()
    }

    override fun equals(other: Any?): Boolean {
        if (other !is TeamLineUpPlayerItem) {
            return false
        }
        return areItemsTheSame(other) && areContentsTheSame(other)
    }

    override fun areItemsTheSame(newItem: TeamLineUpPlayerItem): Boolean {
        return tagId == newItem.tagId
    }

    /**
     * Photo and flag ids are not compared, so two items that differ only in those count as having
     * the same content.
     */
    override fun areContentsTheSame(newItem: TeamLineUpPlayerItem): Boolean {
        return playerName == newItem.playerName
            && playerNumber == newItem.playerNumber
            && height == newItem.height
            && weight == newItem.weight
            && age == newItem.age
    }
}
