/*
 * Answers locale questions by delegating: the base URL comes from the application config, the
 * country code from app preferences, and the country is looked up with GeoCountry.getByName using
 * that code.
 */
package ru.pelrorex.util;

import androidx.annotation.NonNull;

import ru.pelrorex.modules.core.config.app.ApplicationConfig;
import ru.pelrorex.modules.core.config.app.ILocaleHolder;
import ru.pelrorex.modules.core.repositories.model.GeoCountry;
import ru.pelrorex.modules.core.user.AppPreferences;

public class LocaleHolder implements ILocaleHolder {

    private AppPreferences prefs;
    private ApplicationConfig config;

    public LocaleHolder(AppPreferences prefs, ApplicationConfig config) {
        this.prefs = prefs;
        this.config = config;
    }

    @NonNull
    @Override
    public String getBaseUrl() {
        return config.getApiBaseUrl();
    }

    @NonNull
    @Override
    public String getCountryCode() {
        return prefs.getCountryCode();
    }

    @NonNull
    @Override
    public GeoCountry getCountry() {
        // Goes through getCountryCode, so a subclass that overrides it also changes the country
        // returned here.
        return GeoCountry.getByName(getCountryCode());
    }

}
