/*
 * When the system locale changes, injects the analytics client and sends the language code of the
 * new current locale (for example "ru") as the LOCALE user property.
 */
package ru.pelrorex.analytics;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import javax.inject.Inject;

import ru.pelrorex.di.components.AppComponent;
import ru.pelrorex.modules.core.di.InjectorProvider;

/**
 * Tracks the user property {@link Property#LOCALE} again when the system's locale changes.
 */
public class LocaleChangeReceiver extends BroadcastReceiver {

    @Inject
    Appmetrica appmetrica;

    @Override
    public void onReceive(Context context, Intent intent) {
        // The field is set only by this inject call, so it must run before appmetrica is used; the
        // cast throws if the application does not implement InjectorProvider.
        AppComponent component = ((InjectorProvider) context.getApplicationContext()).getInjector().component();
        component.inject(this);
        appmetrica.trackProperty(Property.LOCALE, context.getResources().getConfiguration().locale.getLanguage());
    }
}
