/*
 * Composable scaffold body that renders the UI state it holds through DonationsScaffoldContent,
 * filling the slot and insetting it by the padding the scaffold passes in.
 */
package ru.pelrorex.modules.donations.ui.fragments.compose

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ru.pelrorex.modules.donations.ui.viewmodels.DonationsViewModel

internal class DonationsScreenBody(
    private val state: DonationsViewModel.UiState,
    private val callbacks: DonationScreenCallbacks,
) : @Composable (PaddingValues) -> Unit {

    @Composable
    override fun invoke(paddingValues: PaddingValues) {
        // fillMaxSize comes before padding, so the content first takes the whole slot and is then
        // inset by the scaffold padding.
        DonationsScaffoldContent(
            uiState = state,
            callbacks = callbacks,
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues),
        )
    }
}
