/*
 * Exposes the ad request log to the debug screen as a paged list of items. A SimplePaginator pulls
 * pages from an inner source, which reads a snapshot of the logger's entries and turns each one
 * into an item through the item builder. Scroll positions from the UI are passed on to the
 * paginator, and the screen observes the paginator's data flow.
 */
package ru.pelrorex.modules.dev.ui.viewmodels

import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlin.math.min
import kotlinx.coroutines.flow.StateFlow
import ru.pelrorex.modules.ads.logger.AdLogger
import ru.pelrorex.modules.core.ui.viewmodels.BaseViewModel
import ru.pelrorex.modules.core.util.paginator.Paginator
import ru.pelrorex.modules.core.util.paginator.SimplePaginator
import ru.pelrorex.modules.dev.ui.builders.AdsLogItemBuilder
import ru.pelrorex.modules.dev.ui.items.AdsLogEntryItem

internal class AdsLogViewModel @Inject constructor(
    private val logger: AdLogger,
    private val itemBuilder: AdsLogItemBuilder,
) : BaseViewModel() {

    private val paginator = SimplePaginator(
        pageSize = 30,
        parentScope = viewModelScope,
        sourceFactory = { AdsLogPagingSource(logger) },
    )

    val stateFlow: StateFlow<List<AdsLogEntryItem>> = paginator.data

    fun onScroll(position: Int) {
        paginator.onScroll(position)
    }

    private inner class AdsLogPagingSource(
        logger: AdLogger,
    ) : Paginator.Source<Int, AdsLogEntryItem> {

        /**
         * This is read once per source instance, so entries logged later appear only in a source
         * the factory creates afterwards.
         */
        private val allEntries = logger.getEntries()

        override suspend fun load(key: Int?, requestSize: Int): Paginator.Result.Data<Int, AdsLogEntryItem> {
            // The key is an offset into the snapshot, and a null key starts at the beginning. With
            // 70 entries and requestSize 30, offset 0 gives items 0 to 29 with key 30, and offset
            // 30 gives key 60. Offset 60 gives the last 10 items and no key, since 90 is not below
            // 70.
            val offset = key ?: 0
            val limit = offset + requestSize
            val page = allEntries.subList(offset, min(allEntries.size, limit))
            val data = page.map { entry ->
                itemBuilder.buildEntryItem(entry)
            }
            // No next key once the end of the snapshot is reached
            return Paginator.Result.Data(
                data = data,
                nextKey = if (limit < allEntries.size) limit else null,
            )
        }
    }
}
