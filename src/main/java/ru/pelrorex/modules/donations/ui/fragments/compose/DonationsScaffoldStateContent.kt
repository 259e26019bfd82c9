/*
 * Draws the donations screen body for one UI state inside a full-size box aligned to the top
 * start. Loading shows a progress indicator, Error shows a zero-data panel with the state's
 * message and a retry action wired to the retry callback, and Success passes the model and
 * callbacks on to the ready-list content.
 */
package ru.pelrorex.modules.donations.ui.fragments.compose

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import ru.pelrorex.modules.compose.widget.SportsProgress
import ru.pelrorex.modules.compose.widget.SportsZeroData
import ru.pelrorex.modules.donations.R
import ru.pelrorex.modules.donations.ui.viewmodels.DonationsViewModel

internal class DonationsScaffoldStateContent(
    private val callbacks: DonationScreenCallbacks,
) : @Composable (DonationsViewModel.UiState) -> Unit {

    @Composable
    override fun invoke(state: DonationsViewModel.UiState) {
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.TopStart,
        ) {
            // Any state other than these three leaves the box empty.
            when (state) {
                DonationsViewModel.UiState.Loading -> {
                    // The spinner alone is centered through align; the other states keep the box's
                    // top-start alignment.
                    SportsProgress(modifier = Modifier.align(Alignment.Center))
                }

                is DonationsViewModel.UiState.Error -> {
                    SportsZeroData(
                        title = stringResource(id = R.string.error),
                        message = state.message,
                        action = stringResource(id = R.string.action_retry),
                        onActionClick = callbacks.onRetryClick,
                    )
                }

                is DonationsViewModel.UiState.Success -> {
                    DonationsReadyContent(
                        model = state.model,
                        callbacks = callbacks,
                    )
                }

                else -> {
                    // do nothing
                }
            }
        }
    }
}
