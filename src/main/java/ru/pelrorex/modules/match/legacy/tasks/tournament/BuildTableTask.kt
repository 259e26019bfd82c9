/*
 * Builds a display form of a tournament table by passing it and both display flags to the injected
 * builder; any exception it throws becomes a failed Result, which then goes through cancellable.
 */
package ru.pelrorex.modules.match.legacy.tasks.tournament

import javax.inject.Inject
import ru.pelrorex.modules.core.util.extensions.cancellable
import ru.pelrorex.modules.match.api.model.tournament.TournamentTable
import ru.pelrorex.modules.match.legacy.ui.builders.TournamentTableBuilder

class BuildTableTask @Inject constructor(
    private val builder: TournamentTableBuilder
) {

    suspend fun execute(
        tournamentTable: TournamentTable,
        showMore: Boolean,
        showStatus: Boolean
    ) = runCatching { builder.build(tournamentTable, showMore, showStatus) }.cancellable()
}
