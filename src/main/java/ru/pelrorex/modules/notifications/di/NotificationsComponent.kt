package ru.pelrorex.modules.notifications.di

import ru.pelrorex.modules.notifications.presentation.activities.MailActivity
import ru.pelrorex.modules.notifications.presentation.fragments.AuthNotificationFragment
import ru.pelrorex.modules.notifications.presentation.fragments.NotificationContainerFragment
import ru.pelrorex.modules.notifications.presentation.fragments.NotificationListFragment

/**
 * Dagger component surface for the notifications and mail screens; each screen calls inject to receive its fields.
 */
interface NotificationsComponent {
    fun inject(activity: MailActivity)

    fun inject(fragment: AuthNotificationFragment)

    fun inject(fragment: NotificationContainerFragment)

    fun inject(fragment: NotificationListFragment)
}
