/*
 * Deletes a stored push message when its notification is dismissed. makeIntent builds a broadcast
 * under the config's delete action that carries the notification id, and onReceive reads that id
 * back and deletes the PushMessage row with the same id.
 */
package ru.pelrorex.modules.core.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.raizlabs.android.dbflow.sql.language.SQLite;

import ru.pelrorex.modules.core.config.IConfig;
import ru.pelrorex.modules.storage.model.PushMessage;
import ru.pelrorex.modules.storage.model.PushMessage_Table;

import timber.log.Timber;

public class PushDeleteReceiver extends BroadcastReceiver {

    private static final String EXTRA_NOTIFICATION_ID = "extra_notification_id";

    /**
     * The int id is widened to long in onReceive to match the PushMessage id column, so only ids
     * that fit in an int can be targeted here.
     */
    public static Intent makeIntent(int id, IConfig config) {
        final Intent intent = new Intent(config.getDeleteNotificationAction());
        intent.putExtra(EXTRA_NOTIFICATION_ID, id);
        return intent;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // -1 means the extra is missing: an intent without the id deletes nothing, and a real id
        // of -1 is skipped as well.
        final int id = intent.getIntExtra(EXTRA_NOTIFICATION_ID, -1);
        if (id != -1) {
            Timber.d("Removing notification with id %d", id);
            SQLite.delete().from(PushMessage.class).where(PushMessage_Table.id.eq((long) id)).execute();
        }
    }
}
