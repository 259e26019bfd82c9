/*
 * Reads the personal digest test group from remote config under a single key. Any unrecognised
 * string maps to DISABLED. Initializer registers DISABLED as the key's default value.
 */
package ru.pelrorex.modules.core.ab.tests

import javax.inject.Inject

import ru.pelrorex.modules.core.config.remoteconfig.IRemoteConfigInitializer
import ru.pelrorex.modules.core.config.remoteconfig.RemoteConfig

class PersonalDigestABRemoteConfig @Inject constructor(
    private val remoteConfig: RemoteConfig,
) {

    object Initializer : IRemoteConfigInitializer {
        override val defaults: Map<String, Any> get() = DEFAULT_VALUES
    }

    val isEnabled: Boolean get() = option == Group.ENABLED

    /**
     * Calls remoteConfig.getString on every access, so the value is not cached.
     */
    val option: Group
        get() = Group.getByName(remoteConfig.getString(KEY))

    enum class Group(val value: String) {
        ENABLED("option_enabled"),
        DISABLED("option_disabled");

        companion object {

            fun getByName(name: String): Group {
                // Matching ignores case, so "OPTION_ENABLED" resolves to ENABLED, and any string
                // matching neither value falls back to DISABLED.
                return values().firstOrNull { it.value.equals(name, true) } ?: DISABLED
            }

        }

    }

    companion object {
        private const val KEY = "ab_test_personal_digest_v2"
        private val DEFAULT_VALUES = mapOf(KEY to Group.DISABLED.value)
    }

}
