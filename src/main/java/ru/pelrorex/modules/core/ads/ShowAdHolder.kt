/*
 * Decides whether ads may be shown. Ordinary ads require neither VIP status nor a subscription.
 * Betting ads require bookmakers to be enabled in remote config and a matching locale country.
 */
package ru.pelrorex.modules.core.ads

import javax.inject.Inject

import ru.pelrorex.modules.core.config.app.ILocaleHolder
import ru.pelrorex.modules.core.config.remoteconfig.CoreRemoteConfig
import ru.pelrorex.modules.core.repositories.model.GeoCountry
import ru.pelrorex.modules.core.user.AppPreferences

/**
 * Хранитель состояния показа рекламы
 */
class ShowAdHolder @Inject constructor(
    private val prefs: AppPreferences,
    private val localeHolder: ILocaleHolder,
    private val remoteConfig: CoreRemoteConfig,
) {

    fun get(): Boolean = !prefs.isVip && !prefs.hasSubscription()

    fun areBettingAdsAllowed(): Boolean {
        // The remote config flag is checked first, so the country is never read when bookmakers
        // are off.
        if (!remoteConfig.areBookmakersEnabled()) return false
        return when (localeHolder.country) {
            // UNDEFINED is included, so an unresolved country still allows betting ads.
            GeoCountry.RU, GeoCountry.KZ, GeoCountry.BY, GeoCountry.UNDEFINED -> true
            else -> false
        }
    }

}
