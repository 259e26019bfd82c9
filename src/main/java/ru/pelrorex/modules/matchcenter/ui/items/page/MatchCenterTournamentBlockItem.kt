package ru.pelrorex.modules.matchcenter.ui.items.page

import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.matchcenter.model.McGroup

/**
 * A row that belongs to one tournament of a group (the tournament header, its matches, promos and
 * end marker); the page finds the tournament of a visible row through these two keys.
 */
abstract class MatchCenterTournamentBlockItem : Item() {
    abstract val group: McGroup
    abstract val tournamentId: String
}
