/*
 * Exposes one remote boolean flag, defaulting to false through Initializer, both as a one-off read
 * and as a flow.
 */
package ru.pelrorex.modules.core.birthdayspecial.config

import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import ru.pelrorex.modules.core.config.remoteconfig.IRemoteConfigInitializer
import ru.pelrorex.modules.core.config.remoteconfig.RemoteConfig

class BirthdayRemoteConfig @Inject constructor(
    private val remoteConfig: RemoteConfig
) {

    companion object {
        private const val BIRTHDAY_KEY = "birthday_special"
    }

    fun isEnabled(): Boolean {
        return remoteConfig.getBoolean(BIRTHDAY_KEY)
    }

    /**
     * onStart emits the current value when collection begins, and every activation then triggers a
     * fresh read. Repeated equal values are not filtered out.
     */
    fun observeEnabledState(): Flow<Boolean> =
        remoteConfig.observeActivations()
            .map { isEnabled() }
            .onStart { emit(isEnabled()) }


    object Initializer : IRemoteConfigInitializer {
        override val defaults: Map<String, Any> get() {
            return mapOf(BIRTHDAY_KEY to false)
        }
    }
}
