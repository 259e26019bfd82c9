/*
 * Exposes the current locale context: a base URL, a country code and the matching GeoCountry.
 */
package ru.pelrorex.modules.core.config.app;

import ru.pelrorex.modules.core.repositories.model.GeoCountry;

public interface ILocaleHolder {
    String getBaseUrl();

    String getCountryCode();

    GeoCountry getCountry();
}
