package ru.pelrorex.modules.notifications.di

import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoSet

import ru.pelrorex.modules.core.applinks.core.AppLinkProcessor
import ru.pelrorex.modules.core.navigator.NotificationsNavigator
import ru.pelrorex.modules.notifications.applinks.NotificationsAppLinkProcessor
import ru.pelrorex.modules.notifications.navigator.NotificationsNavigatorImpl

/** The notifications screens for the rest of the app: their navigator and app link. */
@Module
interface NotificationsModule {

    @Binds
    fun bindNotificationsNavigator(navigator: NotificationsNavigatorImpl): NotificationsNavigator

    @Binds
    @IntoSet
    fun bindNotificationsAppLinkProcessor(processor: NotificationsAppLinkProcessor): AppLinkProcessor
}
