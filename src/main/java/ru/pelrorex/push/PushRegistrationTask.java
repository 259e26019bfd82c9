/*
 * Obtains a GCM token from InstanceID and records it in PushPreferences, then asks PushManager to
 * push settings to the server. When a different token was stored before, the old token is first
 * unsubscribed from all events and favourite teams on the push server. Success and failure are
 * reported back to PushManager through the task callbacks: confirmRegistration on success, or a
 * scheduled retry on failure.
 */
package ru.pelrorex.push;

import android.content.Context;

import com.google.android.gms.iid.InstanceID;

import javax.inject.Inject;

import ru.pelrorex.api.PushApi;
import ru.pelrorex.modules.core.tasks.ITask;
import ru.pelrorex.modules.core.tasks.TaskContext;
import ru.pelrorex.ui.util.Logger;
import ru.pelrorex.util.text.StringUtils;

class PushRegistrationTask implements ITask<Void> {

    private final Context ctx;
    private final PushApi api;
    private final PushPreferences prefs;
    private final PushManager pushManager;

    @Inject
    PushRegistrationTask(Context ctx, PushApi api, PushPreferences prefs, PushManager pushManager) {
        this.ctx = ctx;
        this.api = api;
        this.prefs = prefs;
        this.pushManager = pushManager;
    }

    @Override
    public Void run(TaskContext taskContext) throws Exception {
        final InstanceID instanceID = InstanceID.getInstance(ctx);

        final String token = instanceID.getToken("YOUR_GCM_SENDER_ID", "GCM", null);
        if (StringUtils.isEmpty(token)) {
            throw new IllegalStateException("Obtained null token");
        }

        final String oldToken = prefs.getPushToken();
        // Only a changed token is unsubscribed; the first registration (no stored token) and an
        // unchanged token skip the server call. If this call throws, the new token is not saved
        // and the whole task fails.
        if (StringUtils.notEmpty(oldToken) && !oldToken.equals(token)) {
            unsubscribePreviousToken(oldToken);
        }

        // The token is saved before updatePushSettings runs, presumably because the settings
        // request reads the token back from these preferences.
        prefs.setPushToken(token);
        // Stores the fixed value 118 as the version code alongside the token.
        prefs.setVersionCode(118);

        // Passing true asks PushManager to include the subscription update as part of the settings
        // refresh.
        pushManager.updatePushSettings(true);
        return null;
    }

    private void unsubscribePreviousToken(String oldToken) throws Exception {
        // The request asks the server to drop both the events and the favourite teams tied to the
        // old token.
        final PushRequest request = new PushRequest.Builder()
                .setToken(oldToken)
                .setRemoveEvents(true)
                .setRemoveFavoriteTeams(true)
                .build();

        final String response = api.execute("https://www.push-host.example", PushApi.Method.UNSUBSCRIBE_ALL, request);
        Logger.debug(this, "Response: " + response);
    }

    @Override
    public void onSuccess(TaskContext taskContext, Void aVoid) {
        pushManager.confirmRegistration();
    }

    @Override
    public void onFailure(TaskContext taskContext, Throwable throwable) {
        Logger.error(this, "Failed to obtain GCM token, will schedule repeat", throwable);
        pushManager.scheduleRegistrationRepeat();
    }
}
