/*
 * Turns an optional back dispatcher into a click action that presses back, or does nothing when
 * the dispatcher is null.
 */
package ru.pelrorex.modules.donations.ui.fragments.compose

import androidx.activity.OnBackPressedDispatcher

internal class DonationsBackAction(
    private val dispatcher: OnBackPressedDispatcher?,
) : () -> Unit {

    override fun invoke() {
        dispatcher?.onBackPressed()
    }
}
