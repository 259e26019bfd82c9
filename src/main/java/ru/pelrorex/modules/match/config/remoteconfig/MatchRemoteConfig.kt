/*
 * Reads which bookmaker the app's online broadcast should show from remote config and turns that
 * string into a Bookmaker. Initializer supplies the key's default value, and getBookmaker maps the
 * current value.
 */
package ru.pelrorex.modules.match.config.remoteconfig

import javax.inject.Inject

import ru.pelrorex.modules.core.bookmakers.Bookmaker
import ru.pelrorex.modules.core.config.remoteconfig.IRemoteConfigInitializer
import ru.pelrorex.modules.core.config.remoteconfig.RemoteConfig

class MatchRemoteConfig @Inject constructor(
    private val remoteConfig: RemoteConfig
) {

    object Initializer : IRemoteConfigInitializer {
        /**
         * The default "standard" matches neither branch below, so while only the default is in
         * effect, getBookmaker returns null.
         */
        override val defaults: Map<String, String>
            get() = mapOf(
                BOOKMAKER_ID_KEY to BOOKMAKER_STANDARD
            )
    }

    /**
     * Получение букмекера для онлайн трансляции в приложении
     */
    fun getBookmaker(): Bookmaker? = when (remoteConfig.getString(BOOKMAKER_ID_KEY)) {
        // Matching is exact and case-sensitive, so "Fonbet" or any unknown value falls through to
        // null.
        BOOKMAKER_FONBET -> Bookmaker.FONBET
        BOOKMAKER_WINLINE -> Bookmaker.WINLINE
        else -> null
    }

    companion object {

        private const val BOOKMAKER_ID_KEY = "config_match_online_bookmaker"
        private const val BOOKMAKER_FONBET = "fonbet"
        private const val BOOKMAKER_WINLINE = "winline"
        private const val BOOKMAKER_STANDARD = "standard"
    }

}
