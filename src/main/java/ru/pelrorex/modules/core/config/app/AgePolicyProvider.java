package ru.pelrorex.modules.core.config.app;

import javax.inject.Inject;

import ru.pelrorex.modules.core.repositories.model.GeoCountry;

/**
 * The age marks shown on advertising: ordinary ads and betting ads. Betting ads follow the
 * legal betting age of the user's country.
 */
public class AgePolicyProvider {
    private static final int STANDARD_AD_AGE = 18;
    private static final int BETTING_AD_AGE = 18;
    private static final int BETTING_AD_AGE_KZ = 21;

    private final ILocaleHolder localeHolder;

    @Inject
    public AgePolicyProvider(ILocaleHolder localeHolder) {
        this.localeHolder = localeHolder;
    }

    public int getStandardAdAge() {
        return STANDARD_AD_AGE;
    }

    public int getBettingAdAge() {
        return localeHolder.getCountry() == GeoCountry.KZ ? BETTING_AD_AGE_KZ : BETTING_AD_AGE;
    }
}
