/*
 * Offers a notifications intent for the caller to launch, or opens notifications directly.
 */
package ru.pelrorex.modules.core.navigator

import android.content.Context
import android.content.Intent

interface NotificationsNavigator {
    fun createNotificationsIntent(context: Context): Intent
    fun openNotifications(context: Context)
}
