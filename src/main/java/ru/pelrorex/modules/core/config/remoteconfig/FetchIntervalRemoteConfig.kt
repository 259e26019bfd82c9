/*
 * Reads how many hours should pass between remote config fetches, with a default of 12. @Reusable
 * lets Dagger reuse an instance instead of creating a new one for each injection.
 */
package ru.pelrorex.modules.core.config.remoteconfig

import dagger.Reusable
import javax.inject.Inject

@Reusable
class FetchIntervalRemoteConfig @Inject constructor(
    private val remoteConfig: RemoteConfig
) {

    fun getFetchIntervalHours(): Long {
        return remoteConfig.getLong(FETCH_INTERVAL)
    }

    companion object {

        private const val FETCH_INTERVAL = "fetch_interval"

        /**
         * The default is an Int, while the getter reads it through getLong.
         */
        private val DEFAULT_VALUES = mapOf(FETCH_INTERVAL to 12)
    }

    object Initializer : IRemoteConfigInitializer {

        override val defaults: Map<String, Int>
            get() = DEFAULT_VALUES
    }
}
