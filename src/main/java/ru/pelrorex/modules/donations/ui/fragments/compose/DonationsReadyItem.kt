package ru.pelrorex.modules.donations.ui.fragments.compose

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import ru.pelrorex.modules.donations.ui.model.DonationItem

/**
 * One donation of the list, its click going to the donation callback.
 */
@Composable
internal fun DonationsReadyItem(
    donation: DonationItem,
    callbacks: DonationScreenCallbacks,
) {
        DonationEntry(
            item = donation,
            onClick = callbacks.onDonationClick,
        )
}
