package ru.pelrorex.modules.notifications.di

import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoSet

import kotlinx.coroutines.CoroutineScope

import ru.pelrorex.modules.core.applinks.core.AppLinkProcessor
import ru.pelrorex.modules.core.auth.AuthManager
import ru.pelrorex.modules.core.navigator.NotificationsNavigator
import ru.pelrorex.modules.core.ui.delegates.BadgeCounter
import ru.pelrorex.modules.core.ui.delegates.NotificationSubscription
import ru.pelrorex.modules.notifications.applinks.NotificationsAppLinkProcessor
import ru.pelrorex.modules.notifications.data.NotificationGraphqlRepository
import ru.pelrorex.modules.notifications.data.NotificationGraphqlSubscriptionRepository
import ru.pelrorex.modules.notifications.data.NotificationRepository
import ru.pelrorex.modules.notifications.data.NotificationSubscriptionRepository
import ru.pelrorex.modules.notifications.data.UnreadAmountGraphqlRepository
import ru.pelrorex.modules.notifications.data.UnreadAmountRepository
import ru.pelrorex.modules.notifications.data.model.UnreadNotificationAmountModel
import ru.pelrorex.modules.notifications.navigator.NotificationsNavigatorImpl
import ru.pelrorex.modules.notifications.presentation.delegates.BadgeDelegate
import ru.pelrorex.modules.notifications.presentation.delegates.MarkReadButtonDelegate
import ru.pelrorex.modules.notifications.presentation.delegates.NotificationSubscriptionDelegate

import javax.inject.Singleton

/**
 * The notifications screens for the rest of the app: their navigator and app link, the badge of
 * unseen notifications and the subscription that feeds it, and the repositories behind the list.
 */
@Module
interface NotificationsModule {

    @Binds
    fun bindNotificationsNavigator(navigator: NotificationsNavigatorImpl): NotificationsNavigator

    @Binds
    @IntoSet
    fun bindNotificationsAppLinkProcessor(processor: NotificationsAppLinkProcessor): AppLinkProcessor

    @Binds
    fun bindNotificationRepository(repository: NotificationGraphqlRepository): NotificationRepository

    @Binds
    fun bindSubscriptionRepository(repository: NotificationGraphqlSubscriptionRepository): NotificationSubscriptionRepository

    @Binds
    fun bindUnreadAmountRepository(repository: UnreadAmountGraphqlRepository): UnreadAmountRepository

    /**
     * One badge for the whole app: the sidebar and the screens read the same count.
     */
    @Binds
    @Singleton
    fun bindBadgeDelegate(delegate: BadgeDelegate): BadgeCounter

    @Binds
    @Singleton
    fun bindNotificationSubscription(delegate: NotificationSubscriptionDelegate): NotificationSubscription

    companion object {
        /**
         * A new delegate for each list screen; it follows the shared unread count.
         */
        @Provides
        fun provideReadAllButtonDelegate(
            applicationScope: CoroutineScope,
            authManager: AuthManager,
            repository: UnreadAmountRepository,
            model: UnreadNotificationAmountModel
        ): MarkReadButtonDelegate = MarkReadButtonDelegate(applicationScope, authManager, repository, model.getUnreadExistsFlow())
    }
}
