/*
 * Adds the profile options view model to Dagger's map of view models, keyed by its class.
 */
package ru.pelrorex.modules.profile.di

import androidx.lifecycle.ViewModel

import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

import ru.pelrorex.modules.core.di.ViewModelKey
import ru.pelrorex.modules.profile.ui.viewmodels.ProfileOptionsViewModel

/**
 * The view models of the profile screens, for SportsViewModelFactory.
 */
@Module
interface ProfileViewModelModule {
    /**
     * No body is needed: Dagger uses ProfileOptionsViewModel's own injected constructor for the
     * map entry.
     */
    @Binds
    @IntoMap
    @ViewModelKey(ProfileOptionsViewModel::class)
    fun bindProfileOptionsViewModel(viewModel: ProfileOptionsViewModel): ViewModel
}
