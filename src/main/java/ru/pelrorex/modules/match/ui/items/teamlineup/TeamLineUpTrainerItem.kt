/*
 * Trainer row of a team line-up list, built from a trainer entry of the team info model. Identity
 * is the tag id, which both hashCode and the item check use, while the content check compares only
 * the trimmed name.
 */
package ru.pelrorex.modules.match.ui.items.teamlineup

import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.core.ui.util.DiffItem
import ru.pelrorex.modules.core.util.FlagHelper
import ru.pelrorex.modules.match.R
import ru.pelrorex.modules.match.legacy.api.model.team.TeamInfo

class TeamLineUpTrainerItem(
    val tagId: Long = 0,
    val logoUrl: String = "",
    val name: String = "",
    val flagIds: IntArray = intArrayOf()
) : Item(), DiffItem<TeamLineUpTrainerItem> {

    companion object {
        val VIEW_TYPE = R.layout.item_team_lineup_trainer

        /**
         * Copies the tag id and photo unchanged, trims the name and converts the flags to flag ids
         * through the helper.
         */
        fun toItem(trainer: TeamInfo.Trainer, flagHelper: FlagHelper): TeamLineUpTrainerItem {
            return TeamLineUpTrainerItem(
                tagId = trainer.tagId,
                logoUrl = trainer.photo,
                name = trainer.name.trim(),
                flagIds = flagHelper.toFlagIds(trainer.flags)
            )
        }
    }

    override val viewType: Int get() {
        return VIEW_TYPE
    }

    override fun hashCode(): Int {
        return tagId.hashCode()
    }

    /**
     * True only when both tag ids and names match; photo and flag ids are ignored, so trainers
     * that differ only in those are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other !is TeamLineUpTrainerItem) {
            return false
        }
        return areItemsTheSame(other) && areContentsTheSame(other)
    }

    override fun areItemsTheSame(newItem: TeamLineUpTrainerItem): Boolean {
        return tagId == newItem.tagId
    }

    override fun areContentsTheSame(newItem: TeamLineUpTrainerItem): Boolean {
        return name == newItem.name
    }

}
