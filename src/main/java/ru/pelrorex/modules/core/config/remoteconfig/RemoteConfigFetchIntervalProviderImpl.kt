/*
 * Chooses how long Firebase may serve cached remote config. The interval is zero in debug builds
 * or while a persisted stale flag is set, and otherwise it is the hour count from
 * FetchIntervalRemoteConfig converted to seconds. RemoteConfig clears the flag after each
 * successful fetch, and notifyStale sets it again. The flag is kept in app preferences, so it
 * survives restarts.
 */
package ru.pelrorex.modules.core.config.remoteconfig

import java.util.concurrent.TimeUnit
import javax.inject.Inject
import ru.pelrorex.modules.core.config.app.ApplicationConfig
import ru.pelrorex.modules.core.user.AppPreferences
import ru.pelrorex.modules.core.util.extensions.boolean

class RemoteConfigFetchIntervalProviderImpl @Inject constructor(
    private val applicationConfig: ApplicationConfig,
    appPrefs: AppPreferences,
    private val fetchIntervalRemoteConfig: FetchIntervalRemoteConfig
) : RemoteConfig.FetchIntervalProvider {

    /**
     * Defaults to true, so the first fetch after install bypasses the cache.
     */
    private var configStale by appPrefs.adapter.preferences.boolean(STALE_KEY, true)


    override val fetchIntervalSeconds: Long
        get() = if (applicationConfig.isDebug || configStale) {
            0
        } else {
            // For example, 12 hours becomes 43200 seconds.
            TimeUnit.HOURS.toSeconds(fetchIntervalRemoteConfig.getFetchIntervalHours())
        }

    override fun notifyFetched() {
        configStale = false
    }

    override fun notifyStale() {
        configStale = true
    }

    private companion object {
        const val STALE_KEY = "remote_config_stale"
    }
}
