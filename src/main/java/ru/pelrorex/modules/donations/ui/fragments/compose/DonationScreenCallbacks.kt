/*
 * Bundles every user action of the donations screen, including retry, donation taps, help, payout
 * steps, card changes and sheet dismissal, into one object of plain function properties. Only
 * onDonationClick receives an argument, the tapped DonationItem.
 */
package ru.pelrorex.modules.donations.ui.fragments.compose

import androidx.compose.runtime.Immutable
import ru.pelrorex.modules.donations.ui.model.DonationItem

/**
 * Tells Compose the properties never change after construction. Since this is not a data class,
 * equality is by identity.
 */
@Immutable
class DonationScreenCallbacks(
    val onRetryClick: () -> Unit,
    val onDonationClick: (DonationItem) -> Unit,
    val onZeroDonationsActionClick: () -> Unit,
    val onHelpClick: () -> Unit,
    val onStartPayoutClick: () -> Unit,
    val onFeeHelpClick: () -> Unit,
    val onAddCardClick: () -> Unit,
    val onRemoveCardClick: () -> Unit,
    val onPayoutConfirmClick: () -> Unit,
    val onSuccessfulPayoutActionClick: () -> Unit,
    val onRetryPayoutClick: () -> Unit,
    val onDismissPayout: () -> Unit,
    val onPayoutSheetHidden: () -> Unit
) {

    companion object {

        // A new set of no-op callbacks on each access
        val empty: DonationScreenCallbacks
            get() {
                // Because each read builds a new instance, two reads of empty compare unequal.
                return DonationScreenCallbacks(
                    onRetryClick = {},
                    onDonationClick = {},
                    onZeroDonationsActionClick = {},
                    onHelpClick = {},
                    onStartPayoutClick = {},
                    onFeeHelpClick = {},
                    onAddCardClick = {},
                    onRemoveCardClick = {},
                    onPayoutConfirmClick = {},
                    onSuccessfulPayoutActionClick = {},
                    onRetryPayoutClick = {},
                    onDismissPayout = {},
                    onPayoutSheetHidden = {}
                )
            }
    }
}
