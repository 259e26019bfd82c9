package ru.pelrorex.modules.donations.ui.fragments.compose

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import ru.pelrorex.modules.donations.ui.model.DonationItem

/**
 * Wraps the donation click callback as a lazy-list item content lambda; the LazyItemScope receiver
 * is accepted but never used.
 */
internal class DonationsReadyItem(
    private val callbacks: DonationScreenCallbacks,
) : @Composable LazyItemScope.(item: DonationItem) -> Unit {

    @Composable
    override fun invoke(scope: LazyItemScope, item: DonationItem) {
        DonationEntry(
            item = item,
            onClick = callbacks.onDonationClick,
        )
    }
}
