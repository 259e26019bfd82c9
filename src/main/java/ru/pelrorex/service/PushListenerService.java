/*
 * GCM listener that turns each received data bundle into a PushMessage and shows it as a
 * notification. A null result from the builder is dropped without a notification. Tapping the
 * notification opens news details for news pushes and match info for any other type. The message
 * id serves as both the PendingIntent request code and the notification id.
 */
package ru.pelrorex.service;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.TaskStackBuilder;
import android.text.Html;

import com.google.android.gms.gcm.GcmListenerService;

import ru.pelrorex.R;
import ru.pelrorex.activity.fragment.match.MatchInfoActivity;
import ru.pelrorex.activity.fragment.news.NewsDetailsActivity;
import ru.pelrorex.push.PushMessage;
import ru.pelrorex.push.PushMessageBuilder;

public class PushListenerService extends GcmListenerService {

    @Override
    public void onMessageReceived(String from, Bundle data) {
        PushMessageBuilder builder = new PushMessageBuilder(getResources());
        PushMessage message = builder.build(data);
        if ( message != null ) {
            sendNotification(message);
        }
    }

    private void sendNotification(PushMessage message) {
        Intent intent = buildIntent(this, message);
        // With CLEAR_TOP, an existing instance of the target activity in the task has the
        // activities above it closed rather than being stacked again.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        // The parent stack makes Back walk through the target activity's declared parents. The
        // id-based request code keeps intents of different messages apart, and FLAG_ONE_SHOT lets
        // each intent fire only once.
        PendingIntent pendingIntent = TaskStackBuilder.create(this)
                .addNextIntentWithParentStack(intent)
                .getPendingIntent((int) message.id, PendingIntent.FLAG_ONE_SHOT);

        // The content may carry HTML tags, which are rendered rather than shown literally.
        CharSequence tickerText = Html.fromHtml(message.content);

        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this)
                .setContentTitle(message.title)
                .setContentText(tickerText)
                .setDefaults(NotificationCompat.DEFAULT_VIBRATE | NotificationCompat.DEFAULT_LIGHTS)
                .setAutoCancel(true)
                .setTicker(tickerText)
                .setSmallIcon(R.drawable.motosport_push_icon)
                .setWhen( System.currentTimeMillis() )
                .setContentIntent(pendingIntent);

        NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        // The long id is cast to int, so a later push with the same id replaces the earlier
        // notification.
        notificationManager.notify((int) message.id, notificationBuilder.build());
    }

    private static Intent buildIntent(Context context, PushMessage message) {
        Intent intent;

        // Every type other than NEWS is routed to match info, with the id narrowed to int.
        if ( message.type == PushMessage.Type.NEWS ) {
            intent = NewsDetailsActivity.newIntent(context, message.id);
        } else {
            intent = MatchInfoActivity.newIntent(context, (int) message.id);
        }

        return intent;
    }
}
