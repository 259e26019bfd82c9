/*
 * Builds the two kinds of notifications the app posts: a general one that opens an app-link screen
 * for an event, and a match one that opens the match screen. Each wraps its target activity in a
 * back stack built by TaskStackBuilder, adds a settings action and shows the message as expandable
 * big text. The match variant also adds a share action, a dismissal broadcast that deletes the
 * stored message, and an inbox layout for messages with several lines.
 */
package ru.pelrorex.push;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.TaskStackBuilder;
import android.text.Html;

import ru.pelrorex.R;
import ru.pelrorex.applink.AppLinkHost;
import ru.pelrorex.ui.activities.AppLinkActivity;
import ru.pelrorex.ui.activities.MatchActivity;
import ru.pelrorex.ui.activities.preferences.MainPreferencesActivity;
import ru.pelrorex.ui.activities.preferences.PushPreferencesActivity;
import ru.pelrorex.util.text.StringUtils;

public class NotificationBuilder {

    private final Context context;

    public NotificationBuilder(Context context) {
        this.context = context;
    }

    /**
     * The eventId, cast to int, is the request code for both pending intents; the cast keeps only
     * the low 32 bits of the long.
     */
    public Notification buildCustomNotification(long eventId, AppLinkHost host, String message) {
        Intent intent = AppLinkActivity.pushIntent(context, host, eventId);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        Intent settingsIntent = MainPreferencesActivity.pushIntent(context);
        settingsIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        // FLAG_ONE_SHOT makes the tap intent usable only once. FLAG_CANCEL_CURRENT on the settings
        // intent discards any matching earlier pending intent, so its extras are rebuilt.
        PendingIntent openArticlePendingIntent = TaskStackBuilder
                .create(context)
                .addNextIntentWithParentStack(intent)
                .getPendingIntent((int) eventId, PendingIntent.FLAG_ONE_SHOT);

        PendingIntent settingsPendingIntent = TaskStackBuilder
                .create(context)
                .addNextIntentWithParentStack(settingsIntent)
                .getPendingIntent((int) eventId, PendingIntent.FLAG_CANCEL_CURRENT);

        NotificationCompat.Action settingsAction = new NotificationCompat.Action(
                R.drawable.ic_settings_white,
                context.getString(R.string.settings),
                settingsPendingIntent
        );

        // A null or empty message becomes an empty string; otherwise the message is parsed as
        // HTML, so markup shows as styling rather than as text.
        CharSequence msg = StringUtils.notEmpty(message) ? Html.fromHtml(message) : "";

        NotificationCompat.BigTextStyle style = new NotificationCompat.BigTextStyle().bigText(msg);

        Bitmap largeIcon = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_launcher);

        // Only vibration and lights are requested as defaults, so this notification plays no
        // default sound; auto-cancel removes it once tapped.
        final NotificationCompat.Builder notificationBuilder =
                new NotificationCompat.Builder(context)
                        .setContentTitle(context.getString(R.string.app_name))
                        .setContentText(msg)
                        .setDefaults(NotificationCompat.DEFAULT_VIBRATE | NotificationCompat.DEFAULT_LIGHTS)
                        .setAutoCancel(true)
                        .setTicker(msg)
                        .setSmallIcon(R.drawable.ic_notify)
                        .setLargeIcon(largeIcon)
                        .setWhen(System.currentTimeMillis())
                        .setStyle(style)
                        .addAction(settingsAction)
                        .setContentIntent(openArticlePendingIntent);

        return notificationBuilder.build();
    }

    /**
     * The match id, cast to int, is the request code for the content, dismissal and settings
     * intents, and in negated form for the share intent.
     */
    public Notification buildMatchNotification(long id, String message) {
        PendingIntent contentIntent = TaskStackBuilder
                .create(context)
                .addNextIntentWithParentStack(MatchActivity.makeIntentFromNotification(context, id))
                .getPendingIntent((int) id, PendingIntent.FLAG_UPDATE_CURRENT);

        // Fires when the user dismisses the notification; PushDeleteReceiver then deletes the
        // stored message with this id.
        PendingIntent deleteIntent = PendingIntent.getBroadcast(
                context,
                (int) id,
                PushDeleteReceiver.makeIntent(((int) id)),
                PendingIntent.FLAG_CANCEL_CURRENT
        );

        Bitmap largeIcon = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_launcher);

        Intent settingsIntent = PushPreferencesActivity.pushIntent(context);
        settingsIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        PendingIntent pendingIntent = TaskStackBuilder
                .create(context)
                .addNextIntentWithParentStack(settingsIntent)
                .getPendingIntent((int) id, PendingIntent.FLAG_CANCEL_CURRENT);
        NotificationCompat.Action settingsAction = new NotificationCompat.Action(
                R.drawable.ic_settings_white,
                context.getString(R.string.settings),
                pendingIntent
        );

        Intent sharingIntent = MatchActivity.makeIntentFromNotification(context, id, true);
        // Negating the id gives a request code that differs from the content intent's. The system
        // therefore keeps two separate pending intents, even where the two intents differ only in
        // extras, which pending-intent matching ignores.
        PendingIntent sharingPendingIntent = TaskStackBuilder
                .create(context)
                .addNextIntentWithParentStack(sharingIntent)
                .getPendingIntent(-(int) id, PendingIntent.FLAG_UPDATE_CURRENT);
        NotificationCompat.Action sharingAction = new NotificationCompat.Action(
                R.drawable.ic_share_white,
                context.getString(R.string.share),
                sharingPendingIntent
        );

        // Unlike the custom notification, the match message is used as plain text and is not
        // parsed as HTML.
        CharSequence content = StringUtils.notEmpty(message) ? message : "";
        String title = context.getString(R.string.match);
        // full message as BigTextStyle
        NotificationCompat.BigTextStyle style = new NotificationCompat.BigTextStyle()
                .bigText(content);

        // Notification builder
        final NotificationCompat.Builder notificationBuilder =
                new NotificationCompat.Builder(context)
                        .setContentTitle(title)
                        .setContentText(content)
                        .setDefaults(Notification.DEFAULT_ALL)
                        .setAutoCancel(true)
                        .setTicker(title)
                        .setSmallIcon(R.drawable.ic_notify)
                        .setLargeIcon(largeIcon)
                        .setWhen(System.currentTimeMillis())
                        .setContentIntent(contentIntent)
                        .setDeleteIntent(deleteIntent)
                        .addAction(sharingAction)
                        .addAction(settingsAction)
                        .setStyle(style);

        // A message with line breaks switches to inbox style, which replaces the big text style
        // set above. For "Goal\nCard" the split gives two lines and setNumber(2). split drops
        // trailing empty strings, so "Goal\n" yields one line.
        if (message != null && message.contains("\n")) {
            NotificationCompat.InboxStyle inboxStyle = new NotificationCompat.InboxStyle();
            String lines[] = message.split("\n");
            for (String line : lines) {
                inboxStyle.addLine(line);
            }
            notificationBuilder.setStyle(inboxStyle);
            notificationBuilder.setNumber(lines.length);
        }

        return notificationBuilder.build();
    }
}
