/*
 * Broadcast receiver that deletes a stored push message when its notification is dismissed;
 * makeIntent builds that broadcast and onReceive reads the id back from the same extra.
 */
package ru.pelrorex.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class PushDeleteReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        int id = intent.getIntExtra("extra_notification_id", -1);

        // -1 is the default for a missing extra, so a broadcast without an id, or with id -1,
        // deletes nothing.
        if (id != -1) {
            PushMessageHelper.delete(id);
        }
    }

    public static Intent makeIntent(int id) {
        Intent intent = new Intent("ru.pelrorex.NOTIFICATION_DELETE");

        intent.putExtra("extra_notification_id", id);

        return intent;
    }
}
