/*
 * Restarts push registration and the settings upload through PushManager whenever the InstanceID
 * token is refreshed.
 */
package ru.pelrorex.push;

import com.google.android.gms.iid.InstanceIDListenerService;

import ru.pelrorex.SportsApplication;
import ru.pelrorex.ui.util.Logger;

public class RefreshTokenService extends InstanceIDListenerService {

    @Override
    public void onTokenRefresh() {
        Logger.debug(this, "Push token updated, will repeat registration.");

        final SportsApplication app = (SportsApplication) getApplication();
        // The PushManager comes from the application's component, so the application must be a
        // SportsApplication.
        app.component().getPushManager().registerAndUpdateSettings();
    }
}
