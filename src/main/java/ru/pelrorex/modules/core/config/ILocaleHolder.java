package ru.pelrorex.modules.core.config;

/**
 * Supplies the base URL and country code for the current locale.
 */
public interface ILocaleHolder {
    String getBaseUrl();

    String getCountryCode();
}
