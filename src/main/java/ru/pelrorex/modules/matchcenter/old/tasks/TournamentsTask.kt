/*
 * Fetches the tournament list for a category and date through OldMatchCenterApi and maps each
 * entry to a TournamentItem with the builder, wrapping any failure in a Result.
 */
package ru.pelrorex.modules.matchcenter.old.tasks

import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Locale
import javax.inject.Inject
import ru.pelrorex.modules.core.util.extensions.cancellable
import ru.pelrorex.modules.match.legacy.ui.builders.TournamentItemBuilder
import ru.pelrorex.modules.match.legacy.ui.items.center.TournamentItem
import ru.pelrorex.modules.matchcenter.old.data.api.OldMatchCenterApi

class TournamentsTask @Inject constructor(
    private val api: OldMatchCenterApi,
    private val builder: TournamentItemBuilder,
) {

    suspend fun execute(categoryId: Long, date: LocalDate): Result<List<TournamentItem>> {
        return runCatching {
            val dateParam = formatter.format(date)
            val tournaments = api.getTournaments(categoryId, dateParam)
            val datas = tournaments.get()

            datas.map { data -> builder.build(data) }
        }.cancellable()
    }

    companion object {
        /**
         * Day.month.year pattern shared by every instance; DateTimeFormatter is immutable, so one
         * instance can serve concurrent calls.
         */
        private val formatter = DateTimeFormatter.ofPattern("dd.MM.yyyy", Locale.US)
    }
}
