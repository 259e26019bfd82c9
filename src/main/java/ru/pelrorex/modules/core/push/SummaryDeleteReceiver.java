/*
 * Pairs a notification-delete intent with a receiver: makeIntent tags an intent with a
 * notification id, and onReceive deletes the stored PushMessage row that has that id.
 */
package ru.pelrorex.modules.core.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.raizlabs.android.dbflow.sql.language.SQLite;

import ru.pelrorex.modules.core.config.app.ApplicationConfig;
import ru.pelrorex.modules.storage.model.PushMessage;
import ru.pelrorex.modules.storage.model.PushMessage_Table;

import timber.log.Timber;

public class SummaryDeleteReceiver extends BroadcastReceiver {

    public static Intent makeIntent(int notificationId, ApplicationConfig appConfig) {
        Intent intent = new Intent(appConfig.getNotificationDeleteAction());
        intent.putExtra("extra_notification_id", notificationId);

        return intent;
    }

    @Override public void onReceive(Context context, Intent intent) {
        // A value of -1 marks a missing extra, so an intent without the id does nothing. For id
        // 42, the delete removes PushMessage rows whose id equals 42L.
        int notificationId = intent.getIntExtra("extra_notification_id", -1);
        if (notificationId != -1) {
            Timber.d("Removing notification with id %d", notificationId);
            // The delete runs synchronously inside onReceive; an id with no matching row changes
            // nothing.
            SQLite.delete()
                    .from(PushMessage.class)
                    .where(PushMessage_Table.id.eq((long) notificationId))
                    .execute();
        }
    }
}
