/*
 * Reads a remote A/B test key and maps its string to a Group. Initializer supplies DISABLED's
 * value as the default, so isEnabled is false until a fetched value says otherwise.
 */
package ru.pelrorex.modules.core.bettingpartnertest

import javax.inject.Inject
import ru.pelrorex.modules.core.config.remoteconfig.IRemoteConfigInitializer
import ru.pelrorex.modules.core.config.remoteconfig.RemoteConfig

class BettingPartnerLinkRemoteConfig @Inject constructor(
    private val remoteConfig: RemoteConfig
) {

    companion object {
        private const val BETTING_PARTNER_LINK_KEY = "ab_test_betting_patner_link_2"
        private val DEFAULT_VALUES = mapOf(
            BETTING_PARTNER_LINK_KEY to Group.DISABLED.value
        )
    }

    fun isEnabled(): Boolean {
        // Identity comparison is enough because enum entries are singletons.
        return getOption() === Group.ENABLED
    }

    fun getOption(): Group {
        return Group.getByName(remoteConfig.getString(BETTING_PARTNER_LINK_KEY))
    }

    enum class Group(val value: String) {
        ENABLED("option_enabled"),
        DISABLED("option_disabled");

        companion object {
            /**
             * Matching ignores case, so "OPTION_ENABLED" yields ENABLED. Any unrecognised string,
             * such as "option_x", falls back to DISABLED.
             */
            fun getByName(name: String): Group {
                values().forEach {
                    if (name.equals(it.value, ignoreCase = true)) {
                        return it
                    }
                }

                return DISABLED
            }
        }
    }

    object Initializer : IRemoteConfigInitializer {
        override val defaults: Map<String, Any> get() {
            return DEFAULT_VALUES
        }
    }
}
