/*
 * Reports notifications as enabled only when the app-level switch is on and, from Android O on, no
 * notification channel has importance NONE.
 */
package ru.pelrorex.modules.core.util.extensions

import android.app.NotificationManager
import android.os.Build
import androidx.core.app.NotificationManagerCompat

fun NotificationManagerCompat.areAllNotificationsEnabled(): Boolean {
    val enabled = areNotificationsEnabled()
    return if (enabled && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        notificationChannels.all { it.importance != NotificationManager.IMPORTANCE_NONE }
    } else {
        enabled
    }
}
