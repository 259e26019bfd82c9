package ru.pelrorex.modules.donations.ui.fragments.compose

import androidx.compose.runtime.Composable
import ru.pelrorex.modules.donations.ui.viewmodels.DonationsViewModel

/** The donations screen's top bar: title, back and help (DonationsToolbar). */
@Composable
internal fun DonationsTopBar(callbacks: DonationScreenCallbacks) = DonationsToolbar(callbacks).invoke()

/** The page for one state of the screen: progress, error or the donations (DonationsScaffoldStateContent). */
@Composable
internal fun DonationsScaffoldPage(uiState: DonationsViewModel.UiState, callbacks: DonationScreenCallbacks) =
    DonationsScaffoldStateContent(callbacks).invoke(uiState)

@Composable
internal fun DonationsHelpIcon() = ComposableSingletonsDonationsScreenKt.lambda_1()

@Composable
internal fun DonationsZeroIcon() = ComposableSingletonsDonationsScreenKt.lambda_3()
