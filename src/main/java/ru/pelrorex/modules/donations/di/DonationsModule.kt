/*
 * Dagger bindings for the donations feature: each abstract method maps an interface or base type
 * to a concrete class, so Dagger generates the wiring and nothing is implemented here.
 */
package ru.pelrorex.modules.donations.di

import androidx.lifecycle.ViewModel
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap
import ru.pelrorex.modules.core.di.ViewModelKey
import ru.pelrorex.modules.core.navigator.DonationsNavigator
import ru.pelrorex.modules.core.usecases.CheckDonationAvailableUseCase
import ru.pelrorex.modules.donations.navigator.DonationsNavigatorImpl
import ru.pelrorex.modules.donations.ui.viewmodels.DonationsViewModel
import ru.pelrorex.modules.donations.usecases.CheckDonationAvailableUseCaseImpl

@Module
interface DonationsModule {

    /**
     * Adds DonationsViewModel to the multibound ViewModel map under its class key, where a
     * ViewModel factory can find it.
     */
    @Binds
    @IntoMap
    @ViewModelKey(DonationsViewModel::class)
    fun bindDonationsViewModel(viewModel: DonationsViewModel): ViewModel

    @Binds
    fun bindDonationsNavigator(impl: DonationsNavigatorImpl): DonationsNavigator

    @Binds
    fun bindCheckDonationAvailableUseCase(impl: CheckDonationAvailableUseCaseImpl): CheckDonationAvailableUseCase
}
