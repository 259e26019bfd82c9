/*
 * Swaps a bookmaker link for one of four fixed partner links, but only when a persisted activation
 * flag, appConfig.isFlagman, a remote A/B switch, the bookmaker and the install publisher all
 * allow it. activate sets the flag, and replaceUrl reads it together with
 * BettingPartnerLinkRemoteConfig and InstallSourceProvider on every call.
 */
package ru.pelrorex.modules.core.bettingpartnertest

import javax.inject.Inject
import ru.pelrorex.modules.core.bookmakers.Bookmaker
import ru.pelrorex.modules.core.config.app.ApplicationConfig
import ru.pelrorex.modules.core.config.app.ApplicationConfig.Companion.isFlagman
import ru.pelrorex.modules.core.referrer.InstallSourceProvider
import ru.pelrorex.modules.core.user.AppPreferences
import ru.pelrorex.modules.core.util.extensions.boolean
import ru.pelrorex.modules.utils.text.StringUtils

class BettingPartnerLinkHandler @Inject constructor(
    private val installSourceProvider: InstallSourceProvider,
    private val remoteConfig: BettingPartnerLinkRemoteConfig,
    private val appConfig: ApplicationConfig,
    prefs: AppPreferences
) {

    /**
     * Stored in preferences under the md5 digest of the key rather than the key itself. activate
     * only ever sets it to true, so once set it stays set.
     */
    private var activated: Boolean by prefs.adapter.preferences.boolean(StringUtils.md5(PREF_KEY_ACTIVATED_KEY))

    companion object {
        private const val PREF_KEY_ACTIVATED_KEY = "betting_partner_link_test_activated"

        private const val WINLINE_LINK_NONE_PUBLISHER = "https://winline.ru/freebet1000/#a_id=211&b_id=34c14acc&chan=code62"
        private const val WINLINE_LINK_BY_VK = "https://winline.ru/freebet1000/#a_id=211&b_id=34c14acc&chan=code66"
        private const val WINLINE_LINK_BY_TARGET = "https://winline.ru/freebet1000/#a_id=211&b_id=34c14acc&chan=code67"
        private const val WINLINE_LINK_BY_YANDEX = "https://winline.ru/freebet1000/#a_id=211&b_id=34c14acc&chan=code65"
    }

    fun activate() {
        activated = true
    }

    /**
     * Gates run in order, local flag before the remote lookup, and each one returns url unchanged
     * when it fails. For example, if every gate passes but the publisher is not one of the four
     * listed values, the original url still comes back.
     */
    fun replaceUrl(bookmaker: Bookmaker, url: String): String {
        if (!activated) return url
        if (!appConfig.isFlagman) return url
        if (!remoteConfig.isEnabled()) return url
        if (bookmaker != Bookmaker.WINLINE) return url

        val installSource = installSourceProvider.installSource ?: return url

        return when (installSource.publisher) {
            "" -> WINLINE_LINK_NONE_PUBLISHER
            "Yandex.Direct" -> WINLINE_LINK_BY_YANDEX
            "VK" -> WINLINE_LINK_BY_VK
            "MyTarget" -> WINLINE_LINK_BY_TARGET
            else -> url
        }
    }
}
