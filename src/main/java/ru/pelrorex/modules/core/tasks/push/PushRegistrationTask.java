/*
 * Registers a new push token with the backend. It checks the token, unsubscribes an older stored
 * token and, until a flag is set, one fetched the legacy way. It then records the new token in
 * preferences and analytics and refreshes push settings. An exception thrown along the way skips
 * this bookkeeping and leads to onFailure, which schedules another attempt; a clean run ends in a
 * confirmed registration.
 */
package ru.pelrorex.modules.core.tasks.push;

import android.content.Context;

import com.google.firebase.iid.FirebaseInstanceId;

import java.util.Locale;
import java.util.TimeZone;

import ru.pelrorex.modules.core.analytics.Analytics;
import ru.pelrorex.modules.core.analytics.UserProperties;
import ru.pelrorex.modules.core.api.PushApi;
import ru.pelrorex.modules.core.config.app.ApplicationConfig;
import ru.pelrorex.modules.core.push.PushLanguage;
import ru.pelrorex.modules.core.push.PushManager;
import ru.pelrorex.modules.core.push.PushPreferences;
import ru.pelrorex.modules.core.push.PushRequest;
import ru.pelrorex.modules.core.tasks.ITask;
import ru.pelrorex.modules.core.tasks.TaskContext;
import ru.pelrorex.modules.utils.text.StringUtils;

import timber.log.Timber;

public class PushRegistrationTask implements ITask<Void> {

    private final PushApi api;
    private final Analytics analytics;
    private final PushPreferences prefs;
    private final ApplicationConfig config;
    private final PushManager pushManager;
    private final String token;

    public PushRegistrationTask(Context context, ApplicationConfig config, PushApi api, PushPreferences prefs, PushManager pushManager, Analytics analytics, String token) {
        this.api = api;
        this.analytics = analytics;
        this.prefs = prefs;
        this.config = config;
        this.pushManager = pushManager;
        this.token = token;
    }

    @Override
    public Void run(TaskContext context) throws Exception {
        // An empty or null token goes straight to onFailure and a scheduled retry.
        if (StringUtils.emptyOrNull(token)) {
            throw new IllegalStateException("Obtained null token");
        }

        // Example: stored "A" and new "B" unsubscribes "A"; a stored id equal to the new one, or
        // none stored, skips the call.
        String pushTokenId = prefs.getPushTokenId();
        if (StringUtils.notEmpty(pushTokenId) && !pushTokenId.equals(token)) {
            unsubscribePreviousToken(pushTokenId);
        }

        // The legacy token is fetched only while the flag below is unset, and it is skipped when
        // it matches the stored or new token, so "A" is not unsubscribed twice.
        if (!prefs.isLegacyTokenUnsubscribed()) {
            String legacyToken = FirebaseInstanceId.getInstance().getToken(config.getPushSenderId(), "FCM");
            if (StringUtils.notEmpty(legacyToken) && !legacyToken.equals(pushTokenId) && !legacyToken.equals(token)) {
                unsubscribePreviousToken(legacyToken);
            }
        }

        // Reached only when every unsubscribe call above has returned, so a thrown error leaves
        // the flag and stored id unchanged and the retry repeats the cleanup.
        prefs.setLegacyTokenUnsubscribed(true);
        prefs.setRegistrationId(token);
        prefs.setVersionCode(config.getVersionCode());
        analytics.trackProperty(UserProperties.PUSH_TOKEN, token);
        pushManager.updatePushSettings(true);

        return null;
    }

    /**
     * Sends two requests for the old token. The first clears its events, favorite tags and
     * sections. The second resets its settings, with sandbox following debug mode, Russian
     * language and the device locale and time zone. Responses are only logged, and an exception
     * from either call propagates to run.
     */
    private void unsubscribePreviousToken(String pushTokenId) throws Exception {
        PushRequest unsubscribeRequest = new PushRequest.Builder()
                .setToken(pushTokenId)
                .setRemoveEvents(true)
                .setRemoveFavoriteTags(true)
                .setRemoveFavoriteSections(true)
                .build();
        Timber.d("Response: %s ", api.execute(PushApi.Method.UNSUBSCRIBE_ALL, unsubscribeRequest));

        PushRequest initRequest = new PushRequest.Builder()
                .setSandbox(config.isDebug())
                .setToken(pushTokenId)
                .setLanguage(PushLanguage.RU)
                .setLocale(Locale.getDefault().toString())
                .setTimeZone(TimeZone.getDefault().getID())
                .initTypes(false, false, prefs)
                .build();
        Timber.d("Response: %s ", api.execute(PushApi.Method.GSETTINGS, initRequest));
    }

    @Override
    public void onSuccess(TaskContext context, Void result) {
        pushManager.confirmRegistration();
    }

    @Override
    public void onFailure(TaskContext context, Throwable t) {
        Timber.e(t, "Failed to obtain GCM token, will schedule repeat");
        pushManager.scheduleRegistrationRepeat();
    }
}
