/*
 * Initializes the ad SDK that the config selects, at most once per process, after the core
 * initialization task has run. execute checks a flag kept in the companion object, calls the
 * Google or Yandex SDK setup depending on adsConfig.network, and measures how long that call took.
 * It sends the duration to analytics and then sets the flag. Any later execute returns null
 * instead of Unit, and nothing is initialized or tracked again.
 */
package ru.pelrorex.modules.ads.initialization.task

import android.content.Context
import com.google.android.gms.ads.MobileAds
import javax.inject.Inject
import ru.pelrorex.modules.ads.analytics.AdsDevEvents
import ru.pelrorex.modules.ads.config.AdsConfig
import ru.pelrorex.modules.ads.framework.unite.AdNetwork
import ru.pelrorex.modules.core.analytics.core.Analytics
import ru.pelrorex.modules.core.initialization.InitializationState
import ru.pelrorex.modules.core.initialization.InitializationTask
import ru.pelrorex.modules.core.initialization.task.CoreInitializationTask
import ru.pelrorex.modules.core.util.extensions.exhaustive
import timber.log.Timber

class AdsInitializationTask @Inject constructor(
        private val appContext: Context,
        private val adsConfig: AdsConfig,
        private val analytics: Analytics,
) : InitializationTask<Unit, Unit>() {

    companion object {
        /**
         * Lives in the companion object, so all instances share it and a second instance of the
         * task also skips initialization.
         */
        private var initialized = false
    }

    override val dependencies: List<Class<out InitializationTask<*, *>>> = listOf(CoreInitializationTask::class.java)

    override suspend fun execute(
            input: Unit?,
            dependencyStates: Map<Class<out InitializationTask<*, *>>, InitializationState<*>>,
    ): Unit? {
        if (initialized) {
            return null
        }

        val adNetwork = adsConfig.network
        val timestamp = System.currentTimeMillis()

        when (adNetwork) {
            AdNetwork.GOOGLE -> initGoogle()
            AdNetwork.ADFOX -> initAdFox()
        }.exhaustive

        // Wall-clock time until the init call returns, in milliseconds; it is measured the same
        // way for both networks.
        val duration = System.currentTimeMillis() - timestamp
        analytics.track(
                AdsDevEvents.InitAdNetwork(
                        adNetwork,
                        duration,
                )
        )

        initialized = true
        return Unit
    }

    private fun initGoogle() {
        MobileAds.initialize(appContext)
        // Tells the Google SDK that app audio is at zero volume and muted.
        MobileAds.setAppVolume(0f)
        MobileAds.setAppMuted(true)
    }

    private fun initAdFox() {
        com.yandex.mobile.ads.common.MobileAds.initialize(appContext) {
            Timber.d("Yandex Ads SDK initialized")
        }
    }

}
