/*
 * Keeps push registration, push settings and push subscriptions in sync with the server, each
 * through its own task run on the shared task executor. Those tasks are handed this manager. The
 * schedule methods rerun a task on a two-thread scheduler after a delay that starts at 5 seconds
 * and triples per retry, while the confirm methods cancel the pending retry and reset the delay.
 * When the device is offline, the retry is instead recorded as a flag in the push preferences and
 * a connectivity receiver is registered; on reconnection the flagged work is replayed.
 */
package ru.pelrorex.push;

import android.content.Context;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;

import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import ru.pelrorex.api.PushApi;
import ru.pelrorex.domain.manager.FavoritesManager;
import ru.pelrorex.modules.core.tasks.TaskExecutor;
import ru.pelrorex.ui.util.Logger;
import ru.pelrorex.util.ConnectivityStateReceiver;
import ru.pelrorex.util.ConnectivityUtils;
import ru.pelrorex.util.text.StringUtils;

public class PushManager {

    private final Context ctx;

    private final PushApi api;

    private final PushPreferences prefs;

    private final TaskExecutor executor;

    private final FavoritesManager favManager;

    private ScheduledThreadPoolExecutor scheduleExecutor;

    private long registrationRepeatDelay;

    private long subscriptionsRepeatDelay;

    private long settingsRepeatDelay;

    private ScheduledFuture repeatRegistrationFeature;

    private ScheduledFuture repeatSubscriptionsFeature;

    private ScheduledFuture repeatSettingsFeature;

    private ConnectivityStateReceiver receiver;

    @Inject
    public PushManager(Context ctx, PushApi api, ConnectivityStateReceiver receiver, PushPreferences prefs, TaskExecutor executor, FavoritesManager favManager) {
        this.ctx = ctx;
        this.api = api;
        this.prefs = prefs;
        this.receiver = receiver;
        this.executor = executor;
        this.favManager = favManager;
        this.scheduleExecutor = new ScheduledThreadPoolExecutor(2);
        this.registrationRepeatDelay = this.subscriptionsRepeatDelay = this.settingsRepeatDelay = getInitDelay();
    }

    public PushPreferences getPreferences() {
        return prefs;
    }

    public void init() {
        // Without Play Services nothing is run and no flag is set, so the next init call is the
        // next chance to register.
        final boolean gpsBroken = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(ctx) != ConnectionResult.SUCCESS;

        if (gpsBroken) {
            Logger.error(this, "Google Play Services are not available, will repeat registration next app launch.");
        } else if (isRegistrationNeeded()) {
            registerAndUpdateSettings();
        } else {
            updatePushSettings(true);
        }
    }

    public void registerAndUpdateSettings() {
        executor.execute(new PushRegistrationTask(ctx, api, prefs, this));
    }

    public void updatePushSettings(boolean shouldUpdateSubscriptions) {
        executor.execute(new UpdatePushSettingsTask(this, api).withParams(shouldUpdateSubscriptions));
    }

    public void updatePushSubscriptions() {
        executor.execute(new UpdatePushSubscriptionsTask(api, prefs, this, favManager));
    }

    /**
     * Registration is needed when no version code was stored (-1), when the stored code differs
     * from 118, or when the stored token is empty; a stored code of 117 forces registration even
     * with a token.
     */
    private boolean isRegistrationNeeded() {
        final int prevCode = prefs.getVersionCode();

        // 118 is the app's current version code
        return prevCode == -1 || prevCode != 118 || StringUtils.isEmpty(prefs.getPushToken());
    }

    private long getInitDelay() {
        return 5 * 1000;
    }

    /**
     * Retry delays therefore run 5000, 15000, 45000 ms and so on.
     */
    private long increaseDelay(long prevDelay) {
        return 3 * prevDelay;
    }

    /**
     * Cancels any pending registration retry, clears the registration flag and restarts the delay
     * at 5 s, so the next scheduled retry waits the shortest time again.
     */
    public void confirmRegistration() {
        cancelRegistrationRepeat();
        registrationRepeatDelay = getInitDelay();
    }

    public void confirmSettingsUpdate() {
        cancelSettingsRepeat();
        settingsRepeatDelay = getInitDelay();
    }

    public void confirmSubscriptionsUpdate() {
        cancelSubscriptionsRepeat();
        subscriptionsRepeatDelay = getInitDelay();
    }

    private void cancelRegistrationRepeat() {
        if (repeatRegistrationFeature != null) {
            repeatRegistrationFeature.cancel(true);
            repeatRegistrationFeature = null;
        }

        prefs.setNeedToRegister(false);
    }

    private void cancelSettingsRepeat() {
        if (repeatSettingsFeature != null) {
            repeatSettingsFeature.cancel(true);
            repeatSettingsFeature = null;
        }

        prefs.setNeedToUpdateSettings(false);
    }

    private void cancelSubscriptionsRepeat() {
        if (repeatSubscriptionsFeature != null) {
            repeatSubscriptionsFeature.cancel(true);
            repeatSubscriptionsFeature = null;
        }

        prefs.setNeedToUpdateSubscriptions(false);
    }

    /**
     * Offline, no retry is scheduled; the flag stays in preferences until onConnectionRestored
     * reads it. Online, any earlier retry is cancelled first, so at most one registration retry is
     * pending.
     */
    public void scheduleRegistrationRepeat() {
        if (ConnectivityUtils.notConnected(ctx)) {
            prefs.setNeedToRegister(true);

            onConnectionLost();
        } else {
            cancelRegistrationRepeat();

            // The delay is tripled when the retry fires, not when it is scheduled, so the first
            // retry waits 5 s and the one scheduled after it waits 15 s.
            repeatRegistrationFeature = scheduleExecutor.schedule(() -> {
                registrationRepeatDelay = increaseDelay(registrationRepeatDelay);

                registerAndUpdateSettings();
            }, registrationRepeatDelay, TimeUnit.MILLISECONDS);
        }
    }

    public void scheduleSettingsRepeat(boolean shouldUpdateSubscriptions) {
        if (ConnectivityUtils.notConnected(ctx)) {
            prefs.setNeedToUpdateSettings(true);
            // The subscriptions flag is only raised here, never cleared, so an already flagged
            // subscriptions update is kept.
            if (shouldUpdateSubscriptions) {
                prefs.setNeedToUpdateSubscriptions(true);
            }

            onConnectionLost();
        } else {
            cancelSettingsRepeat();

            repeatSettingsFeature = scheduleExecutor.schedule(() -> {
                settingsRepeatDelay = increaseDelay(settingsRepeatDelay);

                updatePushSettings(shouldUpdateSubscriptions);
            }, settingsRepeatDelay, TimeUnit.MILLISECONDS);
        }
    }

    public void scheduleSubscriptionsRepeat() {
        // Cancelling happens before the connectivity check, so even offline a pending
        // subscriptions retry is dropped and its flag reset before it is raised again.
        cancelSubscriptionsRepeat();

        if (ConnectivityUtils.notConnected(ctx)) {
            prefs.setNeedToUpdateSubscriptions(true);

            onConnectionLost();
        } else {
            repeatSubscriptionsFeature = scheduleExecutor.schedule(() -> {
                subscriptionsRepeatDelay = increaseDelay(subscriptionsRepeatDelay);

                updatePushSubscriptions();
            }, subscriptionsRepeatDelay, TimeUnit.MILLISECONDS);
        }
    }

    /**
     * The callback replaces any earlier one, so a single reconnection replays all three kinds of
     * flagged work.
     */
    private void onConnectionLost() {
        receiver.setOnConnectedCacllback(() -> onConnectionRestored());
        receiver.register();
    }

    /**
     * Registration takes priority: when it is flagged, the settings and subscription flags are not
     * replayed here and stay set. Otherwise settings are updated with false, because flagged
     * subscriptions get their own task below.
     */
    final void onConnectionRestored() {
        receiver.unregister();
        receiver.setOnConnectedCacllback(null);

        if (prefs.needToRegister()) {
            registerAndUpdateSettings();
        } else {
            if (prefs.needToUpdateSettings()) {
                updatePushSettings(false);
            }

            if (prefs.needToUpdateSubscriptions()) {
                updatePushSubscriptions();
            }
        }
    }
}
