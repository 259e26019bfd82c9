/*
 * Maps a UI state to its runtime class, so two Error states with different messages give the same
 * key.
 */
package ru.pelrorex.modules.donations.ui.fragments.compose

import kotlin.reflect.KClass
import ru.pelrorex.modules.donations.ui.viewmodels.DonationsViewModel

internal object DonationsScaffoldStateKey : (DonationsViewModel.UiState) -> KClass<out DonationsViewModel.UiState> {

    override fun invoke(state: DonationsViewModel.UiState): KClass<out DonationsViewModel.UiState> {
        return state::class
    }
}
