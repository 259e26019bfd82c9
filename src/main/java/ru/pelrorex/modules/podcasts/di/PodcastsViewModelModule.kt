/*
 * Puts PodcastsListViewModel into Dagger's ViewModel map, keyed by its class, so a map-backed
 * factory can create it.
 */
package ru.pelrorex.modules.podcasts.di

import androidx.lifecycle.ViewModel

import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

import ru.pelrorex.modules.core.di.ViewModelKey
import ru.pelrorex.modules.podcasts.ui.viewmodels.PodcastsListViewModel

/**
 * The view models of the podcasts screens, for SportsViewModelFactory.
 */
@Module
interface PodcastsViewModelModule {
    @Binds
    @IntoMap
    @ViewModelKey(PodcastsListViewModel::class)
    fun bindPodcastsListViewModel(viewModel: PodcastsListViewModel): ViewModel
}
