/*
 * Shows a status-bar notification for each incoming push broadcast and keeps a running stack of
 * them per category. The type and event_id extras pick the notification id. When both extras are
 * present, PushMessagesManager supplies the earlier messages stored for that pair, and the
 * notification becomes an inbox list under the same id, so it replaces the previous one. Tapping
 * the notification opens PushIOActivityLauncher and dismissing it broadcasts a delete action, both
 * carrying the original extras. After posting, the receiver reports the push as handled and stores
 * the current alert for the next push.
 */
package ru.pelrorex.push;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;
import android.text.Html;

import com.pushio.manager.PushIOActivityLauncher;
import com.pushio.manager.PushIOManager;

import java.util.ArrayList;
import java.util.List;

import net.beshkenadze.android.utils.MyPreference;

import ru.pelrorex.R;

public class PushNotificationsBroadcastReceiver extends BroadcastReceiver {
	/**
	 * Fixed notification ids per category. Match pushes use their numeric event id instead, and
	 * unrecognised or incomplete pushes share id 0.
	 */
	private static final int ID_UNKNOWN = 0;
	private static final int ID_NEWS = 1;
	private static final int ID_PHOTO = 2;
    private static final int ID_MATERIAL = 3;
    private static final int ID_BLOG = 4;

	@Override
	public void onReceive(Context context, Intent intent) {
		NotificationManager mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        String ringtonePreference = new MyPreference(context).getString("notification_sound", RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION).toString());
        final String type = intent.getStringExtra("type");
        final String id = intent.getStringExtra("event_id");
        List<String> messages = new ArrayList<String>();
        PushMessagesManager mManager = null;
        // Stored history is used only when both extras are present; otherwise messages stays empty
        // and the plain big-text layout is used.
        if(type != null && id != null) {
            mManager = new PushMessagesManager(context, type, id);
            messages = mManager.getMessages();
        }
        Intent mIntent = new Intent(context, PushIOActivityLauncher.class);
        mIntent.putExtras(intent);
        // The notification id doubles as the request code, so each category or match gets its own
        // pending intent instead of sharing one.
        PendingIntent lPendingIntent = PendingIntent.getActivity(context, getNotificationId(type, id), mIntent, Intent.FLAG_ACTIVITY_NEW_TASK);

        // Dismissing the notification broadcasts this action with the same type and event_id
        // extras as the push.
        Intent mDeleteIntent = new Intent("ru.pelrorex.push.MESSAGESDELETE");
        mDeleteIntent.putExtras(intent);
        PendingIntent mDeletePendingIntent = PendingIntent.getBroadcast(context, getNotificationId(type, id), mDeleteIntent, Intent.FLAG_ACTIVITY_NEW_TASK);

        // A missing alert becomes an empty string, so the builder and Html.fromHtml always get a
        // non-null text.
        String message = intent.getStringExtra("alert");
        if(message == null) {
        	message = "";
        }
        
        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(context.getApplicationContext());
        mBuilder
        	.setSmallIcon(R.drawable.ic_stat_notify)
        	.setWhen(System.currentTimeMillis())
        	.setTicker(message)
        	.setContentIntent(lPendingIntent)
        	.setContentTitle(context.getString(R.string.app_name))
        	.setContentText(message)
        	.setLights(Color.GREEN, 300, 100)
        	.setSound(Uri.parse(ringtonePreference))
        	.setDeleteIntent(mDeletePendingIntent)
        	.setAutoCancel(true);

        // The big-text layout is used for a first message or a push without both extras; the alert
        // is rendered as HTML in the expanded view.
        if(messages.size() == 0 || type == null || id == null) {
            NotificationCompat.BigTextStyle bigtextStyle = new NotificationCompat.BigTextStyle();
            bigtextStyle.setBigContentTitle(context.getString(R.string.app_name));
            bigtextStyle.bigText(Html.fromHtml(message));
            mBuilder.setStyle(bigtextStyle);
        } else {
            NotificationCompat.InboxStyle mInboxStyle = new NotificationCompat.InboxStyle();
            // From Jelly Bean on, the collapsed line shows the category title, or the alert itself
            // for matches; earlier releases keep the alert text.
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                mBuilder.setContentText(getInboxNotificationTitle(type,context,message));
            }

            mInboxStyle.setSummaryText(getInboxNotificationTitle(type, context));
            // The current alert goes first, followed by the stored ones. It is not among them yet,
            // because addMessage runs only after notify.
            mInboxStyle.addLine(message);
            for(int i=0; i<messages.size(); i++) {
                mInboxStyle.addLine(messages.get(i));
            }
            // The count is the stored messages plus the current one, so two stored messages give
            // 3.
            mBuilder.setContentInfo(String.valueOf(messages.size() + 1));
            mBuilder.setStyle(mInboxStyle);
        }

        // Reusing the id replaces the previous notification of the same category or match instead
        // of adding another.
        mNotificationManager.notify(getNotificationId(type, id), mBuilder.build());
        
        // Marks the push as handled in the result extras, using PushIOManager's status key and
        // value.
        Bundle extras = getResultExtras(true);
        extras.putInt(PushIOManager.PUSH_STATUS, PushIOManager.PUSH_HANDLED_NOTIFICATION);
        setResultExtras(extras);

        // The alert is stored after display, so the next push for this type and id lists it among
        // its earlier messages.
        if(mManager != null) {
            mManager.addMessage(message);
        }

	}

    /**
     * Maps a push to a notification id: news gives 1, photo 2, material 3 and blog 4, and match
     * gives the event id parsed as an integer, so event_id "1234" gives 1234. Missing extras or
     * other types give 0.
     */
    private int getNotificationId(String type, String id) {
        int lNotificationID = ID_UNKNOWN;
        if(type != null && id != null) {
            if(type.equals("news")) {
                lNotificationID = ID_NEWS;
            } else if(type.equals("blog")) {
                lNotificationID = ID_BLOG;
            } else if(type.equals("material")) {
                lNotificationID = ID_MATERIAL;
            } else if(type.equals("photo")) {
                lNotificationID = ID_PHOTO;
            } else if(type.equals("match") && id != null) {
                Integer lID = Integer.parseInt(id);
                if(lID != null) {
                    lNotificationID = lID;
                }
            }
        }
        return lNotificationID;
    }

    /**
     * Collapsed text for inbox notifications: match pushes show the alert itself, while other
     * types show their category title.
     */
    private String getInboxNotificationTitle(String type, Context context, String message) {
        if(type.equals("match")) {
            return message;
        } else {
            return getInboxNotificationTitle(type, context);
        }
    }

    /**
     * Summary line per category. Any type not listed, match included, falls back to the match
     * string.
     */
    private String getInboxNotificationTitle(String type, Context context) {
        if(type.equals("news")) {
            return context.getString(R.string.notification_news);
        } else if(type.equals("blog")) {
            return context.getString(R.string.notification_blog);
        } else if(type.equals("material")) {
            return context.getString(R.string.notification_materials);
        } else if(type.equals("photo")) {
            return context.getString(R.string.notification_photo);
        } else {
            return context.getString(R.string.notification_match);
        }
    }
}
