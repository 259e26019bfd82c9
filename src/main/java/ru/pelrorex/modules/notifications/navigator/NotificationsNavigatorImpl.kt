/*
 * Builds the intent that shows a new NotificationContainerFragment in ContainerActivity under the
 * notifications title, and starts it from any context.
 */
package ru.pelrorex.modules.notifications.navigator

import android.app.Activity
import android.content.Context
import android.content.Intent

import javax.inject.Inject

import ru.pelrorex.modules.core.navigator.NotificationsNavigator
import ru.pelrorex.modules.core.ui.activities.ContainerActivity
import ru.pelrorex.modules.notifications.R
import ru.pelrorex.modules.notifications.presentation.fragments.NotificationContainerFragment

/** Opens the notifications screen in a container activity. */
class NotificationsNavigatorImpl @Inject constructor() : NotificationsNavigator {

    override fun createNotificationsIntent(context: Context): Intent =
        ContainerActivity.createIntent(context, R.string.notifications, NotificationContainerFragment.newInstance())

    override fun openNotifications(context: Context) {
        val intent = createNotificationsIntent(context)
        // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a context that
        // is not an Activity, such as the application context. An Activity context opens the
        // screen in its current task instead.
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }
}
