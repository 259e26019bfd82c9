/*
 * Base class for receivers of reply broadcasts. receive copies the notification id, payload and
 * typed text from the intent into its properties. It throws IllegalStateException when the id or
 * text is missing, so a subclass can then use them in transformNotification.
 */
package ru.pelrorex.modules.core.push.directreply

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import androidx.core.app.RemoteInput
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.pelrorex.modules.core.push.NotificationBuilder

abstract class PushDirectReplyHandler : PushDirectReplyService() {

  protected var notificationId: Int = -1
    private set

  var message: String? = null
    private set

  var rawPayload: String? = null
    private set

  open suspend fun receive(intent: Intent): PushDirectReplyHandler = apply {
    // The fallback is the current value, -1 at first, so a missing extra makes the check below
    // fail.
    notificationId = intent.getIntExtra("KEY_NOTIFICATION_ID", notificationId)
    rawPayload = intent.getStringExtra("KEY_PAYLOAD")
    message = getMessage(intent)

    check(notificationId != -1) { "NotificationId has not been received" }
    check(message.isNullOrEmpty().not()) { "Message has not been received" }
  }

  /**
   * Reads the RemoteInput result on Dispatchers.IO.
   */
  protected suspend fun getMessage(intent: Intent): String? = withContext(Dispatchers.IO) {
    RemoteInput.getResultsFromIntent(intent)?.getCharSequence("KEY_TEXT_REPLY")?.toString()
  }

  abstract fun transformNotification(ctx: Context, notifier: NotificationManager, builder: NotificationBuilder)
}
