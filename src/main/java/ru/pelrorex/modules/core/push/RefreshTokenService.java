/*
 * Firebase service that keeps push registration current: when created it takes a PushManager from
 * the application's injector, and on each token refresh it asks that manager to register again.
 */
package ru.pelrorex.modules.core.push;

import com.google.firebase.iid.FirebaseInstanceIdService;

import javax.inject.Inject;

import ru.pelrorex.modules.core.di.InjectorProvider;
import ru.pelrorex.modules.core.di.components.CoreComponent;

import timber.log.Timber;

public class RefreshTokenService extends FirebaseInstanceIdService {
    @Inject
    PushManager pushManager;

    @Override
    public void onCreate() {
        super.onCreate();

        ((CoreComponent) ((InjectorProvider) getApplication()).getInjector().component()).inject(this);
    }

    /**
     * Uses the pushManager injected in onCreate, so it relies on onCreate having run first.
     */
    @Override
    public void onTokenRefresh() {
        Timber.d("Push token updated, will repeat registration.");
        pushManager.registerAndUpdateSettings();
    }
}
