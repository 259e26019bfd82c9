/*
 * Puts NotificationListViewModel into the multibound map of ViewModel classes, keyed by its class
 * through ViewModelKey, so a factory that reads that map can create it by class.
 */
package ru.pelrorex.modules.notifications.di

import androidx.lifecycle.ViewModel

import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

import ru.pelrorex.modules.core.di.ViewModelKey
import ru.pelrorex.modules.notifications.presentation.viewmodel.NotificationListViewModel

/**
 * The view models of the notifications screens, for SportsViewModelFactory.
 */
@Module
interface NotificationsViewModelModule {
    @Binds
    @IntoMap
    @ViewModelKey(NotificationListViewModel::class)
    fun bindNotificationListViewModel(viewModel: NotificationListViewModel): ViewModel
}
