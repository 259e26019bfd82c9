/*
 * Receives Firebase data messages and turns them into local notifications. Each enabled message
 * first goes to MetricaMessagingService, then its `type` field picks a builder method on a
 * NotificationBuilder. Messages that no typed branch posts fall back to a custom notification
 * built from an app link. Only messages that end in a posted notification are passed to
 * pushTracker. The fields are filled in onCreate, so they are ready before onMessageReceived or
 * onNewToken reads them.
 */
package ru.pelrorex.modules.core.push

import android.app.NotificationManager
import android.content.Context
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.yandex.metrica.push.firebase.MetricaMessagingService
import javax.inject.Inject
import ru.pelrorex.modules.core.analytics.core.Analytics
import ru.pelrorex.modules.core.analytics.push.PushTracker
import ru.pelrorex.modules.core.api.params.DocType
import ru.pelrorex.modules.core.applinks.core.AppLink
import ru.pelrorex.modules.core.auth.AuthManager
import ru.pelrorex.modules.core.di.InjectorProvider
import ru.pelrorex.modules.core.di.components.CoreComponent
import ru.pelrorex.modules.core.digest.PersonalDigestManager
import ru.pelrorex.modules.core.language.LanguageFeatures
import timber.log.Timber

class PushService : FirebaseMessagingService() {

    @Inject lateinit var authManager: AuthManager
    @Inject lateinit var analytics: Analytics
    @Inject lateinit var personalDigestManager: PersonalDigestManager
    @Inject lateinit var notificationBuilderFactory: NotificationBuilder.Factory
    @Inject lateinit var pushPrefers: PushPreferences
    @Inject lateinit var notificationIdCounter: NotificationIdCounter
    @Inject lateinit var pushManager: PushManager
    @Inject lateinit var languageFeatures: LanguageFeatures
    @Inject lateinit var pushTracker: PushTracker

    override fun onCreate() {
        super.onCreate()
        ((application as InjectorProvider).injector.component() as CoreComponent).inject(this)
    }

    override fun onMessageReceived(message: RemoteMessage) {
        // With pushes disabled, the message is dropped entirely: no Metrica processing, no local
        // notification and no tracking.
        if (pushPrefers.pushesEnabled) {
            // если данный пуш относится к персональному дайджесту, и пользователь не залогинен, то
            // не будем показывать данный пуш
            val yampLink = message.data["yamp"]
            if (yampLink == null || !yampLink.contains(DocType.PERSONAL_DIGEST.appLinkHost) || authManager.id > 0) {
                MetricaMessagingService().processPush(this, message)
            }

            val type = message.data["type"]
            // A missing or non-numeric event_id becomes -1. For example "abc" gives -1, which
            // keeps the message out of every typed branch below.
            val eventId = message.data["event_id"]?.toLongOrNull() ?: -1
            val objectId = message.data["objectId"]?.toLongOrNull() ?: -1
            val title = message.data["title"] ?: ""
            var appLink: String? = message.data["applink"]
            val messageId = message.data["message_id"] ?: ""
            // The id is taken before the type is known, so it is fetched even for messages that
            // end up with no notification.
            val notificationId = notificationIdCounter.get()
            val content = message.data["body"] ?: ""
            val notifier = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            val builder = notificationBuilderFactory.create(this)

            var processed = false
            when {
              // Messages without a type or a usable event id skip the typed branches. They can
              // still be shown by the app-link fallback below if they carry an applink.
              type.isNullOrEmpty() || eventId == -1L -> Unit

              type == "match" -> {
                // Like other fields, a missing or non-numeric categoryId defaults to 0.
                val categoryId = message.data["categoryId"]?.toLongOrNull() ?: 0
                val notifications = builder.buildMatchNotifications(eventId, title, content, messageId, categoryId)
                notifier.notify(notificationId, notifications.first)
                // The second notification is keyed by the event id, so later pushes for the same
                // event replace it. toInt() truncates ids beyond the Int range.
                notifier.notify(eventId.toInt(), notifications.second)
                processed = true
              }

              type == "comment_status" -> {
                // This return leaves onMessageReceived entirely, so an unsupported language also
                // skips the fallback and tracking.
                if (!languageFeatures.isContentSupported()) return
                val notification = builder.buildStatusCommentNotification(objectId, content, messageId)
                notifier.notify(notificationId, notification)
                processed = true
              }

              type == "comment_reply" -> {
                if (!languageFeatures.isContentSupported()) return
                // A missing or non-numeric docTypeId is passed on as -1.
                val docTypeId = message.data["docTypeId"]?.toIntOrNull() ?: -1
                val commentFullId = message.data["commentFullId"] ?: ""
                val notification = builder.buildCommentsReplyNotification(notificationId, eventId, objectId, commentFullId, docTypeId, title, content, messageId)
                notifier.notify(notificationId, notification)
                processed = true
              }
            }

            if (!processed) {
              if (appLink.isNullOrEmpty() && !type.isNullOrEmpty()) {
                // With no applink, one is built from type and event id. For example type "news"
                // and event_id 42 give "news/42", and a bad event_id gives "news/-1".
                appLink = "${type}/$eventId"
              }
              if (!appLink.isNullOrEmpty()) {
                val notification = builder.buildCustomNotification(eventId, AppLink(appLink), content, title, messageId)
                notifier.notify(notificationId, notification)
                processed = true
              }
            }

            // Tracking covers only the locally posted notification. The Metrica processing above
            // happens whether or not this is reached.
            if (processed) {
              pushTracker.trackPush(message)
            }
      }
    }

    override fun onNewToken(token: String) {
        Timber.d("Push token updated, will repeat registration.")
        // Re-runs registration through pushManager so the backend receives the new token and the
        // current settings.
        pushManager.registerAndUpdateSettings()
    }

    companion object {}
}
