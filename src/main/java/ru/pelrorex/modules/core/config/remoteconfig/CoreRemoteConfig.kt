/*
 * Exposes core feature switches and one header string from remote config. Each getter reads its
 * key on every call, so it always returns the currently active value rather than a cached one.
 * Initializer registers false for every boolean key and a fixed string for the header key.
 */
package ru.pelrorex.modules.core.config.remoteconfig

import javax.inject.Inject

class CoreRemoteConfig @Inject constructor(private val remoteConfig: RemoteConfig) {
    fun areBookmakersEnabled(): Boolean = remoteConfig.getBoolean(CONFIG_SHOW_BOOKMAKERS)
    fun isBelarusAlternativeFlagEnabled(): Boolean = remoteConfig.getBoolean(BY_FLAGS_SHOW)
    fun isSvLanguageWarningEnabled(): Boolean = remoteConfig.getBoolean(SV_SHOW_LANGUAGE_WARNING)
    fun isVerificationEnabled(): Boolean = remoteConfig.getBoolean(PHONE_VERIFICATION)
    /**
     * Returns the string stored under IP9ROO_VAED; its default is the literal registered in
     * Initializer.
     */
    fun getHttpHeader(): String = remoteConfig.getString(IP9ROO_VAED)

    companion object {

        private const val CONFIG_SHOW_BOOKMAKERS = "config_show_bookmakers"
        private const val CONFIG_BOOKMAKER_CHECK_AGE = "config_bookmaker_check_age"
        private const val BY_FLAGS_SHOW = "by_flags_show"
        private const val SV_SHOW_LANGUAGE_WARNING = "sv_show_language_warning"
        private const val PHONE_VERIFICATION = "phone_verification"
        private const val IP9ROO_VAED = "ip9rooVaed"
    }

    object Initializer : IRemoteConfigInitializer {

        /**
         * Covers every key in the companion, including CONFIG_BOOKMAKER_CHECK_AGE, which has no
         * getter here.
         */
        override val defaults: Map<String, Any>
            get() = mapOf(
                CONFIG_SHOW_BOOKMAKERS to false,
                CONFIG_BOOKMAKER_CHECK_AGE to false,
                BY_FLAGS_SHOW to false,
                SV_SHOW_LANGUAGE_WARNING to false,
                PHONE_VERIFICATION to false,
                IP9ROO_VAED to "OhH7du1eu5",
            )
    }
}
