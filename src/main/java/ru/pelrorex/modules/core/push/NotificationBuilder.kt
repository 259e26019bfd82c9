/*
 * Builds the Android notifications for incoming pushes: a generic one for any app link, a match
 * notification paired with its group summary, a comment notification with an optional direct-reply
 * action, and a status-comment notification. Each builder marks its app link as coming from a push
 * and records the push message id. It then wraps AppLinkActivity's push intent in a PendingIntent,
 * mostly through TaskStackBuilder so a parent back stack is added, and targets the single
 * "default" channel. The match path also reads and rewrites a stored PushMessage row, so the
 * summary collects earlier texts. Instances come from the assisted Factory, which supplies the
 * Context, while config and settingsNavigator come from injection.
 */
package ru.pelrorex.modules.core.push

import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory

import androidx.core.app.NotificationCompat
import androidx.core.app.TaskStackBuilder
import androidx.core.util.Pair

import com.raizlabs.android.dbflow.sql.language.SQLite

import ru.pelrorex.modules.core.R
import ru.pelrorex.modules.core.api.params.DocType
import ru.pelrorex.modules.core.applinks.CommentsApplinks
import ru.pelrorex.modules.core.applinks.MatchApplinks
import ru.pelrorex.modules.core.applinks.StatusApplinks
import ru.pelrorex.modules.core.applinks.core.AppLink
import ru.pelrorex.modules.core.config.app.ApplicationConfig
import ru.pelrorex.modules.core.navigator.preferences.SettingsNavigator
import ru.pelrorex.modules.core.push.directreply.PushDirectReplyAction
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import ru.pelrorex.modules.core.push.directreply.PushDirectReplyInformation
import ru.pelrorex.modules.core.push.directreply.payload.PushCommentPayload
import ru.pelrorex.modules.core.ui.activities.AppLinkActivity
import ru.pelrorex.modules.storage.model.PushMessage
import ru.pelrorex.modules.storage.model.PushMessage_Table
import ru.pelrorex.modules.utils.text.TextUtils

class NotificationBuilder @AssistedInject constructor(
    @Assisted private val ctx: Context,
    private val config: ApplicationConfig,
    private val settingsNavigator: SettingsNavigator
) {
    /**
     * Dagger supplies config and settingsNavigator, so callers pass only the Context that every
     * resource lookup and PendingIntent in the builder uses.
     */
    @AssistedFactory
    interface Factory {
        fun create(context: Context): NotificationBuilder
    }

    /**
     * Builds a notification that opens appLink on tap and offers a settings action leading to the
     * main preferences. It writes isFromPush and pushMessageId into the passed appLink, so the
     * caller's object is changed.
     */
    fun buildCustomNotification(
        notifyId: Long,
        appLink: AppLink,
        text: String,
        title: String,
        messageId: String
    ): Notification {
        appLink.isFromPush = true
        appLink.pushMessageId = messageId
        val newIntent = AppLinkActivity.pushIntent(ctx, appLink)
        newIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        val taskIntent = settingsNavigator.mainPreferencesIntent(ctx)
        taskIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)

        // The request code is notifyId truncated to Int. FLAG_UPDATE_CURRENT replaces the extras
        // of an existing matching PendingIntent, so a later push with the same id opens the newest
        // link.
        val navIntent = TaskStackBuilder.create(ctx).addNextIntentWithParentStack(
            AppLinkActivity.pushIntent(ctx, appLink)
        ).getPendingIntent(
            notifyId.toInt(),
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        // This shares navIntent's request code but wraps a different intent, so the two stay
        // separate PendingIntents. FLAG_CANCEL_CURRENT drops any earlier matching one before
        // creating the new one.
        val prefsIntent = TaskStackBuilder.create(ctx).addNextIntentWithParentStack(
            taskIntent
        ).getPendingIntent(
            notifyId.toInt(),
            PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        val prefsAction = NotificationCompat.Action(
            R.drawable.ic_push_settings, ctx.getString(R.string.prefs), prefsIntent
        )
        // A blank text gives an empty body instead of passing whitespace through the HTML
        // conversion.
        val body = if (text.isNotBlank()) {
            TextUtils.fromHtmlWithCharacterEscaping(text)
        } else ""
        val styleBuilder = NotificationCompat.BigTextStyle().bigText(body)
        val icon = BitmapFactory.decodeResource(ctx.getResources(), R.mipmap.ic_launcher)
        var contentTitle: CharSequence
        // Only an empty title falls back to main_news. A title of just spaces is still converted
        // and shown.
        if (title.isNotEmpty()) {
            contentTitle = TextUtils.fromHtmlWithCharacterEscaping(title)
        } else {
            contentTitle = ctx.getString(R.string.main_news)
        }
        // The defaults cover only vibration and lights. The other builders use DEFAULT_ALL, which
        // also includes the default sound.
        return NotificationCompat.Builder(ctx, NOTIFICATION_CHANNEL_DEFAULT_ID)
            .setContentTitle(contentTitle)
            .setContentText(body)
            .setDefaults(Notification.DEFAULT_VIBRATE or Notification.DEFAULT_LIGHTS)
            .setAutoCancel(true)
            .setTicker(body)
            .setSmallIcon(R.drawable.ic_notification)
            .setLargeIcon(icon)
            .setWhen(System.currentTimeMillis())
            .setStyle(styleBuilder)
            .addAction(prefsAction)
            .setContentIntent(navIntent)
            .build()
    }

    /**
     * Returns the match notification as first and its group summary as second. Both use
     * matchId.toString() as the group key, so posting both gives one grouped entry per match. The
     * three PendingIntents use request codes matchId, matchId + 1 and -matchId as Int so they
     * don't overwrite each other. For example, matchId 42 gives 42, 43 and -42.
     */
    fun buildMatchNotifications(
        matchId: Long,
        newTitle: String,
        text: String,
        messageId: String,
        categoryId: Long
    ): Pair<Notification, Notification> {
        var description = text
        var title = newTitle

        val intent = MatchApplinks.Match(matchId, categoryId)
        intent.isFromPush = true
        intent.pushMessageId = messageId
        intent.categoryId = categoryId

        val taskStackBuilder = TaskStackBuilder.create(ctx)
            .addNextIntentWithParentStack(AppLinkActivity.pushIntent(ctx, intent))
        val contentIntent = taskStackBuilder.getPendingIntent(
            matchId.toInt(),
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )


        val icon = BitmapFactory.decodeResource(ctx.resources, R.mipmap.ic_launcher)

        // The settings action leads to the match push preferences rather than the main screen used
        // by buildCustomNotification.
        val settingsIntent = settingsNavigator.matchPushPreferencesIntent(ctx)
        settingsIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        val prefsIntent =
            TaskStackBuilder.create(ctx).addNextIntentWithParentStack(settingsIntent).getPendingIntent(
                matchId.toInt() + 1,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
        val prefsAction = NotificationCompat.Action(
            R.drawable.ic_push_settings,
            ctx.getString(R.string.prefs),
            prefsIntent
        )
        // This link is built from the same match, category and message id as the content link, but
        // it is wrapped with the negated request code and shown as the share action.
        val pushDetailsLink = MatchApplinks.Match(matchId, categoryId)
        pushDetailsLink.isFromPush = true
        pushDetailsLink.pushMessageId = messageId
        pushDetailsLink.categoryId = categoryId

        val onMatchPushAppLink = AppLinkActivity.pushIntent(ctx, pushDetailsLink)
        val detailsIntent = TaskStackBuilder.create(ctx)
            .addNextIntentWithParentStack(onMatchPushAppLink)
            .getPendingIntent(-matchId.toInt(), PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)

        val detailsAction = NotificationCompat.Action(
            R.drawable.ic_menu_share, ctx.getString(R.string.action_share), detailsIntent
        )

        // A blank description becomes empty and a blank title falls back to push_title_match. The
        // summary below receives the raw text argument, not this description.
        if (description.isBlank()) {
            description = ""
        }
        if (title.isBlank()) {
            title = ctx.getString(R.string.push_title_match)
        }

        val styleBuilder = NotificationCompat.BigTextStyle().bigText(description)
        val builder = NotificationCompat.Builder(ctx, NOTIFICATION_CHANNEL_DEFAULT_ID)
            .setContentTitle(title)
            .setContentText(description)
            .setDefaults(Notification.DEFAULT_ALL)
            .setAutoCancel(true)
            .setTicker(title)
            .setGroup(matchId.toString())
            .setSmallIcon(R.drawable.ic_notification)
            .setLargeIcon(icon)
            .setWhen(System.currentTimeMillis())
            .setContentIntent(contentIntent)
            .addAction(detailsAction)
            .addAction(prefsAction)
            .setStyle(styleBuilder)

        val notification = builder.build()
        // The summary reuses the child's content intent and both actions, so tapping either entry
        // behaves the same way.
        val summaryNotification =
            buildMatchSummaryNotification(matchId, contentIntent, prefsAction, detailsAction, title, text, icon)
        return Pair(notification, summaryNotification)
    }

    /**
     * Builds the group summary for notifyId. Its text is the newest push body followed by every
     * earlier body stored under the same id. Dismissing it fires the broadcast from
     * SummaryDeleteReceiver.makeIntent.
     */
    private fun buildMatchSummaryNotification(
        notifyId: Long,
        defaultIntent: PendingIntent?,
        prefsAction: NotificationCompat.Action,
        detailsAction: NotificationCompat.Action,
        title: String,
        lastPushBody: String,
        icon: Bitmap
    ): Notification {
        val summaryText = createMatchSummary(notifyId, lastPushBody)
        // A summary of only whitespace is shown as empty content text, while the expanded style
        // below still gets summaryText unchanged.
        val contentText = if (summaryText.isNotBlank()) summaryText else ""
        val deleteIntent = SummaryDeleteReceiver.makeIntent(notifyId.toInt(), config)
        // A broadcast PendingIntent is a different kind from the activity ones, so reusing
        // notifyId as the request code doesn't collide with them. FLAG_CANCEL_CURRENT replaces any
        // previous delete intent for this id.
        val pendingIntent = PendingIntent.getBroadcast(
            ctx, notifyId.toInt(), deleteIntent,
            PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        // выставляем дефолтные настройки как в других пушах
        val summaryBuilder = NotificationCompat.Builder(ctx, NOTIFICATION_CHANNEL_DEFAULT_ID)
            .setContentTitle(title)
            .setContentText(contentText)
            .setDefaults(Notification.DEFAULT_ALL)
            .setAutoCancel(true)
            .setTicker(title)
            .setGroup(notifyId.toString())
            .setSmallIcon(R.drawable.ic_notification)
            .setLargeIcon(icon)
            .setGroupSummary(true)
            .setWhen(System.currentTimeMillis())
            .setContentIntent(defaultIntent)
            .setDeleteIntent(pendingIntent)
            .addAction(detailsAction)
            .addAction(prefsAction)

        val styleBuilder = NotificationCompat.BigTextStyle()
        styleBuilder.bigText(summaryText)
        summaryBuilder.setStyle(styleBuilder)

        return summaryBuilder.build()
    }

    /**
     * Puts newText in front of the text already stored for notifyId, saves the result and returns
     * it. For example, stored "B\nA" and new "C" give "C\nB\nA". With no row, a new PushMessage
     * with that id is created and holds only newText. The query and save run synchronously on the
     * calling thread, and the stored text is never shortened here, so it grows with every call.
     */
    private fun createMatchSummary(notifyId: Long, newText: String): String {
        var pushMessage =
            SQLite.select().from(PushMessage::class.java).where(PushMessage_Table.id.eq(notifyId)).querySingle()
        var summaryText = newText
        val storedText = pushMessage?.text
        // A row whose text is null counts as having no earlier text, so no newline is added.
        if (storedText != null) {
            summaryText += "\n" + storedText
        }

        if (pushMessage == null) {
            pushMessage = PushMessage()
            pushMessage.id = notifyId
        }

        pushMessage.text = summaryText
        pushMessage.save()
        return summaryText
    }

    /**
     * Builds a notification that opens the new comment commentId in document docId of type
     * DocType.byId(typeId) and can add a direct-reply action. Unlike most builders here, it uses
     * PendingIntent.getActivity directly, so no parent activities are put on the back stack.
     */
    fun buildCommentsReplyNotification(
        subId: Int,
        notifyId: Long,
        docId: Long,
        commentId: String,
        typeId: Int,
        notificationTitle: String,
        text: String,
        messageId: String,
        replyButtonEnabled: Boolean = true,
        tagsEnabled: Boolean = false
    ): Notification {
        var title = notificationTitle
        if (title.isBlank()) {
            title = ctx.getString(R.string.push_title_comment_reply)
        }

        val styleBuilder = NotificationCompat.BigTextStyle().bigText(text)
        val icon = BitmapFactory.decodeResource(ctx.resources, R.mipmap.ic_launcher)

        val intent = CommentsApplinks.NewComment(DocType.byId(typeId), docId, commentId)

        intent.isFromPush = true
        intent.pushMessageId = messageId
        val newIntent = AppLinkActivity.pushIntent(ctx, intent)

        val pendingIntent = PendingIntent.getActivity(
            ctx, notifyId.toInt(), newIntent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        val builder = NotificationCompat.Builder(ctx, NOTIFICATION_CHANNEL_DEFAULT_ID)
            .setContentTitle(title)
            .setContentText(text)
            .setDefaults(Notification.DEFAULT_ALL)
            .setAutoCancel(true)
            .setTicker(title)
            .setContentIntent(pendingIntent)
            .setSmallIcon(R.drawable.ic_notification)
            .setLargeIcon(icon)
            .setWhen(System.currentTimeMillis())
            .setStyle(styleBuilder)

        if (replyButtonEnabled) {
            // The payload carries the original notificationTitle, which may be blank, not the
            // fallback title shown above.
            val commentReplyPayload = PushCommentPayload(
                docId, commentId, notifyId, typeId, notificationTitle,
                messageId
            )
            // PushDirectReplyAction.get can return null. In that case the notification is built
            // without a reply button, even when replyButtonEnabled is true.
            val action = PushDirectReplyAction.get(
                ctx, PushDirectReplyInformation.commentReplyInformation,
                subId, commentReplyPayload
            )
            if (action != null) {
                builder.addAction(action)
            }
        }

        return builder.build()
    }

    /**
     * Builds a notification with a fixed title that opens status statusId. A null text becomes an
     * empty body. With statusId as the request code and FLAG_UPDATE_CURRENT, a newer push for the
     * same status updates the existing PendingIntent's extras.
     */
    internal fun buildStatusCommentNotification(
        statusId: Long,
        text: String?,
        messageId: String
    ): Notification {
        val title = ctx.getString(R.string.push_title_status_comment)
        val body = text ?: ""
        val style = NotificationCompat.BigTextStyle().bigText(body)
        val icon = BitmapFactory.decodeResource(ctx.resources, R.mipmap.ic_launcher)

        val intent = StatusApplinks.Status(statusId)

        intent.isFromPush = true
        intent.pushMessageId = messageId
        val newIntent = AppLinkActivity.pushIntent(ctx, intent)

        val pendingIntent = TaskStackBuilder.create(ctx).
            addNextIntentWithParentStack(newIntent).
            getPendingIntent(statusId.toInt(), PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)

        return NotificationCompat.Builder(ctx, NOTIFICATION_CHANNEL_DEFAULT_ID)
            .setContentTitle(title)
            .setContentText(body)
            .setDefaults(Notification.DEFAULT_ALL)
            .setAutoCancel(true)
            .setTicker(title)
            .setContentIntent(pendingIntent)
            .setSmallIcon(R.drawable.ic_notification)
            .setLargeIcon(icon)
            .setWhen(System.currentTimeMillis())
            .setStyle(style)
            .build()
    }

    companion object {
        /**
         * Every builder targets this one channel id, and nothing here creates the channel.
         */
        private const val NOTIFICATION_CHANNEL_DEFAULT_ID = "default"
    }
}
