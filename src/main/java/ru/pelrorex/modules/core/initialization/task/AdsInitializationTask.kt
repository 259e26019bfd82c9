/*
 * Starts the ad SDK that adsConfig.network selects, once per process, and sends the time the start
 * took to analytics. The flag in the companion object is shared by every instance, so a later run
 * returns null without starting anything. A run that does start an SDK returns Unit. The task
 * lists RemoteConfigInitializationTask as its dependency and does not read dependenciesData.
 */
package ru.pelrorex.modules.core.initialization.task

import android.content.Context

import com.google.android.gms.ads.MobileAds
import com.yandex.mobile.ads.common.MobileAds as YandexMobileAds

import javax.inject.Inject

import ru.pelrorex.modules.ads.framework.unite.AdNetwork
import ru.pelrorex.modules.core.ads.unitead.AdsConfig
import ru.pelrorex.modules.core.analytics.Analytics
import ru.pelrorex.modules.core.initialization.InitializationState
import ru.pelrorex.modules.core.initialization.InitializationTask
import ru.pelrorex.modules.core.util.extensions.exhaustive

import timber.log.Timber

class AdsInitializationTask @Inject constructor(
    private val appContext: Context,
    private val adsConfig: AdsConfig,
    private val analytics: Analytics
) : InitializationTask<Unit>() {

    companion object {
        /**
         * Set only after an SDK has been started and the timing tracked, so a run that throws
         * leaves it false.
         */
        private var initialized = false
    }

    override suspend fun execute(dependenciesData: Map<Class<out InitializationTask<*>>, InitializationState<*>>): Unit? {
        if (initialized) return null

        val startTime = System.currentTimeMillis()
        when (adsConfig.network) {
            AdNetwork.GOOGLE -> initGoogle()
            AdNetwork.ADFOX -> initAdFox()
        }.exhaustive
        // Measures only until the initialize call returns; the completion callbacks are not
        // awaited.
        val duration = System.currentTimeMillis() - startTime
        // For AdNetwork.GOOGLE the event name becomes "google_ads_init_time".
        analytics.track("${adsConfig.network.name.lowercase()}_ads_init_time", duration)
        initialized = true
        return Unit
    }

    @Suppress("DEPRECATION")
    private fun initGoogle() {
        MobileAds.initialize(appContext)
        // Ads start with their sound muted and at zero volume.
        MobileAds.setAppVolume(0f)
        MobileAds.setAppMuted(true)
    }

    private fun initAdFox() {
        YandexMobileAds.initialize(appContext) {
            Timber.d("Yandex Ads SDK initialized")
        }
    }

    override fun getDependencies(): List<Class<out InitializationTask<*>>> {
        return listOf(RemoteConfigInitializationTask::class.java)
    }
}
