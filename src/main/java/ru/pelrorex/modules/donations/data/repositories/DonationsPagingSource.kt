/*
 * Supplies donation pages to the paginator. The first page comes from a result that was loaded
 * earlier and passed in at creation. Later pages are fetched from DonationsRepository by page key.
 * Every page is mapped to UI items, and a null next key tells the paginator to stop.
 */
package ru.pelrorex.modules.donations.data.repositories

import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import ru.pelrorex.modules.core.api.model.PagingResult
import ru.pelrorex.modules.core.util.paginator.Paginator
import ru.pelrorex.modules.donations.model.Donation
import ru.pelrorex.modules.donations.ui.builders.DonationsUiModelBuilder
import ru.pelrorex.modules.donations.ui.model.DonationItem

class DonationsPagingSource @AssistedInject constructor(
    @Assisted private val initial: PagingResult<Int, Donation>?,
    private val donationsRepository: DonationsRepository,
    private val uiModelBuilder: DonationsUiModelBuilder,
) : Paginator.Source<Int, DonationItem> {

    override suspend fun load(key: Int?, pageSize: Int): Paginator.Result.Data<Int, DonationItem> {
        // With no preloaded result, the source returns a single empty page with no next key, so no
        // request is ever made.
        initial ?: return Paginator.Result.Data(emptyList(), null)

        // No key means the first page, which is already loaded
        val pagingResult = if (key == null) {
            initial
        } else {
            donationsRepository.getDonations(page = key, limit = pageSize)
        }

        // The next key is passed on only while hasMore is true; otherwise null ends paging.
        return Paginator.Result.Data(
            uiModelBuilder.mapDonationItems(pagingResult.data),
            if (pagingResult.hasMore) pagingResult.nextKey else null
        )
    }

    /**
     * Dagger supplies the repository and builder, while the caller provides only the preloaded
     * first page.
     */
    @AssistedFactory
    interface Factory {
        fun create(initial: PagingResult<Int, Donation>?): DonationsPagingSource
    }
}
