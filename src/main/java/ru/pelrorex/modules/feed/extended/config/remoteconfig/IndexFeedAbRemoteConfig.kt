/*
 * Turns the remote config string under the bandit key into one of two feed groups, and supplies
 * defaults for that key and the recommender key. The string is read again on every access to
 * option, so the result follows the current remote values. Any string that matches no known option
 * yields DEFAULT.
 */
package ru.pelrorex.modules.feed.extended.config.remoteconfig

import javax.inject.Inject

import ru.pelrorex.modules.core.config.remoteconfig.IRemoteConfigInitializer
import ru.pelrorex.modules.core.config.remoteconfig.RemoteConfig

class IndexFeedAbRemoteConfig @Inject constructor(private val remoteConfig: RemoteConfig) {
    val option: Group
        get() = when (banditOption) {
            BanditOption.ENABLED -> Group.BANDIT
            else -> Group.DEFAULT
        }

    private val banditOption: BanditOption
        get() = BanditOption.getByName(remoteConfig.getString("ab_main_bandits"))

    enum class Group {
        DEFAULT, BANDIT
    }

    private enum class BanditOption(val value: String) {
        ENABLED("option_enabled"), DISABLED("false");

        companion object {
            fun getByName(name: String): BanditOption {
                // The match ignores case, so "OPTION_ENABLED" gives ENABLED, while "true" or an
                // empty value falls through to DISABLED.
                values().find { name.equals(it.value, ignoreCase = true) }?.let { return it }
                return DISABLED
            }
        }
    }

    object Initializer : IRemoteConfigInitializer {
        /**
         * RecommenderOption is used here only to supply its default; nothing in this class reads
         * that key.
         */
        override val defaults: Map<String, Any>
            get() = mapOf(
                Key.BANDIT_OPTION to BanditOption.DISABLED.value,
                Key.RECOMMENDER_OPTION to RecommenderOption.DISABLED.value
            )
    }

    private enum class RecommenderOption(val value: String) {
        ENABLED("new_supertop"), DISABLED("old_supertop")
    }

    private object Key {
        const val BANDIT_OPTION = "ab_main_bandits"
        const val RECOMMENDER_OPTION = "ab_test_supertop"
    }
}
