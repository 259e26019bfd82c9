// Stand-in for AppMetrica Push's MetricaMessagingService (not served): AppMetrica would show its
// own campaign pushes from a Firebase message; with no AppMetrica push here it leaves every
// message to the app's own handling.
package com.yandex.metrica.push.firebase;

import android.content.Context;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

public class MetricaMessagingService extends FirebaseMessagingService {

    public void processPush(Context context, RemoteMessage message) {
    }
}
