package ru.pelrorex.modules.core.tasks.push

import android.app.NotificationManager
import android.content.Context
import javax.inject.Inject

/**
 * Removes a shown notification from the status bar by its id.
 */
class HideNotificationTask @Inject constructor(private val context: Context) {

    suspend fun execute(notificationId: Int): Result<Unit> {
        return runCatching {
            (context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).cancel(notificationId)
        }
    }
}
