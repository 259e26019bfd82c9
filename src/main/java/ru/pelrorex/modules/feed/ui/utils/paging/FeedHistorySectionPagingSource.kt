/*
 * Supplies pages of history items for one feed section to the Paginator, fetched from
 * BookmarksRepository. Dagger builds it through Factory, with the section given at runtime and the
 * repository injected.
 */
package ru.pelrorex.modules.feed.ui.utils.paging

import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject

import ru.pelrorex.modules.core.api.params.DocType
import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.core.util.paginator.Paginator
import ru.pelrorex.modules.feed.entities.FeedHistorySection
import ru.pelrorex.modules.feed.repositories.BookmarksRepository

class FeedHistorySectionPagingSource @AssistedInject constructor(
    @Assisted private val section: FeedHistorySection,
    private val repository: BookmarksRepository,
) : Paginator.Source<Long, Item> {

    @AssistedFactory
    interface Factory {
        fun create(section: FeedHistorySection): FeedHistorySectionPagingSource
    }

    /**
     * Exhaustive over FeedHistorySection, so adding an entry fails compilation until it is mapped
     * here.
     */
    private val docType: DocType = when (section) {
        FeedHistorySection.POSTS -> DocType.BLOG_POST
        FeedHistorySection.NEWS -> DocType.NEWS
    }

    /**
     * The key is the repository cursor passed as before; null requests the first page, and the
     * returned nextKey becomes the key of the following load.
     */
    override suspend fun load(key: Long?, loadSize: Int): Paginator.Result.Data<Long, Item> {
        val result = repository.getHistory(
            type = docType,
            count = loadSize,
            before = key,
        )

        return Paginator.Result.Data(result.data, result.nextKey)
    }
}
