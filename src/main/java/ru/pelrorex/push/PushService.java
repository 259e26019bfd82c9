/*
 * Receives GCM messages and shows a notification for each valid one. It first drops messages when
 * pushes are disabled or when the type or event id cannot be parsed. Match messages are
 * accumulated per event in the `pushes` table, with the newest line first. Every shown push is
 * then reported to analytics. Its preferences and analytics come from the application's component
 * in onCreate, which must run before any message is handled.
 */
package ru.pelrorex.push;

import android.app.Notification;
import android.app.NotificationManager;
import android.os.Bundle;

import com.google.android.gms.gcm.GcmListenerService;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import ru.pelrorex.SportsApplication;
import ru.pelrorex.analytics.Analytics;
import ru.pelrorex.analytics.Event;
import ru.pelrorex.applink.AppLinkHost;

public class PushService extends GcmListenerService {

    protected PushPreferences pushPrefers;
    protected Analytics analytics;

    @Override
    public void onCreate() {
        super.onCreate();

        final SportsApplication app = (SportsApplication) getApplication();
        this.pushPrefers = app.component().getPushPreferences();
        this.analytics = app.component().getAnalytics();
    }

    @Override
    public synchronized void onMessageReceived(String from, Bundle data) {
        if (!pushPrefers.arePushesEnabled()) {
            return;
        }

        final AppLinkHost type = AppLinkHost.ofValue(data.getString("type"));
        final Long eventId = toLong(data.getString("event_id"));
        // Unknown types (ofValue gives null) and missing or non-numeric event ids are ignored
        // silently.
        if (type == null || eventId == null) {
            return;
        }

        final String message = data.getString("message");
        final NotificationBuilder builder = new NotificationBuilder(this);

        Notification notification;

        switch (type) {
            case MATCH:
                final PushMessage pushMessage = SQLite
                        .select().from(PushMessage.class)
                        .where(PushMessage_Table.id.eq(eventId.longValue()))
                        .querySingle();

                // Newer match messages are prepended to the previously received ones
                final String oldText = pushMessage != null ? pushMessage.getText() : null;
                // For example, stored "1:0" and a new message "2:0" give "2:0\n1:0", and that full
                // text is what gets shown.
                final String newText = oldText != null ? message + "\n" + oldText : message;

                final PushMessage toSave;
                if (pushMessage != null) {
                    toSave = pushMessage;
                } else {
                    toSave = new PushMessage();
                    toSave.setId(eventId);
                }
                toSave.setText(newText);
                // Saving through the model keeps one row per event id, because id is the table's
                // primary key.
                toSave.save();

                notification = builder.buildMatchNotification(eventId, newText);
                break;

            default:
                // Types other than MATCH show only the current message and store nothing.
                notification = builder.buildCustomNotification(eventId, type, message);
        }

        ((NotificationManager) getSystemService(NOTIFICATION_SERVICE)).notify(eventId.intValue(), notification);
        // The analytics label combines the type's value and the event id, separated by a slash.
        analytics.track(Event.PUSH_RECEIVED, String.format("%s/%d", type.value, eventId));
    }

    /**
     * Returns null instead of throwing for unparsable input. A null string also ends up here,
     * because Long.valueOf throws NumberFormatException for it.
     */
    private static Long toLong(String s) {
        Long result = null;

        try {
            result = Long.valueOf(s);
        } catch (NumberFormatException ignored) {
        }

        return result;
    }

}
