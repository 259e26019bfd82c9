/*
 * Fans each tracking call out to both backends, AppMetrica first and then GA, passing the same
 * arguments to each.
 */
package ru.pelrorex.analytics;

import javax.inject.Inject;

/**
 * Analytics class for tracking events, screen views and properties
 */
public class Analytics {
    private Appmetrica appmetrica;
    private GA ga;

    @Inject
    public Analytics(Appmetrica appmetrica, GA ga) {
        this.appmetrica = appmetrica;
        this.ga = ga;
    }

    public void track(String event, Object value) {
        appmetrica.track(event, value);
        ga.track(event, value);
    }

    public void track(String event, Object value, String screen) {
        appmetrica.track(event, value, screen);
        ga.track(event, value, screen);
    }

    public void trackProperty(Property property, Object value) {
        appmetrica.trackProperty(property, value);
        ga.trackProperty(property, value);
    }

    public void trackScreenStart(String screen) {
        // A null screen is dropped here, so neither backend ever receives a null screen start.
        if (screen != null) {
            appmetrica.trackScreenStart(screen);
            ga.trackScreenStart(screen);
        }
    }
}
