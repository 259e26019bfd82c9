package ru.pelrorex.modules.core.util.ads

import javax.inject.Inject
import ru.pelrorex.modules.core.config.app.ILocaleHolder
import ru.pelrorex.modules.core.repositories.model.GeoCountry
import ru.pelrorex.modules.core.user.AppPreferences

class ShowAdHolder @Inject constructor(
        private val prefs: AppPreferences,
        private val localeHolder: ILocaleHolder
) {
    /**
     * Проверяет, нужно ли показывать пользователю рекламу.
     * @return `true`, если у пользователя нет подписки и випа
     */
    fun get() = !prefs.isVip && !prefs.hasSubscription
    /**
     * Проверяет, можно ли запрашивать рекламу от букмекеров.
     *
     * @return true, если страна, в которой пользователь находится на данный момент - РФ, Казахстан или ещё неизвестно
     */
    fun areBettingAdsAllowed(): Boolean {
        // UNDEFINED is allowed too, so betting ads may be requested before the country is known.
        val country = localeHolder.country
        return country == GeoCountry.RU || country == GeoCountry.KZ || country == GeoCountry.UNDEFINED
    }
}
