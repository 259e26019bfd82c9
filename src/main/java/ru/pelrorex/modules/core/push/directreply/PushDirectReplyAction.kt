/*
 * Builds a notification action that lets the user type a reply inline. The payload is turned into
 * JSON with Gson and put, together with the notification id, into a broadcast intent for the
 * handler class named in the PushDirectReplyInformation. The extra keys and the RemoteInput key
 * match the ones PushDirectReplyHandler reads.
 */
package ru.pelrorex.modules.core.push.directreply

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Build.VERSION.SDK_INT
import androidx.core.app.NotificationCompat
import androidx.core.app.RemoteInput
import com.google.gson.Gson
import ru.pelrorex.modules.core.push.directreply.payload.PushPayload

class PushDirectReplyAction {

  companion object {
    fun get(
      ctx: Context,
      information: PushDirectReplyInformation,
      notificationId: Int,
      payload: PushPayload
    ): NotificationCompat.Action? {
      val label = ctx.getString(information.replyLabel)
      val remoteInput = getRemoteInput(label)
      val rawPayload = Gson().toJson(payload)
      // If no receiver class is set, get returns null and the notification gets no reply action.
      val intent = getIntent(ctx, information, notificationId, rawPayload) ?: return null
      // RemoteInput requires a mutable PendingIntent on Android 12+
      val flags = if (SDK_INT >= Build.VERSION_CODES.S) { PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE } else { PendingIntent.FLAG_UPDATE_CURRENT }
      // Request code is the notification id, so each notification keeps its own PendingIntent and
      // FLAG_UPDATE_CURRENT only refreshes the extras for that same notification.
      val pendingIntent = PendingIntent.getBroadcast(ctx.applicationContext, notificationId, intent, flags)

      return NotificationCompat.Action.Builder(information.replyIcon, ctx.getString(information.label), pendingIntent)
        .addRemoteInput(remoteInput)
        .build()
    }

    private fun getRemoteInput(label: String): RemoteInput {
      // This key is the one PushDirectReplyHandler.getMessage uses to read the typed text.
      return RemoteInput.Builder("KEY_TEXT_REPLY").run {
        setLabel(label)
        build()
      }
    }

    private fun getIntent(
      ctx: Context,
      information: PushDirectReplyInformation,
      notificationId: Int,
      rawPayload: String?
    ): Intent? {
      // PushDirectReplyInformation.receiver must be assigned before get is called, or no intent is
      // built.
      val clazz = information.receiver ?: return null
      return Intent(ctx, clazz.java).apply {
        putExtra("KEY_NOTIFICATION_ID", notificationId)
        putExtra("KEY_PAYLOAD", rawPayload)
      }
    }
  }
}
