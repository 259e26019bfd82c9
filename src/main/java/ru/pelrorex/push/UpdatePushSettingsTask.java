/*
 * Sends the device's push settings to the push server with the GSETTINGS method. These are the
 * token, language, locale, time zone, sandbox flag and per-event-type flags. It can optionally
 * chain into a subscription update afterwards. Success and failure are reported to PushManager,
 * which confirms the update or schedules a retry.
 */
package ru.pelrorex.push;

import java.util.Locale;
import java.util.TimeZone;

import javax.inject.Inject;

import ru.pelrorex.api.PushApi;
import ru.pelrorex.modules.core.tasks.ITask;
import ru.pelrorex.modules.core.tasks.TaskContext;
import ru.pelrorex.ui.util.Logger;
import ru.pelrorex.util.Debug;

public class UpdatePushSettingsTask implements ITask<Void> {

    private final PushManager pushManager;
    private final PushApi api;
    private final PushPreferences prefs;

    /**
     * Stays false unless withParams is called before run.
     */
    private boolean shouldUpdateSubscriptions;

    @Inject
    public UpdatePushSettingsTask(PushManager pushManager, PushApi api) {
        this.pushManager = pushManager;
        this.api = api;
        // The preferences come from the PushManager instead of being injected separately.
        this.prefs = pushManager.getPreferences();
    }

    public UpdatePushSettingsTask withParams(boolean shouldUpdateSubscriptions) {
        this.shouldUpdateSubscriptions = shouldUpdateSubscriptions;
        return this;
    }

    @Override
    public Void run(TaskContext tc) throws Exception {
        final PushRequest pushRequest = new PushRequest.Builder()
                .setSandbox(false)
                .setToken(prefs.getPushToken())
                .setLanguage(PushLanguage.RU)
                .setLocale(Locale.getDefault().toString())
                .setTimeZone(TimeZone.getDefault().getID())
                .initTypes(prefs.arePushesEnabled(), prefs)
                .build();

        final String response = api.execute("https://www.push-host.example", PushApi.Method.GSETTINGS, pushRequest);
        Debug.i("response: %s", response);

        // The subscription update is requested only after the settings call returned without
        // throwing.
        if (shouldUpdateSubscriptions) {
            pushManager.updatePushSubscriptions();
        }
        return null;
    }

    @Override
    public void onSuccess(TaskContext taskContext, Void aVoid) {
        pushManager.confirmSettingsUpdate();
    }

    @Override
    public void onFailure(TaskContext taskContext, Throwable throwable) {
        Logger.error("Exception during updating push settings, will schedule repeat.", throwable);
        // The flag is passed along so that the retry also chains the subscription update.
        pushManager.scheduleSettingsRepeat(shouldUpdateSubscriptions);
    }
}
