/*
 * Suspending sheet-value handler that ignores the value it receives and calls the screen's
 * payout-sheet-hidden callback.
 */
package ru.pelrorex.modules.donations.ui.fragments.compose

import androidx.compose.material.ModalBottomSheetValue

internal class PayoutSheetHiddenHandler(
    private val callbacks: DonationScreenCallbacks,
) : suspend (ModalBottomSheetValue) -> Unit {

    override suspend fun invoke(value: ModalBottomSheetValue) {
        callbacks.onPayoutSheetHidden()
    }
}
