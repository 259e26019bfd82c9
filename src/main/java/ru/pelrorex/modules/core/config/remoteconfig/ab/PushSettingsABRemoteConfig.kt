/*
 * Chooses the push settings A/B group from two remote config keys and reacts to each remote config
 * activation. When a user leaves the NEW group, it turns off favorite sports pushes. The
 * constructor reads the current group into lastOption and then starts collecting activations in
 * the application scope. On each activation, the handler compares the stored group with a fresh
 * read, acts only on a move from NEW to another group, and then stores the fresh group for the
 * next activation.
 */
package ru.pelrorex.modules.core.config.remoteconfig.ab

import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import ru.pelrorex.modules.core.config.remoteconfig.IRemoteConfigInitializer
import ru.pelrorex.modules.core.config.remoteconfig.RemoteConfig
import ru.pelrorex.modules.core.push.PushManager
import ru.pelrorex.modules.core.push.PushPreferences

class PushSettingsABRemoteConfig @Inject constructor(
    private val remoteConfig: RemoteConfig,
    private val pushManager: PushManager,
    private val pushPreferences: PushPreferences,
    applicationScope: CoroutineScope
) {
    /**
     * Filled in when the object is built, before any activation, so the first activation has a
     * baseline to compare against.
     */
    private var lastOption = getOption()

    init {
        remoteConfig.observeActivations()
            .onEach {
                // Example: lastOption is NEW, and an activation sets both keys to "old", so
                // getOption() returns OLD. Favorite sports pushes are then switched off and the
                // push settings are updated with false. A move from OLD to BASE does nothing here.
                if (lastOption == Group.NEW && getOption() != Group.NEW) {
                    pushPreferences.isFavoriteSportsEnabled = false
                    pushManager.updatePushSettings(false)
                }

                // Stored only after the check, so the next activation compares against this
                // activation's group.
                lastOption = getOption()
            }
            .launchIn(applicationScope)
    }

    fun isNew(): Boolean {
        return getOption() == Group.NEW
    }

    // NEW if either key selects it, otherwise the group from the first key
    fun getOption(): Group {
        val first = Group.getByName(remoteConfig.getString(KEY_1))
        val second = Group.getByName(remoteConfig.getString(KEY_2))

        // Example: first "old" and second "NEW" give NEW, because matching ignores case. First
        // "base" and second "old" give BASE, because the second key counts only when it is NEW.
        return if (first == Group.NEW || second == Group.NEW) Group.NEW else first
    }

    enum class Group(val value: String) {
        OLD("old"),
        NEW("new"),
        BASE("base");

        companion object {
            fun getByName(name: String): Group {
                Group.values().forEach {
                    // The match ignores case. Any unknown value, including an empty one, falls
                    // through to BASE.
                    if (name.equals(it.value, true)) {
                        return it
                    }
                }
                return BASE
            }
        }
    }

    object Initializer : IRemoteConfigInitializer {
        override val defaults: Map<String, Any> get() = DEFAULT_VALUES
    }

    companion object {
        private const val KEY_1 = "ab_test_push_settings"
        private const val KEY_2 = "ab_test_push_settings_2"
        /**
         * Both keys default to BASE, so getOption() returns BASE until remote config supplies
         * other values.
         */
        private val DEFAULT_VALUES: Map<String, String> = mapOf(
            KEY_1 to Group.BASE.value,
            KEY_2 to Group.BASE.value,
        )
    }
}
